/*
 * Downloads child-tracking records through the Retrofit API and stores them in the local database.
 * The constructor builds the API service and the database helper and shows a progress dialog at
 * once. Each instance therefore needs a following download call, whose callback closes the dialog
 * and reports through OnTrackingDownload.
 */
package com.lanrano.alerto_sos.childSafety.apis;

import android.app.ProgressDialog;
import android.content.Context;

import com.lanrano.alerto_sos.childSafety.beans.ChildTracking;
import com.lanrano.alerto_sos.childSafety.beans.UploadDownloadTracking;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadTracking {

    OnTrackingDownload listener;
    Context mContext;
    SOSAPIService apiInterface;
    ParentDetailsManager dbAdapter;
    ProgressDialog dialog;


    public interface OnTrackingDownload {
        public void OnDownloadSuccessfully();

        public void OnDownloadFailed();

        public void OnDownloadNodata();
    }

    /**
     * The dialog appears during construction, before any request is sent. Only the callbacks set
     * up in download close it.
     */
    public DownloadTracking(Context mContext, OnTrackingDownload listener) {
        this.mContext = mContext;
        this.listener = listener;
        apiInterface = RetrofitClient.getClient().create(SOSAPIService.class);
        dbAdapter = new ParentDetailsManager(mContext);
        dialog = new ProgressDialog(mContext);
        dialog.setTitle("Please wait");
        dialog.setMessage("Downloading..");
        dialog.show();

    }

    public void download(String created_by, String type) {
        Call<UploadDownloadTracking> trackingCall = apiInterface.downloadTracking(created_by, type);
        trackingCall.enqueue(new Callback<UploadDownloadTracking>() {
            @Override
            public void onResponse(Call<UploadDownloadTracking> call, Response<UploadDownloadTracking> response) {

                UploadDownloadTracking body = response.body();
                // Retrofit leaves the body null for a non-2xx response, so that case and a missing
                // list both count as failure. An empty list is reported as no data.
                if (body == null || body.getDownloadChildTrackings() == null) {
                    dialog.dismiss();
                    listener.OnDownloadFailed();
                    return;
                }
                List<ChildTracking> trackings = body.getDownloadChildTrackings();
                if (trackings.isEmpty()) {
                    dialog.dismiss();
                    listener.OnDownloadNodata();
                    return;
                }
                // The first element alone decides between success, an error and no data.
                if (trackings.get(0).getError() == null && trackings.get(0).getNoData() == null) {
                    // Copies each record's id into its server id before all rows are inserted
                    // together with the fixed arguments 0, "0" and "1".
                    for (ChildTracking object : trackings) {
                        object.setServerid(object.getId());
                    }
                    dbAdapter.insertChildSafetyDetailsData(trackings, 0, "0", "1");
                    dialog.dismiss();
                    listener.OnDownloadSuccessfully();

                } else {
                    if (trackings.get(0).getError() != null) {
                        listener.OnDownloadFailed();
                        dialog.dismiss();
                    } else {
                        listener.OnDownloadNodata();
                        dialog.dismiss();
                    }
                }


            }

            @Override
            public void onFailure(Call<UploadDownloadTracking> call, Throwable t) {
                listener.OnDownloadFailed();
                dialog.dismiss();
            }
        });
    }
}
