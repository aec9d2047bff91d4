/*
 * Holds one parent–child registration row: the two mobile numbers and names, the relation, device
 * and app details, audit fields, an active status, a joining date, and optionally a pin and
 * screen-time value. It carries no Gson annotations, so any JSON mapping uses the raw field names.
 * The two full constructors fill fields positionally, and the getters and setters read and write
 * each field without checks. Every value, dates and identifiers included, is a string.
 */
package com.lanrano.alerto_sos.childSafety.beans;

public class ParentBean {
    /**
     * Kept apart from server_id, so a row can hold one without the other; neither is checked.
     */
    private String id;
    private String server_id;
    private String parent_mobNo;
    private String parent_name;
    private String child_mobNo;
    private String child_name;
    private String relation;
    private String app_version;
    private String imei;
    private String created_by;
    private String created_date;
    private String modify_by;
    private String modify_date;
    private String is_updated;
    private String active_status;
    /**
     * Like created_date and modify_date, an unparsed string; any ordering or arithmetic on it
     * needs parsing elsewhere.
     */
    private String joiningdate;
    private String pin;
    /**
     * pin and screenTime are set only by the longer constructor or their setters; the shorter
     * constructor leaves them null.
     */
    private String screenTime;

    /**
     * Leaves every field null, for callers that fill the row through setters one field at a time.
     */
    public ParentBean() {
    }

    /**
     * Takes sixteen strings in the order the fields are declared, stopping before pin and
     * screenTime. Because every parameter has the same type, swapping two arguments still compiles
     * and silently stores values in the wrong fields, so check the order when calling or changing
     * it.
     */
    public ParentBean(String id, String server_id, String parent_mobNo, String parent_name, String child_mobNo, String child_name, String relation, String app_version, String imei, String created_by, String created_date, String modify_by, String modify_date, String is_updated, String active_status, String joiningdate) {
        this.id = id;
        this.server_id = server_id;
        this.parent_mobNo = parent_mobNo;
        this.parent_name = parent_name;
        this.child_mobNo = child_mobNo;
        this.child_name = child_name;
        this.relation = relation;
        this.app_version = app_version;
        this.imei = imei;
        this.created_by = created_by;
        this.created_date = created_date;
        this.modify_by = modify_by;
        this.modify_date = modify_date;
        this.is_updated = is_updated;
        this.active_status = active_status;
        this.joiningdate = joiningdate;
    }
    /**
     * Same sixteen leading arguments as the shorter constructor, followed by pin and screenTime,
     * eighteen in all. Adding a field to one constructor does not add it to the other, so a new
     * field set here stays null for rows built with the shorter one.
     */
    public ParentBean(String id, String server_id, String parent_mobNo, String parent_name, String child_mobNo, String child_name, String relation, String app_version, String imei, String created_by, String created_date, String modify_by, String modify_date, String is_updated, String active_status, String joiningdate,String pin,String screenTime) {
        this.id = id;
        this.server_id = server_id;
        this.parent_mobNo = parent_mobNo;
        this.parent_name = parent_name;
        this.child_mobNo = child_mobNo;
        this.child_name = child_name;
        this.relation = relation;
        this.app_version = app_version;
        this.imei = imei;
        this.created_by = created_by;
        this.created_date = created_date;
        this.modify_by = modify_by;
        this.modify_date = modify_date;
        this.is_updated = is_updated;
        this.active_status = active_status;
        this.joiningdate = joiningdate;
        this.pin = pin;
        this.screenTime = screenTime;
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

    public String getParent_mobNo() {
        return parent_mobNo;
    }

    public void setParent_mobNo(String parent_mobNo) {
        this.parent_mobNo = parent_mobNo;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getChild_mobNo() {
        return child_mobNo;
    }

    public void setChild_mobNo(String child_mobNo) {
        this.child_mobNo = child_mobNo;
    }

    public String getChild_name() {
        return child_name;
    }

    public void setChild_name(String child_name) {
        this.child_name = child_name;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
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

    public String getModify_by() {
        return modify_by;
    }

    public void setModify_by(String modify_by) {
        this.modify_by = modify_by;
    }

    public String getModify_date() {
        return modify_date;
    }

    public void setModify_date(String modify_date) {
        this.modify_date = modify_date;
    }

    public String getIs_updated() {
        return is_updated;
    }

    public void setIs_updated(String is_updated) {
        this.is_updated = is_updated;
    }

    public String getActive_status() {
        return active_status;
    }

    public void setActive_status(String active_status) {
        this.active_status = active_status;
    }

    public String getJoiningdate() {
        return joiningdate;
    }

    public void setJoiningdate(String joiningdate) {
        this.joiningdate = joiningdate;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getScreenTime() {
        return screenTime;
    }

    public void setScreenTime(String screenTime) {
        this.screenTime = screenTime;
    }
}
