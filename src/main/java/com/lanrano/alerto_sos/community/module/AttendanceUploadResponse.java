package com.lanrano.alerto_sos.community.module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the UploadCommunityAttendance reply.
 */
public class AttendanceUploadResponse {
    @SerializedName("UploadCommunityAttendanceResult")
    private List<AttendanceUpload> uploadCommunityAttendanceResult;
}
