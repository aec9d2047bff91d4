/*
 * Keeps a local SQLite copy of QR packet distribution rows and QR packet recharge rows, moving
 * data between API record classes and two tables, qr_packet_distribution and qr_packet_recharge.
 * Each write method flattens a record into a ContentValues keyed by column name, passes text
 * through safe() so a missing value is stored as an empty string, and inserts with
 * CONFLICT_REPLACE, except the single recharge insert, which uses a plain insert. Each read method
 * runs one query, walks the cursor and fills a fresh record per row through getStr(), which yields
 * "" for a column the cursor lacks. The batch writers wrap their loops in one transaction, so a
 * failing record rolls back the whole batch. All methods share the SOSDBHelper built in the
 * constructor and need no call order, though reads only see what earlier writes stored.
 */
package com.lanrano.alerto_sos.qrPacketDistribution.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.lanrano.alerto_sos.community.database.SOSDBHelper;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.QRPacketDistributorRecord;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.QrPacketRechargeRecord;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.QrPocketOnGeneratedByRecord;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.SaveQRPocketDistributorResponse;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.UploadQrPacketRechargeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state apart from the helper: every method asks dbHelper for a database on each call and
 * keeps no cursor or transaction open between calls, so nothing carries over from one method to
 * the next except the rows themselves.
 */
public class DBManagerQR {
    /**
     * Source of every SQLiteDatabase used below; getWritableDatabase() serves the upserts and
     * inserts, getReadableDatabase() the queries. It is created once per DBManagerQR and this
     * class never closes it.
     */
    private final SOSDBHelper dbHelper;

    /**
     * Each DBManagerQR gets its own SOSDBHelper; the context is handed straight to it and is not
     * kept as a field of this class.
     */
    public DBManagerQR(Context context) {
        this.dbHelper = new SOSDBHelper(context);
    }

