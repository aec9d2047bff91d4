/*
 * Gson model for one entry in the recharge list that the download-by-dealer-or-retailer request
 * delivers to its callback. Each SerializedName gives the exact JSON key, so the Java fields use
 * camel case while the keys keep the server's casing. Every value arrives as a string, including
 * amounts, dates and the IsCurrent flag, and any parsing is left to the code that reads them.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

// Response record from DownloadQrPacketRechargeByDealerOrRetailer
public class QrPacketRechargeRecord {
    @SerializedName("ScratchCode")
    public String scratchCode;

    @SerializedName("QRCode")
    public String qrCode;

    @SerializedName("DealerName")
    public String dealerName;

    @SerializedName("DealerNumber")
    public String dealerNumber;

    @SerializedName("RetailerName")
    public String retailerName;

    @SerializedName("RetailerNumber")
    public String retailerNumber;

    @SerializedName("DistributorName")
    public String distributorName;

    @SerializedName("DistributorNumber")
    public String distributorNumber;

    @SerializedName("MobileNo")
    public String mobileNo;

    @SerializedName("EndUserName")
    public String endUserName;

    /**
     * The JSON key spells "from" with a lower-case f; changing the annotation to match the Java
     * field's casing would leave this value unbound and null.
     */
    @SerializedName("ReceivedAmountfromDealer")
    public String receivedAmountFromDealer;

    @SerializedName("ReceivedAmountfromRetailer")
    public String receivedAmountFromRetailer;

    @SerializedName("ActivationDate")
    public String activationDate;

    @SerializedName("ExpiryDate")
    public String expiryDate;

    @SerializedName("SafetyQRFor")
    public String safetyQrFor;

    /**
     * Stored as text rather than a boolean, so readers must compare strings; which values it can
     * hold is not fixed here.
     */
    @SerializedName("IsCurrent")
    public String isCurrent;

    @SerializedName("RechargeType")
    public String rechargeType;

    @SerializedName("RechargeAmount")
    public String rechargeAmount;

    @SerializedName("PaymentMode")
    public String paymentMode;

    @SerializedName("TransactionId")
    public String transactionId;

    @SerializedName("Status")
    public String status;

    @SerializedName("CreatedDate")
    public String createdDate;

    @SerializedName("CreatedBy")
    public String createdBy;
}
