package com.lanrano.alerto_sos.childSafety.apis;

import android.content.Context;
import android.os.AsyncTask;

import com.lanrano.alerto_sos.bean.ChatHistoryBean;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the chats of a child's number not yet sent (server id "0") and marks each with the
 * server id returned against its local id.
 */
public class UploadChatHistory extends AsyncTask<Void, Void, Void> {

    private final Context context;
    private final String childNumber;

    /**
     * The reply's result key; each row carries LocalId and ServerId, or Error "105".
     */
    private static class UploadResponse {
        @SerializedName("UploadChatHistoryResult")
        List<Answer> result;
    }

    private static class Answer {
        @SerializedName("LocalId")
        String localId;
        @SerializedName("ServerId")
        String serverId;
        @SerializedName("Error")
        String error;
    }

    public UploadChatHistory(Context context, String childNumber) {
        this.context = context;
        this.childNumber = childNumber;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        DatabaseHelper db = new DatabaseHelper(context);
        List<ChatHistoryBean> pending = new ArrayList<>();
        for (ChatHistoryBean chat : db.getChatsByChildMobile(childNumber)) {
            if ("0".equals(chat.getServerId())) {
                pending.add(chat);
            }
        }
        if (pending.isEmpty()) {
            return null;
        }
        Gson gson = new Gson();
        String output = CommonAsync.request(URLUtil.BASE_URL + "NeedlyService.svc/UploadChatHistory",
                gson.toJson(pending));
        try {
            List<Answer> rows = gson.fromJson(output, UploadResponse.class).result;
            if (!rows.isEmpty() && rows.get(0).error == null) {
                for (Answer row : rows) {
                    db.markChatUploaded(row.localId, row.serverId);
                }
            }
        } catch (Exception e) {
            // not sent: the chats stay unsent and go with the next upload
        }
        return null;
    }
}
