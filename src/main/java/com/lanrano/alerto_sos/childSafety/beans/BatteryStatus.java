/*
 * Holds one battery-status record exchanged as JSON through Gson, with a getter and setter per
 * field. Each field is bound to its JSON key by @SerializedName, and Gson reads and writes the
 * fields directly, so the accessors serve the app's own code. Every value, identifiers included,
 * is kept as a string.
 */
package com.lanrano.alerto_sos.childSafety.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BatteryStatus {

    @SerializedName("Id")
    @Expose
    String id;
    @SerializedName("ChildMob")
    @Expose
    String childmob;
    @SerializedName("BatteryStatus")
    @Expose
    String batteryStatus;
    /**
     * Bound to the JSON key ModifiedBy but reached through getDatetime and setDatetime, so the
     * Java name and the wire name differ; search by either when tracing this value.
     */
    @SerializedName("ModifiedBy")
    @Expose
    String datetime;
    /**
     * Error and NoData are read from the response like any other field; the class itself attaches
     * no meaning to their contents.
     */
    @SerializedName("Error")
    @Expose
    String Error;
    @SerializedName("NoData")
    @Expose
    String NoData;
    @SerializedName("CreatedBy")
    @Expose
    String createdby;
    @SerializedName("LocalId")
    @Expose
     String localid;
    @SerializedName("ServerId")
    @Expose
    String server_id;

    public String getCreatedby() {
        return createdby;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

    public String getLocalid() {
        return localid;
    }

    public void setLocalid(String localid) {
        this.localid = localid;
    }

    public String getNoData() {
        return NoData;
    }

    public void setNoData(String noData) {
        NoData = noData;
    }

    public String getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(String batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public String getChildmob() {
        return childmob;
    }

    public void setChildmob(String childmob) {
        this.childmob = childmob;
    }


    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
