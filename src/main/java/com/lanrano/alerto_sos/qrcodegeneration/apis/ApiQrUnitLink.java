package com.lanrano.alerto_sos.qrcodegeneration.apis;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model matching the API response from GetQrAndUnitByMemberPhone.
 *
 * The API returns flat objects that contain BOTH Table_1_QR_Unit columns AND
 * Table_1_Generate_QR_Unit columns in a single JSON node.
 *
 * QRSyncService splits each entry into:
 *   → a row  in Table_1_QR_Unit          (upserted if UnitEntryId is non-empty)
 *   → a row  in Table_1_Generate_QR_Unit (upserted if QrEntryId is non-empty)
 */
public class ApiQrUnitLink {

    // ── QR link fields (Table_1_Generate_QR_Unit) ──────────────────────────
    @SerializedName("QrEntryId")        public String qrEntryId;
    /**
     * This may be empty here; the member upsert still stores it, as "".
     */
    @SerializedName("QrLink")           public String qrLink;
    @SerializedName("QrCreatedBy")      public String qrCreatedBy;
    @SerializedName("QrModifyBy")       public String qrModifyBy;
    /**
     * QrType and CommunityId are only carried by this model, so only member rows fill qr_type and
     * Community_Id.
     */
    @SerializedName("QrType")           public String qrType;
    @SerializedName("CommunityId")      public String communityId;

    // ── Unit fields (Table_1_QR_Unit) ──────────────────────────────────────
    @SerializedName("UnitEntryId")          public String unitEntryId;
    @SerializedName("UnitType")             public String unitType;
    @SerializedName("UnitPurpose")          public String unitPurpose;
    @SerializedName("UnitHousePlace")       public String unitHousePlace;
    @SerializedName("UnitAddress")          public String unitAddress;
    /**
     * This is a primitive int, so an absent flag becomes 0.
     */
    @SerializedName("UnitEmergencyFlag")    public int unitEmergencyFlag;
    /**
     * These are annotated here, unlike the plain same-named fields in ApiQRUnit, so both map the
     * same JSON keys.
     */
    @SerializedName("UnitWard")             public String unitWard;
    @SerializedName("UnitChildName")        public String unitChildName;
    @SerializedName("UnitMemberno")         public String unitMemberno;
    @SerializedName("UnitCreatedBy")        public String unitCreatedBy;
    @SerializedName("UnitCreatedDate")      public String unitCreatedDate;
    @SerializedName("UnitModifyBy")         public String unitModifyBy;
    @SerializedName("UnitModifiedDate")     public String unitModifiedDate;

    // ── Meta ────────────────────────────────────────────────────────────────
    @SerializedName("LocalId")          public String localId;
    /**
     * There is no ServerId field. UnitEntryId serves as the unit's Server_Id and QrEntryId as the
     * link's Server_Id.
     */
    @SerializedName("Error")            public String error;

    /**
     * A non-empty Error skips the whole row, both the unit and its link.
     */
    public boolean hasError() { return error != null && !error.isEmpty(); }

    /** Envelope wrapper: { "GetQrAndUnitByMemberPhoneResult": [...] } */
    public static class Response {
        /**
         * The key must match exactly; a mismatch leaves result null, which step 3 treats as
         * "nothing returned".
         */
        @SerializedName("GetQrAndUnitByMemberPhoneResult")
        public List<ApiQrUnitLink> result;
    }
}
