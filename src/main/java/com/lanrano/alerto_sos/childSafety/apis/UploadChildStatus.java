package com.lanrano.alerto_sos.childSafety.apis;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lanrano.alerto_sos.Utility.DateUtils;
import com.lanrano.alerto_sos.childSafety.beans.UpdateParentDetailsResult;
import com.lanrano.alerto_sos.childSafety.beans.UploadtheoryQuestiontestResult;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Upload Child Status To Server
 */

public class UploadChildStatus {

    private Activity context;
    private OnChildControlUpload listener;

    private SharedPrefManager sharedPrefManager;

    private ParentDetailsManager db;

    ProgressDialog progressDialog;

    public UploadChildStatus(Activity context,OnChildControlUpload listener)
    {
        this.context = context;
        this.listener = listener;
        db = new ParentDetailsManager(context);
        sharedPrefManager=new SharedPrefManager(context);

    }

    /**
     * Sends one status row for a child and parent pair. LocalId and ModifyBy are always sent as
     * "1". A null or empty joining date is replaced with today's date, and that same date is
     * stored locally on success.
     */
    public void uploadChildStatus(String child, String parent, String status, String joiningdate, String id)
    { String URL = URLUtil.URL_UPLOAD_CHILD_STATUS;
        System.out.println("Uploading Child Control Details=> "+URL);
        JsonArray jsonArray=new JsonArray();
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("ChildAdded",status);
        jsonObject.addProperty("ParentMobNo",parent);
        jsonObject.addProperty("ChildMob",child);
        jsonObject.addProperty("Id",id);
        jsonObject.addProperty("LocalId","1");
        jsonObject.addProperty("ModifyBy","1");

        // Null and empty both count as missing. Checking null first keeps equals from being called
        // on a null reference.
        if (joiningdate==null){
            joiningdate= DateUtils.getSysCurrentDateYYYYmmdd2();
        }
        else if (joiningdate.equals(""))
        {
            joiningdate= DateUtils.getSysCurrentDateYYYYmmdd2();
        }

        jsonObject.addProperty("ChildJoinDate",joiningdate);
        jsonArray.add(jsonObject);

        System.out.println("Data=> "+jsonArray.toString());

        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Uploading details");
        progressDialog.show();

        SOSAPIService mAPIService = RetrofitClient.getClient().create(SOSAPIService.class);

        // The anonymous callback needs an effectively final copy, because joiningdate may be
        // reassigned above.
        String finalJoiningdate = joiningdate;
        mAPIService.postChildStatus( jsonArray).enqueue(new Callback<UploadtheoryQuestiontestResult>() {
            @Override
            public void onResponse(Call<UploadtheoryQuestiontestResult> call, Response<UploadtheoryQuestiontestResult> response) {
                if (response.body() == null || response.body().getUpdateParentDetailsResult() == null
                        || response.body().getUpdateParentDetailsResult().isEmpty()) {
                    progressDialog.dismiss();
                    listener.onChildControlUploadFailed();
                    return;
                }
                List<UpdateParentDetailsResult> rows=response.body().getUpdateParentDetailsResult();
                // Only the first result's error decides success or failure for the whole response.
                if (rows.get(0).getError() == null) {
                    for (int k = 0; k < rows.size(); k++) {

                        UpdateParentDetailsResult obj = rows.get(k);

                        String local_id = obj.getLocalId();
                        String server_id = obj.getServerId();

                        // Every returned row stores the same status and date, keyed by its own
                        // local id. The server id read above is not written.
                        db.updateParentDetailsById(status,finalJoiningdate,local_id);

                    }
                    progressDialog.dismiss();
                    listener.onChildControlUploaded();

                } else if (rows.get(0).getError() != null) {
                    progressDialog.dismiss();
                    listener.onChildControlUploadFailed();
                }
            }

            @Override
            public void onFailure(Call<UploadtheoryQuestiontestResult> call, Throwable t) {
                progressDialog.dismiss();
                listener.onChildControlUploadFailed();
            }
        });

    }

    /**
     * This is a separate nested type from the one in UploadChildControl, even though the method
     * names are the same.
     */
    public interface OnChildControlUpload
    {
        void onChildControlUploaded();
        void onChildControlUploadFailed();
    }
}
