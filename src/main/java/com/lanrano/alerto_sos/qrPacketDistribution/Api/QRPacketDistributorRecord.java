/*
 * Holds one QR coupon distribution record as Gson fills it from JSON, with one identical group of
 * fields for each slot in the chain: the distributor, the dealer, a base retailer and Retailer1 to
 * Retailer6. Each group carries name, mobile, quantity, date, amount, paid, pending, payment mode,
 * received date, receiver name, remark, invoice number, invoice date and a transaction ID.
 * resolveRole turns a mobile number into one of the role strings, and the get* helpers take that
 * same string and return the matching slot's field, so callers resolve once and then read. Every
 * value is kept as a String, and nothing here parses or checks it.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import com.google.gson.annotations.SerializedName;

/**
 * Mirrors the PascalCase keys of a QR packet distribution record:
 *   SrNo, DealerName, DealerMob, DealerQty, DealerDate, ... DistributorQty, etc.
 */
public class QRPacketDistributorRecord {

    @SerializedName("SrNo")                 public String srNo;
    @SerializedName("QRType")               public String qrType;
    @SerializedName("GeneratedBy")          public String generatedBy;
    /**
     * Dates in this class are stored exactly as received, with no parsing or format check, so any
     * comparison or display formatting falls to the caller.
     */
    @SerializedName("GeneratedDate")        public String generatedDate;
    @SerializedName("GeneratedTo")          public String generatedTo;
    @SerializedName("CouponCode")           public String couponCode;
    @SerializedName("ScratchCode")          public String scratchCode;

    // ── Distributor block ──────────────────────────────────────────────────────
    @SerializedName("DistributorInvoiceNo")   public String distributorInvoiceNo;
    @SerializedName("DistributorInvoiceDate") public String distributorInvoiceDate;
    /**
     * Quantities are Strings, not numbers. getQty returns this value for the role "Distributor"
     * and also for any role string it does not recognise.
     */
    @SerializedName("DistributorQty")         public String distributorQty;
    @SerializedName("DistributorAmount")      public String distributorAmount;
    @SerializedName("DistributorName")        public String distributorName;
    @SerializedName("DistributorMob")         public String distributorMob;
    /**
     * getDate returns this value on its default branch, which covers "Distributor" and any
     * unrecognised role.
     */
    @SerializedName("DistributorDate")        public String distributorDate;
    @SerializedName("DistributorPaymentMode") public String distributorPaymentMode;
    /**
     * No code in this class relates amount, paid and pending to each other; that is true for every
     * slot. A caller that wants to check or add them must parse the strings and handle null or
     * non-numeric text itself.
     */
    @SerializedName("DistributorPaid")        public String distributorPaid;
    @SerializedName("DistributorPending")     public String distributorPending;
    @SerializedName("DistributorReceiverName")public String distributorReceiverName;
    @SerializedName("DistributorReceivedDate")public String distributorReceivedDate;
    @SerializedName("DistributorRemark")      public String distributorRemark;
    /**
     * Transaction IDs, invoice fields, payment modes, receiver names and remarks have no
     * role-based accessor here, so callers read these fields directly by name.
     */
    @SerializedName("DistributorTransactionID") public String distributorTransactionID;

    // ── Dealer block ───────────────────────────────────────────────────────────
    @SerializedName("DealerName")             public String dealerName;
    /**
     * resolveRole compares this mobile second, after distributorMob. A number that appears in both
     * slots therefore resolves to "Distributor".
     */
    @SerializedName("DealerMob")              public String dealerMob;
    @SerializedName("DealerQty")              public String dealerQty;
    @SerializedName("DealerDate")             public String dealerDate;
    @SerializedName("DealerAmount")           public String dealerAmount;
    @SerializedName("DealerPaid")             public String dealerPaid;
    @SerializedName("DealerPending")          public String dealerPending;
    @SerializedName("DealerPaymentMode")      public String dealerPaymentMode;
    @SerializedName("DealerReceivedDate")     public String dealerReceivedDate;
    @SerializedName("DealerReceiverName")     public String dealerReceiverName;
    @SerializedName("DealerRemark")           public String dealerRemark;
    @SerializedName("DealerInvoiceNo")        public String dealerInvoiceNo;
    @SerializedName("DealerInvoiceDate")      public String dealerInvoiceDate;

