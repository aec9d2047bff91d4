/*
 * Gson fills the single list from the JSON key "UploadAttendanceNotificationResult", and the
 * getter returns null when that key is absent.
 */
package com.lanrano.alerto_sos.community.module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceResponse {

    @SerializedName("UploadAttendanceNotificationResult")
    private List<AttendanceUpload> uploadAttendanceNotificationResult;

    public List<AttendanceUpload> getUploadAttendanceNotificationResult() {
        return uploadAttendanceNotificationResult;
    }
}