    /**
     * Save a list of QRPacketDistributorRecord into the table.
     */
    public void upsertRecords(List<QRPacketDistributorRecord> records) {
        // All rows of the list go through one writable handle and one transaction, so the batch is
        // stored together or not at all, and SQLite commits once for the whole list instead of
        // once per row.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // beginTransaction is called before the try so that the endTransaction in finally only
        // ever runs for a transaction that actually started.
        db.beginTransaction();
        try {
            // Each element yields one row. A null element throws NullPointerException on its first
            // field access, which skips setTransactionSuccessful and rolls back rows already
            // inserted in this call. An empty list commits an empty transaction and changes
            // nothing.
            for (QRPacketDistributorRecord record : records) {
                // A fresh ContentValues per record keeps keys from the previous record out of this
                // row; reusing one instance would leak columns from record to record.
                ContentValues cv = new ContentValues();
                // safe() stores a missing sr_no or any other text as "" instead of SQL NULL, which
                // matters for lookups: a "" value still matches column=? with an argument of "",
                // while NULL never matches any =? test.
                cv.put("sr_no", safe(record.srNo));
                cv.put("generated_by", safe(record.generatedBy));
                cv.put("generated_date", safe(record.generatedDate));
                cv.put("generated_to", safe(record.generatedTo));
                cv.put("qr_type", safe(record.qrType));
                // Distributor hand-off columns: contact, quantity, money fields, dates, receiver,
                // payment mode, invoice, transaction and remark. Every value, numbers included, is
                // handed to SQLite as a String, so any arithmetic on amounts has to happen after
                // reading them back.
                cv.put("distributor_mob", safe(record.distributorMob));
                cv.put("distributor_name", safe(record.distributorName));
                cv.put("distributor_qty", safe(record.distributorQty));
                // Amount, paid and pending are copied exactly as the record holds them; this
                // method does no arithmetic or cross-check between the three.
                cv.put("distributor_amount", safe(record.distributorAmount));
                cv.put("distributor_paid", safe(record.distributorPaid));
                cv.put("distributor_pending", safe(record.distributorPending));
                cv.put("distributor_date", safe(record.distributorDate));
                cv.put("distributor_received_date", safe(record.distributorReceivedDate));
                cv.put("distributor_receiver_name", safe(record.distributorReceiverName));
                cv.put("distributor_payment_mode", safe(record.distributorPaymentMode));
                cv.put("distributor_invoice_no", safe(record.distributorInvoiceNo));
                cv.put("distributor_invoice_date", safe(record.distributorInvoiceDate));
                cv.put("distributor_transaction_id", safe(record.distributorTransactionID));
                cv.put("distributor_remark", safe(record.distributorRemark));
                // Dealer columns repeat the distributor layout field for field. Column names must
                // match those read back in getRecordsByMob and mapCursorToRecord: a name the table
                // does not have makes insertWithOnConflict throw and roll back the batch here,
                // whereas on the read side getStr just returns "" for it.
                cv.put("dealer_mob", safe(record.dealerMob));
                cv.put("dealer_name", safe(record.dealerName));
                cv.put("dealer_qty", safe(record.dealerQty));
                cv.put("dealer_amount", safe(record.dealerAmount));
                cv.put("dealer_paid", safe(record.dealerPaid));
                cv.put("dealer_pending", safe(record.dealerPending));
                cv.put("dealer_date", safe(record.dealerDate));
                cv.put("dealer_received_date", safe(record.dealerReceivedDate));
                cv.put("dealer_receiver_name", safe(record.dealerReceiverName));
                cv.put("dealer_payment_mode", safe(record.dealerPaymentMode));
                cv.put("dealer_invoice_no", safe(record.dealerInvoiceNo));
                cv.put("dealer_invoice_date", safe(record.dealerInvoiceDate));
                cv.put("dealer_transaction_id", safe(record.dealerTransactionID));
                cv.put("dealer_remark", safe(record.dealerRemark));
                // Activation, assignment and customer columns of the packet, written from the
                // record as they stand, with no link checked between them.
                cv.put("activated_by", safe(record.activatedBy));
                cv.put("activation_date", safe(record.activationDate));
                cv.put("assigned_to", safe(record.assignedTo));
                cv.put("assigned_date", safe(record.assignedDate));
                // scratch_code here is a column of qr_packet_distribution only;
                // getQrPacketRechargeByScratchCode searches the separate scratch_code column of
                // qr_packet_recharge, and nothing in this class joins the two.
                cv.put("coupon_code", safe(record.couponCode));
                cv.put("scratch_code", safe(record.scratchCode));
                cv.put("final_customer", safe(record.finalCustomer));
                cv.put("overall_remark", safe(record.overallRemark));
                // The record's own error text is kept here; upsertFromSaveResponse and
                // upsertQrPocketsOnGeneratedBy always store "" instead, so a later save through
                // either of them wipes what this line wrote.
                cv.put("error", safe(record.error));
                // Columns of the unnumbered retailer slot, put in alphabetical order rather than
                // in the order used for the numbered slots; order inside a ContentValues has no
                // effect on the stored row.
                cv.put("retailer_amount", safe(record.retailerAmount));
                cv.put("retailer_date", safe(record.retailerDate));
                cv.put("retailer_invoice_date", safe(record.retailerInvoiceDate));
                cv.put("retailer_invoice_no", safe(record.retailerInvoiceNo));
                cv.put("retailer_mob", safe(record.retailerMob));
                cv.put("retailer_name", safe(record.retailerName));
                cv.put("retailer_paid", safe(record.retailerPaid));
                cv.put("retailer_payment_mode", safe(record.retailerPaymentMode));
                cv.put("retailer_pending", safe(record.retailerPending));
                cv.put("retailer_qty", safe(record.retailerQty));
                cv.put("retailer_received_date", safe(record.retailerReceivedDate));
                cv.put("retailer_receiver_name", safe(record.retailerReceiverName));
                cv.put("retailer_remark", safe(record.retailerRemark));
                cv.put("retailer_transaction_id", safe(record.retailerTransactionID));
                // Numbered retailer slots 1 to 6 share one layout of fourteen columns each,
                // prefixed retailer1_ to retailer6_. Slots a record leaves empty are stored as ""
                // through safe(), so after this method they never hold NULL.
                cv.put("retailer1_mob", safe(record.retailer1Mob));
                cv.put("retailer1_name", safe(record.retailer1Name));
                cv.put("retailer1_qty", safe(record.retailer1Qty));
                cv.put("retailer1_amount", safe(record.retailer1Amount));
                cv.put("retailer1_paid", safe(record.retailer1Paid));
                cv.put("retailer1_pending", safe(record.retailer1Pending));
                cv.put("retailer1_date", safe(record.retailer1Date));
                cv.put("retailer1_received_date", safe(record.retailer1ReceivedDate));
                cv.put("retailer1_receiver_name", safe(record.retailer1ReceiverName));
                cv.put("retailer1_payment_mode", safe(record.retailer1PaymentMode));
                cv.put("retailer1_invoice_no", safe(record.retailer1InvoiceNo));
                cv.put("retailer1_invoice_date", safe(record.retailer1InvoiceDate));
                cv.put("retailer1_transaction_id", safe(record.retailer1TransactionID));
                cv.put("retailer1_remark", safe(record.retailer1Remark));
                // Slot 2, same fourteen columns. Adding or renaming a slot column means touching
                // the table, every writer and reader in this class, and, for a mob column, the
                // selection and argument list in getRecordsByMob.
                cv.put("retailer2_mob", safe(record.retailer2Mob));
                cv.put("retailer2_name", safe(record.retailer2Name));
                cv.put("retailer2_qty", safe(record.retailer2Qty));
                cv.put("retailer2_amount", safe(record.retailer2Amount));
                cv.put("retailer2_paid", safe(record.retailer2Paid));
                cv.put("retailer2_pending", safe(record.retailer2Pending));
                cv.put("retailer2_date", safe(record.retailer2Date));
                cv.put("retailer2_received_date", safe(record.retailer2ReceivedDate));
                cv.put("retailer2_receiver_name", safe(record.retailer2ReceiverName));
                cv.put("retailer2_payment_mode", safe(record.retailer2PaymentMode));
                cv.put("retailer2_invoice_no", safe(record.retailer2InvoiceNo));
                cv.put("retailer2_invoice_date", safe(record.retailer2InvoiceDate));
                cv.put("retailer2_transaction_id", safe(record.retailer2TransactionID));
                cv.put("retailer2_remark", safe(record.retailer2Remark));
                cv.put("retailer3_mob", safe(record.retailer3Mob));
                cv.put("retailer3_name", safe(record.retailer3Name));
                cv.put("retailer3_qty", safe(record.retailer3Qty));
                cv.put("retailer3_amount", safe(record.retailer3Amount));
                cv.put("retailer3_paid", safe(record.retailer3Paid));
                cv.put("retailer3_pending", safe(record.retailer3Pending));
                cv.put("retailer3_date", safe(record.retailer3Date));
                cv.put("retailer3_received_date", safe(record.retailer3ReceivedDate));
                cv.put("retailer3_receiver_name", safe(record.retailer3ReceiverName));
                cv.put("retailer3_payment_mode", safe(record.retailer3PaymentMode));
                cv.put("retailer3_invoice_no", safe(record.retailer3InvoiceNo));
                cv.put("retailer3_invoice_date", safe(record.retailer3InvoiceDate));
                cv.put("retailer3_transaction_id", safe(record.retailer3TransactionID));
                cv.put("retailer3_remark", safe(record.retailer3Remark));
                cv.put("retailer4_mob", safe(record.retailer4Mob));
                cv.put("retailer4_name", safe(record.retailer4Name));
                cv.put("retailer4_qty", safe(record.retailer4Qty));
                cv.put("retailer4_amount", safe(record.retailer4Amount));
                cv.put("retailer4_paid", safe(record.retailer4Paid));
                cv.put("retailer4_pending", safe(record.retailer4Pending));
                cv.put("retailer4_date", safe(record.retailer4Date));
                cv.put("retailer4_received_date", safe(record.retailer4ReceivedDate));
                cv.put("retailer4_receiver_name", safe(record.retailer4ReceiverName));
                cv.put("retailer4_payment_mode", safe(record.retailer4PaymentMode));
                cv.put("retailer4_invoice_no", safe(record.retailer4InvoiceNo));
                cv.put("retailer4_invoice_date", safe(record.retailer4InvoiceDate));
                cv.put("retailer4_transaction_id", safe(record.retailer4TransactionID));
                cv.put("retailer4_remark", safe(record.retailer4Remark));
                cv.put("retailer5_mob", safe(record.retailer5Mob));
                cv.put("retailer5_name", safe(record.retailer5Name));
                cv.put("retailer5_qty", safe(record.retailer5Qty));
                cv.put("retailer5_amount", safe(record.retailer5Amount));
                cv.put("retailer5_paid", safe(record.retailer5Paid));
                cv.put("retailer5_pending", safe(record.retailer5Pending));
                cv.put("retailer5_date", safe(record.retailer5Date));
                cv.put("retailer5_received_date", safe(record.retailer5ReceivedDate));
                cv.put("retailer5_receiver_name", safe(record.retailer5ReceiverName));
                cv.put("retailer5_payment_mode", safe(record.retailer5PaymentMode));
                cv.put("retailer5_invoice_no", safe(record.retailer5InvoiceNo));
                cv.put("retailer5_invoice_date", safe(record.retailer5InvoiceDate));
                cv.put("retailer5_transaction_id", safe(record.retailer5TransactionID));
                cv.put("retailer5_remark", safe(record.retailer5Remark));
                // Slot 6 is the last one this class writes; there is no retailer7 set of columns
                // anywhere in these methods.
                cv.put("retailer6_mob", safe(record.retailer6Mob));
                cv.put("retailer6_name", safe(record.retailer6Name));
                cv.put("retailer6_qty", safe(record.retailer6Qty));
                cv.put("retailer6_amount", safe(record.retailer6Amount));
                cv.put("retailer6_paid", safe(record.retailer6Paid));
                cv.put("retailer6_pending", safe(record.retailer6Pending));
                cv.put("retailer6_date", safe(record.retailer6Date));
                cv.put("retailer6_received_date", safe(record.retailer6ReceivedDate));
                cv.put("retailer6_receiver_name", safe(record.retailer6ReceiverName));
                cv.put("retailer6_payment_mode", safe(record.retailer6PaymentMode));
                cv.put("retailer6_invoice_no", safe(record.retailer6InvoiceNo));
                cv.put("retailer6_invoice_date", safe(record.retailer6InvoiceDate));
                cv.put("retailer6_transaction_id", safe(record.retailer6TransactionID));
                cv.put("retailer6_remark", safe(record.retailer6Remark));
                // Vehicle counts are put by this method only; upsertFromSaveResponse keeps them by
                // copying them from the row it replaces, and upsertQrPocketsOnGeneratedBy does not
                // write them.
                cv.put("two_wheeler", safe(record.twoWheeler));
                cv.put("four_wheeler", safe(record.fourWheeler));

                // CONFLICT_REPLACE deletes any row that clashes with this one on a unique
                // constraint and inserts the new one, so columns absent from cv, such as
                // courier_no here, take their defaults rather than keeping old values. Unlike
                // insert(), insertWithOnConflict throws on other SQL errors, which unwinds through
                // finally without committing.
                db.insertWithOnConflict("qr_packet_distribution", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
            }
            // Reached only if every record in the list was inserted; without this call
            // endTransaction rolls everything back.
            db.setTransactionSuccessful();
        } finally {
            // Runs on success and on exception alike, committing if the transaction was marked
            // successful and rolling back otherwise; leaving it out would keep the transaction
            // open on this connection.
            db.endTransaction();
        }
    }

    /**
     * Returns all records where distributor_mob OR dealer_mob OR any retailer mob matches the provided mob.
     */
    public List<QRPacketDistributorRecord> getRecordsByMob(String mob) {
        // Returns an empty list, never null, when nothing matches, so callers can iterate the
        // result without a null check.
        List<QRPacketDistributorRecord> records = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Nine equality tests joined by OR cover the distributor, the dealer, the unnumbered
        // retailer and retailers 1 to 6, so a row comes back once even if the number appears in
        // several of them. Because writers store "" for missing numbers, passing "" matches every
        // row that has any empty mob column.
        String selection = "distributor_mob=? OR dealer_mob=? OR retailer_mob=? OR retailer1_mob=? OR retailer2_mob=? OR retailer3_mob=? OR retailer4_mob=? OR retailer5_mob=? OR retailer6_mob=?";
        // One argument per placeholder, in order; the array length must stay equal to the nine ?
        // marks in the selection, so dropping or adding a mob test means dropping or adding one
        // mob here as well.
        String[] args = new String[] { mob, mob, mob, mob, mob, mob, mob, mob, mob };
        // Passing null for the columns fetches every column, so getStr finds each name it asks for
        // as long as the table has it; "id DESC" returns the row with the largest id first.
        Cursor cursor = db.query("qr_packet_distribution", null, selection, args, null, null, "id DESC");
        // With no matching rows moveToNext returns false at once and the list stays empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Fields are filled by column name rather than position, so the column order of
                // the table does not matter to this mapping.
                QRPacketDistributorRecord record = new QRPacketDistributorRecord();
                // getStr gives null for a column holding SQL NULL, so a field here can be null
                // when its column was never written for this row, even though every writer passes
                // values through safe().
                record.srNo = getStr(cursor, "sr_no");
                record.generatedBy = getStr(cursor, "generated_by");
                record.generatedDate = getStr(cursor, "generated_date");
                record.generatedTo = getStr(cursor, "generated_to");
                record.qrType = getStr(cursor, "qr_type");
                // two_wheeler and four_wheeler are read here but not in mapCursorToRecord, so of
                // the two distribution readers only this one returns the vehicle counts.
                record.twoWheeler = getStr(cursor, "two_wheeler");
                record.fourWheeler = getStr(cursor, "four_wheeler");
                record.distributorMob = getStr(cursor, "distributor_mob");
                record.distributorName = getStr(cursor, "distributor_name");
                record.distributorQty = getStr(cursor, "distributor_qty");
                record.distributorAmount = getStr(cursor, "distributor_amount");
                record.distributorPaid = getStr(cursor, "distributor_paid");
                record.distributorPending = getStr(cursor, "distributor_pending");
                record.distributorDate = getStr(cursor, "distributor_date");
                record.distributorReceivedDate = getStr(cursor, "distributor_received_date");
                record.distributorReceiverName = getStr(cursor, "distributor_receiver_name");
                record.distributorPaymentMode = getStr(cursor, "distributor_payment_mode");
                record.distributorInvoiceNo = getStr(cursor, "distributor_invoice_no");
                record.distributorInvoiceDate = getStr(cursor, "distributor_invoice_date");
                record.distributorTransactionID = getStr(cursor, "distributor_transaction_id");
                record.distributorRemark = getStr(cursor, "distributor_remark");
                record.dealerMob = getStr(cursor, "dealer_mob");
                record.dealerName = getStr(cursor, "dealer_name");
                record.dealerQty = getStr(cursor, "dealer_qty");
                record.dealerAmount = getStr(cursor, "dealer_amount");
                record.dealerPaid = getStr(cursor, "dealer_paid");
                record.dealerPending = getStr(cursor, "dealer_pending");
                record.dealerDate = getStr(cursor, "dealer_date");
                record.dealerReceivedDate = getStr(cursor, "dealer_received_date");
                record.dealerReceiverName = getStr(cursor, "dealer_receiver_name");
                record.dealerPaymentMode = getStr(cursor, "dealer_payment_mode");
                record.dealerInvoiceNo = getStr(cursor, "dealer_invoice_no");
                record.dealerInvoiceDate = getStr(cursor, "dealer_invoice_date");
                record.dealerTransactionID = getStr(cursor, "dealer_transaction_id");
                record.dealerRemark = getStr(cursor, "dealer_remark");
                record.activatedBy = getStr(cursor, "activated_by");
                record.activationDate = getStr(cursor, "activation_date");
                record.assignedTo = getStr(cursor, "assigned_to");
                record.assignedDate = getStr(cursor, "assigned_date");
                record.couponCode = getStr(cursor, "coupon_code");
                record.scratchCode = getStr(cursor, "scratch_code");
                record.finalCustomer = getStr(cursor, "final_customer");
                record.overallRemark = getStr(cursor, "overall_remark");
                record.error = getStr(cursor, "error");
                record.retailerMob = getStr(cursor, "retailer_mob");
                record.retailerName = getStr(cursor, "retailer_name");
                record.retailerQty = getStr(cursor, "retailer_qty");
                record.retailerAmount = getStr(cursor, "retailer_amount");
                record.retailerPaid = getStr(cursor, "retailer_paid");
                record.retailerPending = getStr(cursor, "retailer_pending");
                record.retailerDate = getStr(cursor, "retailer_date");
                record.retailerReceivedDate = getStr(cursor, "retailer_received_date");
                record.retailerReceiverName = getStr(cursor, "retailer_receiver_name");
                record.retailerPaymentMode = getStr(cursor, "retailer_payment_mode");
                record.retailerInvoiceNo = getStr(cursor, "retailer_invoice_no");
                record.retailerInvoiceDate = getStr(cursor, "retailer_invoice_date");
                record.retailerTransactionID = getStr(cursor, "retailer_transaction_id");
                record.retailerRemark = getStr(cursor, "retailer_remark");
                record.retailer1Mob = getStr(cursor, "retailer1_mob");
                record.retailer1Name = getStr(cursor, "retailer1_name");
                record.retailer1Qty = getStr(cursor, "retailer1_qty");
                record.retailer1Amount = getStr(cursor, "retailer1_amount");
                record.retailer1Paid = getStr(cursor, "retailer1_paid");
                record.retailer1Pending = getStr(cursor, "retailer1_pending");
                record.retailer1Date = getStr(cursor, "retailer1_date");
                record.retailer1ReceivedDate = getStr(cursor, "retailer1_received_date");
                record.retailer1ReceiverName = getStr(cursor, "retailer1_receiver_name");
                record.retailer1PaymentMode = getStr(cursor, "retailer1_payment_mode");
                record.retailer1InvoiceNo = getStr(cursor, "retailer1_invoice_no");
                record.retailer1InvoiceDate = getStr(cursor, "retailer1_invoice_date");
                record.retailer1TransactionID = getStr(cursor, "retailer1_transaction_id");
                record.retailer1Remark = getStr(cursor, "retailer1_remark");
                record.retailer2Mob = getStr(cursor, "retailer2_mob");
                record.retailer2Name = getStr(cursor, "retailer2_name");
                record.retailer2Qty = getStr(cursor, "retailer2_qty");
                record.retailer2Amount = getStr(cursor, "retailer2_amount");
                record.retailer2Paid = getStr(cursor, "retailer2_paid");
                record.retailer2Pending = getStr(cursor, "retailer2_pending");
                record.retailer2Date = getStr(cursor, "retailer2_date");
                record.retailer2ReceivedDate = getStr(cursor, "retailer2_received_date");
                record.retailer2ReceiverName = getStr(cursor, "retailer2_receiver_name");
                record.retailer2PaymentMode = getStr(cursor, "retailer2_payment_mode");
                record.retailer2InvoiceNo = getStr(cursor, "retailer2_invoice_no");
                record.retailer2InvoiceDate = getStr(cursor, "retailer2_invoice_date");
                record.retailer2TransactionID = getStr(cursor, "retailer2_transaction_id");
                record.retailer2Remark = getStr(cursor, "retailer2_remark");
                record.retailer3Mob = getStr(cursor, "retailer3_mob");
                record.retailer3Name = getStr(cursor, "retailer3_name");
                record.retailer3Qty = getStr(cursor, "retailer3_qty");
                record.retailer3Amount = getStr(cursor, "retailer3_amount");
                record.retailer3Paid = getStr(cursor, "retailer3_paid");
                record.retailer3Pending = getStr(cursor, "retailer3_pending");
                record.retailer3Date = getStr(cursor, "retailer3_date");
                record.retailer3ReceivedDate = getStr(cursor, "retailer3_received_date");
                record.retailer3ReceiverName = getStr(cursor, "retailer3_receiver_name");
                record.retailer3PaymentMode = getStr(cursor, "retailer3_payment_mode");
                record.retailer3InvoiceNo = getStr(cursor, "retailer3_invoice_no");
                record.retailer3InvoiceDate = getStr(cursor, "retailer3_invoice_date");
                record.retailer3TransactionID = getStr(cursor, "retailer3_transaction_id");
                record.retailer3Remark = getStr(cursor, "retailer3_remark");
                record.retailer4Mob = getStr(cursor, "retailer4_mob");
                record.retailer4Name = getStr(cursor, "retailer4_name");
                record.retailer4Qty = getStr(cursor, "retailer4_qty");
                record.retailer4Amount = getStr(cursor, "retailer4_amount");
                record.retailer4Paid = getStr(cursor, "retailer4_paid");
                record.retailer4Pending = getStr(cursor, "retailer4_pending");
                record.retailer4Date = getStr(cursor, "retailer4_date");
                record.retailer4ReceivedDate = getStr(cursor, "retailer4_received_date");
                record.retailer4ReceiverName = getStr(cursor, "retailer4_receiver_name");
                record.retailer4PaymentMode = getStr(cursor, "retailer4_payment_mode");
                record.retailer4InvoiceNo = getStr(cursor, "retailer4_invoice_no");
                record.retailer4InvoiceDate = getStr(cursor, "retailer4_invoice_date");
                record.retailer4TransactionID = getStr(cursor, "retailer4_transaction_id");
                record.retailer4Remark = getStr(cursor, "retailer4_remark");
                record.retailer5Mob = getStr(cursor, "retailer5_mob");
                record.retailer5Name = getStr(cursor, "retailer5_name");
                record.retailer5Qty = getStr(cursor, "retailer5_qty");
                record.retailer5Amount = getStr(cursor, "retailer5_amount");
                record.retailer5Paid = getStr(cursor, "retailer5_paid");
                record.retailer5Pending = getStr(cursor, "retailer5_pending");
                record.retailer5Date = getStr(cursor, "retailer5_date");
                record.retailer5ReceivedDate = getStr(cursor, "retailer5_received_date");
                record.retailer5ReceiverName = getStr(cursor, "retailer5_receiver_name");
                record.retailer5PaymentMode = getStr(cursor, "retailer5_payment_mode");
                record.retailer5InvoiceNo = getStr(cursor, "retailer5_invoice_no");
                record.retailer5InvoiceDate = getStr(cursor, "retailer5_invoice_date");
                record.retailer5TransactionID = getStr(cursor, "retailer5_transaction_id");
                record.retailer5Remark = getStr(cursor, "retailer5_remark");
                record.retailer6Mob = getStr(cursor, "retailer6_mob");
                record.retailer6Name = getStr(cursor, "retailer6_name");
                record.retailer6Qty = getStr(cursor, "retailer6_qty");
                record.retailer6Amount = getStr(cursor, "retailer6_amount");
                record.retailer6Paid = getStr(cursor, "retailer6_paid");
                record.retailer6Pending = getStr(cursor, "retailer6_pending");
                record.retailer6Date = getStr(cursor, "retailer6_date");
                record.retailer6ReceivedDate = getStr(cursor, "retailer6_received_date");
                record.retailer6ReceiverName = getStr(cursor, "retailer6_receiver_name");
                record.retailer6PaymentMode = getStr(cursor, "retailer6_payment_mode");
                record.retailer6InvoiceNo = getStr(cursor, "retailer6_invoice_no");
                record.retailer6InvoiceDate = getStr(cursor, "retailer6_invoice_date");
                record.retailer6TransactionID = getStr(cursor, "retailer6_transaction_id");
                record.retailer6Remark = getStr(cursor, "retailer6_remark");

                records.add(record);
            }
            // Closing releases the cursor window; the returned records hold the strings already
            // copied out of it and do not depend on the cursor afterwards.
            cursor.close();
        }
        return records;
    }

    /**
     * Stores one server save response as a distribution row, replacing the row it clashes with.
     * There is no transaction, so the carry-over query and the insert below run as two separate
     * statements.
     */
    public void upsertFromSaveResponse(SaveQRPocketDistributorResponse response) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        // sr_no is built with String.valueOf instead of safe(), storing the text form of srNo, for
        // example "12" for a value of 12; that text is what the carry-over lookup below reads back
        // with cv.getAsString("sr_no").
        cv.put("sr_no", String.valueOf(response.srNo));
        cv.put("generated_by", safe(response.generatedBy));
        cv.put("generated_date", safe(response.generatedDate));
        cv.put("generated_to", safe(response.generatedTo));
        cv.put("qr_type", safe(response.qrType));
        // courier_no is put by this method and by upsertQrPocketsOnGeneratedBy only; upsertRecords
        // leaves it out.
        cv.put("courier_no", safe(response.courierNo));
        cv.put("distributor_mob", safe(response.distributorMob));
        cv.put("distributor_name", safe(response.distributorName));
        cv.put("distributor_qty", safe(response.distributorQty));
        cv.put("distributor_amount", safe(response.distributorAmount));
        cv.put("distributor_paid", safe(response.distributorPaid));
        cv.put("distributor_pending", safe(response.distributorPending));
        cv.put("distributor_date", safe(response.distributorDate));
        cv.put("distributor_received_date", safe(response.distributorReceivedDate));
        cv.put("distributor_receiver_name", safe(response.distributorReceiverName));
        cv.put("distributor_payment_mode", safe(response.distributorPaymentMode));
        cv.put("distributor_invoice_no", safe(response.distributorInvoiceNo));
        cv.put("distributor_invoice_date", safe(response.distributorInvoiceDate));
        cv.put("distributor_transaction_id", safe(response.distributorTransactionID));
        cv.put("distributor_remark", safe(response.distributorRemark));
        cv.put("dealer_mob", safe(response.dealerMob));
        cv.put("dealer_name", safe(response.dealerName));
        cv.put("dealer_qty", safe(response.dealerQty));
        cv.put("dealer_amount", safe(response.dealerAmount));
        cv.put("dealer_paid", safe(response.dealerPaid));
        cv.put("dealer_pending", safe(response.dealerPending));
        cv.put("dealer_date", safe(response.dealerDate));
        cv.put("dealer_received_date", safe(response.dealerReceivedDate));
        cv.put("dealer_receiver_name", safe(response.dealerReceiverName));
        cv.put("dealer_payment_mode", safe(response.dealerPaymentMode));
        cv.put("dealer_invoice_no", safe(response.dealerInvoiceNo));
        cv.put("dealer_invoice_date", safe(response.dealerInvoiceDate));
        cv.put("dealer_transaction_id", safe(response.dealerTransactionID));
        cv.put("dealer_remark", safe(response.dealerRemark));
        cv.put("activated_by", safe(response.activatedBy));
        cv.put("activation_date", safe(response.activationDate));
        cv.put("assigned_to", safe(response.assignedTo));
        cv.put("assigned_date", safe(response.assignedDate));
        cv.put("coupon_code", safe(response.couponCode));
        cv.put("scratch_code", safe(response.scratchCode));
        cv.put("final_customer", safe(response.finalCustomer));
        cv.put("overall_remark", safe(response.overallRemark));
        // error is set to "" on every save, whatever the response carries, so an error text stored
        // earlier for the same row does not survive the replacement.
        cv.put("error", "");
        // This writer puts retailer_mob along with the rest of the unnumbered retailer slot, so
        // rows saved here can match the retailer_mob=? test in getRecordsByMob.
        cv.put("retailer_mob", safe(response.retailerMob));
        cv.put("retailer_name", safe(response.retailerName));
        cv.put("retailer_qty", safe(response.retailerQty));
        cv.put("retailer_amount", safe(response.retailerAmount));
        cv.put("retailer_paid", safe(response.retailerPaid));
        cv.put("retailer_pending", safe(response.retailerPending));
        cv.put("retailer_date", safe(response.retailerDate));
        cv.put("retailer_receiver_name", safe(response.retailerReceiverName));
        cv.put("retailer_payment_mode", safe(response.retailerPaymentMode));
        cv.put("retailer_invoice_no", safe(response.retailerInvoiceNo));
        cv.put("retailer_invoice_date", safe(response.retailerInvoiceDate));
        cv.put("retailer_transaction_id", safe(response.retailerTransactionID));
        cv.put("retailer_remark", safe(response.retailerRemark));
        // Slots 1 to 6 come from the response with their received dates included; only the
        // unnumbered slot's received date has to be carried over below.
        cv.put("retailer1_mob", safe(response.retailer1Mob));
        cv.put("retailer1_name", safe(response.retailer1Name));
        cv.put("retailer1_qty", safe(response.retailer1Qty));
        cv.put("retailer1_amount", safe(response.retailer1Amount));
        cv.put("retailer1_paid", safe(response.retailer1Paid));
        cv.put("retailer1_pending", safe(response.retailer1Pending));
        cv.put("retailer1_date", safe(response.retailer1Date));
        cv.put("retailer1_received_date", safe(response.retailer1ReceivedDate));
        cv.put("retailer1_receiver_name", safe(response.retailer1ReceiverName));
        cv.put("retailer1_payment_mode", safe(response.retailer1PaymentMode));
        cv.put("retailer1_invoice_no", safe(response.retailer1InvoiceNo));
        cv.put("retailer1_invoice_date", safe(response.retailer1InvoiceDate));
        cv.put("retailer1_transaction_id", safe(response.retailer1TransactionID));
        cv.put("retailer1_remark", safe(response.retailer1Remark));
        cv.put("retailer2_mob", safe(response.retailer2Mob));
        cv.put("retailer2_name", safe(response.retailer2Name));
        cv.put("retailer2_qty", safe(response.retailer2Qty));
        cv.put("retailer2_amount", safe(response.retailer2Amount));
        cv.put("retailer2_paid", safe(response.retailer2Paid));
        cv.put("retailer2_pending", safe(response.retailer2Pending));
        cv.put("retailer2_date", safe(response.retailer2Date));
        cv.put("retailer2_received_date", safe(response.retailer2ReceivedDate));
        cv.put("retailer2_receiver_name", safe(response.retailer2ReceiverName));
        cv.put("retailer2_payment_mode", safe(response.retailer2PaymentMode));
        cv.put("retailer2_invoice_no", safe(response.retailer2InvoiceNo));
        cv.put("retailer2_invoice_date", safe(response.retailer2InvoiceDate));
        cv.put("retailer2_transaction_id", safe(response.retailer2TransactionID));
        cv.put("retailer2_remark", safe(response.retailer2Remark));
        cv.put("retailer3_mob", safe(response.retailer3Mob));
        cv.put("retailer3_name", safe(response.retailer3Name));
        cv.put("retailer3_qty", safe(response.retailer3Qty));
        cv.put("retailer3_amount", safe(response.retailer3Amount));
        cv.put("retailer3_paid", safe(response.retailer3Paid));
        cv.put("retailer3_pending", safe(response.retailer3Pending));
        cv.put("retailer3_date", safe(response.retailer3Date));
        cv.put("retailer3_received_date", safe(response.retailer3ReceivedDate));
        cv.put("retailer3_receiver_name", safe(response.retailer3ReceiverName));
        cv.put("retailer3_payment_mode", safe(response.retailer3PaymentMode));
        cv.put("retailer3_invoice_no", safe(response.retailer3InvoiceNo));
        cv.put("retailer3_invoice_date", safe(response.retailer3InvoiceDate));
        cv.put("retailer3_transaction_id", safe(response.retailer3TransactionID));
        cv.put("retailer3_remark", safe(response.retailer3Remark));
        cv.put("retailer4_mob", safe(response.retailer4Mob));
        cv.put("retailer4_name", safe(response.retailer4Name));
        cv.put("retailer4_qty", safe(response.retailer4Qty));
        cv.put("retailer4_amount", safe(response.retailer4Amount));
        cv.put("retailer4_paid", safe(response.retailer4Paid));
        cv.put("retailer4_pending", safe(response.retailer4Pending));
        cv.put("retailer4_date", safe(response.retailer4Date));
        cv.put("retailer4_received_date", safe(response.retailer4ReceivedDate));
        cv.put("retailer4_receiver_name", safe(response.retailer4ReceiverName));
        cv.put("retailer4_payment_mode", safe(response.retailer4PaymentMode));
        cv.put("retailer4_invoice_no", safe(response.retailer4InvoiceNo));
        cv.put("retailer4_invoice_date", safe(response.retailer4InvoiceDate));
        cv.put("retailer4_transaction_id", safe(response.retailer4TransactionID));
        cv.put("retailer4_remark", safe(response.retailer4Remark));
        cv.put("retailer5_mob", safe(response.retailer5Mob));
        cv.put("retailer5_name", safe(response.retailer5Name));
        cv.put("retailer5_qty", safe(response.retailer5Qty));
        cv.put("retailer5_amount", safe(response.retailer5Amount));
        cv.put("retailer5_paid", safe(response.retailer5Paid));
        cv.put("retailer5_pending", safe(response.retailer5Pending));
        cv.put("retailer5_date", safe(response.retailer5Date));
        cv.put("retailer5_received_date", safe(response.retailer5ReceivedDate));
        cv.put("retailer5_receiver_name", safe(response.retailer5ReceiverName));
        cv.put("retailer5_payment_mode", safe(response.retailer5PaymentMode));
        cv.put("retailer5_invoice_no", safe(response.retailer5InvoiceNo));
        cv.put("retailer5_invoice_date", safe(response.retailer5InvoiceDate));
        cv.put("retailer5_transaction_id", safe(response.retailer5TransactionID));
        cv.put("retailer5_remark", safe(response.retailer5Remark));
        cv.put("retailer6_mob", safe(response.retailer6Mob));
        cv.put("retailer6_name", safe(response.retailer6Name));
        cv.put("retailer6_qty", safe(response.retailer6Qty));
        cv.put("retailer6_amount", safe(response.retailer6Amount));
        cv.put("retailer6_paid", safe(response.retailer6Paid));
        cv.put("retailer6_pending", safe(response.retailer6Pending));
        cv.put("retailer6_date", safe(response.retailer6Date));
        cv.put("retailer6_received_date", safe(response.retailer6ReceivedDate));
        cv.put("retailer6_receiver_name", safe(response.retailer6ReceiverName));
        cv.put("retailer6_payment_mode", safe(response.retailer6PaymentMode));
        cv.put("retailer6_invoice_no", safe(response.retailer6InvoiceNo));
        cv.put("retailer6_invoice_date", safe(response.retailer6InvoiceDate));
        cv.put("retailer6_transaction_id", safe(response.retailer6TransactionID));
        cv.put("retailer6_remark", safe(response.retailer6Remark));
        // The save response has no retailer received date and no vehicle counts, so those are
        // carried over from the row this one replaces (same distributor_mob and sr_no).
        Cursor old = db.query("qr_packet_distribution", new String[]{"retailer_received_date", "two_wheeler", "four_wheeler"},
                "distributor_mob=? AND sr_no=?", new String[]{cv.getAsString("distributor_mob"), cv.getAsString("sr_no")}, null, null, null);
        // cursorRowToContentValues copies every selected column of the old row into cv, adding
        // three keys that none of the puts above set. With no old row moveToFirst is false and cv
        // goes in without them, so those columns take the table defaults. Example: an old row with
        // four_wheeler "3" still has "3" after this save.
        if (old.moveToFirst()) DatabaseUtils.cursorRowToContentValues(old, cv);
        // The lookup cursor is closed whether or not a prior row was found, before the write
        // below.
        old.close();
        // The lookup has to come before this call, because the replacement deletes the old row
        // together with its retailer_received_date and vehicle counts. This call throws on SQL
        // errors rather than returning -1.
        db.insertWithOnConflict("qr_packet_distribution", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Upsert a list of QrPocketOnGeneratedByRecord into the table.
     */
    public void upsertQrPocketsOnGeneratedBy(List<QrPocketOnGeneratedByRecord> records) {
        // Same batch pattern as upsertRecords: one transaction, one ContentValues per record,
        // CONFLICT_REPLACE per row, and a commit only when the whole loop ends without an
        // exception.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (QrPocketOnGeneratedByRecord record : records) {
                ContentValues cv = new ContentValues();
                // The keys written here are the column set of upsertFromSaveResponse plus
                // retailer_received_date, so this writer fills courier_no and retailer_mob but not
                // two_wheeler or four_wheeler.
                cv.put("sr_no", safe(record.srNo));
                cv.put("generated_by", safe(record.generatedBy));
                cv.put("generated_date", safe(record.generatedDate));
                cv.put("generated_to", safe(record.generatedTo));
                cv.put("qr_type", safe(record.qrType));
                cv.put("courier_no", safe(record.courierNo));
                // distributor_mob together with sr_no is what upsertFromSaveResponse uses to find
                // a prior row, so a row stored here with both set is the one a later save copies
                // its received date and vehicle counts from.
                cv.put("distributor_mob", safe(record.distributorMob));
                cv.put("distributor_name", safe(record.distributorName));
                cv.put("distributor_qty", safe(record.distributorQty));
                cv.put("distributor_amount", safe(record.distributorAmount));
                cv.put("distributor_paid", safe(record.distributorPaid));
                cv.put("distributor_pending", safe(record.distributorPending));
                cv.put("distributor_date", safe(record.distributorDate));
                cv.put("distributor_received_date", safe(record.distributorReceivedDate));
                cv.put("distributor_receiver_name", safe(record.distributorReceiverName));
                cv.put("distributor_payment_mode", safe(record.distributorPaymentMode));
                cv.put("distributor_invoice_no", safe(record.distributorInvoiceNo));
                cv.put("distributor_invoice_date", safe(record.distributorInvoiceDate));
                cv.put("distributor_transaction_id", safe(record.distributorTransactionID));
                cv.put("distributor_remark", safe(record.distributorRemark));
                cv.put("dealer_mob", safe(record.dealerMob));
                cv.put("dealer_name", safe(record.dealerName));
                cv.put("dealer_qty", safe(record.dealerQty));
                cv.put("dealer_amount", safe(record.dealerAmount));
                cv.put("dealer_paid", safe(record.dealerPaid));
                cv.put("dealer_pending", safe(record.dealerPending));
                cv.put("dealer_date", safe(record.dealerDate));
                cv.put("dealer_received_date", safe(record.dealerReceivedDate));
                cv.put("dealer_receiver_name", safe(record.dealerReceiverName));
                cv.put("dealer_payment_mode", safe(record.dealerPaymentMode));
                cv.put("dealer_invoice_no", safe(record.dealerInvoiceNo));
                cv.put("dealer_invoice_date", safe(record.dealerInvoiceDate));
                cv.put("dealer_transaction_id", safe(record.dealerTransactionID));
                cv.put("dealer_remark", safe(record.dealerRemark));
                cv.put("activated_by", safe(record.activatedBy));
                cv.put("activation_date", safe(record.activationDate));
                cv.put("assigned_to", safe(record.assignedTo));
                cv.put("assigned_date", safe(record.assignedDate));
                cv.put("coupon_code", safe(record.couponCode));
                cv.put("scratch_code", safe(record.scratchCode));
                cv.put("final_customer", safe(record.finalCustomer));
                cv.put("overall_remark", safe(record.overallRemark));
                // The incoming record's error field is not used; the column is stored as "", and
                // among the writers only upsertRecords ever stores a supplied error text.
                cv.put("error", "");
                cv.put("retailer_mob", safe(record.retailerMob));
                cv.put("retailer_name", safe(record.retailerName));
                cv.put("retailer_qty", safe(record.retailerQty));
                cv.put("retailer_amount", safe(record.retailerAmount));
                cv.put("retailer_paid", safe(record.retailerPaid));
                cv.put("retailer_pending", safe(record.retailerPending));
                cv.put("retailer_date", safe(record.retailerDate));
                cv.put("retailer_received_date", safe(record.retailerReceivedDate));
                cv.put("retailer_receiver_name", safe(record.retailerReceiverName));
                cv.put("retailer_payment_mode", safe(record.retailerPaymentMode));
                cv.put("retailer_invoice_no", safe(record.retailerInvoiceNo));
                cv.put("retailer_invoice_date", safe(record.retailerInvoiceDate));
                cv.put("retailer_transaction_id", safe(record.retailerTransactionID));
                cv.put("retailer_remark", safe(record.retailerRemark));
                cv.put("retailer1_mob", safe(record.retailer1Mob));
                cv.put("retailer1_name", safe(record.retailer1Name));
                cv.put("retailer1_qty", safe(record.retailer1Qty));
                cv.put("retailer1_amount", safe(record.retailer1Amount));
                cv.put("retailer1_paid", safe(record.retailer1Paid));
                cv.put("retailer1_pending", safe(record.retailer1Pending));
                cv.put("retailer1_date", safe(record.retailer1Date));
                cv.put("retailer1_received_date", safe(record.retailer1ReceivedDate));
                cv.put("retailer1_receiver_name", safe(record.retailer1ReceiverName));
                cv.put("retailer1_payment_mode", safe(record.retailer1PaymentMode));
                cv.put("retailer1_invoice_no", safe(record.retailer1InvoiceNo));
                cv.put("retailer1_invoice_date", safe(record.retailer1InvoiceDate));
                cv.put("retailer1_transaction_id", safe(record.retailer1TransactionID));
                cv.put("retailer1_remark", safe(record.retailer1Remark));
                cv.put("retailer2_mob", safe(record.retailer2Mob));
                cv.put("retailer2_name", safe(record.retailer2Name));
                cv.put("retailer2_qty", safe(record.retailer2Qty));
                cv.put("retailer2_amount", safe(record.retailer2Amount));
                cv.put("retailer2_paid", safe(record.retailer2Paid));
                cv.put("retailer2_pending", safe(record.retailer2Pending));
                cv.put("retailer2_date", safe(record.retailer2Date));
                cv.put("retailer2_received_date", safe(record.retailer2ReceivedDate));
                cv.put("retailer2_receiver_name", safe(record.retailer2ReceiverName));
                cv.put("retailer2_payment_mode", safe(record.retailer2PaymentMode));
                cv.put("retailer2_invoice_no", safe(record.retailer2InvoiceNo));
                cv.put("retailer2_invoice_date", safe(record.retailer2InvoiceDate));
                cv.put("retailer2_transaction_id", safe(record.retailer2TransactionID));
                cv.put("retailer2_remark", safe(record.retailer2Remark));
                cv.put("retailer3_mob", safe(record.retailer3Mob));
                cv.put("retailer3_name", safe(record.retailer3Name));
                cv.put("retailer3_qty", safe(record.retailer3Qty));
                cv.put("retailer3_amount", safe(record.retailer3Amount));
                cv.put("retailer3_paid", safe(record.retailer3Paid));
                cv.put("retailer3_pending", safe(record.retailer3Pending));
                cv.put("retailer3_date", safe(record.retailer3Date));
                cv.put("retailer3_received_date", safe(record.retailer3ReceivedDate));
                cv.put("retailer3_receiver_name", safe(record.retailer3ReceiverName));
                cv.put("retailer3_payment_mode", safe(record.retailer3PaymentMode));
                cv.put("retailer3_invoice_no", safe(record.retailer3InvoiceNo));
                cv.put("retailer3_invoice_date", safe(record.retailer3InvoiceDate));
                cv.put("retailer3_transaction_id", safe(record.retailer3TransactionID));
                cv.put("retailer3_remark", safe(record.retailer3Remark));
                cv.put("retailer4_mob", safe(record.retailer4Mob));
                cv.put("retailer4_name", safe(record.retailer4Name));
                cv.put("retailer4_qty", safe(record.retailer4Qty));
                cv.put("retailer4_amount", safe(record.retailer4Amount));
                cv.put("retailer4_paid", safe(record.retailer4Paid));
                cv.put("retailer4_pending", safe(record.retailer4Pending));
                cv.put("retailer4_date", safe(record.retailer4Date));
                cv.put("retailer4_received_date", safe(record.retailer4ReceivedDate));
                cv.put("retailer4_receiver_name", safe(record.retailer4ReceiverName));
                cv.put("retailer4_payment_mode", safe(record.retailer4PaymentMode));
                cv.put("retailer4_invoice_no", safe(record.retailer4InvoiceNo));
                cv.put("retailer4_invoice_date", safe(record.retailer4InvoiceDate));
                cv.put("retailer4_transaction_id", safe(record.retailer4TransactionID));
                cv.put("retailer4_remark", safe(record.retailer4Remark));
                cv.put("retailer5_mob", safe(record.retailer5Mob));
                cv.put("retailer5_name", safe(record.retailer5Name));
                cv.put("retailer5_qty", safe(record.retailer5Qty));
                cv.put("retailer5_amount", safe(record.retailer5Amount));
                cv.put("retailer5_paid", safe(record.retailer5Paid));
                cv.put("retailer5_pending", safe(record.retailer5Pending));
                cv.put("retailer5_date", safe(record.retailer5Date));
                cv.put("retailer5_received_date", safe(record.retailer5ReceivedDate));
                cv.put("retailer5_receiver_name", safe(record.retailer5ReceiverName));
                cv.put("retailer5_payment_mode", safe(record.retailer5PaymentMode));
                cv.put("retailer5_invoice_no", safe(record.retailer5InvoiceNo));
                cv.put("retailer5_invoice_date", safe(record.retailer5InvoiceDate));
                cv.put("retailer5_transaction_id", safe(record.retailer5TransactionID));
                cv.put("retailer5_remark", safe(record.retailer5Remark));
                cv.put("retailer6_mob", safe(record.retailer6Mob));
                cv.put("retailer6_name", safe(record.retailer6Name));
                cv.put("retailer6_qty", safe(record.retailer6Qty));
                cv.put("retailer6_amount", safe(record.retailer6Amount));
                cv.put("retailer6_paid", safe(record.retailer6Paid));
                cv.put("retailer6_pending", safe(record.retailer6Pending));
                cv.put("retailer6_date", safe(record.retailer6Date));
                cv.put("retailer6_received_date", safe(record.retailer6ReceivedDate));
                cv.put("retailer6_receiver_name", safe(record.retailer6ReceiverName));
                cv.put("retailer6_payment_mode", safe(record.retailer6PaymentMode));
                cv.put("retailer6_invoice_no", safe(record.retailer6InvoiceNo));
                cv.put("retailer6_invoice_date", safe(record.retailer6InvoiceDate));
                cv.put("retailer6_transaction_id", safe(record.retailer6TransactionID));
                cv.put("retailer6_remark", safe(record.retailer6Remark));
                // Because no carry-over happens here, a replaced row loses its two_wheeler and
                // four_wheeler values, which return to their defaults.
                db.insertWithOnConflict("qr_packet_distribution", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            // Commits or rolls back the whole list as one unit; an exception from any record
            // leaves the table as it was before the call.
            db.endTransaction();
        }
    }

    /**
     * Get records by generated_by field.
     */
    public List<QrPocketOnGeneratedByRecord> getRecordsByGeneratedBy(String generatedBy) {
        // Matching is exact text equality on generated_by, so "" finds rows written with a missing
        // generated_by; no match gives an empty list, never null.
        List<QrPocketOnGeneratedByRecord> records = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String selection = "generated_by=?";
        String[] args = new String[] { generatedBy };
        // Same newest-id-first ordering as getRecordsByMob; all columns are fetched and
        // mapCursorToRecord picks the ones it needs.
        Cursor cursor = db.query("qr_packet_distribution", null, selection, args, null, null, "id DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Mapping is delegated so the column list for QrPocketOnGeneratedByRecord lives in
                // one place instead of being written out inline as in getRecordsByMob.
                QrPocketOnGeneratedByRecord record = mapCursorToRecord(cursor);
                records.add(record);
            }
            cursor.close();
        }
        return records;
    }

    // Helper method to map cursor to QrPocketOnGeneratedByRecord
    private QrPocketOnGeneratedByRecord mapCursorToRecord(Cursor cursor) {
        // Reads only the row the cursor is currently on; the caller positions the cursor and
        // remains responsible for closing it.
        QrPocketOnGeneratedByRecord record = new QrPocketOnGeneratedByRecord();
        record.srNo = getStr(cursor, "sr_no");
        record.generatedBy = getStr(cursor, "generated_by");
        record.generatedDate = getStr(cursor, "generated_date");
        record.generatedTo = getStr(cursor, "generated_to");
        record.qrType = getStr(cursor, "qr_type");
        // This reader includes courier_no, which getRecordsByMob does not read.
        record.courierNo = getStr(cursor, "courier_no");
        record.distributorMob = getStr(cursor, "distributor_mob");
        record.distributorName = getStr(cursor, "distributor_name");
        record.distributorQty = getStr(cursor, "distributor_qty");
        record.distributorAmount = getStr(cursor, "distributor_amount");
        record.distributorPaid = getStr(cursor, "distributor_paid");
        record.distributorPending = getStr(cursor, "distributor_pending");
        record.distributorDate = getStr(cursor, "distributor_date");
        record.distributorReceivedDate = getStr(cursor, "distributor_received_date");
        record.distributorReceiverName = getStr(cursor, "distributor_receiver_name");
        record.distributorPaymentMode = getStr(cursor, "distributor_payment_mode");
        record.distributorInvoiceNo = getStr(cursor, "distributor_invoice_no");
        record.distributorInvoiceDate = getStr(cursor, "distributor_invoice_date");
        record.distributorTransactionID = getStr(cursor, "distributor_transaction_id");
        record.distributorRemark = getStr(cursor, "distributor_remark");
        record.dealerMob = getStr(cursor, "dealer_mob");
        record.dealerName = getStr(cursor, "dealer_name");
        record.dealerQty = getStr(cursor, "dealer_qty");
        record.dealerAmount = getStr(cursor, "dealer_amount");
        record.dealerPaid = getStr(cursor, "dealer_paid");
        record.dealerPending = getStr(cursor, "dealer_pending");
        record.dealerDate = getStr(cursor, "dealer_date");
        record.dealerReceivedDate = getStr(cursor, "dealer_received_date");
        record.dealerReceiverName = getStr(cursor, "dealer_receiver_name");
        record.dealerPaymentMode = getStr(cursor, "dealer_payment_mode");
        record.dealerInvoiceNo = getStr(cursor, "dealer_invoice_no");
        record.dealerInvoiceDate = getStr(cursor, "dealer_invoice_date");
        record.dealerTransactionID = getStr(cursor, "dealer_transaction_id");
        record.dealerRemark = getStr(cursor, "dealer_remark");
        record.activatedBy = getStr(cursor, "activated_by");
        record.activationDate = getStr(cursor, "activation_date");
        record.assignedTo = getStr(cursor, "assigned_to");
        record.assignedDate = getStr(cursor, "assigned_date");
        record.couponCode = getStr(cursor, "coupon_code");
        record.scratchCode = getStr(cursor, "scratch_code");
        record.finalCustomer = getStr(cursor, "final_customer");
        record.overallRemark = getStr(cursor, "overall_remark");
        // error comes back as "" for rows last written by upsertFromSaveResponse or
        // upsertQrPocketsOnGeneratedBy, and as the stored text for rows last written by
        // upsertRecords.
        record.error = getStr(cursor, "error");
        record.retailerMob = getStr(cursor, "retailer_mob");
        record.retailerName = getStr(cursor, "retailer_name");
        record.retailerQty = getStr(cursor, "retailer_qty");
        record.retailerAmount = getStr(cursor, "retailer_amount");
        record.retailerPaid = getStr(cursor, "retailer_paid");
        record.retailerPending = getStr(cursor, "retailer_pending");
        record.retailerDate = getStr(cursor, "retailer_date");
        // For rows last stored by upsertFromSaveResponse this is the value carried over from the
        // replaced row, or the column default when there was no such row.
        record.retailerReceivedDate = getStr(cursor, "retailer_received_date");
        record.retailerReceiverName = getStr(cursor, "retailer_receiver_name");
        record.retailerPaymentMode = getStr(cursor, "retailer_payment_mode");
        record.retailerInvoiceNo = getStr(cursor, "retailer_invoice_no");
        record.retailerInvoiceDate = getStr(cursor, "retailer_invoice_date");
        record.retailerTransactionID = getStr(cursor, "retailer_transaction_id");
        record.retailerRemark = getStr(cursor, "retailer_remark");
        record.retailer1Mob = getStr(cursor, "retailer1_mob");
        record.retailer1Name = getStr(cursor, "retailer1_name");
        record.retailer1Qty = getStr(cursor, "retailer1_qty");
        record.retailer1Amount = getStr(cursor, "retailer1_amount");
        record.retailer1Paid = getStr(cursor, "retailer1_paid");
        record.retailer1Pending = getStr(cursor, "retailer1_pending");
        record.retailer1Date = getStr(cursor, "retailer1_date");
        record.retailer1ReceivedDate = getStr(cursor, "retailer1_received_date");
        record.retailer1ReceiverName = getStr(cursor, "retailer1_receiver_name");
        record.retailer1PaymentMode = getStr(cursor, "retailer1_payment_mode");
        record.retailer1InvoiceNo = getStr(cursor, "retailer1_invoice_no");
        record.retailer1InvoiceDate = getStr(cursor, "retailer1_invoice_date");
        record.retailer1TransactionID = getStr(cursor, "retailer1_transaction_id");
        record.retailer1Remark = getStr(cursor, "retailer1_remark");
        record.retailer2Mob = getStr(cursor, "retailer2_mob");
        record.retailer2Name = getStr(cursor, "retailer2_name");
        record.retailer2Qty = getStr(cursor, "retailer2_qty");
        record.retailer2Amount = getStr(cursor, "retailer2_amount");
        record.retailer2Paid = getStr(cursor, "retailer2_paid");
        record.retailer2Pending = getStr(cursor, "retailer2_pending");
        record.retailer2Date = getStr(cursor, "retailer2_date");
        record.retailer2ReceivedDate = getStr(cursor, "retailer2_received_date");
        record.retailer2ReceiverName = getStr(cursor, "retailer2_receiver_name");
        record.retailer2PaymentMode = getStr(cursor, "retailer2_payment_mode");
        record.retailer2InvoiceNo = getStr(cursor, "retailer2_invoice_no");
        record.retailer2InvoiceDate = getStr(cursor, "retailer2_invoice_date");
        record.retailer2TransactionID = getStr(cursor, "retailer2_transaction_id");
        record.retailer2Remark = getStr(cursor, "retailer2_remark");
        record.retailer3Mob = getStr(cursor, "retailer3_mob");
        record.retailer3Name = getStr(cursor, "retailer3_name");
        record.retailer3Qty = getStr(cursor, "retailer3_qty");
        record.retailer3Amount = getStr(cursor, "retailer3_amount");
        record.retailer3Paid = getStr(cursor, "retailer3_paid");
        record.retailer3Pending = getStr(cursor, "retailer3_pending");
        record.retailer3Date = getStr(cursor, "retailer3_date");
        record.retailer3ReceivedDate = getStr(cursor, "retailer3_received_date");
        record.retailer3ReceiverName = getStr(cursor, "retailer3_receiver_name");
        record.retailer3PaymentMode = getStr(cursor, "retailer3_payment_mode");
        record.retailer3InvoiceNo = getStr(cursor, "retailer3_invoice_no");
        record.retailer3InvoiceDate = getStr(cursor, "retailer3_invoice_date");
        record.retailer3TransactionID = getStr(cursor, "retailer3_transaction_id");
        record.retailer3Remark = getStr(cursor, "retailer3_remark");
        record.retailer4Mob = getStr(cursor, "retailer4_mob");
        record.retailer4Name = getStr(cursor, "retailer4_name");
        record.retailer4Qty = getStr(cursor, "retailer4_qty");
        record.retailer4Amount = getStr(cursor, "retailer4_amount");
        record.retailer4Paid = getStr(cursor, "retailer4_paid");
        record.retailer4Pending = getStr(cursor, "retailer4_pending");
        record.retailer4Date = getStr(cursor, "retailer4_date");
        record.retailer4ReceivedDate = getStr(cursor, "retailer4_received_date");
        record.retailer4ReceiverName = getStr(cursor, "retailer4_receiver_name");
        record.retailer4PaymentMode = getStr(cursor, "retailer4_payment_mode");
        record.retailer4InvoiceNo = getStr(cursor, "retailer4_invoice_no");
        record.retailer4InvoiceDate = getStr(cursor, "retailer4_invoice_date");
        record.retailer4TransactionID = getStr(cursor, "retailer4_transaction_id");
        record.retailer4Remark = getStr(cursor, "retailer4_remark");
        record.retailer5Mob = getStr(cursor, "retailer5_mob");
        record.retailer5Name = getStr(cursor, "retailer5_name");
        record.retailer5Qty = getStr(cursor, "retailer5_qty");
        record.retailer5Amount = getStr(cursor, "retailer5_amount");
        record.retailer5Paid = getStr(cursor, "retailer5_paid");
        record.retailer5Pending = getStr(cursor, "retailer5_pending");
        record.retailer5Date = getStr(cursor, "retailer5_date");
        record.retailer5ReceivedDate = getStr(cursor, "retailer5_received_date");
        record.retailer5ReceiverName = getStr(cursor, "retailer5_receiver_name");
        record.retailer5PaymentMode = getStr(cursor, "retailer5_payment_mode");
        record.retailer5InvoiceNo = getStr(cursor, "retailer5_invoice_no");
        record.retailer5InvoiceDate = getStr(cursor, "retailer5_invoice_date");
        record.retailer5TransactionID = getStr(cursor, "retailer5_transaction_id");
        record.retailer5Remark = getStr(cursor, "retailer5_remark");
        record.retailer6Mob = getStr(cursor, "retailer6_mob");
        record.retailer6Name = getStr(cursor, "retailer6_name");
        record.retailer6Qty = getStr(cursor, "retailer6_qty");
        record.retailer6Amount = getStr(cursor, "retailer6_amount");
        record.retailer6Paid = getStr(cursor, "retailer6_paid");
        record.retailer6Pending = getStr(cursor, "retailer6_pending");
        record.retailer6Date = getStr(cursor, "retailer6_date");
        record.retailer6ReceivedDate = getStr(cursor, "retailer6_received_date");
        record.retailer6ReceiverName = getStr(cursor, "retailer6_receiver_name");
        record.retailer6PaymentMode = getStr(cursor, "retailer6_payment_mode");
        record.retailer6InvoiceNo = getStr(cursor, "retailer6_invoice_no");
        record.retailer6InvoiceDate = getStr(cursor, "retailer6_invoice_date");
        record.retailer6TransactionID = getStr(cursor, "retailer6_transaction_id");
        record.retailer6Remark = getStr(cursor, "retailer6_remark");
        // A new record is built on every call, so callers can keep it after the cursor moves on or
        // is closed.
        return record;
    }

    // Helper to avoid nulls in ContentValues
    private String safe(String s) {
        // Maps null to "" before storage and returns any other input unchanged, whitespace
        // included: safe(null) gives "" and safe(" abc ") gives " abc ". Columns written through
        // it are therefore never NULL.
        return s == null ? "" : s;
    }

    // Helper to get string from cursor
    private String getStr(Cursor c, String col) {
        // getColumnIndex returns -1 for a name the cursor lacks, which maps to "" instead of an
        // exception; a column that exists but holds SQL NULL makes getString return null, so
        // callers can see either "" or null for an unset value.
        int idx = c.getColumnIndex(col);
        return idx >= 0 ? c.getString(idx) : "";
    }

    /**
     * Insert a new QR packet recharge record into the table.
     */
    public long insertQrPacketRecharge(UploadQrPacketRechargeResponse response) {
        // Adds one recharge row with a plain insert rather than CONFLICT_REPLACE: on a constraint
        // clash or other SQL error insert() returns -1 instead of replacing or throwing, otherwise
        // it returns the id of the new row.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // activation_date and created_date are not put by this method, so such a row holds
        // whatever the table gives those columns by default, while insertQrPacketRechargeRecords
        // writes both.
        ContentValues cv = new ContentValues();
        cv.put("qr_code", safe(response.QRCode));
        cv.put("scratch_code", safe(response.ScratchCode));
        cv.put("end_user_name", safe(response.EndUserName));
        cv.put("mobile_no", safe(response.MobileNo));
        cv.put("distributor_name", safe(response.DistributorName));
        cv.put("distributor_number", safe(response.DistributorNumber));
        cv.put("received_amount_from_dealer", safe(response.ReceivedAmountfromDealer));
        cv.put("dealer_name", safe(response.DealerName));
        cv.put("dealer_number", safe(response.DealerNumber));
        cv.put("received_amount_from_retailer", safe(response.ReceivedAmountfromRetailer));
        cv.put("retailer_name", safe(response.RetailerName));
        cv.put("retailer_number", safe(response.RetailerNumber));
        cv.put("recharge_type", safe(response.RechargeType));
        // RechargeAmount and IsCurrent go through String.valueOf rather than safe(), so their text
        // form is stored; the readers hand them back as those strings and do no parsing.
        cv.put("recharge_amount", String.valueOf(response.RechargeAmount));
        cv.put("status", safe(response.Status));
        cv.put("is_current", String.valueOf(response.IsCurrent));
        cv.put("payment_mode", safe(response.PaymentMode));
        cv.put("expiry_date", safe(response.ExpiryDate));
        cv.put("created_by", safe(response.CreatedBy));
        cv.put("transaction_id", safe(response.TransactionId));
        // The returned id is the only signal of success here; a caller that ignores -1 will not
        // notice that nothing was stored.
        return db.insert("qr_packet_recharge", null, cv);
    }

    /**
     * Get all QR packet recharge records from the local database.
     */
    public List<QrPacketRechargeRecord> getAllQrPacketRecharges() {
        // Loads the whole table into one list, newest id first, with no limit or paging, so the
        // list grows with the number of stored recharges.
        List<QrPacketRechargeRecord> records = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query("qr_packet_recharge", null, null, null, null, null, "id DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The field list here must stay in step with getQrPacketRechargeByScratchCode,
                // which maps the same twenty-two columns by hand.
                QrPacketRechargeRecord record = new QrPacketRechargeRecord();
                record.qrCode = getStr(cursor, "qr_code");
                record.scratchCode = getStr(cursor, "scratch_code");
                record.endUserName = getStr(cursor, "end_user_name");
                record.mobileNo = getStr(cursor, "mobile_no");
                record.distributorName = getStr(cursor, "distributor_name");
                record.distributorNumber = getStr(cursor, "distributor_number");
                record.receivedAmountFromDealer = getStr(cursor, "received_amount_from_dealer");
                record.dealerName = getStr(cursor, "dealer_name");
                record.dealerNumber = getStr(cursor, "dealer_number");
                record.receivedAmountFromRetailer = getStr(cursor, "received_amount_from_retailer");
                record.retailerName = getStr(cursor, "retailer_name");
                record.retailerNumber = getStr(cursor, "retailer_number");
                // activation_date and created_date are read even for rows from
                // insertQrPacketRecharge, which never writes them; for those rows they come back
                // as the column's default, or null if that default is NULL.
                record.activationDate = getStr(cursor, "activation_date");
                record.rechargeType = getStr(cursor, "recharge_type");
                record.rechargeAmount = getStr(cursor, "recharge_amount");
                record.status = getStr(cursor, "status");
                record.isCurrent = getStr(cursor, "is_current");
                record.paymentMode = getStr(cursor, "payment_mode");
                record.expiryDate = getStr(cursor, "expiry_date");
                record.createdDate = getStr(cursor, "created_date");
                record.createdBy = getStr(cursor, "created_by");
                record.transactionId = getStr(cursor, "transaction_id");
                records.add(record);
            }
            cursor.close();
        }
        return records;
    }

    /**
     * Get a QR packet recharge record by scratch code. Returns null if not found.
     */
    public QrPacketRechargeRecord getQrPacketRechargeByScratchCode(String scratchCode) {
        // Looks up an exact scratch_code match in qr_packet_recharge; null, not an empty record,
        // signals no match, so callers must check before use.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // No ORDER BY is given: when several rows share a scratch code, SQLite decides which one
        // moveToFirst lands on, and it need not be the newest.
        Cursor cursor = db.query(
                "qr_packet_recharge",
                null,
                "scratch_code=?",
                new String[]{scratchCode},
                null,
                null,
                null
        );
        QrPacketRechargeRecord record = null;
        if (cursor != null) {
            // Only the first row is mapped; any later matches are ignored.
            if (cursor.moveToFirst()) {
                record = new QrPacketRechargeRecord();
                record.qrCode = getStr(cursor, "qr_code");
                record.scratchCode = getStr(cursor, "scratch_code");
                record.endUserName = getStr(cursor, "end_user_name");
                record.mobileNo = getStr(cursor, "mobile_no");
                record.distributorName = getStr(cursor, "distributor_name");
                record.distributorNumber = getStr(cursor, "distributor_number");
                record.receivedAmountFromDealer = getStr(cursor, "received_amount_from_dealer");
                record.dealerName = getStr(cursor, "dealer_name");
                record.dealerNumber = getStr(cursor, "dealer_number");
                record.receivedAmountFromRetailer = getStr(cursor, "received_amount_from_retailer");
                record.retailerName = getStr(cursor, "retailer_name");
                record.retailerNumber = getStr(cursor, "retailer_number");
                record.activationDate = getStr(cursor, "activation_date");
                record.rechargeType = getStr(cursor, "recharge_type");
                record.rechargeAmount = getStr(cursor, "recharge_amount");
                record.status = getStr(cursor, "status");
                record.isCurrent = getStr(cursor, "is_current");
                record.paymentMode = getStr(cursor, "payment_mode");
                record.expiryDate = getStr(cursor, "expiry_date");
                record.createdDate = getStr(cursor, "created_date");
                record.createdBy = getStr(cursor, "created_by");
                record.transactionId = getStr(cursor, "transaction_id");
            }
            // Closed whether or not a row was found, before the record is returned.
            cursor.close();
        }
        return record;
    }

    /**
     * Insert a list of QR packet recharge records into the local database, replacing on conflict.
     */
    public void insertQrPacketRechargeRecords(List<QrPacketRechargeRecord> records) {
        // Batch counterpart of insertQrPacketRecharge for records already in
        // QrPacketRechargeRecord form: it writes all twenty-two columns, including activation_date
        // and created_date, and replaces clashing rows instead of failing.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // Each record is inserted inside the shared transaction; a null element or a failing
            // insert ends the loop and rolls back the records of this call already inserted.
            for (QrPacketRechargeRecord rec : records) {
                ContentValues cv = new ContentValues();
                cv.put("qr_code", safe(rec.qrCode));
                cv.put("scratch_code", safe(rec.scratchCode));
                cv.put("end_user_name", safe(rec.endUserName));
                cv.put("mobile_no", safe(rec.mobileNo));
                cv.put("distributor_name", safe(rec.distributorName));
                cv.put("distributor_number", safe(rec.distributorNumber));
                cv.put("received_amount_from_dealer", safe(rec.receivedAmountFromDealer));
                cv.put("dealer_name", safe(rec.dealerName));
                cv.put("dealer_number", safe(rec.dealerNumber));
                cv.put("received_amount_from_retailer", safe(rec.receivedAmountFromRetailer));
                cv.put("retailer_name", safe(rec.retailerName));
                cv.put("retailer_number", safe(rec.retailerNumber));
                cv.put("activation_date", safe(rec.activationDate));
                cv.put("recharge_type", safe(rec.rechargeType));
                // recharge_amount and is_current already arrive as strings in this record type, so
                // they take the same safe() path as the other columns and a null is stored as "".
                cv.put("recharge_amount", safe(rec.rechargeAmount));
                cv.put("status", safe(rec.status));
                cv.put("is_current", safe(rec.isCurrent));
                cv.put("payment_mode", safe(rec.paymentMode));
                cv.put("expiry_date", safe(rec.expiryDate));
                cv.put("created_date", safe(rec.createdDate));
                cv.put("created_by", safe(rec.createdBy));
                cv.put("transaction_id", safe(rec.transactionId));
                // A row clashing on a unique constraint is replaced in full by this one, so
                // loading the same list twice does not duplicate rows that such a constraint
                // covers.
                db.insertWithOnConflict("qr_packet_recharge", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            // Commits the whole list or none of it; an empty list commits nothing.
            db.endTransaction();
        }
    }
}
