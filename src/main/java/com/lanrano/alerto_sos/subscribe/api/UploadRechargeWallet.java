/*
 * Sends the logged-in user's unsynced recharge-wallet rows to a payment-status endpoint and stores
 * the payment details returned for each row. doInBackground reads the rows for the stored phone
 * number, serialises them with Gson and queues the call. It picks the sandbox endpoint for debug
 * builds and the production one otherwise. The Retrofit callback then updates each row through
 * SOSManager and reports to the OnUploadRechargeWallet listener. The progress dialog is dismissed
 * in onPostExecute, right after the request is queued, not when the reply arrives.
 */
package com.lanrano.alerto_sos.subscribe.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.lanrano.alerto_sos.BuildConfig;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.personalsafety.RechargeWallet;
import com.lanrano.alerto_sos.subscribe.Model.RechargeStatusRes;
import com.lanrano.alerto_sos.subscribe.Model.RechargeStatusResponse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadRechargeWallet extends AsyncTask<Void, Void, Void> {

    Context mContext;
    ProgressDialog progressDialog;
    UploadRechargeWallet.OnUploadRechargeWallet onMsgUpload;

    public UploadRechargeWallet(Context mContext, OnUploadRechargeWallet onMsgUploadb) {
        this.mContext = mContext;
        this.onMsgUpload = onMsgUploadb;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Uploading Msg");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {

        final SOSManager dbAdapter = new SOSManager(mContext);
        final SharedPrefManager sharedPrefManager;
        sharedPrefManager = new SharedPrefManager(mContext);
        // Rows are filtered by the phone number of the stored user login.
        ArrayList<RechargeWallet> videoViewPresentyBeans = dbAdapter.getUnSyncRechargeWallet(sharedPrefManager.getUserLogin().getPhoneNumber());

        if (videoViewPresentyBeans.size() > 0) {

            // This uses getCorewebapidetails, a different Retrofit client from the getClient used
            // by FreeSubscribe.
            RechargeAPI mAPIService = RetrofitClient.getCorewebapidetails().create(RechargeAPI.class);
            Gson gson = new Gson();
            JsonArray jsArray = null;
            jsArray = gson.toJsonTree(videoViewPresentyBeans).getAsJsonArray();

            Call<RechargeStatusResponse> call = null;

            // BuildConfig.DEBUG is true in debug builds, which therefore hit the sandbox endpoint.
            if (BuildConfig.DEBUG) {
                call=mAPIService.PaymentStatusForNeedlySandbox(jsArray);
            } else {
                call=mAPIService.PaymentStatusForNeedlyProduction(jsArray);
            }

            call.enqueue(new Callback<RechargeStatusResponse>() {

                @Override
                public void onResponse(Call<RechargeStatusResponse> call, final Response<RechargeStatusResponse> response) {

                    // A 404 fails at once. Other HTTP errors reach the next check, where Retrofit
                    // leaves the body null, so they also fail.
                    if (response.code() != 404) {
                        // The statusCode inside the body must also be 200; any other value fails
                        // even when the HTTP reply succeeded.
                        if (response.body() != null && response.body().getStatusCode()==200) {
                            String local_id;
                            String server_id;
                            String paymentCompletionTime;
                            String paymentMethodType;
                            String paymentStatus;
                            String paymentTime;
                            String timest;
                            // last_server_id and status keep the values from the final entry, so
                            // an empty list completes with "0" and an empty status.
                            String last_server_id = "0";
                            String status = "";
                            List<RechargeStatusRes> uploadGroupImagesResult = response.body().getResponse();
                            for (int k = 0; k < uploadGroupImagesResult.size(); k++) {
                                RechargeStatusRes obj = uploadGroupImagesResult.get(k);

                                local_id = obj.getLocalId();
                                server_id=obj.getServerId();
                                paymentCompletionTime = obj.getPaymentCompletionTime();
                                paymentMethodType = obj.getPaymentMethodType();
                                paymentStatus = obj.getPaymentStatus();
                                status=obj.getPaymentStatus();
                                paymentTime = obj.getPaymentTime();
                                String orderid=obj.getServerId();

                                ZonedDateTime zonedDateTime = null;

                                // ZonedDateTime needs API 26 (O), so older devices skip the
                                // conversion.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && paymentCompletionTime != null) {
                                    // paymentCompletionTime must be an ISO date-time with an
                                    // offset or zone. A differently shaped value throws here;
                                    // a null value is skipped.
                                    zonedDateTime = ZonedDateTime.parse(paymentCompletionTime);
                                }

                                DateTimeFormatter dtf = null;

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                                }

                                // When converted, the time keeps its parsed local clock reading
                                // and drops the offset, so a value at +05:30 is stored with that
                                // clock time. Otherwise the server's paymentTime is used as is.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && zonedDateTime != null) {
                                    timest = zonedDateTime.format(dtf);
                                } else {
                                    timest = paymentTime;
                                }

                                last_server_id = obj.getServerId();

                                // Both the raw completion time and the reformatted timest are
                                // stored for the row.
                                dbAdapter.updateRechargeWallet(local_id, server_id, paymentCompletionTime, paymentMethodType, paymentStatus, timest);
                            }
                            onMsgUpload.uploadRechargeWalletCompleted(last_server_id, status);
                        }
                        else {
                            onMsgUpload.uploadRechargeWalletFailed();
                        }
                    } else {
                        onMsgUpload.uploadRechargeWalletFailed();
                    }
                }

                @Override
                public void onFailure(Call<RechargeStatusResponse> call, Throwable t) {
                    // A transport failure is reported as no data, the same as having nothing to
                    // upload.
                    onMsgUpload.uploadRechargeWalletNoData();
                }
            });
        } else {
            onMsgUpload.uploadRechargeWalletNoData();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        progressDialog.dismiss();
    }

    /**
     * FreeSubscribe also reports through this interface; lastmsgid is the last server id returned.
     */
    public interface OnUploadRechargeWallet {
        void uploadRechargeWalletCompleted(String lastmsgid, String status);
        void uploadRechargeWalletFailed();
        void uploadRechargeWalletNoData();
    }
}
