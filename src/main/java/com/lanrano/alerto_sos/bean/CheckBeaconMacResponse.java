/*
 * Gson wrapper for a MAC-check reply, which holds the "CheckBeaconMacResult" array and reduces it
 * to a single allocated-or-not answer.
 */
package com.lanrano.alerto_sos.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckBeaconMacResponse {

    @SerializedName("CheckBeaconMacResult")
    private List<CheckBeaconMacResult> checkBeaconMacResult;

    public List<CheckBeaconMacResult> getCheckBeaconMacResult() {
        return checkBeaconMacResult;
    }

    public void setCheckBeaconMacResult(List<CheckBeaconMacResult> checkBeaconMacResult) {
        this.checkBeaconMacResult = checkBeaconMacResult;
    }

    /**
     * Only the first result decides the answer; a null or empty array returns false, and any later
     * entries are ignored.
     */
    public boolean isAllocated() {
        if (checkBeaconMacResult == null || checkBeaconMacResult.isEmpty()) {
            return false;
        }

        Integer status = checkBeaconMacResult.get(0).getStatus();
        return status != null && status == 1;
    }
}
