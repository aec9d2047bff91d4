/*
 * Top-level verifyOTP reply: the entries arrive in a list under DownloadJsonVerifyOTPResult, and
 * the list is null if that key is absent.
 */
package com.lanrano.alerto_sos.login.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OTPVerificationResponseWrapper {
    @SerializedName("DownloadJsonVerifyOTPResult")
    private List<OTPVerificationResponse> downloadJsonVerifyOTPResult;

    public List<OTPVerificationResponse> getDownloadJsonVerifyOTPResult() {
        return downloadJsonVerifyOTPResult;
    }

    public void setDownloadJsonVerifyOTPResult(List<OTPVerificationResponse> downloadJsonVerifyOTPResult) {
        this.downloadJsonVerifyOTPResult = downloadJsonVerifyOTPResult;
    }
}
