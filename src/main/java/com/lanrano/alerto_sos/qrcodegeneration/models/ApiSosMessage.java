/*
 * Gson-mapped record for one SOS message, with each JSON key fixed by @SerializedName so Java
 * names can change but the quoted keys must match. Every value, coordinates and timestamp
 * included, stays a String.
 */
package com.lanrano.alerto_sos.qrcodegeneration.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiSosMessage {
    @SerializedName("ServerId")      public String serverId;
    @SerializedName("LocalId")       public String localId;
    @SerializedName("UnitEntryId")   public String unitEntryId;
    @SerializedName("SosId")         public String sosId;
    @SerializedName("SosIpAddress")  public String sosIpAddress;
    @SerializedName("SosLatitude")   public String sosLatitude;
    @SerializedName("SosLongitude")  public String sosLongitude;
    @SerializedName("SosMessage")    public String sosMessage;
    @SerializedName("SosPhotoPath")  public String sosPhotoPath;
    @SerializedName("SosSubmittedOn")public String sosSubmittedOn;
    @SerializedName("Error")         public String error;

    /**
     * True only when Error holds text; a missing key leaves the field null, which counts as no
     * error.
     */
    public boolean hasError() {
        return error != null && !error.isEmpty();
    }

    public static class Response {
        @SerializedName("DownloadSosMessagesByUnitIdResult")
        public List<ApiSosMessage> result;
    }
}
