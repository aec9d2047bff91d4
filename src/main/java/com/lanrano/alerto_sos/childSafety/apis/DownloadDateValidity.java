/*
 * Fetches the validity date held for the logged-in user through the Retrofit API and saves it to
 * shared preferences in year-month-day form. onPreExecute shows a dialog that cannot be cancelled.
 * doInBackground only enqueues the call and returns at once, so onPostExecute runs before any
 * response arrives. The Retrofit callback is what closes the dialog and reports through
 * OnDataDownload.
 */
package com.lanrano.alerto_sos.childSafety.apis;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.lanrano.alerto_sos.childSafety.beans.DateValidityServer;
import com.lanrano.alerto_sos.childSafety.beans.UsageStatistic;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadDateValidity extends AsyncTask<Void, Void, Void> {

    Context mContext;
    ProgressDialog progressDialog;

    OnDataDownload dataDownload;

    public DownloadDateValidity(Context mContext, OnDataDownload dataDownload) {
        this.mContext = mContext;
        this.dataDownload = dataDownload;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Downloading Validity");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {

        ParentDetailsManager dbAdapter = new ParentDetailsManager(mContext);

        SharedPrefManager sharedPrefManager = new SharedPrefManager(mContext);

        SOSAPIService mAPIService = RetrofitClient.getClient().create(SOSAPIService.class);
        // The logged-in user's phone number is the only parameter sent with the request.
        final String created_by = sharedPrefManager.getUserLogin().getPhoneNumber();

        Call<DateValidityServer> datevality = mAPIService.downloadDateValidity(created_by);
        datevality.enqueue(new Callback<DateValidityServer>() {
            @Override
            public void onResponse(Call<DateValidityServer> call, Response<DateValidityServer> response) {

                try {
                    // Only the first result element is examined. A null body or an empty list
                    // throws into the catch, which closes the dialog and reports a failure.
                    List<UsageStatistic> discountDeductionResult = response.body().getDowmloadDiscountDeductionResult();
                    if (discountDeductionResult.get(0).getError() == null && discountDeductionResult.get(0).getNoData() == null) {
                        SharedPrefManager pref = new SharedPrefManager(mContext);

                        // Reorders the server's month/day/year date to year-month-day
                        String[] dates = discountDeductionResult.get(0).getDate().split(" ")[0].split("/");
                        // Only the date part before the first space is split on slashes. With
                        // parts 3, 7 and a year, the day becomes "07" and the saved value is
                        // year-3-07, because the month is not given a leading zero. With exactly
                        // two parts the day is padded but nothing is saved, and completion is
                        // still reported.
                        if (dates.length >= 2) {
                            String day;
                            if (dates[1].length() == 1) {
                                day = "0" + dates[1];
                            } else {
                                day = dates[1];
                            }
                            if (dates.length > 2) {
                                String date = dates[2] + "-" + dates[0] + "-" + day;
                                pref.saveDateSc(date);
                            }
                        } else {
                            // When the value has no slash, the whole original string, including
                            // any time part, is stored unchanged.
                            String day = discountDeductionResult.get(0).getDate();
                            pref.saveDateSc(day);
                        }
                        // Completion is signalled before the dialog is dismissed, so the callback
                        // runs while the dialog is still showing.
                        dataDownload.downloadCompleted();
                        progressDialog.dismiss();
                    } else {
                        // Error is checked before NoData. Every error or no-data code triggers a
                        // callback and closes the dialog.
                        if (discountDeductionResult.get(0).getError() != null) {
                            dataDownload.downloadFailed();
                            progressDialog.dismiss();
                        } else {
                            dataDownload.downloadNoData();
                            progressDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    dataDownload.downloadFailed();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DateValidityServer> call, Throwable t) {
                dataDownload.downloadNoData();
                progressDialog.dismiss();
            }
        });
        return null;
    }

    /**
     * Does nothing, because the result arrives later through the enqueued Retrofit callback, after
     * this method has already run.
     */
    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

    }

    public interface OnDataDownload {
        public void downloadCompleted();

        public void downloadFailed();

        public void downloadNoData();
    }
}
