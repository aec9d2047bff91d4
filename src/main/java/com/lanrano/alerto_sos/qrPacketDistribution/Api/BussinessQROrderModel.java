/*
 * Gson target for one business QR order entry. It holds the entry and log serial numbers, mobile
 * number, quantity, QR category and type, creation and request times, updated count and an error
 * text, all as strings.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

public class BussinessQROrderModel {
    @SerializedName("EntrySrNo")
    public String entrySrNo;

    @SerializedName("Mobile")
    public String mobile;

    @SerializedName("Quantity")
    public String quantity;

    @SerializedName("SafetyQRFor")
    public String safetyQRFor;

    @SerializedName("CreateDate")
    public String createDate;

    @SerializedName("RequestedTime")
    public String requestedTime;

    @SerializedName("QRType")
    public String qrType;

    @SerializedName("LogSrNo")
    public String logSrNo;

    @SerializedName("UpdatedCount")
    public String updatedCount;

    @SerializedName("Error")
    public String error;
}
