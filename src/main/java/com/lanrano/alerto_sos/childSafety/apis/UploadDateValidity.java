package com.lanrano.alerto_sos.childSafety.apis;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.lanrano.alerto_sos.Utility.DateUtils;
import com.lanrano.alerto_sos.childSafety.beans.DateValidityServer;
import com.lanrano.alerto_sos.childSafety.beans.UsageStatistic;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one record for today, created by the logged-in user's phone number. doInBackground only
 * enqueues the call, so the task itself finishes before the server answers. The dialog stays up
 * until a callback dismisses it.
 */
public class UploadDateValidity extends AsyncTask<Void, Void, Void> {

    ProgressDialog progressDialog;
    Context mContext;
    OnUploadSuccess OnUploadSuccess;
    SharedPrefManager sharedPrefManager;

    public UploadDateValidity(Context mContext, OnUploadSuccess onUploadSuccess) {
        this.mContext = mContext;
        this.OnUploadSuccess = onUploadSuccess;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Uploading Data");
        // The user cannot cancel the dialog, so it closes only when one of the callbacks below
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // This runs on the task's worker thread, not the main thread.
        sharedPrefManager = new SharedPrefManager(mContext);
        ParentDetailsManager dbAdapter = new ParentDetailsManager(mContext);
        UsageStatistic statistic = new UsageStatistic();
        statistic.setCreatedBy(sharedPrefManager.getUserLogin().getPhoneNumber());
        statistic.setDate(DateUtils.getSysCurrentDateYYYYmmdd());
        // The list always holds exactly this one record, so the size check below always passes.
        statistic.setId("1");


        ArrayList<UsageStatistic> usageStatistics = new ArrayList<>();
        usageStatistics.add(statistic);

        if (usageStatistics.size() > 0) {
            SOSAPIService mAPIService = RetrofitClient.getClient().create(SOSAPIService.class);
            JsonArray jsArray = new Gson().toJsonTree(usageStatistics).getAsJsonArray();
            mAPIService.postDateValidity(jsArray).enqueue(new Callback<DateValidityServer>() {
                @Override
                public void onResponse(Call<DateValidityServer> call, Response<DateValidityServer> response) {
                    try {
                        List<UsageStatistic> sharedContactResult = response.body().getUploadDiscountDeductionResult();
                        // Only the first result's error decides the outcome.
                        if (sharedContactResult.get(0).getError() == null) {

                            for (int k = 0; k < sharedContactResult.size(); k++) {
                            }
                            progressDialog.dismiss();
                            OnUploadSuccess.onUploadSuccessfully();

                        } else if (sharedContactResult.get(0).getError() != null) {
                            String Error = sharedContactResult.get(0).getError();
                            // The listener hears about every server error code, including "105".
                            progressDialog.dismiss();
                            OnUploadSuccess.onUploadFailed();
                        }
                    } catch (Exception e) {
                        // Any exception while reading the body closes the dialog and reports a
                        // failure to the listener.
                        progressDialog.dismiss();
                        OnUploadSuccess.onUploadFailed();
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<DateValidityServer> call, Throwable t) {
                    // The listener is notified before the dialog is dismissed.
                    OnUploadSuccess.onUploadFailed();
                    progressDialog.dismiss();
                }
            });
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    public interface OnUploadSuccess{
        void onUploadSuccessfully();
        void onUploadFailed();
    }
}
