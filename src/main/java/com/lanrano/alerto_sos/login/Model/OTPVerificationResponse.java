/*
 * Holds one entry of the verifyOTP reply, with the same keys as OTPResponse. Here the Java fields
 * are camelCase, and @SerializedName binds each one to its capitalised JSON key. The fields can
 * therefore be renamed freely, but the annotation strings must stay as the service sends them. The
 * accessor names differ from OTPResponse: getImeiNumber and getOtp instead of getIMEINumber and
 * getOTP.
 */
package com.lanrano.alerto_sos.login.Model;

import com.google.gson.annotations.SerializedName;

public class OTPVerificationResponse {
    @SerializedName("AppKeyword")
    private String appKeyword;

    @SerializedName("Error")
    private String error;

    /**
     * The JSON key "IMEINumber" is bound to imeiNumber, so its accessors are getImeiNumber and
     * setImeiNumber.
     */
    @SerializedName("IMEINumber")
    private String imeiNumber;

    @SerializedName("NoData")
    private String noData;

    @SerializedName("OTP")
    private String otp;

    @SerializedName("RefMobile")
    private String refMobile;

    @SerializedName("Status")
    private String status;

    @SerializedName("UserMobile")
    private String userMobile;

    @SerializedName("UserType")
    private String userType;

    // Getters and Setters
    public String getAppKeyword() {
        return appKeyword;
    }

    public void setAppKeyword(String appKeyword) {
        this.appKeyword = appKeyword;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getImeiNumber() {
        return imeiNumber;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public String getNoData() {
        return noData;
    }

    public void setNoData(String noData) {
        this.noData = noData;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getRefMobile() {
        return refMobile;
    }

    public void setRefMobile(String refMobile) {
        this.refMobile = refMobile;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
