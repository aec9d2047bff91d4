/*
 * Fetches one registration record through the Retrofit OTPAPIService, either by mobile number or
 * by referral creator, and reports the result through OnDownloadReferal. Both methods use only the
 * first element of the returned list. They treat the record as found only when both its noData and
 * error fields are null. downloadByNo also shows a ProgressDialog on mContext while the request
 * runs, so mContext must be able to host a dialog.
 */
package com.lanrano.alerto_sos.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.login.Model.OTPAPIService;
import com.lanrano.alerto_sos.login.Model.RegistrationDetail;
import com.lanrano.alerto_sos.login.Model.RegistrationResponse;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadUserDetailsFromUrl {
    Context mContext;
    OnDownloadReferal dataDownload;

    public DownloadUserDetailsFromUrl(Context mContext, OnDownloadReferal dataDownload) {
        this.mContext = mContext;
        this.dataDownload = dataDownload;
    }

    /**
     * Blocks the screen with a progress dialog and reads the registration details list from the
     * response.
     */
    public void downloadByNo(String mob) {
        ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle(mContext.getString(R.string.please_wait));
        progressDialog.setMessage(mContext.getString(R.string.downloading_registration_details));
        progressDialog.show();

        OTPAPIService mAPIService1 = RetrofitClient.getClient().create(OTPAPIService.class);
        // The fixed "SAFETY" value is sent along with the number.
        Call<RegistrationResponse> call = mAPIService1.getRegistrationDetails(mob,"SAFETY");
        call.enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                // The dialog is dismissed first, so it closes for every response.
                progressDialog.dismiss();
                // A non-success status calls no listener method; only the dialog closes.
                if (response.isSuccessful()) {
                    List<RegistrationDetail> registrationresponse = response.body().getRegistrationDetailsDownload();
                    // The record counts as found only when both markers are null; if either is
                    // set, no data is reported.
                    if (registrationresponse.get(0).getNoData() == null && registrationresponse.get(0).getError() == null) {
                        dataDownload.downloadUserDetailsCompleted(registrationresponse.get(0));
                    } else {
                        dataDownload.downloadUserDetailsNoData();
                    }

                }
            }

            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                progressDialog.dismiss();
                // The toast shows the failure message before the listener hears of the failure.
                Toast.makeText(mContext, "Error " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                dataDownload.downloadUserDetailsFailed();
            }
        });
    }

    /**
     * Shows no dialog and reads the share URL result list instead of the registration details
     * list.
     */
    public void downloadData(String created_by){
        OTPAPIService mAPIService = RetrofitClient.getClient().create(OTPAPIService.class);
        mAPIService.downloadReferalLink(created_by).enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                // Error responses carry no body
                if (response.body() == null) {
                    dataDownload.downloadUserDetailsNoData();
                    return;
                }
                List<RegistrationDetail> registrationDetails = response.body().getDownloadregistrationShareURLResult();

                // Error "105" maps to failed and noData "107" maps to no data; any other code in
                // either field calls no listener.
                if (registrationDetails.get(0).getError() == null && registrationDetails.get(0).getNoData() == null) {
                    dataDownload.downloadUserDetailsCompleted(registrationDetails.get(0));

                } else if (registrationDetails.get(0).getError() != null) {
                    if (registrationDetails.get(0).getError().equals("105")) {
                        dataDownload.downloadUserDetailsFailed();
                    }

                } else if (registrationDetails.get(0).getNoData() != null) {
                    if (registrationDetails.get(0).getNoData().equals("107")) {
                        dataDownload.downloadUserDetailsNoData();
                    }
                }

            }

            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                // A network failure is reported as no data, not as failed.
                dataDownload.downloadUserDetailsNoData();
            }
        });
    }


    /**
     * Exactly one of these methods is called per response, except for the status and code cases
     * that call none.
     */
    public interface OnDownloadReferal {
        void downloadUserDetailsCompleted(RegistrationDetail data);

        void downloadUserDetailsNoData();

        void downloadUserDetailsFailed();
    }

}
