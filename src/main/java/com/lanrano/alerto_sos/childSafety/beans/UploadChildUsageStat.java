/*
 * Wraps the list of ChildControlBean rows that Gson reads from the
 * UploadStudentAppWiseTimeControlDetailsResult key; the list stays null when the reply lacks that
 * key.
 */
package com.lanrano.alerto_sos.childSafety.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadChildUsageStat {

    @SerializedName("UploadStudentAppWiseTimeControlDetailsResult")
    @Expose
    private List<ChildControlBean> childTrackings = null;

    public List<ChildControlBean> getChildTrackings() {
        return childTrackings;
    }

    public void setChildTrackings(List<ChildControlBean> childTrackings) {
        this.childTrackings = childTrackings;
    }
}
