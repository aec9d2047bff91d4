/*
 * Immutable record of one bulk purchase. It holds the time, the amount paid, quantities in three
 * buckets named one month, one year and six years, and a transaction id.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

public class BulkPurchaseModel {
    private final String dateTime;
    private final double paidAmount;
    private final int oneMonthQty;
    private final int oneYearQty;
    private final int sixYearQty;
    private final String transactionId;

    public BulkPurchaseModel(String dateTime, double paidAmount, int oneMonthQty, int oneYearQty, int sixYearQty, String transactionId) {
        this.dateTime = dateTime;
        this.paidAmount = paidAmount;
        this.oneMonthQty = oneMonthQty;
        this.oneYearQty = oneYearQty;
        this.sixYearQty = sixYearQty;
        this.transactionId = transactionId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public int getOneMonthQty() {
        return oneMonthQty;
    }

    public int getOneYearQty() {
        return oneYearQty;
    }

    public int getSixYearQty() {
        return sixYearQty;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Sums the three bucket quantities with plain int addition. For example, 2 one-month, 5
     * one-year and 1 six-year give 8.
     */
    public int getTotalQty() {
        return oneMonthQty + oneYearQty + sixYearQty;
    }
}
