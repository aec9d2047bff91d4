/*
 * Fetches recharge-wallet records for one mobile number from the web service and stores them
 * locally through SOSManager, then reports the outcome to an OnDownloadRechargeWallet listener. A
 * progress dialog is shown in onPreExecute. doInBackground only queues the Retrofit call and
 * returns at once, so the result arrives later in the Retrofit callback. That callback saves the
 * rows, picks one of the three listener methods and dismisses the dialog. onPostExecute therefore
 * runs before the response and does nothing of its own.
 */
package com.lanrano.alerto_sos.subscribe.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.personalsafety.RechargeWallet;
import com.lanrano.alerto_sos.subscribe.Model.RechargeWalletResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadRechargeWallet extends AsyncTask<Void, Void, Void> {

    String serverid;
    Context mContext;
    String groupid;
    ProgressDialog progressDialog;
    DownloadRechargeWallet.OnDownloadRechargeWallet dataDownload;

    /**
     * groupid is sent as the MobileNo query value; serverid is only stored.
     */
    public DownloadRechargeWallet(Context mContext, OnDownloadRechargeWallet magList, String groupid, String serverid){
        this.mContext = mContext;
        this.dataDownload = magList;
        this.groupid = groupid;
        this.serverid = serverid;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Downloading E-Wallet Recharge");
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {

        final SOSManager dbAdapter = new SOSManager(mContext);

        RechargeAPI mAPIService = RetrofitClient.getClient().create(RechargeAPI.class);
        Call<RechargeWalletResponse> call = mAPIService.downloadRechargeWallet(groupid, "needly");
        String message = call.request().url().toString();
        // enqueue is asynchronous, so every outcome path below must dismiss the dialog itself.
        call.enqueue(new Callback<RechargeWalletResponse>() {
            @Override
            public void onResponse(Call<RechargeWalletResponse> call, Response<RechargeWalletResponse> response) {

                if (response.body() == null) {
                    dataDownload.downloadRechargeWalletFailed();
                    progressDialog.dismiss();
                    return;
                }
                List<RechargeWallet> GroupImagesResult = response.body().getDownload_recharge_wallet();

                // Only the first entry's error and no-data fields decide the outcome for the whole
                // list; when both are null, every entry is treated as a record.
                if (GroupImagesResult.get(0).getError() == null && GroupImagesResult.get(0).getNoData() == null){

                    ArrayList<RechargeWallet> downloadMsg = new ArrayList<>();
                    for (int i = 0; i < GroupImagesResult.size(); i++) {
                        RechargeWallet downloadMessage = GroupImagesResult.get(i);


                        // The server's id is copied into the server id field and status is set to
                        // "1" before saving, so the stored rows carry the server key.
                        downloadMessage.setServer_id(downloadMessage.getId());
                        downloadMessage.setStatus("1");
                        downloadMsg.add(downloadMessage);
                    }

                    dbAdapter.saveTransactionHistory(downloadMsg);
                    dataDownload.downloadRechargeWalletCompleted();
                    progressDialog.dismiss();

                }else if (GroupImagesResult.get(0).getError() != null) {
                    // Any error code is reported as a failure.
                    dataDownload.downloadRechargeWalletFailed();
                    progressDialog.dismiss();
                }else if (GroupImagesResult.get(0).getNoData() != null) {
                    // Any no-data marker is reported as no data.
                    dataDownload.downloadRechargeWalletNoData();
                    progressDialog.dismiss();
                }
            }

            // A transport failure, such as a network error, is reported as no data rather than as
            // a failure.
            @Override
            public void onFailure(Call<RechargeWalletResponse> call, Throwable t) {
                dataDownload.downloadRechargeWalletNoData();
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
     * Completed follows a save; Failed follows a null body or an error entry; NoData follows a
     * no-data entry or a transport failure.
     */
    public interface OnDownloadRechargeWallet {
        void downloadRechargeWalletCompleted();
        void downloadRechargeWalletFailed();
        void downloadRechargeWalletNoData();
    }
}
