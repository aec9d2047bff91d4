/*
 * Holds one QR unit record as a plain bean. Gson can fill it from server JSON, and it can also be
 * built locally with the field constructor. Fields marked with @SerializedName read the server's
 * capitalised keys, and the other fields use their own names under Gson's default naming. A
 * sub-link unit points at its parent through mainUnitId, which holds the parent's ServerId. No
 * method here checks or converts values, and getDisplayLabel is the only accessor that changes
 * what it returns.
 */
package com.lanrano.alerto_sos.qrcodegeneration.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a String, long or boolean, so default Java
 * serialization covers the whole object.
 */
public class QRUnit implements Serializable {
    /**
     * Values for the type field; code comparing a stored type against these must match the exact
     * string, case included.
     */
    public static final String TYPE_INDIVIDUAL = "Individual";
    public static final String TYPE_COMMUNITY = "Community";
    /**
     * Values for the purpose field. They mix underscores, spaces and a trailing period.
     * PURPOSE_VEHICLE ("Vehicle") and PURPOSE_VEHICLES ("For Vehicle") are different strings, so a
     * unit stored with one never equals the other.
     */
    public static final String PURPOSE_VEHICLE = "Vehicle";
    public static final String PURPOSE_HOUSE_PLACE = "House_Place";
    public static final String PURPOSE_BAG = "Bags";
    public static final String PURPOSE_PETS = "Pets";
    public static final String PURPOSE_PROFESSIONAL = "Professional";
    public static final String PURPOSE_LEADER = "Leader";
    public static final String PURPOSE_ASSOCIATION = "Association";
    public static final String PURPOSE_GRAMPANCHAYAT = "Grampanchayat";
    public static final String PURPOSE_BUSINESSMAN = "Businessman";
    public static final String PURPOSE_LOST_FOUND = "Lost_Found";
    public static final String PURPOSE_I_CARD = "I Card";
    public static final String PURPOSE_ONLY_QR = "Only Id QR";
    public static final String PURPOSE_VEHICLES = "For Vehicle";
    public static final String PURPOSE_FLAT_NO = "For Flat No.";
    public static final String PURPOSE_SENIOR_CITIZEN = "Senior_Citizen";
    // Core fields
    private long entryId;
    private String type;
    private String purpose;
    private String housePlaceName;
    private String addressOtherDetails;
    private boolean emergencyContactFlag;
    private String crBy;
    private String crDate;
    private String mdBy;
    private String mdDate;
    private String qrLink;
    /**
     * serverId and localId carry the ids the API returns under ServerId and LocalId; neither
     * constructor sets them, so both stay null until a response or setter fills them.
     */
    @SerializedName("ServerId")
    private String serverId; // API's server ID
    @SerializedName("LocalId")
    private String localId;  // API's local ID
    @SerializedName("Error")
    private String error;
    @SerializedName("NoData")
    private String noData;

    @SerializedName("MainUnitId")
    private String mainUnitId = ""; // parent's ServerId

    @SerializedName("UnitChildName")
    private String subQrName = ""; // sub-link display name

    @SerializedName("IsSubLinks")
    private String subLinkRaw; // raw from server

    private boolean isSubLink;   // local flag

    @SerializedName("sos_qr_id")
    private String sosQrId;

    @SerializedName("status")
    private String status;

    private String ward;

    @SerializedName("UnitMemberno")
    private String member_no; // API field "UnitMemberno"

    private String child_name;

    // Constructor
    public QRUnit() {
    }

    /**
     * @noinspection unused
     */
    public QRUnit(String type, String purpose, String housePlaceName, String addressOtherDetails,
                  boolean emergencyContactFlag, String crBy, String ward, String member_no, String child_name) {
        // Sets only the fields known when a unit is first created. entryId stays 0; serverId,
        // localId, qrLink and the created and modified dates stay null; mainUnitId and subQrName
        // stay "".
        this.type = type;
        this.purpose = purpose;
        this.housePlaceName = housePlaceName;
        this.addressOtherDetails = addressOtherDetails;
        this.emergencyContactFlag = emergencyContactFlag;
        this.crBy = crBy;
        this.ward = ward;
        this.member_no = member_no;
        this.child_name = child_name;
    }

    public String getChild_name() {
        return child_name;
    }

    public void setChild_name(String child_name) {
        this.child_name = child_name;
    }

    public String getWard() {
        return ward;
    }

    public void setWard(String ward) {
        this.ward = ward;
    }

    public String getMember_no() {
        return member_no;
    }

    public void setMember_no(String member_no) {
        this.member_no = member_no;
    }

    public long getEntryId() {
        return entryId;
    }

    public void setEntryId(long entryId) {
        this.entryId = entryId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getHousePlaceName() {
        return housePlaceName;
    }

    public void setHousePlaceName(String housePlaceName) {
        this.housePlaceName = housePlaceName;
    }

    public String getAddressOtherDetails() {
        return addressOtherDetails;
    }

    public void setAddressOtherDetails(String addressOtherDetails) {
        this.addressOtherDetails = addressOtherDetails;
    }

    public boolean isEmergencyContactFlag() {
        return emergencyContactFlag;
    }

    public void setEmergencyContactFlag(boolean emergencyContactFlag) {
        this.emergencyContactFlag = emergencyContactFlag;
    }

    public String getCrBy() {
        return crBy;
    }

    public void setCrBy(String crBy) {
        this.crBy = crBy;
    }

    public String getCrDate() {
        return crDate;
    }

    public void setCrDate(String crDate) {
        this.crDate = crDate;
    }

    public String getMdBy() {
        return mdBy;
    }

    public void setMdBy(String mdBy) {
        this.mdBy = mdBy;
    }

    public String getMdDate() {
        return mdDate;
    }

    public void setMdDate(String mdDate) {
        this.mdDate = mdDate;
    }

    public String getQrLink() {
        return qrLink;
    }

    public void setQrLink(String qrLink) {
        this.qrLink = qrLink;
    }

    /**
     * Never returns null. A unit whose housePlaceName is null yields "", and "Flat 4" comes back
     * unchanged.
     */
    public String getDisplayLabel() {
        return housePlaceName != null ? housePlaceName : "";
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getNoData() {
        return noData;
    }

    public void setNoData(String noData) {
        this.noData = noData;
    }

    public String getMainUnitId() {
        return mainUnitId;
    }

    public void setMainUnitId(String mainUnitId) {
        this.mainUnitId = mainUnitId;
    }

    public String getSubQrName() {
        return subQrName;
    }

    public void setSubQrName(String subQrName) {
        this.subQrName = subQrName;
    }

    /**
     * Reads only the local flag and looks at neither subLinkRaw nor mainUnitId, so a unit with
     * mainUnitId set still returns false until setSubLink(true) is called.
     */
    public boolean isSubLink() {
        return isSubLink;
    }

    public void setSubLink(boolean subLink) {
        isSubLink = subLink;
    }

    public String getSosQrId() {
        return sosQrId;
    }

    public void setSosQrId(String sosQrId) {
        this.sosQrId = sosQrId;
    }

    public String getSubLinkRaw() {
        return subLinkRaw;
    }

    public void setSubLinkRaw(String subLinkRaw) {
        this.subLinkRaw = subLinkRaw;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
