package com.lanrano.alerto_sos.help.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the update check's reply. Status is the update flag: "1" a required update, "2" an
 * optional one, anything else none.
 */
public class UploadAppUpdateResult {
    @SerializedName("LocalId")
    @Expose
    private String localId;
    @SerializedName("ServerId")
    @Expose
    private String serverId;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Error")
    @Expose
    private String error;

    public String getLocalId() {
        return localId;
    }

    public String getServerId() {
        return serverId;
    }

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }
}
