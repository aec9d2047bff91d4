/*
 * Request body describing one dispatch of QR packets to a party. It is filled in one step through
 * the constructor and serialized by Gson under the annotated keys.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

public class SaveQRPocketDistributorRequest {

    /**
     * srNo is a boxed Integer, so it may be null, and Gson's default output then leaves SrNo out
     * entirely. qty, totalAmount and amountReceived are primitives and are always written,
     * including zero values.
     */
    @SerializedName("SrNo")         public Integer srNo;
    @SerializedName("PartyType")    public String  partyType;
    @SerializedName("QRType")       public String  qrType;

    @SerializedName("GeneratedBy")  public String  generatedBy;
    @SerializedName("GeneratedTo")  public String  generatedTo;

    @SerializedName("PartyName")    public String  partyName;
    @SerializedName("PartyMob")     public String  partyMob;

    @SerializedName("DispatchDate") public String  dispatchDate;
    @SerializedName("Qty")          public int     qty;
    @SerializedName("TotalAmount")  public double  totalAmount;
    @SerializedName("AmountReceived") public double amountReceived;

    @SerializedName("PaymentMode")  public String  paymentMode;
    @SerializedName("TransactionId")public String  transactionId;
    @SerializedName("InvoiceNo")    public String  invoiceNo;
    @SerializedName("InvoiceDate")  public String  invoiceDate;

    @SerializedName("Remark")       public String  remark;
    @SerializedName("CourierNo")       public String  courierNo;

    /**
     * Arguments are copied into the fields in declaration order. Several adjacent parameters are
     * Strings, so swapping two of them, such as partyName and partyMob, still compiles but sends
     * the wrong data. Example: qty 10, totalAmount 500.0 and amountReceived 200.0 serialize as Qty
     * 10, TotalAmount 500.0 and AmountReceived 200.0.
     */
    public SaveQRPocketDistributorRequest(
            Integer srNo, String partyType, String qrType,
            String generatedBy, String generatedTo,
            String partyName, String partyMob,
            String dispatchDate, int qty,
            double totalAmount, double amountReceived,
            String paymentMode, String transactionId,
            String invoiceNo, String invoiceDate,
            String remark,String courierNo
    ) {
        this.srNo = srNo;
        this.partyType = partyType;
        this.qrType = qrType;

        this.generatedBy = generatedBy;
        this.generatedTo = generatedTo;

        this.partyName = partyName;
        this.partyMob = partyMob;

        this.dispatchDate = dispatchDate;
        this.qty = qty;
        this.totalAmount = totalAmount;
        this.amountReceived = amountReceived;

        this.paymentMode = paymentMode;
        this.transactionId = transactionId;
        this.invoiceNo = invoiceNo;
        this.invoiceDate = invoiceDate;

        this.remark = remark;
        this.courierNo = courierNo;
    }
}
