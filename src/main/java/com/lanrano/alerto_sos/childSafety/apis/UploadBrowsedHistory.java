package com.lanrano.alerto_sos.childSafety.apis;

import android.content.Context;
import android.os.AsyncTask;

import com.lanrano.alerto_sos.childSafety.beans.BrowserHistory;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads every site row not yet sent (is_updated 0) and writes each returned server id back
 * against its local id.
 */
public class UploadBrowsedHistory extends AsyncTask<Void, Void, Integer> {

    private static final int COMPLETED = 0, FAILED = 1, NO_DATA = 2;

    private final Context context;
    private final OnUploadBH listener;

    public interface OnUploadBH {
        void uploadBHCompleted();

        void uploadBHFailed();

        void uploadBHNoData();
    }

    /**
     * The reply's result key; each row carries LocalId and ServerId, or Error "105".
     */
    private static class UploadResponse {
        @SerializedName("UploadBrowserHistoryResult")
        List<BrowserHistory> result;
    }

    public UploadBrowsedHistory(Context context, OnUploadBH listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        ParentDetailsManager db = new ParentDetailsManager(context);
        ArrayList<BrowserHistory> pending = db.getUnBrowserHistory();
        if (pending.isEmpty()) {
            return NO_DATA;
        }
        Gson gson = new Gson();
        String output = CommonAsync.request(URLUtil.BASE_URL + "NeedlyService.svc/UploadBrowserHistory",
                gson.toJson(pending));
        try {
            List<BrowserHistory> rows = gson.fromJson(output, UploadResponse.class).result;
            if (rows.isEmpty() || rows.get(0).getError() != null) {
                return FAILED;
            }
            for (BrowserHistory row : rows) {
                db.updateBH(row.getLocalid(), row.getServer_id());
            }
            return COMPLETED;
        } catch (Exception e) {
            return FAILED;
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        if (result == COMPLETED) {
            listener.uploadBHCompleted();
        } else if (result == FAILED) {
            listener.uploadBHFailed();
        } else {
            listener.uploadBHNoData();
        }
    }
}
