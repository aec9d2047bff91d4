/*
 * Binds one shipment order row from JSON through Gson, with quantities as int and amounts as
 * double, so a missing numeric key reads as 0 and a missing text key as null.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

// Single row returned in UploadShipmentOrderResult array
public class ShipmentOrderUploadRecord {
    @SerializedName("Id")
    public int id;

    @SerializedName("TwoWheelerQty")
    public int twoWheelerQty;

    @SerializedName("FourWheelerQty")
    public int fourWheelerQty;

    @SerializedName("TotalAmount")
    public double totalAmount;

    @SerializedName("RemainingAmount")
    public double remainingAmount;

    @SerializedName("TransactionId")
    public String transactionId;

    @SerializedName("TransactionDate")
    public String transactionDate;

    @SerializedName("PaidAmount")
    public double paidAmount;

    /**
     * Up to two transactions are stored side by side as flat fields, the second with a 2 suffix,
     * instead of in a list.
     */
    @SerializedName("TransactionAmount")
    public double transactionAmount;

    @SerializedName("TransactionId2")
    public String transactionId2;

    @SerializedName("TransactionDate2")
    public String transactionDate2;

    @SerializedName("TransactionAmount2")
    public double transactionAmount2;

    @SerializedName("Name")
    public String name;

    @SerializedName("MobileNo")
    public String mobileNo;

    @SerializedName("Remark")
    public String remark;

    @SerializedName("CreatedBy")
    public String createdBy;

    @SerializedName("CreatedDate")
    public String createdDate;

    @SerializedName("ModifiedDate")
    public String modifiedDate;

    @SerializedName("Error")
    public String error;

    /**
     * Bound from the key "Nodate" even though the field is named noData, so renaming the field
     * does not change the JSON key.
     */
    @SerializedName("Nodate")
    public String noData;
}
