package com.lanrano.alerto_sos.childSafety.apis;

import android.content.Context;
import android.os.AsyncTask;

import com.lanrano.alerto_sos.bean.ChatHistoryBean;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Downloads a child's chats, keeps those this phone does not hold yet (by server id) in its chat
 * history, then runs done, whether or not any came.
 */
public class DownloadChatHistory extends AsyncTask<Void, Void, Void> {

    private final Context context;
    private final String childNumber;
    private final Runnable done;

    /**
     * The reply's result key.
     */
    private static class ChatResponse {
        @SerializedName("DownloadChatHistoryResult")
        List<ChatRow> result;
    }

    /**
     * A chat as the server sends it, with its Error ("105") and NoData ("107") flags.
     */
    static class ChatRow extends ChatHistoryBean {
        @SerializedName("Error")
        String error;
        @SerializedName("NoData")
        String noData;
    }

    public DownloadChatHistory(Context context, String childNumber, Runnable done) {
        this.context = context;
        this.childNumber = childNumber;
        this.done = done;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        String output = CommonAsync.request(URLUtil.BASE_URL + "NeedlyService.svc/DownloadChatHistory?ChildNumber="
                + childNumber, null);
        try {
            List<ChatRow> rows = new Gson().fromJson(output, ChatResponse.class).result;
            if (rows != null && !rows.isEmpty() && rows.get(0).error == null && rows.get(0).noData == null) {
                DatabaseHelper db = new DatabaseHelper(context);
                Set<String> kept = new HashSet<>();
                for (ChatHistoryBean chat : db.getChatsByChildMobile(childNumber)) {
                    kept.add(chat.getServerId());
                }
                for (ChatRow row : rows) {
                    if (kept.add(row.getServerId())) {
                        db.insertChatHistory(row);
                    }
                }
            }
        } catch (Exception e) {
            // nothing kept: the screen shows what this phone already holds
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        done.run();
    }
}
