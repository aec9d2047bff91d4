package com.lanrano.alerto_sos.childSafety.apis;

import android.content.Context;
import android.os.AsyncTask;

import com.lanrano.alerto_sos.childSafety.beans.BrowserHistory;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Downloads a child's site rows of one type ("2" blocked sites, "4" YouTube videos), stores them
 * by server id with the given upload status, and hands them to the listener.
 */
public class DownloadBrowserHistory extends AsyncTask<Void, Void, List<BrowserHistory>> {

    private final Context context;
    private final OnDownloadBH listener;
    private final String childNumber;
    private final String type;
    private final String isUpdated;

    public interface OnDownloadBH {
        void downloadBHCompleted(List<BrowserHistory> list);

        void downloadBHFailed();

        void downloadBHNoData();
    }

    /**
     * The reply's result key.
     */
    private static class HistoryResponse {
        @SerializedName("DownloadBrowserHistoryResult")
        List<BrowserHistory> result;
    }

    public DownloadBrowserHistory(Context context, OnDownloadBH listener, String childNumber, String type, String isUpdated) {
        this.context = context;
        this.listener = listener;
        this.childNumber = childNumber;
        this.type = type;
        this.isUpdated = isUpdated;
    }

    @Override
    protected List<BrowserHistory> doInBackground(Void... voids) {
        String output = CommonAsync.request(URLUtil.BASE_URL + "NeedlyService.svc/DownloadBrowserHistory?ChildNumber="
                + childNumber + "&Type=" + type, null);
        try {
            List<BrowserHistory> rows = new Gson().fromJson(output, HistoryResponse.class).result;
            if (rows != null && !rows.isEmpty() && rows.get(0).getError() == null && rows.get(0).getNoData() == null) {
                new ParentDetailsManager(context).insertBrowserHistory2(rows, isUpdated);
            }
            return rows;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<BrowserHistory> rows) {
        if (rows == null || (!rows.isEmpty() && "105".equals(rows.get(0).getError()))) {
            listener.downloadBHFailed();
        } else if (rows.isEmpty() || "107".equals(rows.get(0).getNoData())) {
            listener.downloadBHNoData();
        } else {
            listener.downloadBHCompleted(rows);
        }
    }
}
