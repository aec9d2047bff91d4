package com.lanrano.alerto_sos.childSafety.apis;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Deletes one stored site row on the server by its server id. On success the listener gets that
 * id back to remove the local copy.
 */
public class DeleteBrowsingHistory extends AsyncTask<Void, Void, String> {

    private final Activity activity;
    private final OnDeletingBH listener;
    private final String serverId;
    private ProgressDialog progressDialog;

    public interface OnDeletingBH {
        void deletingBHCompleted(String id);

        void deletingBHFailed();

        void deletingBHNoData();
    }

    public DeleteBrowsingHistory(Activity activity, OnDeletingBH listener, String serverId) {
        this.activity = activity;
        this.listener = listener;
        this.serverId = serverId;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Deleting..");
        progressDialog.show();
    }

    @Override
    protected String doInBackground(Void... voids) {
        return CommonAsync.request(URLUtil.BASE_URL + "NeedlyService.svc/DeleteBrowserHistory?Id=" + serverId, null);
    }

    @Override
    protected void onPostExecute(String output) {
        progressDialog.dismiss();
        try {
            JSONArray rows = new JSONObject(output).getJSONArray("DeleteBrowserHistoryResult");
            JSONObject row = rows.getJSONObject(0);
            if ("107".equals(row.optString("NoData"))) {
                listener.deletingBHNoData();
            } else if ("105".equals(row.optString("Error"))) {
                listener.deletingBHFailed();
            } else {
                listener.deletingBHCompleted(serverId);
            }
        } catch (Exception e) {
            listener.deletingBHFailed();
        }
    }
}
