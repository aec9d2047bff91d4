package com.lanrano.alerto_sos;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lanrano.alerto_sos.childSafety.apis.URLUtil;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * Deletes a child-parent link on the server. The caller removes its local row on success.
 */
public class DeleteParentDetail {

    private final Activity activity;
    private final OnDeleteParentDetail listener;
    private static RequestQueue requestQueue;

    public interface OnDeleteParentDetail {
        void onDeleteSuccess();

        void onDeleteFailed();
    }

    public DeleteParentDetail(Activity activity, OnDeleteParentDetail listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void deleteParentDetail(String childMobile, String parentMobile) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Deleting...");
        progressDialog.show();
        String url = URLUtil.BASE_URL + "NeedlyService.svc/DeleteParentDetails?ChildMob=" + childMobile
                + "&ParentMobNo=" + parentMobile;
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            progressDialog.dismiss();
            try {
                JSONObject row = new JSONObject(response).getJSONArray("DeleteParentDetailsResult").getJSONObject(0);
                if ("105".equals(row.optString("Error"))) {
                    listener.onDeleteFailed();
                } else {
                    listener.onDeleteSuccess();
                }
            } catch (Exception e) {
                listener.onDeleteFailed();
            }
        }, error -> {
            progressDialog.dismiss();
            listener.onDeleteFailed();
        });
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
        }
        requestQueue.add(request);
    }
}
