/*
 * Wraps the JSON object whose "CheckIsAppInstalledResult" key holds an array, which Gson reads
 * into a list of CheckIsAppInstalledResult records; the list stays null when the key is absent.
 */
package com.lanrano.alerto_sos.sos.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckIsAppInstalledResultBean {
    @SerializedName("CheckIsAppInstalledResult")
    private List<CheckIsAppInstalledResult> checkIsAppInstalledResult;

    public List<CheckIsAppInstalledResult> getCheckIsAppInstalledResult() {
        return checkIsAppInstalledResult;
    }

    public void setCheckIsAppInstalledResult(List<CheckIsAppInstalledResult> checkIsAppInstalledResult) {
        this.checkIsAppInstalledResult = checkIsAppInstalledResult;
    }
}
