/*
 * Builds the body for a password upload: Gson writes each private field under its annotated key,
 * and since the class has no setters, the values are fixed by the constructor.
 */
package com.lanrano.alerto_sos.childSafety.beans;

import com.google.gson.annotations.SerializedName;

public class PasswordRequest {
    @SerializedName("Id")       private String id;
    @SerializedName("ChildNo")  private String childNo;
    @SerializedName("ParentNo") private String parentNo;
    @SerializedName("Password") private String password;
    @SerializedName("CreatedBy") private String createdBy;
    @SerializedName("ModifiedBy") private String modifiedBy;
    @SerializedName("LocalId") private String localId;
    @SerializedName("ServerId") private String serverId;

    public PasswordRequest(String id, String childNo, String parentNo, String password, String createdBy) {
        this.id = id;
        this.childNo = childNo;
        this.parentNo = parentNo;
        this.password = password;
        this.createdBy = createdBy;
        // These three start as empty strings, not null, so a default Gson, which omits null
        // fields, still writes ModifiedBy, LocalId and ServerId.
        this.modifiedBy = "";
        this.localId = "";
        this.serverId = "";
    }
}
