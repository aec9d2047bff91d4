package com.lanrano.alerto_sos.childSafety.apis;

import android.content.Context;

import com.lanrano.alerto_sos.childSafety.beans.AlarmPojo;
import com.lanrano.alerto_sos.childSafety.beans.UploadDownloadAlarm;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.util.List;

/**
 * Downloads the alarms the server keeps for one mobile number. The rows are handed to the listener
 * as they came; storing and scheduling them is the caller's part.
 */
public class DownloadAlarm {

    private final Context context;
    private final OnDownloadAlarm listener;
    private static RequestQueue requestQueue;

    private static synchronized RequestQueue queue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public interface OnDownloadAlarm {
        void downloadAlarmCompleted(List<AlarmPojo> alarms);

        void downloadAlarmFailed();

        void downloadAlarmNoData();
    }

    public DownloadAlarm(Context context, OnDownloadAlarm listener) {
        this.context = context;
        this.listener = listener;
    }

    public void downloadData(String mobile) {
        String url = URLUtil.BASE_URL + "NeedlyService.svc/DownloadChildAlarmDetails?ChildMobileNo=" + mobile;
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            List<AlarmPojo> alarms;
            try {
                alarms = new Gson().fromJson(response, UploadDownloadAlarm.class).getAlarmDownload();
            } catch (Exception e) {
                listener.downloadAlarmFailed();
                return;
            }
            // The first row carries the protocol: Error "105" failure, NoData "107" nothing stored.
            if (alarms == null || (!alarms.isEmpty() && "105".equals(alarms.get(0).getError()))) {
                listener.downloadAlarmFailed();
            } else if (alarms.isEmpty() || "107".equals(alarms.get(0).getNoData())) {
                listener.downloadAlarmNoData();
            } else {
                listener.downloadAlarmCompleted(alarms);
            }
        }, error -> listener.downloadAlarmFailed());
        queue(context).add(request);
    }
}
