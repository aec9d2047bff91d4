/*
 * Gson model for one beacon entry in a mobile-number beacon list, with JSON keys mapped by
 * @SerializedName and an allocation check derived from the numeric status.
 */
package com.lanrano.alerto_sos.bean;

import com.google.gson.annotations.SerializedName;

public class BeaconListItem {

    @SerializedName("BeaconName")
    private String beaconName;

    @SerializedName("Error")
    private String error;

    @SerializedName("MacAddress")
    private String macAddress;

    @SerializedName("MobileNo")
    private String mobileNo;

    /**
     * An Integer rather than an int, so that a missing "Status" key stays null and can be told
     * apart from 0.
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
     * Only a status equal to 1 counts as allocated; null, 0 or any other number returns false, and
     * the null check runs first so that unboxing cannot throw.
     */
    public boolean isAllocated() {
        return status != null && status == 1;
    }
}
