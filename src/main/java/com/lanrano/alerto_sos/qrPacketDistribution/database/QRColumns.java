/*
 * Collects the string keys used for QR records as public compile-time constants, so callers spell
 * each field through one shared name instead of repeating literals. The constants fall into a
 * general block, nine fourteen-field blocks for the distributor, dealer, retailer and retailer1
 * through retailer6 roles, a few prefix-free keys, and a RECHARGE_ block. Nothing here is computed
 * or stateful. Java copies the values into calling code at compile time, so a changed value only
 * takes effect in callers that are recompiled.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.database;

/**
 * Carries only static constants and no methods, so it is used through the class name and never
 * needs an instance.
 */
public class QRColumns {


    /**
     * RECHARGE_ID further down has this same value "id", so any code that keeps general and
     * recharge fields in one keyed structure sees the two constants as a single key.
     */
    public static final String ID = "id";
    public static final String QR_TYPE = "qr_type";
    public static final String SR_NO = "sr_no";
    public static final String SCRATCH_CODE = "scratch_code";
    /**
     * The "who" and "when" keys are not kept next to each other (ASSIGNED_DATE comes after
     * ACTIVATED_BY, GENERATED_TO after ACTIVATION_DATE), so declaration order carries no meaning
     * and callers must go by constant name.
     */
    public static final String GENERATED_BY = "generated_by";
    public static final String ASSIGNED_TO = "assigned_to";
    public static final String ACTIVATED_BY = "activated_by";
    public static final String ASSIGNED_DATE = "assigned_date";
    public static final String ACTIVATION_DATE = "activation_date";
    public static final String GENERATED_TO = "generated_to";
    public static final String GENERATED_DATE = "generated_date";
    /**
     * This block and the eight after it, down to RETAILER6_REMARK, each use the same fourteen
     * suffixes in the same order: _name, _mob, _qty, _amount, _paid, _pending, _date,
     * _transaction_id, _received_date, _receiver_name, _payment_mode, _invoice_no, _invoice_date,
     * _remark. Only the role prefix differs, so a suffix added to one role has to be added to all
     * nine blocks to keep that pattern.
     */
    public static final String DISTRIBUTOR_NAME = "distributor_name";
    public static final String DISTRIBUTOR_MOB = "distributor_mob";
    public static final String DISTRIBUTOR_QTY = "distributor_qty";
    /**
     * AMOUNT, PAID and PENDING are only key names here; nothing in this class links their values,
     * so any rule tying pending to amount and paid lives in the code that fills them.
     */
    public static final String DISTRIBUTOR_AMOUNT = "distributor_amount";
    public static final String DISTRIBUTOR_PAID = "distributor_paid";
    public static final String DISTRIBUTOR_PENDING = "distributor_pending";
    public static final String DISTRIBUTOR_DATE = "distributor_date";
    public static final String DISTRIBUTOR_TRANSACTION_ID = "distributor_transaction_id";
    public static final String DISTRIBUTOR_RECEIVED_DATE = "distributor_received_date";
    public static final String DISTRIBUTOR_RECEIVER_NAME = "distributor_receiver_name";
    public static final String DISTRIBUTOR_PAYMENT_MODE = "distributor_payment_mode";
    public static final String DISTRIBUTOR_INVOICE_NO = "distributor_invoice_no";
    public static final String DISTRIBUTOR_INVOICE_DATE = "distributor_invoice_date";
    public static final String DISTRIBUTOR_REMARK = "distributor_remark";
    /**
     * DEALER_NAME shares the value "dealer_name" with RECHARGE_DEALER_NAME, so the two constants
     * are interchangeable as keys.
     */
    public static final String DEALER_NAME = "dealer_name";
    public static final String DEALER_MOB = "dealer_mob";
    public static final String DEALER_QTY = "dealer_qty";
    public static final String DEALER_AMOUNT = "dealer_amount";
    public static final String DEALER_PAID = "dealer_paid";
    public static final String DEALER_PENDING = "dealer_pending";
    public static final String DEALER_DATE = "dealer_date";
    public static final String DEALER_TRANSACTION_ID = "dealer_transaction_id";
    public static final String DEALER_RECEIVED_DATE = "dealer_received_date";
    public static final String DEALER_RECEIVER_NAME = "dealer_receiver_name";
    public static final String DEALER_PAYMENT_MODE = "dealer_payment_mode";
    public static final String DEALER_INVOICE_NO = "dealer_invoice_no";
    public static final String DEALER_INVOICE_DATE = "dealer_invoice_date";
    public static final String DEALER_REMARK = "dealer_remark";
    /**
     * The unnumbered "retailer_" prefix is a separate role from "retailer1_" through "retailer6_":
     * seven retailer blocks in all, each with its own set of keys.
     */
    public static final String RETAILER_NAME = "retailer_name";
    public static final String RETAILER_MOB = "retailer_mob";
    public static final String RETAILER_QTY = "retailer_qty";
    public static final String RETAILER_AMOUNT = "retailer_amount";
    public static final String RETAILER_PAID = "retailer_paid";
    public static final String RETAILER_PENDING = "retailer_pending";
    public static final String RETAILER_DATE = "retailer_date";
    public static final String RETAILER_TRANSACTION_ID = "retailer_transaction_id";
    public static final String RETAILER_RECEIVED_DATE = "retailer_received_date";
    public static final String RETAILER_RECEIVER_NAME = "retailer_receiver_name";
    public static final String RETAILER_PAYMENT_MODE = "retailer_payment_mode";
    public static final String RETAILER_INVOICE_NO = "retailer_invoice_no";
    public static final String RETAILER_INVOICE_DATE = "retailer_invoice_date";
    public static final String RETAILER_REMARK = "retailer_remark";
    /**
     * Each numbered retailer is a fixed slot with its own constants rather than an entry in a
     * list, so code that walks retailers has to name every numbered block explicitly.
     */
    public static final String RETAILER1_NAME = "retailer1_name";
    public static final String RETAILER1_MOB = "retailer1_mob";
    public static final String RETAILER1_QTY = "retailer1_qty";
    public static final String RETAILER1_AMOUNT = "retailer1_amount";
    public static final String RETAILER1_PAID = "retailer1_paid";
    public static final String RETAILER1_PENDING = "retailer1_pending";
    public static final String RETAILER1_DATE = "retailer1_date";
    public static final String RETAILER1_TRANSACTION_ID = "retailer1_transaction_id";
    public static final String RETAILER1_RECEIVED_DATE = "retailer1_received_date";
    public static final String RETAILER1_RECEIVER_NAME = "retailer1_receiver_name";
    public static final String RETAILER1_PAYMENT_MODE = "retailer1_payment_mode";
    public static final String RETAILER1_INVOICE_NO = "retailer1_invoice_no";
    public static final String RETAILER1_INVOICE_DATE = "retailer1_invoice_date";
    public static final String RETAILER1_REMARK = "retailer1_remark";
    public static final String RETAILER2_NAME = "retailer2_name";
    public static final String RETAILER2_MOB = "retailer2_mob";
    public static final String RETAILER2_QTY = "retailer2_qty";
    public static final String RETAILER2_AMOUNT = "retailer2_amount";
    public static final String RETAILER2_PAID = "retailer2_paid";
    public static final String RETAILER2_PENDING = "retailer2_pending";
    public static final String RETAILER2_DATE = "retailer2_date";
    public static final String RETAILER2_TRANSACTION_ID = "retailer2_transaction_id";
    public static final String RETAILER2_RECEIVED_DATE = "retailer2_received_date";
    public static final String RETAILER2_RECEIVER_NAME = "retailer2_receiver_name";
    public static final String RETAILER2_PAYMENT_MODE = "retailer2_payment_mode";
    public static final String RETAILER2_INVOICE_NO = "retailer2_invoice_no";
    public static final String RETAILER2_INVOICE_DATE = "retailer2_invoice_date";
    public static final String RETAILER2_REMARK = "retailer2_remark";
    public static final String RETAILER3_NAME = "retailer3_name";
    public static final String RETAILER3_MOB = "retailer3_mob";
    public static final String RETAILER3_QTY = "retailer3_qty";
    public static final String RETAILER3_AMOUNT = "retailer3_amount";
    public static final String RETAILER3_PAID = "retailer3_paid";
    public static final String RETAILER3_PENDING = "retailer3_pending";
    public static final String RETAILER3_DATE = "retailer3_date";
    public static final String RETAILER3_TRANSACTION_ID = "retailer3_transaction_id";
    public static final String RETAILER3_RECEIVED_DATE = "retailer3_received_date";
    public static final String RETAILER3_RECEIVER_NAME = "retailer3_receiver_name";
    public static final String RETAILER3_PAYMENT_MODE = "retailer3_payment_mode";
    public static final String RETAILER3_INVOICE_NO = "retailer3_invoice_no";
    public static final String RETAILER3_INVOICE_DATE = "retailer3_invoice_date";
    public static final String RETAILER3_REMARK = "retailer3_remark";
    public static final String RETAILER4_NAME = "retailer4_name";
    public static final String RETAILER4_MOB = "retailer4_mob";
    public static final String RETAILER4_QTY = "retailer4_qty";
    public static final String RETAILER4_AMOUNT = "retailer4_amount";
    public static final String RETAILER4_PAID = "retailer4_paid";
    public static final String RETAILER4_PENDING = "retailer4_pending";
    public static final String RETAILER4_DATE = "retailer4_date";
    public static final String RETAILER4_TRANSACTION_ID = "retailer4_transaction_id";
    public static final String RETAILER4_RECEIVED_DATE = "retailer4_received_date";
    public static final String RETAILER4_RECEIVER_NAME = "retailer4_receiver_name";
    public static final String RETAILER4_PAYMENT_MODE = "retailer4_payment_mode";
    public static final String RETAILER4_INVOICE_NO = "retailer4_invoice_no";
    public static final String RETAILER4_INVOICE_DATE = "retailer4_invoice_date";
    public static final String RETAILER4_REMARK = "retailer4_remark";
    public static final String RETAILER5_NAME = "retailer5_name";
    public static final String RETAILER5_MOB = "retailer5_mob";
    public static final String RETAILER5_QTY = "retailer5_qty";
    public static final String RETAILER5_AMOUNT = "retailer5_amount";
    public static final String RETAILER5_PAID = "retailer5_paid";
    public static final String RETAILER5_PENDING = "retailer5_pending";
    public static final String RETAILER5_DATE = "retailer5_date";
    public static final String RETAILER5_TRANSACTION_ID = "retailer5_transaction_id";
    public static final String RETAILER5_RECEIVED_DATE = "retailer5_received_date";
    public static final String RETAILER5_RECEIVER_NAME = "retailer5_receiver_name";
    public static final String RETAILER5_PAYMENT_MODE = "retailer5_payment_mode";
    public static final String RETAILER5_INVOICE_NO = "retailer5_invoice_no";
    public static final String RETAILER5_INVOICE_DATE = "retailer5_invoice_date";
    public static final String RETAILER5_REMARK = "retailer5_remark";
    /**
     * RETAILER6 is the highest numbered slot defined; no constant exists for a further retailer.
     */
    public static final String RETAILER6_NAME = "retailer6_name";
    public static final String RETAILER6_MOB = "retailer6_mob";
    public static final String RETAILER6_QTY = "retailer6_qty";
    public static final String RETAILER6_AMOUNT = "retailer6_amount";
    public static final String RETAILER6_PAID = "retailer6_paid";
    public static final String RETAILER6_PENDING = "retailer6_pending";
    public static final String RETAILER6_DATE = "retailer6_date";
    public static final String RETAILER6_TRANSACTION_ID = "retailer6_transaction_id";
    public static final String RETAILER6_RECEIVED_DATE = "retailer6_received_date";
    public static final String RETAILER6_RECEIVER_NAME = "retailer6_receiver_name";
    public static final String RETAILER6_PAYMENT_MODE = "retailer6_payment_mode";
    public static final String RETAILER6_INVOICE_NO = "retailer6_invoice_no";
    public static final String RETAILER6_INVOICE_DATE = "retailer6_invoice_date";
    public static final String RETAILER6_REMARK = "retailer6_remark";
    /**
     * From here to TWO_WHEELER the keys have no role prefix and so apply to the record as a whole
     * rather than to one party.
     */
    public static final String FINAL_CUSTOMER = "final_customer";
    public static final String COUPON_CODE = "coupon_code";
    public static final String COURIER_NO = "courier_no";
    /**
     * The value is the plain word "error", with no prefix, so it must not clash with another field
     * that code writes into the same record.
     */
    public static final String ERROR = "error";
    public static final String OVERALL_REMARK = "overall_remark";
    public static final String FOUR_WHEELER = "four_wheeler";
    public static final String TWO_WHEELER = "two_wheeler";
    /**
     * The recharge keys form their own set, but six of them (id, scratch_code, activation_date,
     * distributor_name, dealer_name, retailer_name) have exactly the values of general constants
     * above. Renaming one of those values changes both meanings at once.
     */
    public static final String RECHARGE_ID = "id";
    public static final String RECHARGE_QR_CODE = "qr_code";
    public static final String RECHARGE_SCRATCH_CODE = "scratch_code";
    public static final String RECHARGE_TYPE = "recharge_type";
    public static final String RECHARGE_AMOUNT = "recharge_amount";
    /**
     * RECHARGE_STATUS is the bare word "status" and RECHARGE_IS_CURRENT is "is_current"; unlike
     * most recharge constants, the Java name prefix does not appear in these values.
     */
    public static final String RECHARGE_STATUS = "status";
    public static final String RECHARGE_IS_CURRENT = "is_current";
    public static final String RECHARGE_ACTIVATION_DATE = "activation_date";
    public static final String RECHARGE_EXPIRY_DATE = "expiry_date";
    public static final String RECHARGE_CREATED_BY = "created_by";
    public static final String RECHARGE_CREATED_DATE = "created_date";
    public static final String RECHARGE_MOBILE_NO = "mobile_no";
    public static final String RECHARGE_END_USER_NAME = "end_user_name";
    public static final String RECHARGE_PAYMENT_MODE = "payment_mode";
    public static final String RECHARGE_TRANSACTION_ID = "transaction_id";
    /**
     * Phone numbers in the recharge set use the "_number" suffix ("distributor_number"), not the
     * "_mob" suffix the role blocks use, so the two sets cannot share phone keys.
     */
    public static final String RECHARGE_DISTRIBUTOR_NAME = "distributor_name";
    public static final String RECHARGE_DISTRIBUTOR_NUMBER = "distributor_number";
    public static final String RECHARGE_DEALER_NAME = "dealer_name";
    public static final String RECHARGE_DEALER_NUMBER = "dealer_number";
    public static final String RECHARGE_RETAILER_NAME = "retailer_name";
    public static final String RECHARGE_RETAILER_NUMBER = "retailer_number";
    /**
     * These two are the only recharge keys that name a money flow between two parties;
     * RECHARGE_AMOUNT is the single amount key.
     */
    public static final String RECHARGE_RECEIVED_AMOUNT_FROM_DEALER = "received_amount_from_dealer";
    public static final String RECHARGE_RECEIVED_AMOUNT_FROM_RETAILER = "received_amount_from_retailer";
}
