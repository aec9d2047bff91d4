/*
 * Holds a status string and a server id as plain fields with getters and setters.
 */
package com.lanrano.alerto_sos.bean;

public class DeleteCircleSpotBean {

    private String KEY_STATUS;
    private String ServerId;

    public String getKEY_STATUS() {
        return KEY_STATUS;
    }

    public void setKEY_STATUS(String KEY_STATUS) {
        this.KEY_STATUS = KEY_STATUS;
    }

    public String getServerId() {
        return ServerId;
    }

    public void setServerId(String serverId) {
        this.ServerId = serverId;
    }
}