    // ── Retailer block ─────────────────────────────────────────────────────────
    @SerializedName("RetailerName")           public String retailerName;
    /**
     * The base "Retailer" slot is separate from Retailer1 to Retailer6 and has its own role
     * string, "Retailer". resolveRole tests it before any numbered retailer.
     */
    @SerializedName("RetailerMob")            public String retailerMob;
    @SerializedName("RetailerQty")            public String retailerQty;
    @SerializedName("RetailerDate")           public String retailerDate;
    @SerializedName("RetailerAmount")         public String retailerAmount;
    @SerializedName("RetailerPaid")           public String retailerPaid;
    @SerializedName("RetailerPending")        public String retailerPending;
    @SerializedName("RetailerPaymentMode")    public String retailerPaymentMode;
    @SerializedName("RetailerReceivedDate")   public String retailerReceivedDate;
    @SerializedName("RetailerReceiverName")   public String retailerReceiverName;
    @SerializedName("RetailerRemark")         public String retailerRemark;
    @SerializedName("RetailerInvoiceNo")      public String retailerInvoiceNo;
    @SerializedName("RetailerInvoiceDate")    public String retailerInvoiceDate;

    // ── Retailer1 block ────────────────────────────────────────────────────────
    @SerializedName("Retailer1Name")          public String retailer1Name;
    /**
     * Retailer1 to Retailer6 repeat the same layout. resolveRole checks their mobiles in order 1
     * to 6 and stops at the first equal one.
     */
    @SerializedName("Retailer1Mob")           public String retailer1Mob;
    @SerializedName("Retailer1Qty")           public String retailer1Qty;
    @SerializedName("Retailer1Date")          public String retailer1Date;
    @SerializedName("Retailer1Amount")        public String retailer1Amount;
    @SerializedName("Retailer1Paid")          public String retailer1Paid;
    @SerializedName("Retailer1Pending")       public String retailer1Pending;
    @SerializedName("Retailer1PaymentMode")   public String retailer1PaymentMode;
    @SerializedName("Retailer1ReceivedDate")  public String retailer1ReceivedDate;
    @SerializedName("Retailer1ReceiverName")  public String retailer1ReceiverName;
    @SerializedName("Retailer1Remark")        public String retailer1Remark;
    @SerializedName("Retailer1InvoiceNo")     public String retailer1InvoiceNo;
    @SerializedName("Retailer1InvoiceDate")   public String retailer1InvoiceDate;

    // ── Retailer2 block ────────────────────────────────────────────────────────
    @SerializedName("Retailer2Name")          public String retailer2Name;
    @SerializedName("Retailer2Mob")           public String retailer2Mob;
    @SerializedName("Retailer2Qty")           public String retailer2Qty;
    @SerializedName("Retailer2Date")          public String retailer2Date;
    @SerializedName("Retailer2Amount")        public String retailer2Amount;
    @SerializedName("Retailer2Paid")          public String retailer2Paid;
    @SerializedName("Retailer2Pending")       public String retailer2Pending;
    @SerializedName("Retailer2PaymentMode")   public String retailer2PaymentMode;
    @SerializedName("Retailer2ReceivedDate")  public String retailer2ReceivedDate;
    @SerializedName("Retailer2ReceiverName")  public String retailer2ReceiverName;
    @SerializedName("Retailer2Remark")        public String retailer2Remark;
    @SerializedName("Retailer2InvoiceNo")     public String retailer2InvoiceNo;
    @SerializedName("Retailer2InvoiceDate")   public String retailer2InvoiceDate;

