/*
 * Posts a JSON array of FCM registration data through OTPAPIService and calls OnUploadDone once
 * the request ends, whatever the outcome. The listener receives no result, so callers learn only
 * that the upload finished, whether by a response or by a failure.
 */
package com.lanrano.alerto_sos.login;

import android.app.Activity;

import com.lanrano.alerto_sos.login.Model.FcmUploadResponse;
import com.lanrano.alerto_sos.login.Model.OTPAPIService;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.google.gson.JsonArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadFirebaseId {
    private Activity activity;
    private OnFcmUpload onFcmUpload;
    public UploadFirebaseId(Activity activity, OnFcmUpload onFcmUpload) {
        this.activity = activity;
        this.onFcmUpload = onFcmUpload;
    }

    public void uploadFCMId(JsonArray jsonArray) {
        OTPAPIService apiService = RetrofitClient.getClient().create(OTPAPIService.class);

        Call<FcmUploadResponse> call = apiService.uploadFcmId(jsonArray);

        call.enqueue(new Callback<FcmUploadResponse>() {
            @Override
            public void onResponse(Call<FcmUploadResponse> call, Response<FcmUploadResponse> response) {
                // Both checks guard the list access below against an error status, an empty body
                // or an empty result list.
                if (response.isSuccessful() && response.body() != null) {
                    FcmUploadResponse fcmUploadResponse = response.body();
                    if (fcmUploadResponse != null && fcmUploadResponse.getUploadFcmRegDetailsNeedlyResult() != null
                            && !fcmUploadResponse.getUploadFcmRegDetailsNeedlyResult().isEmpty()) {
                        fcmUploadResponse.getUploadFcmRegDetailsNeedlyResult().get(0).getError();
                    }
                }
                // Runs for every HTTP status, error codes included.
                onFcmUpload.OnUploadDone();
            }

            @Override
            public void onFailure(Call<FcmUploadResponse> call, Throwable t) {

                // The failure is only printed and then handled the same way as a completed upload.
                t.printStackTrace();
                onFcmUpload.OnUploadDone();
            }
        });
    }


    /**
     * Signals that the upload finished without saying whether it succeeded.
     */
    public interface OnFcmUpload {
        void OnUploadDone();
    }


}
