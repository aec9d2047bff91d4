/*
 * Holds one password entry as read from the server, with public fields that Gson fills directly
 * from the listed keys; it is the element type of both ChildNoResponse and ParentNoResponse.
 */
package com.lanrano.alerto_sos.childSafety.beans;

import com.google.gson.annotations.SerializedName;

public class PasswordRecord {
    @SerializedName("Id") public String id;
    @SerializedName("ParentNo") public String parentNo;
    @SerializedName("ChildNo") public String childNo;
    @SerializedName("Password") public String password;
    @SerializedName("CreatedBy") public String createdBy;
    @SerializedName("CreatedDate") public String createdDate;
    @SerializedName("ModifiedBy") public String modifiedBy;
    @SerializedName("ModifiedDate") public String modifiedDate;
    @SerializedName("Error") public String error;
    @SerializedName("NoData") public String noData;
    @SerializedName("LocalId") public String localId;
    @SerializedName("ServerId") public String serverId;

}
