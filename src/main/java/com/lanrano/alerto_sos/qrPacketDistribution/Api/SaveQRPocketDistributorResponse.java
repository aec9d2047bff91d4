/*
 * Holds one server reply about a QR packet as Gson binds it from JSON, one public field per key
 * named in its @SerializedName. The keys fall into a header of generation, activation, assignment
 * and code values, a Dealer block, a Distributor block, six numbered Retailer blocks, one
 * unnumbered Retailer block, and then SrNo, Message and ResponseCode. Nothing in the class parses
 * or checks values, so callers read the fields directly. Every field except srNo is a String, so a
 * key missing from the JSON leaves that field null, while a missing SrNo leaves 0.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

public class SaveQRPocketDistributorResponse {

    /**
     * Header values come back as plain text, and dates such as this one are kept unparsed, so any
     * formatting or comparison has to be done by the reader after a null check.
     */
    @SerializedName("GeneratedDate")
    public String generatedDate;

    @SerializedName("GeneratedBy")
    public String generatedBy;

    @SerializedName("GeneratedTo")
    public String generatedTo;

    /**
     * Courier and QR type text are passed through as received; no mapping from a qrType code to a
     * label happens here, unlike ScratchCodeItem.qrTypeLabel.
     */
    @SerializedName("CourierNo")
    public String courierNo;

    @SerializedName("QRType")
    public String qrType;

    @SerializedName("FilledSlot")
    public String filledSlot;

    @SerializedName("FinalCustomer")
    public String finalCustomer;

    @SerializedName("OverallRemark")
    public String overallRemark;

    /**
     * Activation and assignment each keep a person value and a date value as separate strings, and
     * nothing in this class ties one to the other.
     */
    @SerializedName("ActivatedBy")
    public String activatedBy;

    @SerializedName("ActivationDate")
    public String activationDate;

    @SerializedName("AssignedTo")
    public String assignedTo;

    @SerializedName("AssignedDate")
    public String assignedDate;

    /**
     * Coupon and scratch codes are declared as String rather than a number type, so they keep
     * their exact text, including any leading zeros.
     */
    @SerializedName("CouponCode")
    public String couponCode;

    @SerializedName("ScratchCode")
    public String scratchCode;

    /**
     * Dealer block: the fourteen keys from DealerMob to DealerInvoiceDate set the layout that the
     * Distributor block and each numbered Retailer block repeat, with only the key prefix
     * changing.
     */
    @SerializedName("DealerMob")
    public String dealerMob;

    @SerializedName("DealerName")
    public String dealerName;

    @SerializedName("DealerReceiverName")
    public String dealerReceiverName;

    /**
     * Quantity and money values are text, so each one must be parsed, for example with
     * Double.parseDouble("500"), before any arithmetic; parsing null or non-numeric text such as
     * "" throws an exception, so check the value first.
     */
    @SerializedName("DealerQty")
    public String dealerQty;

    @SerializedName("DealerAmount")
    public String dealerAmount;

    @SerializedName("DealerPaid")
    public String dealerPaid;

    @SerializedName("DealerPending")
    public String dealerPending;

    /**
     * Payment mode and transaction id are free text, with no enum or validation in this class.
     */
    @SerializedName("DealerPaymentMode")
    public String dealerPaymentMode;

    @SerializedName("DealerTransactionID")
    public String dealerTransactionID;

    @SerializedName("DealerRemark")
    public String dealerRemark;

    /**
     * ReceivedDate and Date are separate keys; this class keeps both and does not relate one to
     * the other.
     */
    @SerializedName("DealerReceivedDate")
    public String dealerReceivedDate;

    @SerializedName("DealerDate")
    public String dealerDate;

    @SerializedName("DealerInvoiceNo")
    public String dealerInvoiceNo;

    @SerializedName("DealerInvoiceDate")
    public String dealerInvoiceDate;

    /**
     * Distributor block: the same fourteen-key layout as the Dealer block, bound from keys
     * prefixed Distributor.
     */
    @SerializedName("DistributorMob")
    public String distributorMob;

    @SerializedName("DistributorName")
    public String distributorName;

    @SerializedName("DistributorReceiverName")
    public String distributorReceiverName;

    @SerializedName("DistributorQty")
    public String distributorQty;

    @SerializedName("DistributorAmount")
    public String distributorAmount;

    @SerializedName("DistributorPaid")
    public String distributorPaid;

    @SerializedName("DistributorPending")
    public String distributorPending;

    @SerializedName("DistributorPaymentMode")
    public String distributorPaymentMode;

    @SerializedName("DistributorTransactionID")
    public String distributorTransactionID;

    @SerializedName("DistributorRemark")
    public String distributorRemark;

    @SerializedName("DistributorReceivedDate")
    public String distributorReceivedDate;

    @SerializedName("DistributorDate")
    public String distributorDate;

    @SerializedName("DistributorInvoiceNo")
    public String distributorInvoiceNo;

    @SerializedName("DistributorInvoiceDate")
    public String distributorInvoiceDate;

    /**
     * Retailer1 to Retailer6 are six fixed slots of the same fourteen keys rather than a list, so
     * one reply can hold at most six numbered retailers, and code that walks them has to name each
     * slot's fields by hand.
     */
    @SerializedName("Retailer1Mob")
    public String retailer1Mob;

    @SerializedName("Retailer1Name")
    public String retailer1Name;

    @SerializedName("Retailer1ReceiverName")
    public String retailer1ReceiverName;

    @SerializedName("Retailer1Qty")
    public String retailer1Qty;

    @SerializedName("Retailer1Amount")
    public String retailer1Amount;

    @SerializedName("Retailer1Paid")
    public String retailer1Paid;

    @SerializedName("Retailer1Pending")
    public String retailer1Pending;

    @SerializedName("Retailer1PaymentMode")
    public String retailer1PaymentMode;

    @SerializedName("Retailer1TransactionID")
    public String retailer1TransactionID;

    @SerializedName("Retailer1Remark")
    public String retailer1Remark;

    @SerializedName("Retailer1ReceivedDate")
    public String retailer1ReceivedDate;

    @SerializedName("Retailer1Date")
    public String retailer1Date;

    @SerializedName("Retailer1InvoiceNo")
    public String retailer1InvoiceNo;

    @SerializedName("Retailer1InvoiceDate")
    public String retailer1InvoiceDate;

    @SerializedName("Retailer2Mob")
    public String retailer2Mob;

    @SerializedName("Retailer2Name")
    public String retailer2Name;

    @SerializedName("Retailer2ReceiverName")
    public String retailer2ReceiverName;

    @SerializedName("Retailer2Qty")
    public String retailer2Qty;

    @SerializedName("Retailer2Amount")
    public String retailer2Amount;

    @SerializedName("Retailer2Paid")
    public String retailer2Paid;

    @SerializedName("Retailer2Pending")
    public String retailer2Pending;

    @SerializedName("Retailer2PaymentMode")
    public String retailer2PaymentMode;

    @SerializedName("Retailer2TransactionID")
    public String retailer2TransactionID;

    @SerializedName("Retailer2Remark")
    public String retailer2Remark;

    @SerializedName("Retailer2ReceivedDate")
    public String retailer2ReceivedDate;

    @SerializedName("Retailer2Date")
    public String retailer2Date;

    @SerializedName("Retailer2InvoiceNo")
    public String retailer2InvoiceNo;

    @SerializedName("Retailer2InvoiceDate")
    public String retailer2InvoiceDate;

    @SerializedName("Retailer3Mob")
    public String retailer3Mob;

    @SerializedName("Retailer3Name")
    public String retailer3Name;

    @SerializedName("Retailer3ReceiverName")
    public String retailer3ReceiverName;

    @SerializedName("Retailer3Qty")
    public String retailer3Qty;

    @SerializedName("Retailer3Amount")
    public String retailer3Amount;

    @SerializedName("Retailer3Paid")
    public String retailer3Paid;

    @SerializedName("Retailer3Pending")
    public String retailer3Pending;

    @SerializedName("Retailer3PaymentMode")
    public String retailer3PaymentMode;

    @SerializedName("Retailer3TransactionID")
    public String retailer3TransactionID;

    @SerializedName("Retailer3Remark")
    public String retailer3Remark;

    @SerializedName("Retailer3ReceivedDate")
    public String retailer3ReceivedDate;

    @SerializedName("Retailer3Date")
    public String retailer3Date;

    @SerializedName("Retailer3InvoiceNo")
    public String retailer3InvoiceNo;

    @SerializedName("Retailer3InvoiceDate")
    public String retailer3InvoiceDate;

    @SerializedName("Retailer4Mob")
    public String retailer4Mob;

    @SerializedName("Retailer4Name")
    public String retailer4Name;

    @SerializedName("Retailer4ReceiverName")
    public String retailer4ReceiverName;

    @SerializedName("Retailer4Qty")
    public String retailer4Qty;

    @SerializedName("Retailer4Amount")
    public String retailer4Amount;

    @SerializedName("Retailer4Paid")
    public String retailer4Paid;

    @SerializedName("Retailer4Pending")
    public String retailer4Pending;

    @SerializedName("Retailer4PaymentMode")
    public String retailer4PaymentMode;

    @SerializedName("Retailer4TransactionID")
    public String retailer4TransactionID;

    @SerializedName("Retailer4Remark")
    public String retailer4Remark;

    @SerializedName("Retailer4ReceivedDate")
    public String retailer4ReceivedDate;

    @SerializedName("Retailer4Date")
    public String retailer4Date;

    @SerializedName("Retailer4InvoiceNo")
    public String retailer4InvoiceNo;

    @SerializedName("Retailer4InvoiceDate")
    public String retailer4InvoiceDate;

    @SerializedName("Retailer5Mob")
    public String retailer5Mob;

    @SerializedName("Retailer5Name")
    public String retailer5Name;

    @SerializedName("Retailer5ReceiverName")
    public String retailer5ReceiverName;

    @SerializedName("Retailer5Qty")
    public String retailer5Qty;

    @SerializedName("Retailer5Amount")
    public String retailer5Amount;

    @SerializedName("Retailer5Paid")
    public String retailer5Paid;

    @SerializedName("Retailer5Pending")
    public String retailer5Pending;

    @SerializedName("Retailer5PaymentMode")
    public String retailer5PaymentMode;

    @SerializedName("Retailer5TransactionID")
    public String retailer5TransactionID;

    @SerializedName("Retailer5Remark")
    public String retailer5Remark;

    @SerializedName("Retailer5ReceivedDate")
    public String retailer5ReceivedDate;

    @SerializedName("Retailer5Date")
    public String retailer5Date;

    @SerializedName("Retailer5InvoiceNo")
    public String retailer5InvoiceNo;

    @SerializedName("Retailer5InvoiceDate")
    public String retailer5InvoiceDate;

    @SerializedName("Retailer6Mob")
    public String retailer6Mob;

    @SerializedName("Retailer6Name")
    public String retailer6Name;

    @SerializedName("Retailer6ReceiverName")
    public String retailer6ReceiverName;

    @SerializedName("Retailer6Qty")
    public String retailer6Qty;

    @SerializedName("Retailer6Amount")
    public String retailer6Amount;

    @SerializedName("Retailer6Paid")
    public String retailer6Paid;

    @SerializedName("Retailer6Pending")
    public String retailer6Pending;

    @SerializedName("Retailer6PaymentMode")
    public String retailer6PaymentMode;

    @SerializedName("Retailer6TransactionID")
    public String retailer6TransactionID;

    @SerializedName("Retailer6Remark")
    public String retailer6Remark;

    @SerializedName("Retailer6ReceivedDate")
    public String retailer6ReceivedDate;

    @SerializedName("Retailer6Date")
    public String retailer6Date;

    @SerializedName("Retailer6InvoiceNo")
    public String retailer6InvoiceNo;

    @SerializedName("Retailer6InvoiceDate")
    public String retailer6InvoiceDate;

    /**
     * The unnumbered Retailer block has thirteen keys and no RetailerReceivedDate, so if the JSON
     * holds that key, Gson drops it because no field matches.
     */
    @SerializedName("RetailerMob")
    public String retailerMob;

    @SerializedName("RetailerName")
    public String retailerName;

    @SerializedName("RetailerReceiverName")
    public String retailerReceiverName;

    @SerializedName("RetailerQty")
    public String retailerQty;

    @SerializedName("RetailerAmount")
    public String retailerAmount;

    @SerializedName("RetailerPaid")
    public String retailerPaid;

    @SerializedName("RetailerPending")
    public String retailerPending;

    @SerializedName("RetailerPaymentMode")
    public String retailerPaymentMode;

    @SerializedName("RetailerTransactionID")
    public String retailerTransactionID;

    @SerializedName("RetailerRemark")
    public String retailerRemark;

    @SerializedName("RetailerDate")
    public String retailerDate;

    @SerializedName("RetailerInvoiceNo")
    public String retailerInvoiceNo;

    @SerializedName("RetailerInvoiceDate")
    public String retailerInvoiceDate;

    /**
     * SrNo is the only numeric field; as a primitive int it stays 0 when the key is missing or
     * null, so a real 0 cannot be told apart from an absent value.
     */
    @SerializedName("SrNo")
    public int srNo;

    /**
     * Message and ResponseCode are both strings, so any success test on ResponseCode is a string
     * comparison made by the caller.
     */
    @SerializedName("Message")
    public String message;

    @SerializedName("ResponseCode")
    public String responseCode;
}
