package com.lanrano.alerto_sos.childSafety.beans;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the password upload reply: the stored record's server id, or Error "105".
 */
public class UploadPasswordDetail {
    @SerializedName("Error") public String error;
    @SerializedName("LocalId") public String localId;
    @SerializedName("ServerId") public String serverId;
}
