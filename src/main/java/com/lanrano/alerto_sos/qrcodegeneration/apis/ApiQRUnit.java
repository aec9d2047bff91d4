/*
 * Gson model for one QR unit entry from the units download, wrapped in Response under that
 * endpoint's result key. QRSyncService upserts each entry into Table_1_QR_Unit keyed on serverId,
 * writing "" in place of any null string field.
 */
package com.lanrano.alerto_sos.qrcodegeneration.apis;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiQRUnit {

    @SerializedName("UnitEntryId")        public String unitEntryId;
    @SerializedName("UnitType")           public String unitType;
    @SerializedName("UnitPurpose")        public String unitPurpose;
    @SerializedName("UnitHousePlace")     public String unitHousePlace;
    @SerializedName("UnitAddress")        public String unitAddress;
    /**
     * A primitive int, so a missing key leaves 0 rather than null; it is written straight to
     * Emergency_Contact_Flag.
     */
    @SerializedName("UnitEmergencyFlag")  public int unitEmergencyFlag;
    /**
     * Under Gson's default naming, these three fields match JSON keys by their exact field names,
     * so renaming them would leave them null after parsing.
     */
    public String UnitWard;             // plain field (no @SerializedName)
    public String UnitChildName;        // plain field
    public String UnitMemberno;         // plain field
    @SerializedName("UnitCreatedBy")      public String unitCreatedBy;
    @SerializedName("UnitCreatedDate")    public String unitCreatedDate;
    @SerializedName("UnitModifyBy")       public String unitModifyBy;
    @SerializedName("UnitModifiedDate")   public String unitModifiedDate;
    @SerializedName("LocalId")            public String localId;
    /**
     * QRSyncService skips entries whose serverId is null or empty.
     */
    @SerializedName("ServerId")           public String serverId;
    @SerializedName("Error")              public String error;

    public boolean hasError() { return error != null && !error.isEmpty(); }

    /** Wrapper for the DownloadQRUnitByCreatedByandtypeResult JSON envelope */
    public static class Response {
        @SerializedName("DownloadQRUnitByCreatedByandtypeResult")
        public List<ApiQRUnit> result;
    }
}
