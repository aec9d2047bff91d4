package com.lanrano.alerto_sos.subscribe.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The payment-status reply for uploaded wallet rows: a status code (200 when answered) and one
 * entry per row.
 */
public class RechargeStatusResponse {
    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    @SerializedName("response")
    @Expose
    private List<RechargeStatusRes> response;

    public int getStatusCode() {
        return statusCode;
    }

    public List<RechargeStatusRes> getResponse() {
        return response;
    }
}
