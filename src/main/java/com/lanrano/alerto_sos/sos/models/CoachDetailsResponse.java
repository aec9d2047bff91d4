/*
 * Wraps the CoachData list under "DownloadCoachDetailsResult" and adds success and error checks,
 * plus a toString that prints the whole list.
 */
package com.lanrano.alerto_sos.sos.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoachDetailsResponse {
    @SerializedName("DownloadCoachDetailsResult")
    private List<CoachData> downloadCoachDetailsResult;

    public List<CoachData> getDownloadCoachDetailsResult() {
        return downloadCoachDetailsResult;
    }

    public void setDownloadCoachDetailsResult(List<CoachData> downloadCoachDetailsResult) {
        this.downloadCoachDetailsResult = downloadCoachDetailsResult;
    }

    public boolean isSuccess() {
        return downloadCoachDetailsResult != null && !downloadCoachDetailsResult.isEmpty();
    }

    /**
     * Unlike ChildDetailsResponse.hasError, a null or empty list counts as an error here. For a
     * filled list only the first item's hasError decides, so isSuccess and hasError can both be
     * true for the same response.
     */
    public boolean hasError() {
        if (downloadCoachDetailsResult != null && !downloadCoachDetailsResult.isEmpty()) {
            CoachData firstItem = downloadCoachDetailsResult.get(0);
            return firstItem.hasError();
        }
        return true; // No data or null response means error
    }

    @Override
    public String toString() {
        return "CoachDetailsResponse{" +
                "downloadCoachDetailsResult=" + downloadCoachDetailsResult +
                '}';
    }
}
