/*
 * Shows a progress dialog that cannot be cancelled, then fetches the discount deduction records
 * for the logged-in user's phone number. On success it stores the list through `SOSManager`. Each
 * path through the callbacks calls exactly one listener method (completed, failed or no data) and
 * dismisses the dialog. The Retrofit call is queued asynchronously, so `doInBackground` returns at
 * once and `onPostExecute` runs before any response arrives; that is why the work finishes inside
 * the callbacks.
 */
package com.lanrano.alerto_sos.pay;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.personalsafety.DiscountDeductionResult_;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadDiscountDeduction extends AsyncTask<Void, Void, Void> {
    ProgressDialog progressDialog;
    Context mContext;
    OnDiscountDeductionDataDownload dataDownload;

    public DownloadDiscountDeduction(Context mContext, OnDiscountDeductionDataDownload dataDownload) {
        this.mContext = mContext;
        this.dataDownload = dataDownload;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Downloading Discount");
        // Because the dialog cannot be cancelled, only one of the callback branches below can
        // close it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        SOSManager dbAdapter = new SOSManager(mContext);
        SharedPrefManager sharedPrefManager = new SharedPrefManager(mContext);
        SOSAPIService mAPIService = RetrofitClient.getClientnew().create(SOSAPIService.class);
        // The user's stored phone number is the key the server uses to select the records.
        String created_by = sharedPrefManager.getUserLogin().getPhoneNumber();
        // On Android, Retrofit delivers these callbacks on the main thread, so touching the dialog
        // and the listener here is allowed.
        mAPIService.downloadDiscountDeduction(created_by).enqueue(new Callback<UploadDownloadDiscountDeductionResult>() {
            @Override
            public void onResponse(Call<UploadDownloadDiscountDeductionResult> call, Response<UploadDownloadDiscountDeductionResult> response) {
                if (response.body() == null) {
                    dataDownload.downloadDiscountDeductionFailed();
                    progressDialog.dismiss();
                    return;
                }
                List<DiscountDeductionResult_> discountDeductionResult = response.body().getDowmloadDiscountDeductionResult();
                // Only the first element is checked as the status marker. When it has neither an
                // error nor a no-data value, the whole list is inserted before the listener hears
                // of completion.
                if (discountDeductionResult.get(0).getError() == null && discountDeductionResult.get(0).getNoData() == null) {
                    dbAdapter.insertDiscountDeductionResults2(discountDeductionResult);
                    dataDownload.downloadDiscountDeductionCompleted();
                    progressDialog.dismiss();
                } else if (discountDeductionResult.get(0).getError() != null) {
                    // Any error code is reported as a failure.
                    dataDownload.downloadDiscountDeductionFailed();
                    progressDialog.dismiss();
                } else {
                    // Any no-data marker is reported as no data.
                    dataDownload.downloadDiscountDeductionNoData();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UploadDownloadDiscountDeductionResult> call, Throwable t) {
                // A transport failure, meaning no response at all, is reported as "no data" rather
                // than "failed".
                dataDownload.downloadDiscountDeductionNoData();
                progressDialog.dismiss();
            }
        });
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    /**
     * Implemented by the caller, which receives exactly one of these three calls per execution.
     */
    public interface OnDiscountDeductionDataDownload {
        void downloadDiscountDeductionCompleted();

        void downloadDiscountDeductionFailed();

        void downloadDiscountDeductionNoData();
    }
}
