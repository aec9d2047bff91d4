/*
 * Gson-mapped reply that reads the JSON field isOnline into a boolean.
 */
package com.lanrano.alerto_sos.webRTC;

import com.google.gson.annotations.SerializedName;

public class OnlineStatusResponse {


    @SerializedName("isOnline")
    private boolean isOnline;

    public boolean isOnline() {
        return isOnline;
    }
    public void setOnline(boolean online) {
        isOnline = online;
    }

}
