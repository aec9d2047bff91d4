/*
 * Creates and migrates the app's local SQLite database "sos.db" through Android's
 * SQLiteOpenHelper. On a fresh install the framework runs onCreate, which issues one CREATE TABLE
 * per table, some written inline and some taken from CreateTable constants. When the stored
 * version is below DATABASE_VERSION, onUpgrade runs version-gated blocks in order that drop,
 * recreate or alter tables. It then calls onCreate again, so any table that is absent at that
 * point gets created. columnExists supports the ALTER TABLE steps by reading the table's schema,
 * so a column is added only when it is missing.
 */
package com.lanrano.alerto_sos.community.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The framework chooses between onCreate and onUpgrade by comparing the version stored in the
 * database file with the version passed to super.
 */
public class SOSDBHelper extends SQLiteOpenHelper {
	/**
	 * Names the file under the app's databases directory; changing it opens a separate, empty
	 * database instead of migrating the existing one.
	 */
	private static final String DATABASE_NAME = "sos.db";
	/**
	 * Raising this number is what triggers onUpgrade on installed copies, so any new migration
	 * block must test oldVersion against the new value.
	 */
	private static final int DATABASE_VERSION = 28; // v28: two_wheeler / four_wheeler on qr_packet_distribution

	/**
	 * No cursor factory is given, so queries return the default cursor type; the file is opened
	 * lazily on the first getReadableDatabase or getWritableDatabase call.
	 */
	public SOSDBHelper(Context context) {
		super(context,DATABASE_NAME,null,DATABASE_VERSION);

	}



