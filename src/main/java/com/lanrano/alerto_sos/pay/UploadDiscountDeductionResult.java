/*
 * Uploads discount-deduction rows from the local SOSManager database that are not yet uploaded,
 * then writes the server ids back against the local ids. The progress dialog is shown in
 * onPreExecute and dismissed in onPostExecute. doInBackground only queues the Retrofit call, so
 * the dialog closes as soon as the call is queued, and OnUploadSuccess is called later from the
 * Retrofit callback. When there are no rows, nothing is sent and neither callback method is
 * called.
 */
package com.lanrano.alerto_sos.pay;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.personalsafety.DiscountDeductionResult_;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadDiscountDeductionResult extends AsyncTask<Void, Void, Void> {

    Context mContext;
    ProgressDialog progressDialog;
    /**
     * The field has the same name as its interface type, so OnUploadSuccess.x() in the callbacks
     * uses this field.
     */
    OnUploadSuccess OnUploadSuccess;

    public UploadDiscountDeductionResult(Context mContext, OnUploadSuccess onUploadSuccess) {
        this.mContext = mContext;
        OnUploadSuccess = onUploadSuccess;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Uploading Data");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {

        SOSManager dbAdapter=new SOSManager(mContext);
        ArrayList<DiscountDeductionResult_> contactResults = dbAdapter.getUnUploaddedDiscountDeductionResults();
        // With an empty list no request is made and the caller gets no success or failure
        // callback.
        if (contactResults.size()>0){
            SOSAPIService mAPIService= RetrofitClient.getClientnew().create(SOSAPIService.class);
            // Gson turns the whole list into one JSON array, which is the request body.
            JsonArray jsArray = new Gson().toJsonTree(contactResults).getAsJsonArray();
            mAPIService.postDiscountDeduction(jsArray).enqueue(new Callback<UploadDownloadDiscountDeductionResult>() {
                @Override
                public void onResponse(Call<UploadDownloadDiscountDeductionResult> call, Response<UploadDownloadDiscountDeductionResult> response) {
                    UploadDownloadDiscountDeductionResult body = response.body();
                    // Server error or empty answer
                    if (body == null || body.getUploadDiscountDeductionResult() == null || body.getUploadDiscountDeductionResult().isEmpty()) {
                        OnUploadSuccess.onUploadFailed();
                        return;
                    }
                    List<DiscountDeductionResult_> sharedContactResult = body.getUploadDiscountDeductionResult();
                    // The first element's error decides for the whole batch; when it is null,
                    // every returned row's local id is paired with its server id.
                    if(sharedContactResult.get(0).getError()==null){
                        for (int k=0;k<sharedContactResult.size();k++){

                            DiscountDeductionResult_ obj=sharedContactResult.get(k);
                            String local_id=obj.getLocalId();
                            String server_id=obj.getServerId();
                            dbAdapter.updateDiscountDeduction(local_id,server_id);

                        }
                        OnUploadSuccess.onUploadSuccessfully();
                    }else{
                        OnUploadSuccess.onUploadFailed();
                    }

                }

                @Override
                public void onFailure(Call<UploadDownloadDiscountDeductionResult> call, Throwable t) {
                    OnUploadSuccess.onUploadFailed();
                }
            });
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs once doInBackground returns, which is right after the call is queued and before the
        // server replies.
        progressDialog.dismiss();
    }

    public interface OnUploadSuccess {
        void onUploadSuccessfully();
        void onUploadFailed();
    }

}
