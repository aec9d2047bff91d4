package com.lanrano.alerto_sos.sos;

/**
 * Callback to share one contact's details, with the share type and title to use.
 */
public interface EmergencyContactListener {
    void shareMsg(int type, String name, String phoneNumber, String title);
}
