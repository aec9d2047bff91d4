/*
 * Holds one child-tracking record, a child and parent mobile pair with a latitude, longitude,
 * radius and area name, exchanged as JSON through Gson. Every field is bound to a JSON key by
 * @SerializedName and @Expose, and all values, coordinates included, stay strings, so any numeric
 * use has to parse them first. Getters and setters read and write the fields one to one.
 */
package com.lanrano.alerto_sos.childSafety.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChildTracking {
    @SerializedName("Id")
    @Expose
    String id;
    @SerializedName("ChildMobile")
    @Expose
    String child_mobile;
    @SerializedName("ParentMobile")
    @Expose
    String parent_mobile;
    /**
     * Latitude and Longitude land in latitute and longitute, and the key Radious must stay spelled
     * exactly as written because Gson matches keys exactly.
     */
    @SerializedName("Latitude")
    @Expose
    String latitute;
    @SerializedName("Longitude")
    @Expose
    String longitute;
    @SerializedName("Radious")
    @Expose
    String radious;
    @SerializedName("AreaName")
    @Expose
    String area_name;

    @SerializedName("Error")
    @Expose
    String Error;
    @SerializedName("NoData")
    @Expose
    String NoData;

    @SerializedName("CreatedBy")
    @Expose
    String created_by;

    /**
     * CreatedDate is held as an unparsed string; nothing here checks its format.
     */
    @SerializedName("CreatedDate")
    @Expose
    String created_date;
    @SerializedName("LocalId")
    @Expose
    String localid;

    @SerializedName("ChildName")
    @Expose
    String child_name;

    public String getNoData() {
        return NoData;
    }

    public void setNoData(String noData) {
        NoData = noData;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }


    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getLocalid() {
        return localid;
    }

    public void setLocalid(String localid) {
        this.localid = localid;
    }

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

    public String getChild_name() {
        return child_name;
    }

    public void setChild_name(String child_name) {
        this.child_name = child_name;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    /**
     * Declared after the accessors but mapped like the fields above; where a field sits in the
     * source has no effect on which keys Gson reads.
     */
    @SerializedName("ServerId")
    @Expose
    String serverid;
    @SerializedName("IMEI")
    @Expose
    String imei;
    /**
     * Bound to the JSON key Status although the Java name and accessors say is_update, so code
     * calling getIs_update gets whatever the server sends as Status.
     */
    @SerializedName("Status")
    @Expose
    String is_update;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getIs_update() {
        return is_update;
    }

    public void setIs_update(String is_update) {
        this.is_update = is_update;
    }

    public String getChild_mobile() {
        return child_mobile;
    }

    public void setChild_mobile(String child_mobile) {
        this.child_mobile = child_mobile;
    }

    public String getParent_mobile() {
        return parent_mobile;
    }

    public void setParent_mobile(String parent_mobile) {
        this.parent_mobile = parent_mobile;
    }

    public String getLatitute() {
        return latitute;
    }

    public void setLatitute(String latitute) {
        this.latitute = latitute;
    }

    public String getLongitute() {
        return longitute;
    }

    public void setLongitute(String longitute) {
        this.longitute = longitute;
    }

    public String getRadious() {
        return radious;
    }

    public void setRadious(String radious) {
        this.radious = radious;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

}
