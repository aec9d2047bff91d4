package com.lanrano.alerto_sos.childSafety.beans;

/**
 * A row of child_control_notification: a time-limit notice sent for one app on one date.
 */
public class ChildNotification {
    private String parent_mobNo;
    private String child_mobNo;
    private String app_pkg_name;
    private String app_name;
    private String date;
    private String status;
    private String created_by;
    private String created_date;
    private String modify_by;
    private String modify_date;
    private String imei;
    private String server_id;
    private String is_updated;

    public String getParent_mobNo() {
        return parent_mobNo;
    }

    public String getChild_mobNo() {
        return child_mobNo;
    }

    public String getApp_pkg_name() {
        return app_pkg_name;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getModify_by() {
        return modify_by;
    }

    public String getModify_date() {
        return modify_date;
    }

    public String getImei() {
        return imei;
    }

    public String getServer_id() {
        return server_id;
    }

    public String getIs_updated() {
        return is_updated;
    }
}
