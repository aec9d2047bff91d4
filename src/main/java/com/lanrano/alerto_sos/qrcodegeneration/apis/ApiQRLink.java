/*
 * Gson model for one QR link entry from the server, plus two envelope classes whose list field is
 * named after the result key each download endpoint returns. QRSyncService reads qrUnitId to find
 * the parent unit and serverId to decide between insert and update.
 */
package com.lanrano.alerto_sos.qrcodegeneration.apis;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiQRLink {

    @SerializedName("QrEntryId")    public String qrEntryId;
    @SerializedName("CommunityId")  public String communityId;
    /**
     * QRSyncService matches this against Table_1_QR_Unit.Server_Id, and skips the link when no
     * local unit matches.
     */
    @SerializedName("QrUnitId")     public String qrUnitId;    // Server_Unit_Id (foreign key)
    @SerializedName("QrLink")       public String qrLink;
    @SerializedName("QrCreatedBy")  public String qrCreatedBy;
    @SerializedName("QrModifyBy")   public String qrModifyBy;
    @SerializedName("LocalId")      public String localId;
    @SerializedName("ServerId")     public String serverId;
    @SerializedName("Error")        public String error;

    /**
     * Null and "" both count as no error, and QRSyncService skips any entry for which this returns
     * true.
     */
    public boolean hasError() { return error != null && !error.isEmpty(); }

    // ── Response wrapper classes (used for type-safe deserialization) ── //

    /** Used by plain downloadQRLinks endpoint */
    public static class Response {
        @SerializedName("DownloadQrByCreatedByandtypeResult")
        public List<ApiQRLink> result;
    }

    /** Used by downloadQrOnCommunityId endpoint */
    public static class CommunityResponse {
        @SerializedName("DownloadQronCommunityIdResult")
        public List<ApiQRLink> result;
    }
}
