/*
 * Top-level reply for sendOTP and sendReOTP. Gson fills only the list whose key appears in the
 * reply and leaves the other null, so callers read the list that matches the call they made.
 */
package com.lanrano.alerto_sos.login.Model;

import java.util.List;

public class OTPResponseWrapper {
    private List<OTPResponse> DownloadJsonSendOtpResult;
    private List<OTPResponse> DownloadJsonReSendOtpResult;

    public List<OTPResponse> getDownloadJsonSendOtpResult() {
        return DownloadJsonSendOtpResult;
    }

    public void setDownloadJsonSendOtpResult(List<OTPResponse> downloadJsonSendOtpResult) {
        DownloadJsonSendOtpResult = downloadJsonSendOtpResult;
    }

    public List<OTPResponse> getDownloadJsonReSendOtpResult() {
        return DownloadJsonReSendOtpResult;
    }

    public void setDownloadJsonReSendOtpResult(List<OTPResponse> downloadJsonReSendOtpResult) {
        DownloadJsonReSendOtpResult = downloadJsonReSendOtpResult;
    }
}
