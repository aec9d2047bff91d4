package com.lanrano.alerto_sos.sos;

/**
 * Callback to share one contact's details, identified by its row position.
 */
public interface EmergencyContactListener {
    void shareMsg(int pos, String name, String phoneNumber, String securityCode);
}
