/*
 * Wraps the list that Gson reads from the UploadChildDetailsInfoResult key, and isSuccess treats
 * any non-empty list as success.
 */
package com.lanrano.alerto_sos.sos.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadChildDetailsResponse {

    @SerializedName("UploadChildDetailsInfoResult")
    private List<ChildRequestData> uploadChildDetailsInfoResult;

    // Getter
    public List<ChildRequestData> getUploadChildDetailsInfoResult() {
        return uploadChildDetailsInfoResult;
    }

    // Setter
    public void setUploadChildDetailsInfoResult(List<ChildRequestData> uploadChildDetailsInfoResult) {
        this.uploadChildDetailsInfoResult = uploadChildDetailsInfoResult;
    }

    // Helper method to check if response was successful
    public boolean isSuccess() {
        // Returns false both when the key was missing or null and when the server sent an empty
        // list, so a single element is enough for true.
        return uploadChildDetailsInfoResult != null && !uploadChildDetailsInfoResult.isEmpty();
    }
}
