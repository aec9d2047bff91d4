package com.lanrano.alerto_sos.childSafety.apis;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lanrano.alerto_sos.childSafety.beans.ChildControlBean;
import com.lanrano.alerto_sos.childSafety.beans.UploadChildUsageStat;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;
import com.google.gson.JsonArray;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Upload Child Control To Server
 */

public class UploadChildControl {

    private Activity context;
    private OnChildControlUpload listener;

    private ParentDetailsManager db;

    ProgressDialog progressDialog;
    /**
     * Takes an Activity because the progress dialog is built from it. The database manager is
     * created once here and is reused by every response.
     */
    public UploadChildControl(Activity context,OnChildControlUpload listener)
    {
        this.context = context;
        this.listener = listener;
        db = new ParentDetailsManager(context);

    }

    /**
     * Posts the given rows and keeps a progress dialog up until the call ends. On success, each
     * returned server id is written against its local id. Every branch that calls the listener
     * dismisses the dialog first.
     */
    public void uploadChildControlDetails(JsonArray jsonArray)
    {
        String URL = URLUtil.URL_UPLOAD_CHILD_CONTROL;
        System.out.println("Uploading Child Control Details=> "+URL);
        System.out.println("Data=> "+jsonArray.toString());

        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Uploading details");
        progressDialog.show();

        SOSAPIService mAPIService = RetrofitClient.getClient().create(SOSAPIService.class);

        mAPIService.postChildUsageStat(jsonArray).enqueue(new Callback<UploadChildUsageStat>() {
            @Override
            public void onResponse(Call<UploadChildUsageStat> call, Response<UploadChildUsageStat> response) {
                UploadChildUsageStat body = response.body();
                if (body == null || body.getChildTrackings() == null || body.getChildTrackings().isEmpty()) {
                    progressDialog.dismiss();
                    listener.onChildControlUploadFailed();
                    return;
                }
                List<ChildControlBean> rows=body.getChildTrackings();
                // Only the first result's error decides whether the whole batch counts as uploaded
                // or failed.
                if (rows.get(0).getError() == null) {
                    for (int k = 0; k < rows.size(); k++) {

                        ChildControlBean obj = rows.get(k);

                        String local_id = obj.getLocalId();
                        String server_id = obj.getServer_id();


                        // The server id is passed first and the local id second.
                        db.updateChildControlDetailsBy(server_id,local_id);

                    }
                    progressDialog.dismiss();
                    listener.onChildControlUploaded();

                } else if (rows.get(0).getError() != null) {
                    progressDialog.dismiss();
                    listener.onChildControlUploadFailed();
                }
            }

            @Override
            public void onFailure(Call<UploadChildUsageStat> call, Throwable t) {
                progressDialog.dismiss();
                listener.onChildControlUploadFailed();
            }
        });

    }

    /**
     * Retrofit calls these back on the Android main thread.
     */
    public interface OnChildControlUpload
    {
        void onChildControlUploaded();
        void onChildControlUploadFailed();
    }
}
