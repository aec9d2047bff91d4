/*
 * Gson model for one entry of a MAC-check reply; it has the same JSON keys and allocation rule as
 * BeaconListItem but is a separate type.
 */
package com.lanrano.alerto_sos.bean;

import com.google.gson.annotations.SerializedName;

public class CheckBeaconMacResult {

    @SerializedName("BeaconName")
    private String beaconName;

    @SerializedName("Error")
    private String error;

    @SerializedName("MacAddress")
    private String macAddress;

    @SerializedName("MobileNo")
    private String mobileNo;

    /**
     * This stays null when the key is absent, which isAllocated treats as not allocated.
     */
    @SerializedName("Status")
    private Integer status;

    public String getBeaconName() {
        return beaconName;
    }

    public void setBeaconName(String beaconName) {
        this.beaconName = beaconName;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * True only for a status of exactly 1; the null check comes before unboxing.
     */
    public boolean isAllocated() {
        return status != null && status == 1;
    }
}
