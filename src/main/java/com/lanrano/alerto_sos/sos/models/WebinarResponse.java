/*
 * Wraps the webinar list that Gson reads from the DownloadWebinarDetailsResult key.
 */
package com.lanrano.alerto_sos.sos.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WebinarResponse {
    @SerializedName("DownloadWebinarDetailsResult")
    private List<WebinarData> downloadWebinarDetailsResult;

    public List<WebinarData> getDownloadWebinarDetailsResult() {
        return downloadWebinarDetailsResult;
    }

    public void setDownloadWebinarDetailsResult(List<WebinarData> downloadWebinarDetailsResult) {
        this.downloadWebinarDetailsResult = downloadWebinarDetailsResult;
    }

    public boolean isSuccess() {
        // A null list from a missing key and an empty list both give false, and one entry is
        // enough for true.
        return downloadWebinarDetailsResult != null && !downloadWebinarDetailsResult.isEmpty();
    }
}
