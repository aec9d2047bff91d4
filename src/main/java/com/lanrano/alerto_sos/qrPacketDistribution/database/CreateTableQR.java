/*
 * Holds SQLite table names and their CREATE statements as string constants for a QR packet
 * distribution table and a QR packet recharge table. Nothing here runs SQL; the strings only take
 * effect when other code executes them. Because both statements use create table if not exists,
 * running them on an existing database leaves the stored table as it is, so a column added here
 * reaches only databases created afterwards. In the distribution table, an insert whose
 * (distributor_mob, sr_no) pair already exists deletes the old row and adds the new one. The new
 * row gets a fresh id, and any column the insert omits ends up null instead of keeping its old
 * value.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.database;

/**
 * Contains only static constants, so no instance is needed. Other code can refer to the table
 * names through these fields, which keeps a rename in one place.
 */
public class CreateTableQR {
    public static final String TABLE_QR_PACKET_DISTRIBUTION = "qr_packet_distribution";

    /**
     * Every column except id is text, so quantities, amounts and dates are stored as strings and
     * compare as text. For example, ordering by distributor_amount puts "900" after "1000" because
     * '9' follows '1'. The distributor, dealer, retailer1 to retailer6 and plain retailer blocks
     * each repeat the same fourteen suffixes from _mob to _remark. The UNIQUE clause follows the
     * last column as a table constraint, so a new column must go before it. SQLite treats nulls as
     * distinct in a unique index, so two rows with a null distributor_mob and the same sr_no both
     * remain.
     */
    public static final String TABLE_CREATE_QR_PACKET_DISTRIBUTION =
            "create table if not exists " + TABLE_QR_PACKET_DISTRIBUTION + "(" +
                    "id integer primary key autoincrement," +
                    "sr_no text," +

                    "generated_by text," +
                    "generated_date text," +
                    "generated_to text," +
                    "qr_type text," +
                    "courier_no text," +
                    "two_wheeler text," +
                    "four_wheeler text," +

                    // Distributor
                    "distributor_mob text," +
                    "distributor_name text," +
                    "distributor_qty text," +
                    "distributor_amount text," +
                    "distributor_paid text," +
                    "distributor_pending text," +
                    "distributor_date text," +
                    "distributor_received_date text," +
                    "distributor_receiver_name text," +
                    "distributor_payment_mode text," +
                    "distributor_invoice_no text," +
                    "distributor_invoice_date text," +
                    "distributor_transaction_id text," +
                    "distributor_remark text," +

                    // Dealer
                    "dealer_mob text," +
                    "dealer_name text," +
                    "dealer_qty text," +
                    "dealer_amount text," +
                    "dealer_paid text," +
                    "dealer_pending text," +
                    "dealer_date text," +
                    "dealer_received_date text," +
                    "dealer_receiver_name text," +
                    "dealer_payment_mode text," +
                    "dealer_invoice_no text," +
                    "dealer_invoice_date text," +
                    "dealer_transaction_id text," +
                    "dealer_remark text," +

                    "activated_by text," +
                    "activation_date text," +
                    "assigned_to text," +
                    "assigned_date text," +
                    "coupon_code text," +
                    "scratch_code text," +
                    "final_customer text," +
                    "overall_remark text," +
                    "error text," +

                    // Retailer 1
                    "retailer1_mob text," +
                    "retailer1_name text," +
                    "retailer1_qty text," +
                    "retailer1_amount text," +
                    "retailer1_paid text," +
                    "retailer1_pending text," +
                    "retailer1_date text," +
                    "retailer1_received_date text," +
                    "retailer1_receiver_name text," +
                    "retailer1_payment_mode text," +
                    "retailer1_invoice_no text," +
                    "retailer1_invoice_date text," +
                    "retailer1_transaction_id text," +
                    "retailer1_remark text," +

                    // Retailer 2
                    "retailer2_mob text," +
                    "retailer2_name text," +
                    "retailer2_qty text," +
                    "retailer2_amount text," +
                    "retailer2_paid text," +
                    "retailer2_pending text," +
                    "retailer2_date text," +
                    "retailer2_received_date text," +
                    "retailer2_receiver_name text," +
                    "retailer2_payment_mode text," +
                    "retailer2_invoice_no text," +
                    "retailer2_invoice_date text," +
                    "retailer2_transaction_id text," +
                    "retailer2_remark text," +

