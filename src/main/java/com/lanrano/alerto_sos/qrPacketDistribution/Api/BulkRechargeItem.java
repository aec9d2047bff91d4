/*
 * Gson target for one entry in a bulk recharge listing. Every field, including the three
 * quantities and the total amount, is a string, so callers must parse any numbers themselves.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

public class BulkRechargeItem {
    @SerializedName("Date")
    public String date;

    @SerializedName("MobileNo")
    public String mobileNo;

    @SerializedName("ExpiryDate")
    public String expiryDate;

    @SerializedName("Id")
    public String id;

    @SerializedName("QRCode")
    public String qrCode;

    /**
     * Qty1M, Qty1Y and Qty6Y use the same JSON keys that BulkRechargePurchaseRequest sends as
     * ints, but here they are read as strings.
     */
    @SerializedName("Qty1M")
    public String qty1M;

    @SerializedName("Qty1Y")
    public String qty1Y;

    @SerializedName("Qty6Y")
    public String qty6Y;

    @SerializedName("Status")
    public String status;

    @SerializedName("TotalAmount")
    public String totalAmount;

    @SerializedName("Type")
    public String type;

    @SerializedName("TransactionId")
    public String transactionId;
}
