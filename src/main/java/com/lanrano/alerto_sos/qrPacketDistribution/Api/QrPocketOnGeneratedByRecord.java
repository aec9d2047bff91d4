/*
 * Holds one generated QR packet record decoded from JSON by Gson: a header, then the same fourteen
 * text fields repeated for a distributor, a dealer, six numbered retailers and one unnumbered
 * retailer, then fields for the packet as a whole. resolveRole matches a mobile number against the
 * stored party mobiles and returns a role label. getQty, getMob, getDate, getAmount, getPaid,
 * getPending and getReceivedDate take that label and read the matching party's field. Passing
 * resolveRole's result straight into a getter always works, because every label it returns is a
 * case label or "Distributor", which the getters' default branch covers.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

public class QrPocketOnGeneratedByRecord {

    @SerializedName("SrNo")
    public String srNo;
    @SerializedName("ScratchCode")
    public String scratchCode;
    @SerializedName("QRType")
    public String qrType;
    @SerializedName("GeneratedBy")
    public String generatedBy;
    @SerializedName("GeneratedDate")
    public String generatedDate;
    @SerializedName("GeneratedTo")
    public String generatedTo;

    /**
     * Distributor block: resolveRole checks its Mob field first, and every getter returns these
     * fields for an unrecognised role label.
     */
    @SerializedName("DistributorName")
    public String distributorName;
    @SerializedName("DistributorMob")
    public String distributorMob;
    @SerializedName("DistributorQty")
    public String distributorQty;
    @SerializedName("DistributorDate")
    public String distributorDate;
    @SerializedName("DistributorAmount")
    public String distributorAmount;
    @SerializedName("DistributorPaid")
    public String distributorPaid;
    @SerializedName("DistributorPending")
    public String distributorPending;
    @SerializedName("DistributorReceivedDate")
    public String distributorReceivedDate;
    @SerializedName("DistributorRemark")
    public String distributorRemark;
    @SerializedName("DistributorPaymentMode")
    public String distributorPaymentMode;
    @SerializedName("DistributorInvoiceNo")
    public String distributorInvoiceNo;
    @SerializedName("DistributorInvoiceDate")
    public String distributorInvoiceDate;
    @SerializedName("DistributorTransactionID")
    public String distributorTransactionID;
    @SerializedName("DistributorReceiverName")
    public String distributorReceiverName;

    /**
     * Dealer block, chosen by the label "Dealer"; resolveRole tests dealerMob second, right after
     * the distributor.
     */
    @SerializedName("DealerName")
    public String dealerName;
    @SerializedName("DealerMob")
    public String dealerMob;
    @SerializedName("DealerQty")
    public String dealerQty;
    @SerializedName("DealerDate")
    public String dealerDate;
    @SerializedName("DealerAmount")
    public String dealerAmount;
    @SerializedName("DealerPaid")
    public String dealerPaid;
    @SerializedName("DealerPending")
    public String dealerPending;
    @SerializedName("DealerReceivedDate")
    public String dealerReceivedDate;
    @SerializedName("DealerRemark")
    public String dealerRemark;
    @SerializedName("DealerPaymentMode")
    public String dealerPaymentMode;
    @SerializedName("DealerInvoiceNo")
    public String dealerInvoiceNo;
    @SerializedName("DealerInvoiceDate")
    public String dealerInvoiceDate;
    @SerializedName("DealerTransactionID")
    public String dealerTransactionID;
    @SerializedName("DealerReceiverName")
    public String dealerReceiverName;

    /**
     * Retailer1 through Retailer6 repeat the same fourteen keys with the number inside the key.
     * Adding a seventh retailer needs new fields here, a new branch in resolveRole and a new case
     * in each getter.
     */
    @SerializedName("Retailer1Name")
    public String retailer1Name;
    @SerializedName("Retailer1Mob")
    public String retailer1Mob;
    @SerializedName("Retailer1Qty")
    public String retailer1Qty;
    @SerializedName("Retailer1Date")
    public String retailer1Date;
    @SerializedName("Retailer1Amount")
    public String retailer1Amount;
    @SerializedName("Retailer1Paid")
    public String retailer1Paid;
    @SerializedName("Retailer1Pending")
    public String retailer1Pending;
    @SerializedName("Retailer1ReceivedDate")
    public String retailer1ReceivedDate;
    @SerializedName("Retailer1Remark")
    public String retailer1Remark;
    @SerializedName("Retailer1PaymentMode")
    public String retailer1PaymentMode;
    @SerializedName("Retailer1InvoiceNo")
    public String retailer1InvoiceNo;
    @SerializedName("Retailer1InvoiceDate")
    public String retailer1InvoiceDate;
    @SerializedName("Retailer1TransactionID")
    public String retailer1TransactionID;
    @SerializedName("Retailer1ReceiverName")
    public String retailer1ReceiverName;

    @SerializedName("Retailer2Name")
    public String retailer2Name;
    @SerializedName("Retailer2Mob")
    public String retailer2Mob;
    @SerializedName("Retailer2Qty")
    public String retailer2Qty;
    @SerializedName("Retailer2Date")
    public String retailer2Date;
    @SerializedName("Retailer2Amount")
    public String retailer2Amount;
    @SerializedName("Retailer2Paid")
    public String retailer2Paid;
    @SerializedName("Retailer2Pending")
    public String retailer2Pending;
    @SerializedName("Retailer2ReceivedDate")
    public String retailer2ReceivedDate;
    @SerializedName("Retailer2Remark")
    public String retailer2Remark;
    @SerializedName("Retailer2PaymentMode")
    public String retailer2PaymentMode;
    @SerializedName("Retailer2InvoiceNo")
    public String retailer2InvoiceNo;
    @SerializedName("Retailer2InvoiceDate")
    public String retailer2InvoiceDate;
    @SerializedName("Retailer2TransactionID")
    public String retailer2TransactionID;
    @SerializedName("Retailer2ReceiverName")
    public String retailer2ReceiverName;

    @SerializedName("Retailer3Name")
    public String retailer3Name;
    @SerializedName("Retailer3Mob")
    public String retailer3Mob;
    @SerializedName("Retailer3Qty")
    public String retailer3Qty;
    @SerializedName("Retailer3Date")
    public String retailer3Date;
    @SerializedName("Retailer3Amount")
    public String retailer3Amount;
    @SerializedName("Retailer3Paid")
    public String retailer3Paid;
    @SerializedName("Retailer3Pending")
    public String retailer3Pending;
    @SerializedName("Retailer3ReceivedDate")
    public String retailer3ReceivedDate;
    @SerializedName("Retailer3Remark")
    public String retailer3Remark;
    @SerializedName("Retailer3PaymentMode")
    public String retailer3PaymentMode;
    @SerializedName("Retailer3InvoiceNo")
    public String retailer3InvoiceNo;
    @SerializedName("Retailer3InvoiceDate")
    public String retailer3InvoiceDate;
    @SerializedName("Retailer3TransactionID")
    public String retailer3TransactionID;
    @SerializedName("Retailer3ReceiverName")
    public String retailer3ReceiverName;

    @SerializedName("Retailer4Name")
    public String retailer4Name;
    @SerializedName("Retailer4Mob")
    public String retailer4Mob;
    @SerializedName("Retailer4Qty")
    public String retailer4Qty;
    @SerializedName("Retailer4Date")
    public String retailer4Date;
    @SerializedName("Retailer4Amount")
    public String retailer4Amount;
    @SerializedName("Retailer4Paid")
    public String retailer4Paid;
    @SerializedName("Retailer4Pending")
    public String retailer4Pending;
    @SerializedName("Retailer4ReceivedDate")
    public String retailer4ReceivedDate;
    @SerializedName("Retailer4Remark")
    public String retailer4Remark;
    @SerializedName("Retailer4PaymentMode")
    public String retailer4PaymentMode;
    @SerializedName("Retailer4InvoiceNo")
    public String retailer4InvoiceNo;
    @SerializedName("Retailer4InvoiceDate")
    public String retailer4InvoiceDate;
    @SerializedName("Retailer4TransactionID")
    public String retailer4TransactionID;
    @SerializedName("Retailer4ReceiverName")
    public String retailer4ReceiverName;

    @SerializedName("Retailer5Name")
    public String retailer5Name;
    @SerializedName("Retailer5Mob")
    public String retailer5Mob;
    @SerializedName("Retailer5Qty")
    public String retailer5Qty;
    @SerializedName("Retailer5Date")
    public String retailer5Date;
    @SerializedName("Retailer5Amount")
    public String retailer5Amount;
    @SerializedName("Retailer5Paid")
    public String retailer5Paid;
    @SerializedName("Retailer5Pending")
    public String retailer5Pending;
    @SerializedName("Retailer5ReceivedDate")
    public String retailer5ReceivedDate;
    @SerializedName("Retailer5Remark")
    public String retailer5Remark;
    @SerializedName("Retailer5PaymentMode")
    public String retailer5PaymentMode;
    @SerializedName("Retailer5InvoiceNo")
    public String retailer5InvoiceNo;
    @SerializedName("Retailer5InvoiceDate")
    public String retailer5InvoiceDate;
    @SerializedName("Retailer5TransactionID")
    public String retailer5TransactionID;
    @SerializedName("Retailer5ReceiverName")
    public String retailer5ReceiverName;

    /**
     * Retailer6 is the last block resolveRole tests, so its mobile only wins when no earlier party
     * holds the same number.
     */
    @SerializedName("Retailer6Name")
    public String retailer6Name;
    @SerializedName("Retailer6Mob")
    public String retailer6Mob;
    @SerializedName("Retailer6Qty")
    public String retailer6Qty;
    @SerializedName("Retailer6Date")
    public String retailer6Date;
    @SerializedName("Retailer6Amount")
    public String retailer6Amount;
    @SerializedName("Retailer6Paid")
    public String retailer6Paid;
    @SerializedName("Retailer6Pending")
    public String retailer6Pending;
    @SerializedName("Retailer6ReceivedDate")
    public String retailer6ReceivedDate;
    @SerializedName("Retailer6Remark")
    public String retailer6Remark;
    @SerializedName("Retailer6PaymentMode")
    public String retailer6PaymentMode;
    @SerializedName("Retailer6InvoiceNo")
    public String retailer6InvoiceNo;
    @SerializedName("Retailer6InvoiceDate")
    public String retailer6InvoiceDate;
    @SerializedName("Retailer6TransactionID")
    public String retailer6TransactionID;
    @SerializedName("Retailer6ReceiverName")
    public String retailer6ReceiverName;

    /**
     * The unnumbered Retailer block is separate from Retailer1 to Retailer6. resolveRole checks
     * retailerMob before any numbered retailer, so a number stored in both retailerMob and
     * retailer1Mob resolves to "Retailer".
     */
    @SerializedName("RetailerName")
    public String retailerName;
    @SerializedName("RetailerMob")
    public String retailerMob;
    @SerializedName("RetailerQty")
    public String retailerQty;
    @SerializedName("RetailerDate")
    public String retailerDate;
    @SerializedName("RetailerAmount")
    public String retailerAmount;
    @SerializedName("RetailerPaid")
    public String retailerPaid;
    @SerializedName("RetailerPending")
    public String retailerPending;
    @SerializedName("RetailerReceivedDate")
    public String retailerReceivedDate;
    @SerializedName("RetailerRemark")
    public String retailerRemark;
    @SerializedName("RetailerPaymentMode")
    public String retailerPaymentMode;
    @SerializedName("RetailerInvoiceNo")
    public String retailerInvoiceNo;
    @SerializedName("RetailerInvoiceDate")
    public String retailerInvoiceDate;
    @SerializedName("RetailerTransactionID")
    public String retailerTransactionID;
    @SerializedName("RetailerReceiverName")
    public String retailerReceiverName;

    /**
     * These closing fields describe the packet as a whole rather than one party, and no role
     * getter reads them.
     */
    @SerializedName("FinalCustomer")
    public String finalCustomer;
    @SerializedName("OverallRemark")
    public String overallRemark;
    @SerializedName("AssignedTo")
    public String assignedTo;
    @SerializedName("AssignedDate")
    public String assignedDate;
    @SerializedName("CourierNo")
    public String courierNo;
    @SerializedName("CouponCode")
    public String couponCode;
    @SerializedName("ActivatedBy")
    public String activatedBy;
    @SerializedName("ActivationDate")
    public String activationDate;
    /**
     * Error is an ordinary field of the same object, so a reply that carries an error still
     * decodes into this class; nothing in this class reads it, and callers must check it
     * themselves.
     */
    @SerializedName("Error")
    public String error;

    /**
     * Returns the label of the first party whose mobile equals myMob, testing in this order:
     * distributor, dealer, unnumbered retailer, then Retailer1 to Retailer6. Comparison is exact
     * String equality, so a number stored with spaces or a prefix will not match the bare digits.
     * Example: with distributorMob "111", dealerMob "222" and retailer2Mob "222", passing "222"
     * returns "Dealer", because the dealer test comes first.
     */
    public String resolveRole(String myMob) {
        // A null number cannot be compared, so it gets the same fallback label as an unmatched
        // number.
        if (myMob == null) return "Distributor";

        // Calling equals on myMob rather than on the field means a null field cannot throw; a null
        // field simply never matches.
        if (myMob.equals(distributorMob)) return "Distributor";
        if (myMob.equals(dealerMob)) return "Dealer";
        if (myMob.equals(retailerMob)) return "Retailer";
        if (myMob.equals(retailer1Mob)) return "Retailer1";
        if (myMob.equals(retailer2Mob)) return "Retailer2";
        if (myMob.equals(retailer3Mob)) return "Retailer3";
        if (myMob.equals(retailer4Mob)) return "Retailer4";
        if (myMob.equals(retailer5Mob)) return "Retailer5";
        if (myMob.equals(retailer6Mob)) return "Retailer6";

        // A miss also yields "Distributor", so the label alone cannot tell a real distributor
        // match from no match. If that difference matters, compare getMob("Distributor") with the
        // number.
        return "Distributor";
    }

    /**
     * Maps a role label to that party's quantity text. Labels are case-sensitive, so "dealer"
     * falls through to the default and returns the distributor quantity. A null role throws
     * NullPointerException, because a Java switch on a String calls hashCode on it.
     */
    public String getQty(String role) {
            switch (role) {
                case "Dealer":   return dealerQty;
                case "Retailer": return retailerQty;
                case "Retailer1":return retailer1Qty;
                case "Retailer2":return retailer2Qty;
                case "Retailer3":return retailer3Qty;
                case "Retailer4":return retailer4Qty;
                case "Retailer5":return retailer5Qty;
                case "Retailer6":return retailer6Qty;
                // The default covers "Distributor" itself as well as any unknown label, matching
                // the fallback resolveRole uses.
                default:         return distributorQty;
            }
        }
    /**
     * Same label-to-field routing as getQty, returning the party's mobile. getMob(resolveRole(m))
     * equals m whenever resolveRole found a real match.
     */
    public String getMob(String role) {
        switch (role) {
            case "Dealer":   return dealerMob;
            case "Retailer": return retailerMob;
            case "Retailer1":return retailer1Mob;
            case "Retailer2":return retailer2Mob;
            case "Retailer3":return retailer3Mob;
            case "Retailer4":return retailer4Mob;
            case "Retailer5":return retailer5Mob;
            case "Retailer6":return retailer6Mob;
            default:         return distributorMob;
        }
    }
    /**
     * Same routing for the party's date text, returned unparsed.
     */
    public String getDate(String role) {
        switch (role) {
            case "Dealer":   return dealerDate;
            case "Retailer": return retailerDate;
            case "Retailer1":return retailer1Date;
            case "Retailer2":return retailer2Date;
            case "Retailer3":return retailer3Date;
            case "Retailer4":return retailer4Date;
            case "Retailer5":return retailer5Date;
            case "Retailer6":return retailer6Date;
            default:         return distributorDate;
        }
    }
    /**
     * Same routing for the amount text; any arithmetic with the paid and pending values requires
     * the caller to parse all three strings.
     */
    public String getAmount(String role) {
        switch (role) {
            case "Dealer":   return dealerAmount;
            case "Retailer": return retailerAmount;
            case "Retailer1":return retailer1Amount;
            case "Retailer2":return retailer2Amount;
            case "Retailer3":return retailer3Amount;
            case "Retailer4":return retailer4Amount;
            case "Retailer5":return retailer5Amount;
            case "Retailer6":return retailer6Amount;
            default:         return distributorAmount;
        }
    }
    /**
     * Same routing, returning the paid text exactly as received.
     */
    public String getPaid(String role) {
        switch (role) {
            case "Dealer":   return dealerPaid;
            case "Retailer": return retailerPaid;
            case "Retailer1":return retailer1Paid;
            case "Retailer2":return retailer2Paid;
            case "Retailer3":return retailer3Paid;
            case "Retailer4":return retailer4Paid;
            case "Retailer5":return retailer5Paid;
            case "Retailer6":return retailer6Paid;
            default:         return distributorPaid;
        }
    }
    /**
     * Same routing, returning the pending text as sent rather than computing it from amount and
     * paid.
     */
    public String getPending(String role) {
        switch (role) {
            case "Dealer":   return dealerPending;
            case "Retailer": return retailerPending;
            case "Retailer1":return retailer1Pending;
            case "Retailer2":return retailer2Pending;
            case "Retailer3":return retailer3Pending;
            case "Retailer4":return retailer4Pending;
            case "Retailer5":return retailer5Pending;
            case "Retailer6":return retailer6Pending;
            default:         return distributorPending;
        }
    }

    /**
     * Same routing for the received-date text. Like the other getters, it returns null when that
     * party's key was absent from the JSON.
     */
    public String getReceivedDate(String role) {
        switch (role) {
            case "Dealer": return dealerReceivedDate;
            case "Retailer": return retailerReceivedDate;
            case "Retailer1": return retailer1ReceivedDate;
            case "Retailer2": return retailer2ReceivedDate;
            case "Retailer3": return retailer3ReceivedDate;
            case "Retailer4": return retailer4ReceivedDate;
            case "Retailer5": return retailer5ReceivedDate;
            case "Retailer6": return retailer6ReceivedDate;
            default: return distributorReceivedDate;
        }
    }

}
