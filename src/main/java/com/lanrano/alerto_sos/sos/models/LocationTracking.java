package com.lanrano.alerto_sos.sos.models;

import com.google.gson.annotations.SerializedName;

/**
 * A stored position of a user, with the keys that postLocation uploads (Lat and Long AES-encrypted).
 * An upload's reply rows carry LocalId (the uploaded Id) and ServerId.
 */
public class LocationTracking {
    @SerializedName("LocalId")
    private String localId;
    @SerializedName("ServerId")
    private String serverId;
    @SerializedName("CreatedBy")
    private String createdBy;
    @SerializedName("Lat")
    private String lat;
    @SerializedName("Long")
    private String lng;
    @SerializedName("Date")
    private String date;
    @SerializedName("Time")
    private String time;
    @SerializedName("eventno")
    private String eventno;
    @SerializedName("type")
    private String type;
    @SerializedName("state")
    private String state;
    @SerializedName("Error")
    private String error;
    @SerializedName("NoData")
    private String noData;

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLong() {
        return lng;
    }

    public void setLong(String lng) {
        this.lng = lng;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getEventno() {
        return eventno;
    }

    public void setEventno(String eventno) {
        this.eventno = eventno;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getError() {
        return error;
    }

    public String getNoData() {
        return noData;
    }
}
