/*
 * Gson-mapped response wrapping the list of UploadAppUpdateResult records sent under the
 * UploadAppUpdateDetailsResult key.
 */
package com.lanrano.alerto_sos.help.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadAppUpdateResponse {
    /**
     * Left null when the key is missing from the JSON, so callers check before use.
     */
    @SerializedName("UploadAppUpdateDetailsResult")
    @Expose
    private List<UploadAppUpdateResult> uploadAppUpdateDetailsResult;

    public List<UploadAppUpdateResult> getUploadAppUpdateDetailsResult() {
        return uploadAppUpdateDetailsResult;
    }

    public void setUploadAppUpdateDetailsResult(List<UploadAppUpdateResult> uploadAppUpdateDetailsResult) {
        this.uploadAppUpdateDetailsResult = uploadAppUpdateDetailsResult;
    }
}
