/*
 * Builds the display model for one shipment order, either through the eleven-argument constructor
 * or from a ShipmentOrderUploadRecord through fromRecord, and provides orDash so views show "-"
 * for absent text. Every value is a String, so numbers from the record are turned into text once,
 * here.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

public class ShipmentOrderItem {

    public String orderId;
    public String twoWheelerQty;
    public String fourWheelerQty;
    public String totalAmount;
    public String paidAmount;
    public String remainingAmount;
    public String dispatchedDate;
    public String courierNo;
    public String courierServiceCentre;

    // Transaction 1
    public String transactionId;
    public String transactionDate;

    /**
     * The arguments are positional Strings, so swapping two of them still compiles; fromRecord
     * depends on this exact order.
     */
    public ShipmentOrderItem(String orderId,
                             String twoWheelerQty,
                             String fourWheelerQty,
                             String totalAmount,
                             String paidAmount,
                             String remainingAmount,
                             String dispatchedDate,
                             String courierNo,
                             String courierServiceCentre,
                             String transactionId,
                             String transactionDate) {
        this.orderId = orderId;
        this.twoWheelerQty = twoWheelerQty;
        this.fourWheelerQty = fourWheelerQty;
        this.totalAmount = totalAmount;
        this.paidAmount = paidAmount;
        this.remainingAmount = remainingAmount;
        this.dispatchedDate = dispatchedDate;
        this.courierNo = courierNo;
        this.courierServiceCentre = courierServiceCentre;
        this.transactionId = transactionId;
        this.transactionDate = transactionDate;
    }

    // Convert API record -> UI item
    public static ShipmentOrderItem fromRecord(ShipmentOrderUploadRecord r) {
        // Numbers become text through String.valueOf, so int 2 gives "2" and double 150 gives
        // "150.0". The three dispatch and courier values are always null here, and only the first
        // transaction's id and date are copied, so transactionAmount and the second transaction
        // are left out. A null r throws NullPointerException.
        return new ShipmentOrderItem(
                String.valueOf(r.id),                 // Order ID
                String.valueOf(r.twoWheelerQty),
                String.valueOf(r.fourWheelerQty),
                String.valueOf(r.totalAmount),
                String.valueOf(r.paidAmount),
                String.valueOf(r.remainingAmount),
                null,                                 // dispatched date (not in record)
                null,                                 // courier no
                null,                                 // courier centre

                r.transactionId,
                r.transactionDate
        );
    }

    // Helper for UI dash
    public static String orDash(String s) {
        // Returns "-" for null, for the literal text "null" (what String.valueOf gives for a null
        // reference) and for blank text such as "  "; any other string is returned untrimmed.
        return (s == null || s.equals("null") || s.trim().isEmpty()) ? "-" : s;
    }
}
