/*
 * Uploads all locally unsynced recharge-wallet rows to the web service as one JSON array and
 * writes the server ids returned for them back into the local database. doInBackground reads the
 * rows through SOSManager, queues the Retrofit post and returns. The result reaches the
 * UploadRechargeWallet.OnUploadRechargeWallet listener from the Retrofit callback. The progress
 * dialog is dismissed in onPostExecute, which runs once the request is queued rather than when the
 * response arrives.
 */
package com.lanrano.alerto_sos.subscribe.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.personalsafety.RechargeWallet;
import com.lanrano.alerto_sos.subscribe.Model.RechargeWalletResponse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FreeSubscribe extends AsyncTask<Void, Void, Void> {

    Context mContext;
    ProgressDialog progressDialog;
    UploadRechargeWallet.OnUploadRechargeWallet onMsgUpload;

    public FreeSubscribe(Context mContext, UploadRechargeWallet.OnUploadRechargeWallet onMsgUploadb) {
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
        // getUnSyncRechargeWallet is called here without a phone number, unlike in
        // UploadRechargeWallet.
        ArrayList<RechargeWallet> videoViewPresentyBeans = dbAdapter.getUnSyncRechargeWallet();

        if (videoViewPresentyBeans.size() > 0) {

            // The first row's payment status is captured before the call and later passed to the
            // completion callback for the whole batch.
            final String status = videoViewPresentyBeans.get(0).getPaidmentstatus();

            RechargeAPI mAPIService = RetrofitClient.getClient().create(RechargeAPI.class);
            Gson gson = new Gson();
            // Gson turns the row list into a JSON array with one element per RechargeWallet, and
            // that array becomes the request body.
            JsonArray jsArray = gson.toJsonTree(videoViewPresentyBeans).getAsJsonArray();

            mAPIService.postRechargeWallet(jsArray).enqueue(new Callback<RechargeWalletResponse>() {

                @Override
                public void onResponse(Call<RechargeWalletResponse> call, final Response<RechargeWalletResponse> response) {

                    // The empty-list check comes before get(0) below, so a reply with no entries
                    // is reported as a failure.
                    if (response.body() == null || response.body().getUpload_recharge_wallet().isEmpty()) {
                        onMsgUpload.uploadRechargeWalletFailed();
                        return;
                    }

                    List<RechargeWallet> uploadGroupImagesResult = response.body().getUpload_recharge_wallet();

                    if (uploadGroupImagesResult.get(0).getError() == null) {
                        String local_id;
                        String server_id;
                        String last_server_id = "0";

                        // Each entry pairs a local id with its new server id. last_server_id ends
                        // as the last entry's value, so entries with server ids 15 then 16 report
                        // 16.
                        for (int k = 0; k < uploadGroupImagesResult.size(); k++) {
                            RechargeWallet obj = uploadGroupImagesResult.get(k);

                            local_id = obj.getLocalId();
                            server_id = obj.getServer_id();
                            last_server_id = obj.getServer_id();


                            dbAdapter.updateRechargeWallet(local_id, server_id);
                        }

                        onMsgUpload.uploadRechargeWalletCompleted(last_server_id, status);


                    } else if (uploadGroupImagesResult.get(0).getError() != null) {
                        onMsgUpload.uploadRechargeWalletFailed();
                    }
                }

                @Override
                public void onFailure(Call<RechargeWalletResponse> call, Throwable t) {
                    onMsgUpload.uploadRechargeWalletNoData();
                }
            });
        } else {
            // With nothing to upload, the listener is called directly from doInBackground, on the
            // worker thread rather than through Retrofit.
            onMsgUpload.uploadRechargeWalletNoData();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        progressDialog.dismiss();
    }
}
