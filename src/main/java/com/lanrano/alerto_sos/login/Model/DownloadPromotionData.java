/*
 * Fetches promotion data for a mobile number from the remote service, keeps the first returned
 * record as JSON in the app's private "user_prefs" preferences, and reports the outcome through
 * the OnDownloadRef listener. The two download methods send the same request and run the same
 * checks. They differ only in the preference key they write: DownloadRef uses "PromotionData" and
 * DownloadByCreated uses "PromotionDataNew". Each request runs asynchronously through Retrofit, so
 * the method returns at once. Each branch of the response handlers then ends in one listener
 * callback. The Context is used only to reach SharedPreferences.
 */
package com.lanrano.alerto_sos.login.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadPromotionData {
    /**
     * Needed only to open the "user_prefs" preferences when a result is stored.
     */
    Context context;
    /**
     * One listener is shared by every request this instance starts, so overlapping calls report to
     * it with nothing saying which request finished.
     */
    OnDownloadRef onDownloadRef;

    public DownloadPromotionData(Context context,OnDownloadRef onDownloadRef){
        this.onDownloadRef = onDownloadRef;
        this.context = context;
    }

    /**
     * Requests promotion data for ref, which is sent as the Mobilenumber query parameter, and
     * stores the first record under "PromotionData".
     */
    public void DownloadRef(String ref){
        // Create an OTP API service instance
        OTPAPIService otpapiService = RetrofitClient.getClient().create(OTPAPIService.class);
            // Create the call
            Call<PromotionResponse> call = otpapiService.DownloadNeedlySOSPromotionDataNew(ref);

            // enqueue runs the request off the calling thread and returns at once; the result
            // arrives later in one of the two callbacks below.
            call.enqueue(new Callback<PromotionResponse>() {
                @Override
                public void onResponse(Call<PromotionResponse> call, Response<PromotionResponse> response) {
                    // Handle response
                    if (response.isSuccessful() && response.code() == 200) {
                        // Successful response
                        // Parse the response JSON
                        PromotionResponse result = response.body();
                        if (result != null){
                            List<PromotionData> data =  result.getDownloadNeedlySOSPromotionDataNewResult();

                            // Only the first record is read, so the list must hold at least one
                            // entry. If NoData or Error is set, nothing is stored and the listener
                            // is told the download failed.
                            if (data.get(0).getNoData() == null && data.get(0).getError() == null) {

                                // Gson writes the PromotionData fields under their Java names,
                                // which are the same keys the service sent, so the stored string
                                // can be parsed back into PromotionData with Gson.
                                Gson gson = new Gson();

                               String  jsonString = gson.toJson(data.get(0));

                               SharedPreferences sharedPreferences = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();

                                editor.putString("PromotionData",jsonString);

                                // apply updates the in-memory preferences at once and writes to
                                // disk in the background, so a read of the key after the success
                                // callback sees the new value.
                                editor.apply();

                                // Success is reported only after the record has been written to
                                // preferences.
                                onDownloadRef.OnRefDownloadSuccess();

                            } else {
                                onDownloadRef.OnRefDownloadFailed();
                            }
                        } else {
                            // A 200 reply with an empty body is also reported as a failure.
                            onDownloadRef.OnRefDownloadFailed();
                        }
                    } else {
                        onDownloadRef.OnRefDownloadFailed();
                    }
                }

                @Override
                public void onFailure(Call<PromotionResponse> call, Throwable t) {
                    // Network errors and errors while converting the reply body both end here.
                    onDownloadRef.OnRefDownloadFailed();
                }
            });

    }

    /**
     * Runs the same request and checks as DownloadRef but writes to "PromotionDataNew", so its
     * result does not overwrite the one DownloadRef stored.
     */
    public void DownloadByCreated(String ref){
        // Create an OTP API service instance
        OTPAPIService otpapiService = RetrofitClient.getClient().create(OTPAPIService.class);
        // Create the call
        Call<PromotionResponse> call = otpapiService.DownloadNeedlySOSPromotionDataNew(ref);

        call.enqueue(new Callback<PromotionResponse>() {
            @Override
            public void onResponse(Call<PromotionResponse> call, Response<PromotionResponse> response) {
                // Handle response
                if (response.isSuccessful() && response.code() == 200) {
                    // Successful response
                    // Parse the response JSON
                    PromotionResponse result = response.body();
                    if (result != null){
                        List<PromotionData> data =  result.getDownloadNeedlySOSPromotionDataNewResult();

                        // As in DownloadRef, only the first record decides; if NoData or Error is
                        // set, nothing is stored.
                        if (data.get(0).getNoData() == null && data.get(0).getError() == null) {

                            Gson gson = new Gson();

                            String  jsonString = gson.toJson(data.get(0));

                            SharedPreferences sharedPreferences = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();

                            editor.putString("PromotionDataNew",jsonString);

                            editor.apply();

                            onDownloadRef.OnRefDownloadSuccess();

                        } else {
                            onDownloadRef.OnRefDownloadFailed();
                        }
                    } else {
                        onDownloadRef.OnRefDownloadFailed();
                    }
                } else {
                    onDownloadRef.OnRefDownloadFailed();
                }
            }

            @Override
            public void onFailure(Call<PromotionResponse> call, Throwable t) {
                onDownloadRef.OnRefDownloadFailed();
            }
        });

    }






    /**
     * Callback contract shared by both download methods; neither callback carries a detail, so the
     * cause of a failure can't be told apart.
     */
    public interface OnDownloadRef{
          void OnRefDownloadSuccess();

          void OnRefDownloadFailed();
    }
}
