package com.lanrano.alerto_sos.subscribe.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The payment status of one uploaded wallet row: its local and server ids, when and how it was
 * paid (paymentCompletionTime is an ISO date-time with offset) and the payment's status.
 */
public class RechargeStatusRes {
    @SerializedName("LocalId")
    @Expose
    private String localId;
    @SerializedName("ServerId")
    @Expose
    private String serverId;
    @SerializedName("paymentCompletionTime")
    @Expose
    private String paymentCompletionTime;
    @SerializedName("paymentMethodType")
    @Expose
    private String paymentMethodType;
    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;
    @SerializedName("paymentTime")
    @Expose
    private String paymentTime;

    public String getLocalId() {
        return localId;
    }

    public String getServerId() {
        return serverId;
    }

    public String getPaymentCompletionTime() {
        return paymentCompletionTime;
    }

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentTime() {
        return paymentTime;
    }
}