    // ── Retailer3 block ────────────────────────────────────────────────────────
    @SerializedName("Retailer3Name")          public String retailer3Name;
    @SerializedName("Retailer3Mob")           public String retailer3Mob;
    @SerializedName("Retailer3Qty")           public String retailer3Qty;
    @SerializedName("Retailer3Date")          public String retailer3Date;
    @SerializedName("Retailer3Amount")        public String retailer3Amount;
    @SerializedName("Retailer3Paid")          public String retailer3Paid;
    @SerializedName("Retailer3Pending")       public String retailer3Pending;
    @SerializedName("Retailer3PaymentMode")   public String retailer3PaymentMode;
    @SerializedName("Retailer3ReceivedDate")  public String retailer3ReceivedDate;
    @SerializedName("Retailer3ReceiverName")  public String retailer3ReceiverName;
    @SerializedName("Retailer3Remark")        public String retailer3Remark;
    @SerializedName("Retailer3InvoiceNo")     public String retailer3InvoiceNo;
    @SerializedName("Retailer3InvoiceDate")   public String retailer3InvoiceDate;

    // ── Retailer4 block ────────────────────────────────────────────────────────
    @SerializedName("Retailer4Name")          public String retailer4Name;
    @SerializedName("Retailer4Mob")           public String retailer4Mob;
    @SerializedName("Retailer4Qty")           public String retailer4Qty;
    @SerializedName("Retailer4Date")          public String retailer4Date;
    @SerializedName("Retailer4Amount")        public String retailer4Amount;
    @SerializedName("Retailer4Paid")          public String retailer4Paid;
    @SerializedName("Retailer4Pending")       public String retailer4Pending;
    @SerializedName("Retailer4PaymentMode")   public String retailer4PaymentMode;
    @SerializedName("Retailer4ReceivedDate")  public String retailer4ReceivedDate;
    @SerializedName("Retailer4ReceiverName")  public String retailer4ReceiverName;
    @SerializedName("Retailer4Remark")        public String retailer4Remark;
    @SerializedName("Retailer4InvoiceNo")     public String retailer4InvoiceNo;
    @SerializedName("Retailer4InvoiceDate")   public String retailer4InvoiceDate;

    // ── Retailer5 block ────────────────────────────────────────────────────────
    @SerializedName("Retailer5Name")          public String retailer5Name;
    @SerializedName("Retailer5Mob")           public String retailer5Mob;
    @SerializedName("Retailer5Qty")           public String retailer5Qty;
    @SerializedName("Retailer5Date")          public String retailer5Date;
    @SerializedName("Retailer5Amount")        public String retailer5Amount;
    @SerializedName("Retailer5Paid")          public String retailer5Paid;
    @SerializedName("Retailer5Pending")       public String retailer5Pending;
    @SerializedName("Retailer5PaymentMode")   public String retailer5PaymentMode;
    @SerializedName("Retailer5ReceivedDate")  public String retailer5ReceivedDate;
    @SerializedName("Retailer5ReceiverName")  public String retailer5ReceiverName;
    @SerializedName("Retailer5Remark")        public String retailer5Remark;
    @SerializedName("Retailer5InvoiceNo")     public String retailer5InvoiceNo;
    @SerializedName("Retailer5InvoiceDate")   public String retailer5InvoiceDate;

    // ── Retailer6 block ────────────────────────────────────────────────────────
    @SerializedName("Retailer6Name")          public String retailer6Name;
    @SerializedName("Retailer6Mob")           public String retailer6Mob;
    @SerializedName("Retailer6Qty")           public String retailer6Qty;
    @SerializedName("Retailer6Date")          public String retailer6Date;
    @SerializedName("Retailer6Amount")        public String retailer6Amount;
    @SerializedName("Retailer6Paid")          public String retailer6Paid;
    @SerializedName("Retailer6Pending")       public String retailer6Pending;
    @SerializedName("Retailer6PaymentMode")   public String retailer6PaymentMode;
    @SerializedName("Retailer6ReceivedDate")  public String retailer6ReceivedDate;
    @SerializedName("Retailer6ReceiverName")  public String retailer6ReceiverName;
    @SerializedName("Retailer6Remark")        public String retailer6Remark;
    @SerializedName("Retailer6InvoiceNo")     public String retailer6InvoiceNo;
    @SerializedName("Retailer6InvoiceDate")   public String retailer6InvoiceDate;

    // ── Misc / overall ────────────────────────────────────────────────────────
    @SerializedName("OverallRemark")          public String overallRemark;
    /**
     * These overall fields belong to no role slot, and none of the helpers below read them.
     */
    @SerializedName("ActivatedBy")            public String activatedBy;
    @SerializedName("FinalCustomer")          public String finalCustomer;
    @SerializedName("CourierNo")              public String courierNo;
    @SerializedName("AssignedTo")             public String assignedTo;
    @SerializedName("AssignedDate")           public String assignedDate;
    @SerializedName("ActivationDate")         public String activationDate;