	/**
	 * Runs when the database file has no stored version, and is also called at the end of
	 * onUpgrade; the inline statements use "if not exists", so on that second path they leave
	 * existing tables and their rows untouched.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CreateTable.TABLE_CREATE_LockUnlockHistory);
		db.execSQL(CreateTable.TABLE_CREATE_LOCATION_DETAILS);
		// Every column except id is text, so views and priority are stored and compared as
		// strings; sorting them numerically would need a CAST.
		db.execSQL("create table if not exists NewsAndTestimonial (id integer primary key autoincrement ,createdby text ,createdDate text ,district text ,heading text ,images text ,details text ,type text ,serverid text , VideoUrl text ,StateId text ,UDISEcode text ,views text ,priority text );");
		db.execSQL(CreateTable.TABLE_CREATE_HELP);
		db.execSQL(CreateTable.TABLE_CREATE_HELP_DESC);
		db.execSQL(CreateTable.TABLE_CREATE_REFERAL_DETAILS);
		// The integer columns declared with "default 0" (nooffreecodes, noofgroups, use_for) read
		// back as 0 when an insert omits them, while any omitted text column reads back as null.
		db.execSQL("create table if not exists recharge_wallet(id integer primary key autoincrement, status text, server_id text, orderid text, transaction_date text, recharge_amount text, used_amount text, gst_amount text, paiment_status text, purchase_type text, transaction_id text, billing_amount text, txMsg text, ref_code text, coupen_code text, other_mobile_number text, device text, period text, user_mobile text, parents text, discount text, txTime text, paymentMode text, signature text, coupen_code_img text, water_mark_status text, ccexpiredate text, nooffreecodes integer default 0, noofgroups integer default 0, gst_no text, use_for integer default 0, bussiness text, total_amount text);");
		db.execSQL(" create table if not exists discount_deduction(id integer primary key autoincrement,serverid text,createdBy text,created_date text,discountAmount text,paymentid text,usermobileno text,username text,status text,imei text);");
		db.execSQL(CreateTable.TABLE_CREATE_WOMEN_HELP);
		db.execSQL("create table if not exists usage_stat(id integer primary key autoincrement, server_id text, parentMobile_no text, date text, app_name text, app_pkg_name text, foreground_time_millisec text, app_icon text, imei text, app_version text, created_by text, created_date text, modify_by text, modify_date text, is_updated text);");
		db.execSQL("create table if not exists parent_details(id integer primary key autoincrement, server_id text, parent_mobNo text, parent_name text, child_mobNo text, child_name text, relation text, imei text, app_version text, created_by text, created_date text, modify_by text, modify_date text, active_status text, lock_pin text, time_stamp text, lock_status text, joining_date text, is_updated text);");
		db.execSQL("create table if not exists child_control_notification(id integer primary key autoincrement, parent_mobNo text, child_mobNo text, app_pkg_name text, app_name text, date text, status text, created_by text, created_date text, modify_by text, modify_date text, imei text, server_id text, is_updated text);");
		db.execSQL("create table if not exists browsed_history(id integer primary key autoincrement, server_id text, is_updated text, child_number text, parent_number text, type text, url text, date_time text);");
		db.execSQL(CreateTable.TABLE_CREATE_CHILD_TRACKING);
		db.execSQL("create table if not exists child_control(id integer primary key autoincrement, parent_mobNo text, parent_name text, child_mobNo text, child_name text, app_pkg_name text, app_name text, time_in_min integer, time_in_hour text, created_by text, created_date text, modify_by text, modify_date text, imei text, server_id text, is_updated text);");
		// Each weekday is its own integer column, and reminders becomes 1 when an insert leaves it
		// out.
		db.execSQL(" create table if not exists alarm(id integer primary key autoincrement , serverid text,Child_MobileNo text,alarmId integer,hour integer,minute integer,started integer,recurring integer,monday integer,tuesday integer,wednesday integer,thursday integer,friday integer,saturday integer,sunday integer,created text,status text,title text, tone TEXT, reminders INTEGER DEFAULT 1);");
		db.execSQL(CreateTable.TABLE_CREATE_NOTIFICATION_DETAILS);

		// LONG is not one of SQLite's named types; by SQLite's affinity rules it gets NUMERIC
		// affinity, so millisecond values written as numbers stay integers and sort numerically.
		db.execSQL("CREATE TABLE if not exists  usage_stats_child(id INTEGER PRIMARY KEY AUTOINCREMENT,child_id TEXT,server_id TEXT,is_updated TEXT,usage_date TEXT,time_used_ms LONG,start_time_ms LONG,end_time_ms LONG)");
		db.execSQL("CREATE TABLE if not exists  coach_details(Id INTEGER PRIMARY KEY AUTOINCREMENT,Coach_Name TEXT, Server_Id TEXT, Coach_No TEXT, Company_MobileNo TEXT, Description TEXT, Error TEXT, NoData TEXT, Participant TEXT, Profile_Url TEXT, Status TEXT, Webinars TEXT, WebsiteLink TEXT, display_seq TEXT, Created_Date TEXT, Created_By TEXT, Modified_By TEXT, Modified_Date TEXT)");
		db.execSQL("CREATE TABLE if not exists  child_request(Id INTEGER PRIMARY KEY AUTOINCREMENT,Server_Id TEXT, Coach_Id TEXT, Child_Name TEXT, Child_Standard TEXT, Child_Problem TEXT, Created_Date TEXT, webinar_ids TEXT, IsUploaded TEXT, Created_By TEXT)");
		// UNIQUE(distributor_mob, sr_no) ON CONFLICT REPLACE makes a second insert with the same
		// pair delete the earlier row and store the new one. For example, inserting sr_no "5" for
		// distributor_mob "A" twice leaves one row, and an insert without an explicit id gives it
		// a fresh id. Rows where either value is null never collide, because SQLite treats nulls
		// as distinct in unique constraints. The same definition is repeated verbatim in onUpgrade
		// and has to be kept in step with those copies.
		db.execSQL("create table if not exists qr_packet_distribution(id integer primary key autoincrement,sr_no text,generated_by text,generated_date text,generated_to text,qr_type text,courier_no text,two_wheeler text,four_wheeler text,distributor_mob text,distributor_name text,distributor_qty text,distributor_amount text,distributor_paid text,distributor_pending text,distributor_date text,distributor_received_date text,distributor_receiver_name text,distributor_payment_mode text,distributor_invoice_no text,distributor_invoice_date text,distributor_transaction_id text,distributor_remark text,dealer_mob text,dealer_name text,dealer_qty text,dealer_amount text,dealer_paid text,dealer_pending text,dealer_date text,dealer_received_date text,dealer_receiver_name text,dealer_payment_mode text,dealer_invoice_no text,dealer_invoice_date text,dealer_transaction_id text,dealer_remark text,activated_by text,activation_date text,assigned_to text,assigned_date text,coupon_code text,scratch_code text,final_customer text,overall_remark text,error text,retailer1_mob text,retailer1_name text,retailer1_qty text,retailer1_amount text,retailer1_paid text,retailer1_pending text,retailer1_date text,retailer1_received_date text,retailer1_receiver_name text,retailer1_payment_mode text,retailer1_invoice_no text,retailer1_invoice_date text,retailer1_transaction_id text,retailer1_remark text,retailer2_mob text,retailer2_name text,retailer2_qty text,retailer2_amount text,retailer2_paid text,retailer2_pending text,retailer2_date text,retailer2_received_date text,retailer2_receiver_name text,retailer2_payment_mode text,retailer2_invoice_no text,retailer2_invoice_date text,retailer2_transaction_id text,retailer2_remark text,retailer3_mob text,retailer3_name text,retailer3_qty text,retailer3_amount text,retailer3_paid text,retailer3_pending text,retailer3_date text,retailer3_received_date text,retailer3_receiver_name text,retailer3_payment_mode text,retailer3_invoice_no text,retailer3_invoice_date text,retailer3_transaction_id text,retailer3_remark text,retailer4_mob text,retailer4_name text,retailer4_qty text,retailer4_amount text,retailer4_paid text,retailer4_pending text,retailer4_date text,retailer4_received_date text,retailer4_receiver_name text,retailer4_payment_mode text,retailer4_invoice_no text,retailer4_invoice_date text,retailer4_transaction_id text,retailer4_remark text,retailer5_mob text,retailer5_name text,retailer5_qty text,retailer5_amount text,retailer5_paid text,retailer5_pending text,retailer5_date text,retailer5_received_date text,retailer5_receiver_name text,retailer5_payment_mode text,retailer5_invoice_no text,retailer5_invoice_date text,retailer5_transaction_id text,retailer5_remark text,retailer6_mob text,retailer6_name text,retailer6_qty text,retailer6_amount text,retailer6_paid text,retailer6_pending text,retailer6_date text,retailer6_received_date text,retailer6_receiver_name text,retailer6_payment_mode text,retailer6_invoice_no text,retailer6_invoice_date text,retailer6_transaction_id text,retailer6_remark text,retailer_mob text,retailer_name text,retailer_qty text,retailer_amount text,retailer_paid text,retailer_pending text,retailer_date text,retailer_received_date text,retailer_receiver_name text,retailer_payment_mode text,retailer_invoice_no text,retailer_invoice_date text,retailer_transaction_id text,retailer_remark text,UNIQUE(distributor_mob, sr_no) ON CONFLICT REPLACE);");
		db.execSQL("create table if not exists qr_packet_recharge(id integer primary key autoincrement,qr_code text,scratch_code text,end_user_name text,mobile_no text,distributor_name text,distributor_number text,received_amount_from_dealer text,dealer_name text,dealer_number text,received_amount_from_retailer text,retailer_name text,retailer_number text,activation_date text,recharge_type text,recharge_amount text,status text,is_current text,payment_mode text,expiry_date text,created_date text,created_by text,transaction_id text);");

		// The primary key here is named _id rather than id as in the other inline tables;
		// otp_verified and registered default to 0.
		db.execSQL(" create table if not exists user_profile(_id integer primary key autoincrement,phone_number text,f_name text,l_name text,email text,address text,otp_verified integer default 0,registered integer default 0,share_link text,needly_share_link text,role text,state text,district text,taluka text,postal_pincode text,vehicle_for text,driving_licence_no text,batch_no text,bill_firm_name text,profile_photo_path text,whatsapp_msg text,is_customer_name text);");

	}
		
	/**
	 * The blocks run top to bottom and each tests only oldVersion, so an old database passes
	 * through every block whose threshold is above its version. For oldVersion 26, only the two "<
	 * 27" blocks and the "< 28" block run, followed by onCreate. newVersion is not read.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops six tables together with their rows for any database below version 27. Nothing in
		// this method recreates them until the final onCreate call, which builds them empty with
		// the current schema; the location table's name comes from CreateTable.TABLE_LOCATION.
		if (oldVersion < 27) {
			db.execSQL("DROP TABLE IF EXISTS parent_details");
			db.execSQL("DROP TABLE IF EXISTS child_request");
			db.execSQL("DROP TABLE IF EXISTS usage_stats_child");
			db.execSQL("DROP TABLE IF EXISTS "+CreateTable.TABLE_LOCATION);
			db.execSQL("DROP TABLE IF EXISTS coach_details");
			db.execSQL("DROP TABLE IF EXISTS " + "alarm");
		}

		// For a database below 22 this creates the distribution table, and the next block also
		// matches, since anything below 22 is below 23, so it drops the table and creates it
		// again.
		if (oldVersion < 22) {
			db.execSQL("create table if not exists qr_packet_distribution(id integer primary key autoincrement,sr_no text,generated_by text,generated_date text,generated_to text,qr_type text,courier_no text,two_wheeler text,four_wheeler text,distributor_mob text,distributor_name text,distributor_qty text,distributor_amount text,distributor_paid text,distributor_pending text,distributor_date text,distributor_received_date text,distributor_receiver_name text,distributor_payment_mode text,distributor_invoice_no text,distributor_invoice_date text,distributor_transaction_id text,distributor_remark text,dealer_mob text,dealer_name text,dealer_qty text,dealer_amount text,dealer_paid text,dealer_pending text,dealer_date text,dealer_received_date text,dealer_receiver_name text,dealer_payment_mode text,dealer_invoice_no text,dealer_invoice_date text,dealer_transaction_id text,dealer_remark text,activated_by text,activation_date text,assigned_to text,assigned_date text,coupon_code text,scratch_code text,final_customer text,overall_remark text,error text,retailer1_mob text,retailer1_name text,retailer1_qty text,retailer1_amount text,retailer1_paid text,retailer1_pending text,retailer1_date text,retailer1_received_date text,retailer1_receiver_name text,retailer1_payment_mode text,retailer1_invoice_no text,retailer1_invoice_date text,retailer1_transaction_id text,retailer1_remark text,retailer2_mob text,retailer2_name text,retailer2_qty text,retailer2_amount text,retailer2_paid text,retailer2_pending text,retailer2_date text,retailer2_received_date text,retailer2_receiver_name text,retailer2_payment_mode text,retailer2_invoice_no text,retailer2_invoice_date text,retailer2_transaction_id text,retailer2_remark text,retailer3_mob text,retailer3_name text,retailer3_qty text,retailer3_amount text,retailer3_paid text,retailer3_pending text,retailer3_date text,retailer3_received_date text,retailer3_receiver_name text,retailer3_payment_mode text,retailer3_invoice_no text,retailer3_invoice_date text,retailer3_transaction_id text,retailer3_remark text,retailer4_mob text,retailer4_name text,retailer4_qty text,retailer4_amount text,retailer4_paid text,retailer4_pending text,retailer4_date text,retailer4_received_date text,retailer4_receiver_name text,retailer4_payment_mode text,retailer4_invoice_no text,retailer4_invoice_date text,retailer4_transaction_id text,retailer4_remark text,retailer5_mob text,retailer5_name text,retailer5_qty text,retailer5_amount text,retailer5_paid text,retailer5_pending text,retailer5_date text,retailer5_received_date text,retailer5_receiver_name text,retailer5_payment_mode text,retailer5_invoice_no text,retailer5_invoice_date text,retailer5_transaction_id text,retailer5_remark text,retailer6_mob text,retailer6_name text,retailer6_qty text,retailer6_amount text,retailer6_paid text,retailer6_pending text,retailer6_date text,retailer6_received_date text,retailer6_receiver_name text,retailer6_payment_mode text,retailer6_invoice_no text,retailer6_invoice_date text,retailer6_transaction_id text,retailer6_remark text,retailer_mob text,retailer_name text,retailer_qty text,retailer_amount text,retailer_paid text,retailer_pending text,retailer_date text,retailer_received_date text,retailer_receiver_name text,retailer_payment_mode text,retailer_invoice_no text,retailer_invoice_date text,retailer_transaction_id text,retailer_remark text,UNIQUE(distributor_mob, sr_no) ON CONFLICT REPLACE);");
		}


		// Any database below 23 loses all qr_packet_distribution rows here. The recreated table
		// already has courier_no, two_wheeler and four_wheeler, so the column checks in the 24 and
		// 28 blocks find them and skip their ALTER statements.
		if (oldVersion < 23) {
			// Hard replace QR packet distribution table for all old users
			db.execSQL("DROP TABLE IF EXISTS qr_packet_distribution");
			db.execSQL("create table if not exists qr_packet_distribution(id integer primary key autoincrement,sr_no text,generated_by text,generated_date text,generated_to text,qr_type text,courier_no text,two_wheeler text,four_wheeler text,distributor_mob text,distributor_name text,distributor_qty text,distributor_amount text,distributor_paid text,distributor_pending text,distributor_date text,distributor_received_date text,distributor_receiver_name text,distributor_payment_mode text,distributor_invoice_no text,distributor_invoice_date text,distributor_transaction_id text,distributor_remark text,dealer_mob text,dealer_name text,dealer_qty text,dealer_amount text,dealer_paid text,dealer_pending text,dealer_date text,dealer_received_date text,dealer_receiver_name text,dealer_payment_mode text,dealer_invoice_no text,dealer_invoice_date text,dealer_transaction_id text,dealer_remark text,activated_by text,activation_date text,assigned_to text,assigned_date text,coupon_code text,scratch_code text,final_customer text,overall_remark text,error text,retailer1_mob text,retailer1_name text,retailer1_qty text,retailer1_amount text,retailer1_paid text,retailer1_pending text,retailer1_date text,retailer1_received_date text,retailer1_receiver_name text,retailer1_payment_mode text,retailer1_invoice_no text,retailer1_invoice_date text,retailer1_transaction_id text,retailer1_remark text,retailer2_mob text,retailer2_name text,retailer2_qty text,retailer2_amount text,retailer2_paid text,retailer2_pending text,retailer2_date text,retailer2_received_date text,retailer2_receiver_name text,retailer2_payment_mode text,retailer2_invoice_no text,retailer2_invoice_date text,retailer2_transaction_id text,retailer2_remark text,retailer3_mob text,retailer3_name text,retailer3_qty text,retailer3_amount text,retailer3_paid text,retailer3_pending text,retailer3_date text,retailer3_received_date text,retailer3_receiver_name text,retailer3_payment_mode text,retailer3_invoice_no text,retailer3_invoice_date text,retailer3_transaction_id text,retailer3_remark text,retailer4_mob text,retailer4_name text,retailer4_qty text,retailer4_amount text,retailer4_paid text,retailer4_pending text,retailer4_date text,retailer4_received_date text,retailer4_receiver_name text,retailer4_payment_mode text,retailer4_invoice_no text,retailer4_invoice_date text,retailer4_transaction_id text,retailer4_remark text,retailer5_mob text,retailer5_name text,retailer5_qty text,retailer5_amount text,retailer5_paid text,retailer5_pending text,retailer5_date text,retailer5_received_date text,retailer5_receiver_name text,retailer5_payment_mode text,retailer5_invoice_no text,retailer5_invoice_date text,retailer5_transaction_id text,retailer5_remark text,retailer6_mob text,retailer6_name text,retailer6_qty text,retailer6_amount text,retailer6_paid text,retailer6_pending text,retailer6_date text,retailer6_received_date text,retailer6_receiver_name text,retailer6_payment_mode text,retailer6_invoice_no text,retailer6_invoice_date text,retailer6_transaction_id text,retailer6_remark text,retailer_mob text,retailer_name text,retailer_qty text,retailer_amount text,retailer_paid text,retailer_pending text,retailer_date text,retailer_received_date text,retailer_receiver_name text,retailer_payment_mode text,retailer_invoice_no text,retailer_invoice_date text,retailer_transaction_id text,retailer_remark text,UNIQUE(distributor_mob, sr_no) ON CONFLICT REPLACE);");
		}


		// Version 24: Add courier_no column to qr_packet_distribution (if not already added by v23)
		if (oldVersion < 24) {
			// ALTER TABLE ADD COLUMN fails when the column already exists, so the schema is
			// checked first; a database that went through the 23 block arrives here with
			// courier_no already present.
			if (!columnExists(db, "qr_packet_distribution", "courier_no")) {
				db.execSQL("ALTER TABLE qr_packet_distribution ADD COLUMN courier_no text");
			}
			// Creates the recharge table only if it is absent; the 25 block below then drops it
			// again, because every database below 24 is also below 25.
			db.execSQL("create table if not exists qr_packet_recharge(id integer primary key autoincrement,qr_code text,scratch_code text,end_user_name text,mobile_no text,distributor_name text,distributor_number text,received_amount_from_dealer text,dealer_name text,dealer_number text,received_amount_from_retailer text,retailer_name text,retailer_number text,activation_date text,recharge_type text,recharge_amount text,status text,is_current text,payment_mode text,expiry_date text,created_date text,created_by text,transaction_id text);");
		}


		// Version 25: Recreate the qr_packet_recharge table
		if (oldVersion < 25) {
			// Any database below 25 loses its qr_packet_recharge rows here.
			try {
				db.execSQL("DROP TABLE IF EXISTS qr_packet_recharge");
				db.execSQL("create table if not exists qr_packet_recharge(id integer primary key autoincrement,qr_code text,scratch_code text,end_user_name text,mobile_no text,distributor_name text,distributor_number text,received_amount_from_dealer text,dealer_name text,dealer_number text,received_amount_from_retailer text,retailer_name text,retailer_number text,activation_date text,recharge_type text,recharge_amount text,status text,is_current text,payment_mode text,expiry_date text,created_date text,created_by text,transaction_id text);");
			} catch (android.database.sqlite.SQLiteException e) {
				// A SQLiteException from either statement is printed and swallowed, so the upgrade
				// continues. If the create did not run, the final onCreate call still creates the
				// table, because it issues the same "if not exists" statement.
				e.printStackTrace();
			}
		}

		// Version 27: Add local user_profile table
		if (oldVersion < 27) {
			// Runs under the same "< 27" condition as the drop block above; "if not exists" leaves
			// an existing user_profile table and its rows in place.
			db.execSQL(" create table if not exists user_profile(_id integer primary key autoincrement,phone_number text,f_name text,l_name text,email text,address text,otp_verified integer default 0,registered integer default 0,share_link text,needly_share_link text,role text,state text,district text,taluka text,postal_pincode text,vehicle_for text,driving_licence_no text,batch_no text,bill_firm_name text,profile_photo_path text,whatsapp_msg text,is_customer_name text);");
		}

		// Version 28: Add two_wheeler / four_wheeler vehicle columns on qr_packet_distribution
		if (oldVersion < 28) {
			// Tables created from the current definition already have both columns, so only a
			// table that lacks them gets the ALTER; each column is checked separately.
			if (!columnExists(db, "qr_packet_distribution", "two_wheeler")) {
				db.execSQL("ALTER TABLE qr_packet_distribution ADD COLUMN two_wheeler TEXT");
			}
			if (!columnExists(db, "qr_packet_distribution", "four_wheeler")) {
				db.execSQL("ALTER TABLE qr_packet_distribution ADD COLUMN four_wheeler TEXT");
			}
		}

		// Running the full creation script again restores the tables dropped in the "< 27" block
		// and adds any table introduced since the stored version; where a statement uses "if not
		// exists", an existing table is left as it is.
		onCreate(db);
	}

	/** Check if a column already exists in a table (safe for ALTER TABLE ADD COLUMN) */
	private boolean columnExists(SQLiteDatabase db, String tableName, String columnName) {
		android.database.Cursor cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
		boolean exists = false;
		if (cursor != null) {
			// getColumnIndex returns -1 if the result has no "name" field; the guard below then
			// never matches, and the method reports false.
			int nameIndex = cursor.getColumnIndex("name");
			while (cursor.moveToNext()) {
				// The match ignores case, as SQLite does, where "COURIER_NO" and "courier_no" name
				// the same column; the scan stops at the first match.
				if (nameIndex >= 0 && columnName.equalsIgnoreCase(cursor.getString(nameIndex))) {
					exists = true;
					break;
				}
			}
			// The cursor is closed after the scan on both the found and the not-found paths.
			cursor.close();
		}
		return exists;
	}

}
