package com.lanrano.alerto_sos.bean;

/**
 * One notification of the notifications table (app, version, the number it concerns, title,
 * message, when it came and whether it reached the server), and whether the user has ticked it
 * in the list (NotificationActivity).
 */
public class NotificationBean {
    private String app_keyword;
    private String app_version_name;
    private String app_version_code;
    private String mobile;
    private String title;
    private String message;
    private String is_updated;
    private String serverId;
    private String date;
    private String time;
    private boolean checked;

    public String getApp_keyword() {
        return app_keyword;
    }

    public void setApp_keyword(String app_keyword) {
        this.app_keyword = app_keyword;
    }

    public String getApp_version_name() {
        return app_version_name;
    }

    public void setApp_version_name(String app_version_name) {
        this.app_version_name = app_version_name;
    }

    public String getApp_version_code() {
        return app_version_code;
    }

    public void setApp_version_code(String app_version_code) {
        this.app_version_code = app_version_code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIs_updated() {
        return is_updated;
    }

    public void setIs_updated(String is_updated) {
        this.is_updated = is_updated;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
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

    public boolean isChecked() {
        return checked;
    }
}