    // ── Vehicle info ──────────────────────────────────────────────────────────
    @SerializedName("FourWheeler")            public String fourWheeler;
    /**
     * The JSON key is "Twowheeler" with a lowercase w, while the field name uses camel case. The
     * annotation string must keep the key's exact spelling for Gson to fill this field.
     */
    @SerializedName("Twowheeler")             public String twoWheeler;

    // ── Dealer transaction ID ─────────────────────────────────────────────────
    @SerializedName("DealerTransactionID")    public String dealerTransactionID;

    /**
     * These per-retailer transaction IDs sit apart from their blocks, but Gson maps by key, not by
     * position in the class. Moving them does not change deserialisation.
     */
    @SerializedName("Retailer1TransactionID")   public String retailer1TransactionID;
    @SerializedName("Retailer2TransactionID")   public String retailer2TransactionID;
    @SerializedName("Retailer3TransactionID")   public String retailer3TransactionID;
    @SerializedName("Retailer4TransactionID")   public String retailer4TransactionID;
    @SerializedName("Retailer5TransactionID")   public String retailer5TransactionID;
    @SerializedName("Retailer6TransactionID")   public String retailer6TransactionID;

    // ── Retailer (base) transaction ID ───────────────────────────────────────
    @SerializedName("RetailerTransactionID") public String retailerTransactionID;

    /**
     * Filled only when the JSON carries an "Error" key, and read by no helper here. Like every
     * other field, it stays null when the key is absent.
     */
    @SerializedName("Error") public String error;

    // ─────────────────────────────────────────────────────────────────────────
    // Helpers
    // ─────────────────────────────────────────────────────────────────────────

    /** Returns the role ("Distributor"/"Dealer"/"Retailer"/"Retailer1".."Retailer6") matching a mobile number */
    public String resolveRole(String myMob) {
        // A null mobile returns "Distributor" before any equals call is made, so myMob.equals
        // cannot throw. A null mobile can never match a slot.
        if (myMob == null) return "Distributor";
        // Checks run in a fixed order and the first match wins. If one number is stored as both
        // dealerMob and retailer2Mob, the result is "Dealer". Empty slots never match, because
        // equals against a null field is false.
        if (myMob.equals(distributorMob)) return "Distributor";
        if (myMob.equals(dealerMob))      return "Dealer";
        if (myMob.equals(retailerMob))    return "Retailer";
        if (myMob.equals(retailer1Mob))   return "Retailer1";
        if (myMob.equals(retailer2Mob))   return "Retailer2";
        if (myMob.equals(retailer3Mob))   return "Retailer3";
        if (myMob.equals(retailer4Mob))   return "Retailer4";
        if (myMob.equals(retailer5Mob))   return "Retailer5";
        if (myMob.equals(retailer6Mob))   return "Retailer6";
        // This fallback returns the same value as a real distributor match. A caller cannot tell
        // "this number is the distributor" from "this number is in no slot" without comparing
        // getMob("Distributor") itself.
        return "Distributor";
    }

    /** Returns the qty string for role */
    public String getQty(String role) {
        // Switching on a String throws NullPointerException when role is null, and this is true of
        // every getter below. Unlike resolveRole, these getters have no null guard.
        switch (role) {
            case "Dealer":    return dealerQty;
            case "Retailer":  return retailerQty;
            case "Retailer1": return retailer1Qty;
            case "Retailer2": return retailer2Qty;
            case "Retailer3": return retailer3Qty;
            case "Retailer4": return retailer4Qty;
            case "Retailer5": return retailer5Qty;
            case "Retailer6": return retailer6Qty;
            // The default branch serves "Distributor" as well as any string that matches no label.
            // Labels are case-sensitive, so "retailer1" returns distributorQty, not retailer1Qty.
            default:          return distributorQty;
        }
    }

