/*
 * Sends coupon allocation data to the server through Retrofit behind a progress dialog that cannot
 * be cancelled, and reports the outcome through UploadAllocatedCoupenCOdeResult. Only the first
 * scratch-code result in the reply is read: error "105" calls onUploadAllotCodedataError, a null
 * result or a failed call calls onUploadAllotCodedataFailed, and any other result goes to
 * handleResponse. There it is sorted by its isUsed status, and only status "1" reaches
 * onUploadAllotCodedataComplete, with the discount and watermark values. Statuses "2" and "3" show
 * a toast or a dialog but call no listener method.
 */
package com.lanrano.alerto_sos.pay;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;
import com.google.gson.JsonArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadAllocatedCouponCode {
    private Context context;
    private UploadAllocatedCoupenCOdeResult listener;

    public UploadAllocatedCouponCode(Context context, UploadAllocatedCoupenCOdeResult listener) {
        this.context = context;
        this.listener = listener;
    }


    /**
     * The dialog is dismissed first in both Retrofit callbacks, so it closes on every reply or
     * failure.
     */
    public void uploadAllotCodeDetails(JsonArray jsonArray) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait");

        progressDialog.setCancelable(false);
        progressDialog.show();
        SOSAPIService apiService = RetrofitClient.getClient().create(SOSAPIService.class);

        Call<ApiResponse> call = apiService.uploadAllocatedCoupenCode(jsonArray);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    ApiResponse apiResponse = response.body();

                    // Get the first result from the list
                    ApiResponse.ScratchcodeResult result = apiResponse.getScratchcodeResults().get(0);
                    // "105".equals(...) stays false when getError() is null, so no null check is
                    // needed.
                    if (result != null && "105".equals(result.getError())) {
                        listener.onUploadAllotCodedataError();
                    } else if (result != null) {
                        // Handle the response
                        handleResponse(result);

                    } else {
                        // Result is null
                        listener.onUploadAllotCodedataFailed();
                    }
                } else {
                    Toast.makeText(context, "There's error in server, please try again later", Toast.LENGTH_SHORT).show();
                    listener.onUploadAllotCodedataFailed();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                progressDialog.dismiss();
                // Handle the error or failure
                listener.onUploadAllotCodedataFailed();
                Toast.makeText(context, "Network error. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void handleResponse(ApiResponse.ScratchcodeResult result) {
        String regPartial = result.getRegularPartial();
        if (regPartial != null) {
            if (regPartial.equals("null")) {
            }
        }

        // "1" reports success; a missing value or the text "null" counts as "0", e.g. discount
        // "150.5" and watermark "null" give (150.5, 0). Other status values do nothing.
        if (result.getIsUsed().equals("1")) {
            String discAmount = "0";
            String watermark = "0";
            if (result.getDiscountAmount() != null && !result.getDiscountAmount().equals("null")) {
                discAmount = result.getDiscountAmount();
            }
            if (result.getWatermark() != null && !result.getWatermark().equals("null")) {
                watermark = result.getWatermark();
            }
           listener.onUploadAllotCodedataComplete(Double.parseDouble(discAmount), Integer.parseInt(watermark));
        } else if (result.getIsUsed().equals("2")) {
            Toast.makeText(context, "Your previous license details are updated in mobile.", Toast.LENGTH_SHORT).show();
        } else if (result.getIsUsed().equals("3")) {
            showErrorDialog("Something went wrong", "Please enter the data carefully. \n" + " or\n" + "Contact your marketing person!");
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside or pressing back, so only OK closes it.
     */
    private void showErrorDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel(); // Cancel the dialog
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }



    public interface UploadAllocatedCoupenCOdeResult {
        void onUploadAllotCodedataComplete(Double amount,int watermark);

        void onUploadAllotCodedataError();

        void onUploadAllotCodedataFailed();
    }
}