                    // Retailer 3
                    "retailer3_mob text," +
                    "retailer3_name text," +
                    "retailer3_qty text," +
                    "retailer3_amount text," +
                    "retailer3_paid text," +
                    "retailer3_pending text," +
                    "retailer3_date text," +
                    "retailer3_received_date text," +
                    "retailer3_receiver_name text," +
                    "retailer3_payment_mode text," +
                    "retailer3_invoice_no text," +
                    "retailer3_invoice_date text," +
                    "retailer3_transaction_id text," +
                    "retailer3_remark text,"+

                    "retailer4_mob text," +
                    "retailer4_name text," +
                    "retailer4_qty text," +
                    "retailer4_amount text," +
                    "retailer4_paid text," +
                    "retailer4_pending text," +
                    "retailer4_date text," +
                    "retailer4_received_date text," +
                    "retailer4_receiver_name text," +
                    "retailer4_payment_mode text," +
                    "retailer4_invoice_no text," +
                    "retailer4_invoice_date text," +
                    "retailer4_transaction_id text," +
                    "retailer4_remark text,"+

                    "retailer5_mob text," +
                    "retailer5_name text," +
                    "retailer5_qty text," +
                    "retailer5_amount text," +
                    "retailer5_paid text," +
                    "retailer5_pending text," +
                    "retailer5_date text," +
                    "retailer5_received_date text," +
                    "retailer5_receiver_name text," +
                    "retailer5_payment_mode text," +
                    "retailer5_invoice_no text," +
                    "retailer5_invoice_date text," +
                    "retailer5_transaction_id text," +
                    "retailer5_remark text,"+

                    "retailer6_mob text," +
                    "retailer6_name text," +
                    "retailer6_qty text," +
                    "retailer6_amount text," +
                    "retailer6_paid text," +
                    "retailer6_pending text," +
                    "retailer6_date text," +
                    "retailer6_received_date text," +
                    "retailer6_receiver_name text," +
                    "retailer6_payment_mode text," +
                    "retailer6_invoice_no text," +
                    "retailer6_invoice_date text," +
                    "retailer6_transaction_id text," +
                    "retailer6_remark text,"+

                    // Normal Retailer
                    "retailer_mob text," +
                    "retailer_name text," +
                    "retailer_qty text," +
                    "retailer_amount text," +
                    "retailer_paid text," +
                    "retailer_pending text," +
                    "retailer_date text," +
                    "retailer_received_date text," +
                    "retailer_receiver_name text," +
                    "retailer_payment_mode text," +
                    "retailer_invoice_no text," +
                    "retailer_invoice_date text," +
                    "retailer_transaction_id text," +
                    "retailer_remark text,"+

                    "UNIQUE(distributor_mob, sr_no) ON CONFLICT REPLACE"+
                    ");";



    /**
     * Kept next to its CREATE string so the name and the statement change together.
     */
    public static final String TABLE_QR_PACKET_RECHARGE = "qr_packet_recharge";
    /**
     * Unlike the distribution table, this table has no UNIQUE constraint, so inserting the same
     * recharge twice stores two rows with different ids. Any deduplication has to happen before
     * the insert. is_current and the amounts are text as well, so a flag stored as "true" and one
     * stored as "1" are different values to SQL.
     */
    public static final String TABLE_CREATE_QR_PACKET_RECHARGE =
            "create table if not exists " + TABLE_QR_PACKET_RECHARGE + "(" +
                    "id integer primary key autoincrement," +
                    "qr_code text," +
                    "scratch_code text," +
                    "end_user_name text," +
                    "mobile_no text," +
                    "distributor_name text," +
                    "distributor_number text," +
                    "received_amount_from_dealer text," +
                    "dealer_name text," +
                    "dealer_number text," +
                    "received_amount_from_retailer text," +
                    "retailer_name text," +
                    "retailer_number text," +
                    "activation_date text," +
                    "recharge_type text," +
                    "recharge_amount text," +
                    "status text," +
                    "is_current text," +
                    "payment_mode text," +
                    "expiry_date text," +
                    "created_date text," +
                    "created_by text," +
                    "transaction_id text" +
                    ");";



}