    /** Returns the mobile for role */
    public String getMob(String role) {
        // For a mobile m that resolveRole matched, getMob(resolveRole(m)) returns m. When
        // resolveRole fell back to "Distributor", this returns distributorMob instead, which may
        // differ from m or be null.
        switch (role) {
            case "Dealer":    return dealerMob;
            case "Retailer":  return retailerMob;
            case "Retailer1": return retailer1Mob;
            case "Retailer2": return retailer2Mob;
            case "Retailer3": return retailer3Mob;
            case "Retailer4": return retailer4Mob;
            case "Retailer5": return retailer5Mob;
            case "Retailer6": return retailer6Mob;
            default:          return distributorMob;
        }
    }

    /** Returns the date for role */
    public String getDate(String role) {
        // Uses the same mapping as getQty: eight labelled slots, and every other string, including
        // "Distributor", falls to the distributor field.
        switch (role) {
            case "Dealer":    return dealerDate;
            case "Retailer":  return retailerDate;
            case "Retailer1": return retailer1Date;
            case "Retailer2": return retailer2Date;
            case "Retailer3": return retailer3Date;
            case "Retailer4": return retailer4Date;
            case "Retailer5": return retailer5Date;
            case "Retailer6": return retailer6Date;
            default:          return distributorDate;
        }
    }

    /**
     * Returns the amount String for the role, mapped in the same way as getQty, with no numeric
     * conversion.
     */
    public String getAmount(String role) {
        switch (role) {
            case "Dealer":    return dealerAmount;
            case "Retailer":  return retailerAmount;
            case "Retailer1": return retailer1Amount;
            case "Retailer2": return retailer2Amount;
            case "Retailer3": return retailer3Amount;
            case "Retailer4": return retailer4Amount;
            case "Retailer5": return retailer5Amount;
            case "Retailer6": return retailer6Amount;
            default:          return distributorAmount;
        }
    }

    /**
     * Returns the paid String for the role. The value is not compared with getAmount or
     * getPending, so the three may disagree.
     */
    public String getPaid(String role) {
        switch (role) {
            case "Dealer":    return dealerPaid;
            case "Retailer":  return retailerPaid;
            case "Retailer1": return retailer1Paid;
            case "Retailer2": return retailer2Paid;
            case "Retailer3": return retailer3Paid;
            case "Retailer4": return retailer4Paid;
            case "Retailer5": return retailer5Paid;
            case "Retailer6": return retailer6Paid;
            default:          return distributorPaid;
        }
    }

    /**
     * Returns the pending String for the role. Unknown or differently cased role strings get
     * distributorPending.
     */
    public String getPending(String role) {
        switch (role) {
            case "Dealer":    return dealerPending;
            case "Retailer":  return retailerPending;
            case "Retailer1": return retailer1Pending;
            case "Retailer2": return retailer2Pending;
            case "Retailer3": return retailer3Pending;
            case "Retailer4": return retailer4Pending;
            case "Retailer5": return retailer5Pending;
            case "Retailer6": return retailer6Pending;
            default:          return distributorPending;
        }
    }

    /**
     * Returns the received date for the role as stored. For a slot whose received-date key was
     * absent in the JSON, this is null.
     */
    public String getReceivedDate(String role) {
        switch (role) {
            case "Dealer":    return dealerReceivedDate;
            case "Retailer":  return retailerReceivedDate;
            case "Retailer1": return retailer1ReceivedDate;
            case "Retailer2": return retailer2ReceivedDate;
            case "Retailer3": return retailer3ReceivedDate;
            case "Retailer4": return retailer4ReceivedDate;
            case "Retailer5": return retailer5ReceivedDate;
            case "Retailer6": return retailer6ReceivedDate;
            default:          return distributorReceivedDate;
        }
    }

    /**
     * Returns the name for the role. With resolveRole's fallback, an unknown mobile yields
     * distributorName.
     */
    public String getName(String role) {
        switch (role) {
            case "Dealer":    return dealerName;
            case "Retailer":  return retailerName;
            case "Retailer1": return retailer1Name;
            case "Retailer2": return retailer2Name;
            case "Retailer3": return retailer3Name;
            case "Retailer4": return retailer4Name;
            case "Retailer5": return retailer5Name;
            case "Retailer6": return retailer6Name;
            default:          return distributorName;
        }
    }
}
