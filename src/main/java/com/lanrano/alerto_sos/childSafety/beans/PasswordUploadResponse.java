/*
 * Wraps the list Gson reads from the uploadPasswordDetailsResult key; the key is matched exactly,
 * so its lowercase first letter must match the reply. The list stays null when the key is absent.
 */
package com.lanrano.alerto_sos.childSafety.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PasswordUploadResponse {

    @SerializedName("uploadPasswordDetailsResult")
    private List<UploadPasswordDetail> uploadPasswordDetailsResult;

    public List<UploadPasswordDetail> getUploadPasswordDetailsResult() {
        return uploadPasswordDetailsResult;
    }

    public void setUploadPasswordDetailsResult(List<UploadPasswordDetail> uploadPasswordDetailsResult) {
        this.uploadPasswordDetailsResult = uploadPasswordDetailsResult;
    }
}
