package com.lanrano.alerto_sos.childSafety.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holder for the tracking-area upload and download replies. A reply fills only the list of the
 * call made; the other stays null.
 */
public class UploadDownloadTracking {
    @SerializedName("UploadChildTrackingDetailsResult")
    @Expose
    private List<ChildTracking> childTrackings = null;
    @SerializedName("DownloadChildTrackingDetailsResult")
    @Expose
    private List<ChildTracking> downloadChildTrackings = null;

    public List<ChildTracking> getChildTrackings() {
        return childTrackings;
    }

    public List<ChildTracking> getDownloadChildTrackings() {
        return downloadChildTrackings;
    }
}
