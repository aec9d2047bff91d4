/*
 * Carries one int serverId, which stays 0 until it is set.
 */
package com.lanrano.alerto_sos.sos.models;

public class FileResponse {
    int serverId;

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }
}
