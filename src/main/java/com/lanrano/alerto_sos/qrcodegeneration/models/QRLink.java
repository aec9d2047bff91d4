package com.lanrano.alerto_sos.qrcodegeneration.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model class representing a generated QR link object for a unit.
 * Holds details like QR type, link, created/modified info, server/local IDs, and response status.
 * Uses Gson's @SerializedName to map server JSON fields to class fields.
 */
public class QRLink {

    private long entryId;           // Entry ID for this QR link record
    private long unitId;            // Unit ID associated with this QR record
    private String link;            // The generated QR link
    private String crBy;            // Created by
    private String crDate;          // Created timestamp
    private String mdBy;            // Modified by
    private String mdDate;          // Modified timestamp

    // Status fields from server response
    @SerializedName("Error")
    private String error;           // Error message if any

    /**
     * The server keys are capitalised, so these lowercase fields need the annotation to be filled
     * at all.
     */
    @SerializedName("NoData")
    private String noData;          // Message if no data exists

    /**
     * Without an annotation the JSON key is exactly "QrType", capital Q; the getter and setter
     * names play no part in the mapping.
     */
    private String QrType;          // QR type

    @SerializedName("ServerId")
    private String serverId;        // Server-side ID for this record

    @SerializedName("LocalId")
    private String localId;         // Local ID of this record

    @SerializedName("CommunityId")
    private String communityId;     // Community ID

    /**
     * Unlike serverId, this has no annotation, so only a key spelled "serverUnitId" fills it.
     */
    private String serverUnitId;    // Server-side Unit ID

    // Default constructor for Gson and empty instantiation
    public QRLink() {}

    // Convenience constructor for quick creation
    public QRLink(long unitId, String link, String crBy) {
        // Only these three fields are set; entryId stays 0 and every other field stays null.
        this.unitId = unitId;
        this.link = link;
        this.crBy = crBy;
    }

    // Getter for QR type
    public String getQrType() {
        return QrType;
    }

    // Setter for QR type
    public void setQrType(String qrType) {
        // The field is QrType and the parameter qrType, so the assignment needs no this.
        // qualifier.
        QrType = qrType;
    }

    // Getter for entry ID
    public long getEntryId() {
        return entryId;
    }

    // Setter for entry ID
    public void setEntryId(long id) {
        this.entryId = id;
    }

    // Getter for unit ID
    public long getUnitId() {
        return unitId;
    }

    // Setter for unit ID
    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    // Getter for link
    public String getLink() {
        return link;
    }

    // Setter for link
    public void setLink(String link) {
        this.link = link;
    }

    // Getter for created by
    public String getCrBy() {
        return crBy;
    }

    // Setter for created by
    public void setCrBy(String crBy) {
        this.crBy = crBy;
    }

    // Getter for created date
    public String getCrDate() {
        return crDate;
    }

    // Setter for created date
    public void setCrDate(String crDate) {
        this.crDate = crDate;
    }

    // Getter for modified by
    public String getMdBy() {
        return mdBy;
    }

    // Setter for modified by
    public void setMdBy(String mdBy) {
        this.mdBy = mdBy;
    }

    // Getter for modified date
    public String getMdDate() {
        return mdDate;
    }

    // Setter for modified date
    public void setMdDate(String mdDate) {
        this.mdDate = mdDate;
    }

    // Getter for server ID
    public String getServerId() {
        return serverId;
    }

    // Setter for server ID
    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    // Getter for local ID
    public String getLocalId() {
        return localId;
    }

    // Setter for local ID
    public void setLocalId(String localId) {
        this.localId = localId;
    }

    // Getter for server's unit ID
    public String getServerUnitId() {
        return serverUnitId;
    }

    // Setter for server's unit ID
    public void setServerUnitId(String serverUnitId) {
        this.serverUnitId = serverUnitId;
    }

    // Getter for error message
    public String getError() {
        return error;
    }

    // Setter for error message
    public void setError(String error) {
        this.error = error;
    }

    // Getter for no data message
    public String getNoData() {
        return noData;
    }

    // Setter for no data message
    public void setNoData(String noData) {
        this.noData = noData;
    }

    // Getter for community ID
    public String getCommunityId() {
        return communityId;
    }

    // Setter for community ID
    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }
}
