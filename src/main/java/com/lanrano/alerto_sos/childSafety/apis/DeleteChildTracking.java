package com.lanrano.alerto_sos.childSafety.apis;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * Deletes one tracking area on the server by its server id. The position given is handed back on
 * success so the caller can drop that row.
 */
public class DeleteChildTracking {

    private final Context context;
    private final OnChildsTrackingDelete listener;
    private static RequestQueue requestQueue;

    public interface OnChildsTrackingDelete {
        void DeleteChildsTrackingCompleted(int pos);

        void DeleteChildsTrackingFailed();

        void DeleteChildsTrackingNoData();
    }

    public DeleteChildTracking(Context context, OnChildsTrackingDelete listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * With flag true no progress dialog is shown, as with DownloadChilds.
     */
    public void DeleteChildsData(String serverId, boolean flag, int pos) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Deleting...");
        if (!flag) {
            progressDialog.show();
        }
        String url = URLUtil.BASE_URL + "NeedlyService.svc/DeleteChildTrackingDetails?Id=" + serverId;
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            progressDialog.dismiss();
            try {
                JSONObject row = new JSONObject(response).getJSONArray("DeleteChildTrackingDetailsResult").getJSONObject(0);
                if ("107".equals(row.optString("NoData"))) {
                    listener.DeleteChildsTrackingNoData();
                } else if ("105".equals(row.optString("Error"))) {
                    listener.DeleteChildsTrackingFailed();
                } else {
                    listener.DeleteChildsTrackingCompleted(pos);
                }
            } catch (Exception e) {
                listener.DeleteChildsTrackingFailed();
            }
        }, error -> {
            progressDialog.dismiss();
            listener.DeleteChildsTrackingFailed();
        });
        synchronized (DeleteChildTracking.class) {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context.getApplicationContext());
            }
        }
        requestQueue.add(request);
    }
}
