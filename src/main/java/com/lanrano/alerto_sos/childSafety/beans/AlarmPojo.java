package com.lanrano.alerto_sos.childSafety.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An alarm as the server keeps it, every value as text (flags "1"/"0"). In a download Id is the
 * server's id; in an upload or delete reply ServerId carries the result for LocalId.
 */
public class AlarmPojo {
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("AlarmId")
    @Expose
    private String alarmId;
    @SerializedName("Hours")
    @Expose
    private String hours;
    @SerializedName("Minutes")
    @Expose
    private String minutes;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Created")
    @Expose
    private String created;
    @SerializedName("Started")
    @Expose
    private String started;
    @SerializedName("Recurring")
    @Expose
    private String recurring;
    @SerializedName("Monday")
    @Expose
    private String monday;
    @SerializedName("Tuesday")
    @Expose
    private String tuesday;
    @SerializedName("Wednesday")
    @Expose
    private String wednesday;
    @SerializedName("Thursday")
    @Expose
    private String thursday;
    @SerializedName("Friday")
    @Expose
    private String friday;
    @SerializedName("Saturday")
    @Expose
    private String saturday;
    @SerializedName("Sunday")
    @Expose
    private String sunday;
    @SerializedName("ChildNumber")
    @Expose
    private String childnumber;
    @SerializedName("ServerId")
    @Expose
    private String serverId;
    @SerializedName("LocalId")
    @Expose
    private String localId;
    @SerializedName("CreatedBy")
    @Expose
    private String createdBy;
    @SerializedName("ModifiedBy")
    @Expose
    private String modifiedBy;
    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("NoData")
    @Expose
    private String noData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getStarted() {
        return started;
    }

    public void setStarted(String started) {
        this.started = started;
    }

    public String getRecurring() {
        return recurring;
    }

    public void setRecurring(String recurring) {
        this.recurring = recurring;
    }

    public String getMonday() {
        return monday;
    }

    public void setMonday(String monday) {
        this.monday = monday;
    }

    public String getTuesday() {
        return tuesday;
    }

    public void setTuesday(String tuesday) {
        this.tuesday = tuesday;
    }

    public String getWednesday() {
        return wednesday;
    }

    public void setWednesday(String wednesday) {
        this.wednesday = wednesday;
    }

    public String getThursday() {
        return thursday;
    }

    public void setThursday(String thursday) {
        this.thursday = thursday;
    }

    public String getFriday() {
        return friday;
    }

    public void setFriday(String friday) {
        this.friday = friday;
    }

    public String getSaturday() {
        return saturday;
    }

    public void setSaturday(String saturday) {
        this.saturday = saturday;
    }

    public String getSunday() {
        return sunday;
    }

    public void setSunday(String sunday) {
        this.sunday = sunday;
    }

    public String getChildnumber() {
        return childnumber;
    }

    public void setChildnumber(String childnumber) {
        this.childnumber = childnumber;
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

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getError() {
        return error;
    }

    public String getNoData() {
        return noData;
    }
}
