/*
 * Holds one entry of the send-OTP or resend-OTP reply. No @SerializedName is used, so Gson matches
 * JSON keys to the capitalised field names exactly as written, such as "UserMobile". Renaming a
 * field silently leaves it null. Every value is kept as a String.
 */
package com.lanrano.alerto_sos.login.Model;

public class OTPResponse {
    private String AppKeyword;
    private String Error;
    private String IMEINumber;
    private String NoData;
    private String OTP;
    private String RefMobile;
    private String Status;
    private String UserMobile;
    /**
     * Read back as text, although sendOTP sends UserType as an int.
     */
    private String UserType;

    public String getAppKeyword() {
        return AppKeyword;
    }

    public void setAppKeyword(String appKeyword) {
        AppKeyword = appKeyword;
    }

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

    public String getIMEINumber() {
        return IMEINumber;
    }

    public void setIMEINumber(String IMEINumber) {
        this.IMEINumber = IMEINumber;
    }

    public String getNoData() {
        return NoData;
    }

    public void setNoData(String noData) {
        NoData = noData;
    }

    public String getOTP() {
        return OTP;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public String getRefMobile() {
        return RefMobile;
    }

    public void setRefMobile(String refMobile) {
        RefMobile = refMobile;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getUserMobile() {
        return UserMobile;
    }

    public void setUserMobile(String userMobile) {
        UserMobile = userMobile;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }
}
