package com.lanrano.alerto_sos.sos.models;

import com.google.gson.annotations.SerializedName;

/**
 * An emergency contact that createdBy (creatorName) listed: name, number and security code are
 * AES-encrypted; driveFolder_Id is createdBy's shared Drive folder.
 */
public class EmergencyNumber {
    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Number")
    private String number;
    @SerializedName("SecurityCode")
    private String securityCode;
    @SerializedName("CreatorName")
    private String creatorName;
    @SerializedName("CreatedBy")
    private String createdBy;
    @SerializedName("CreatedDate")
    private String createdDate;
    @SerializedName("ModifiedBy")
    private String modifiedBy;
    @SerializedName("ModifiedDate")
    private String modifiedDate;
    @SerializedName("Type")
    private String type;
    @SerializedName("Status")
    private String status;
    @SerializedName("DriveFolder_Id")
    private String driveFolder_Id;
    @SerializedName("Error")
    private String error;
    @SerializedName("NoData")
    private String noData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDriveFolder_Id() {
        return driveFolder_Id;
    }

    public void setDriveFolder_Id(String driveFolder_Id) {
        this.driveFolder_Id = driveFolder_Id;
    }

    public String getError() {
        return error;
    }

    public String getNoData() {
        return noData;
    }
}
