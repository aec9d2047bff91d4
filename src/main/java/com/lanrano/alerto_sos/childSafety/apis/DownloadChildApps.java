package com.lanrano.alerto_sos.childSafety.apis;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lanrano.alerto_sos.childSafety.beans.UsageStatBean;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Downloads the apps the child's phone has reported through its usage statistics, one row per
 * app, so that a parent can set a daily limit for each.
 */
public class DownloadChildApps {

    private final Activity activity;
    private final OnAppListDownload listener;
    private static RequestQueue requestQueue;

    public interface OnAppListDownload {
        void downloadAppListComplete(ArrayList<UsageStatBean> al_usage_stat);

        void downloadAppListNoData();

        void downloadAppListFailed();
    }

    /**
     * The reply's result key.
     */
    private static class AppListResponse {
        @SerializedName("DownloadUsageStatisticseDetailsResult")
        ArrayList<UsageStatBean> result;
    }

    public DownloadChildApps(Activity activity, OnAppListDownload listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void downloadAppList(String childMobile) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Downloading apps...");
        progressDialog.show();
        String url = URLUtil.BASE_URL + "NeedlyService.svc/DownloadUsageStatisticseDetails?ChildMobile=" + childMobile;
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            progressDialog.dismiss();
            ArrayList<UsageStatBean> apps;
            try {
                apps = new Gson().fromJson(response, AppListResponse.class).result;
            } catch (Exception e) {
                listener.downloadAppListFailed();
                return;
            }
            if (apps == null || (!apps.isEmpty() && "105".equals(apps.get(0).getError()))) {
                listener.downloadAppListFailed();
            } else if (apps.isEmpty() || "107".equals(apps.get(0).getNoData())) {
                listener.downloadAppListNoData();
            } else {
                listener.downloadAppListComplete(apps);
            }
        }, error -> {
            progressDialog.dismiss();
            listener.downloadAppListFailed();
        });
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
        }
        requestQueue.add(request);
    }
}
