/*
 * Holds one parsed response record for sending a notification to a number. Gson fills it through
 * the @SerializedName key on each field, and callers read it back through plain getters and
 * setters. Only Message and Status are typed String. Every other field is Object, so Gson stores
 * whatever JSON shape arrives, such as a number as Double, an object as a map or an array as a
 * list, and callers must check or cast the type. Keys missing from the JSON leave their field
 * null.
 */
package com.lanrano.alerto_sos.sos.models;

import com.google.gson.annotations.SerializedName;

public class SendNotificationToNumberResultX {
    @SerializedName("CreatedBy")
    private Object CreatedBy;

    @SerializedName("CreatedDate")
    private Object CreatedDate;

    @SerializedName("CreatorName")
    private Object CreatorName;

    @SerializedName("Error")
    private Object Error;

    @SerializedName("Id")
    private Object Id;

    @SerializedName("LocalId")
    private Object LocalId;

    /**
     * Message is one of the only two String fields, so a JSON object or array under this key makes
     * the Gson parse fail instead of being stored.
     */
    @SerializedName("Message")
    private String Message;

    @SerializedName("ModifiedBy")
    private Object ModifiedBy;

    @SerializedName("ModifiedDate")
    private Object ModifiedDate;

    @SerializedName("Name")
    private Object Name;

    @SerializedName("NoData")
    private Object NoData;

    @SerializedName("Number")
    private Object Number;

    @SerializedName("ServerId")
    private Object ServerId;

    /**
     * Status is the other String field, so the same rule holds: a string or scalar value parses,
     * while an object or array fails.
     */
    @SerializedName("Status")
    private String Status;

    @SerializedName("Type")
    private Object Type;

    /**
     * Unlike the other keys, securitycode and typeofnotification are lower case in the JSON, and
     * each annotation must match that spelling exactly or the field stays null.
     */
    @SerializedName("securitycode")
    private Object securitycode;

    @SerializedName("typeofnotification")
    private Object typeofnotification;

    // Getters and Setters
    public Object getCreatedBy() { return CreatedBy; }

    public void setCreatedBy(Object createdBy) {
        CreatedBy = createdBy;
    }

    public Object getCreatedDate() { return CreatedDate; }

    public void setCreatedDate(Object createdDate) {
        CreatedDate = createdDate;
    }

    public Object getCreatorName() { return CreatorName; }

    public void setCreatorName(Object creatorName) {
        CreatorName = creatorName;
    }

    public Object getError() { return Error; }

    public void setError(Object error) {
        Error = error;
    }

    public Object getId() { return Id; }

    public void setId(Object id) {
        Id = id;
    }

    public Object getLocalId() { return LocalId; }

    public void setLocalId(Object localId) {
        LocalId = localId;
    }

    public String getMessage() { return Message; }

    public void setMessage(String message) {
        Message = message;
    }

    public Object getModifiedBy() { return ModifiedBy; }

    public void setModifiedBy(Object modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public Object getModifiedDate() { return ModifiedDate; }

    public void setModifiedDate(Object modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public Object getName() { return Name; }

    public void setName(Object name) {
        Name = name;
    }

    public Object getNoData() { return NoData; }

    public void setNoData(Object noData) {
        NoData = noData;
    }

    public Object getNumber() { return Number; }

    public void setNumber(Object number) {
        Number = number;
    }

    public Object getServerId() { return ServerId; }

    public void setServerId(Object serverId) {
        ServerId = serverId;
    }

    public String getStatus() { return Status; }

    public void setStatus(String status) {
        Status = status;
    }

    public Object getType() { return Type; }

    public void setType(Object type) {
        Type = type;
    }

    public Object getSecuritycode() { return securitycode; }

    /**
     * Here the parameter has the same name as the field, so this. is required. The capitalized
     * fields above avoid that clash because their setter parameters are lower case.
     */
    public void setSecuritycode(Object securitycode) {
        this.securitycode = securitycode;
    }

    public Object getTypeofnotification() { return typeofnotification; }

    public void setTypeofnotification(Object typeofnotification) {
        this.typeofnotification = typeofnotification;
    }
}
