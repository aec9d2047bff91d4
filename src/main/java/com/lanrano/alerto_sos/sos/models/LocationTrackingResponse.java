/*
 * Like EmergencyNumberResponse, one class holds the results of four location calls. Each list is
 * bound to its own JSON key and is left null when that key is absent. Field names do not always
 * repeat their keys, so the annotation alone decides which key fills which list.
 */
package com.lanrano.alerto_sos.sos.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationTrackingResponse {
    /**
     * This field and its accessors say CreatedBy, but the list is filled from the
     * "DownloadLocationInfoOfMembersByCommunityIdResult" key.
     */
    @SerializedName("DownloadLocationInfoOfMembersByCommunityIdResult")
    private List<LocationTracking> DownloadLocationInfoOfMembersByCreatedByResult;

    /**
     * Filled from "UploadLocationTrackingDetailResult", which differs from the field name by the
     * word Detail.
     */
    @SerializedName("UploadLocationTrackingDetailResult")
    private List<LocationTracking> UploadLocationTrackingResult;

    /**
     * Filled from "DownloadLocationInfoResult" rather than from a key named after the field.
     */
    @SerializedName("DownloadLocationInfoResult")
    private List<LocationTracking> DownloadLocationsResult;

    @SerializedName("DownloadLocationDetailsResult")
    private List<LocationTracking> DownloadLocationDetailsResult;

    public List<LocationTracking> getDownloadLocationInfoOfMembersByCreatedByResult() {
        return DownloadLocationInfoOfMembersByCreatedByResult;
    }

    public void setDownloadLocationInfoOfMembersByCreatedByResult(List<LocationTracking> downloadLocationInfoOfMembersByCreatedByResult) {
        DownloadLocationInfoOfMembersByCreatedByResult = downloadLocationInfoOfMembersByCreatedByResult;
    }

    public List<LocationTracking> getUploadLocationTrackingResult() {
        return UploadLocationTrackingResult;
    }

    public void setUploadLocationTrackingResult(List<LocationTracking> uploadLocationTrackingResult) {
        UploadLocationTrackingResult = uploadLocationTrackingResult;
    }

    public List<LocationTracking> getDownloadLocationsResult() {
        return DownloadLocationsResult;
    }

    public void setDownloadLocationsResult(List<LocationTracking> downloadLocationsResult) {
        DownloadLocationsResult = downloadLocationsResult;
    }

    public List<LocationTracking> getDownloadLocationDetailsResult() {
        return DownloadLocationDetailsResult;
    }

    public void setDownloadLocationDetailsResult(List<LocationTracking> downloadLocationDetailsResult) {
        DownloadLocationDetailsResult = downloadLocationDetailsResult;
    }
}
