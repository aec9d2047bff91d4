package com.lanrano.alerto_sos.childSafety.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the reply to a join/remove status upload: the local id sent, the server's id, or
 * Error "105".
 */
public class UpdateParentDetailsResult {
    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("LocalId")
    @Expose
    private String localId;
    @SerializedName("ServerId")
    @Expose
    private String serverId;

    public String getError() {
        return error;
    }

    public String getLocalId() {
        return localId;
    }

    public String getServerId() {
        return serverId;
    }
}
