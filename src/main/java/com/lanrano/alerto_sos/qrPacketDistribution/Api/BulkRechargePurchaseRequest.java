/*
 * Request body for a bulk recharge purchase. It sends the mobile number, three quantities, a total
 * amount and a transaction id under the annotated JSON keys.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

public class BulkRechargePurchaseRequest {
    @SerializedName("MobileNo")
    public String mobileNo;

    @SerializedName("Qty1M")
    public int qty1M;

    @SerializedName("Qty1Y")
    public int qty1Y;

    @SerializedName("Qty6Y")
    public int qty6Y;

    /**
     * The total is sent exactly as passed in. Nothing here derives it from the quantities, so the
     * caller must keep the two consistent.
     */
    @SerializedName("TotalAmount")
    public double totalAmount;

    @SerializedName("TransactionId")
    public String transactionId;

    public BulkRechargePurchaseRequest(String mobileNo, int qty1M, int qty1Y, int qty6Y, double totalAmount, String transactionId) {
        this.mobileNo = mobileNo;
        this.qty1M = qty1M;
        this.qty1Y = qty1Y;
        this.qty6Y = qty6Y;
        this.totalAmount = totalAmount;
        this.transactionId = transactionId;
    }
}
