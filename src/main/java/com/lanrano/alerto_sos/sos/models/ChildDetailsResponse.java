/*
 * Wraps the list returned under the "DownloadChildDetailsFromCoachResult" key and adds two checks
 * on it. hasData tests for a non-empty list, and hasError inspects only the first element.
 */
package com.lanrano.alerto_sos.sos.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChildDetailsResponse {
    @SerializedName("DownloadChildDetailsFromCoachResult")
    private List<ChildRequestData> downloadChildDetailsFromCoachResult;

    public List<ChildRequestData> getDownloadChildDetailsFromCoachResult() {
        return downloadChildDetailsFromCoachResult;
    }

    public void setDownloadChildDetailsFromCoachResult(List<ChildRequestData> downloadChildDetailsFromCoachResult) {
        this.downloadChildDetailsFromCoachResult = downloadChildDetailsFromCoachResult;
    }

    public boolean hasData() {
        return downloadChildDetailsFromCoachResult != null &&
                !downloadChildDetailsFromCoachResult.isEmpty();
    }

    /**
     * A null or empty list gives false here rather than an error. A first item with a non-null
     * Error or NoData counts as an error, even when that value is an empty string.
     */
    public boolean hasError() {
        if (!hasData()) return false;
        ChildRequestData firstItem = downloadChildDetailsFromCoachResult.get(0);
        return firstItem.getError() != null || firstItem.getNoData() != null;
    }
}
