package com.lanrano.alerto_sos.childSafety.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the join/remove status upload; the list is null when the key is absent.
 */
public class UploadtheoryQuestiontestResult {
    @SerializedName("UpdateParentDetailsResult")
    @Expose
    private List<UpdateParentDetailsResult> updateParentDetailsResult = null;

    public List<UpdateParentDetailsResult> getUpdateParentDetailsResult() {
        return updateParentDetailsResult;
    }
}
