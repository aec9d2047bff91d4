/*
 * Holds the SQLite schema as string constants, pairing each table name with a CREATE TABLE IF NOT
 * EXISTS statement for that table. The class has no methods and only exposes static fields, so any
 * code that builds the database must run each statement itself. Most create statements are
 * assembled when the class is first initialised, so the SQL text is fixed from then on. Columns
 * that are not spelled out as INTEGER or LONG are declared TEXT, so flags, dates and amounts are
 * stored as strings.
 */
package com.lanrano.alerto_sos.community.database;

/**
 * This is a Create table class which contains all the sql script to create the table
 */

public class CreateTable extends SOSColumns {

    public static final String TABLE_BROWSED_HISTORY = "browsed_history";
    /**
     * The table name is written into the SQL literal instead of using TABLE_BROWSED_HISTORY, so
     * renaming the constant would leave the created table as browsed_history. Because of IF NOT
     * EXISTS, running this against an existing table does nothing, so added columns never reach a
     * database that already has the table.
     */
    public static final String TABLE_CREATE_BROWSED_HISTORY = "create table if not exists browsed_history(id integer primary key autoincrement, server_id text, is_updated text, child_number text, parent_number text, type text, url text, date_time text);";

    public static final String TABLE_CHILD_REQUEST = "child_request";
    /**
     * Package-private, unlike most statements here, so only classes in this package can read it;
     * the name is concatenated in, so it follows TABLE_CHILD_REQUEST.
     */
    static final String CREATE_TABLE_CHILD_REQUEST = "CREATE TABLE if not exists  " +   TABLE_CHILD_REQUEST + "(Id INTEGER PRIMARY KEY AUTOINCREMENT,Server_Id TEXT, Coach_Id TEXT, Child_Name TEXT, Child_Standard TEXT, Child_Problem TEXT, Created_Date TEXT, webinar_ids TEXT, IsUploaded TEXT, Created_By TEXT)";
    public static final String TABLE_COACH_DETAILS = "coach_details";
    static final String CREATE_COACH_DETAILS = "CREATE TABLE if not exists  " +   TABLE_COACH_DETAILS + "(Id INTEGER PRIMARY KEY AUTOINCREMENT,Coach_Name TEXT, Server_Id TEXT, Coach_No TEXT, Company_MobileNo TEXT, Description TEXT, Error TEXT, NoData TEXT, Participant TEXT, Profile_Url TEXT, Status TEXT, Webinars TEXT, WebsiteLink TEXT, display_seq TEXT, Created_Date TEXT, Created_By TEXT, Modified_By TEXT, Modified_Date TEXT)";

    /**
     * Not final, so this is not a compile-time constant. The statement below copies its value once
     * during class initialisation, and assigning a new name later does not change that SQL.
     */
    public static String TABLE_LockUnlockHistory="TABLE_LockUnlockHistory";
    public static final String TABLE_CREATE_LockUnlockHistory = " create table if not exists "+TABLE_LockUnlockHistory+"(ID integer primary key autoincrement,STATE text,USED_APPS text,USED_APPS_TIME text,SCREENSHOT text,LAT text," +
            "LONG text,UPDATED_STATUS integer default 0,file_id text,date text,TIME text);";
    public static String TABLE_WOMEN_HELP="table_women_help";
    /**
     * The phone-style column is spelled numbe here, and any query on this table has to use that
     * exact spelling.
     */
    public static final String TABLE_CREATE_WOMEN_HELP = "create table if not exists "+TABLE_WOMEN_HELP+"(id integer primary key autoincrement,name text,address text," +
            "numbe text,STATE text,DISTRICT text,TALUKA text,server_id text,is_update text);";
    public static final String TABLE_ALARM = "alarm";
    /**
     * Weekday flags are separate integer columns, one per day, and reminders starts at 1 while
     * other integers have no default; the table name is hardcoded rather than taken from
     * TABLE_ALARM.
     */
    public static final String TABLE_CREATE_ALARM = " create table if not exists alarm(id integer primary key autoincrement , serverid text,Child_MobileNo text,alarmId integer,hour integer,minute integer,started integer," +
            "recurring integer,monday integer,tuesday integer,wednesday integer,thursday integer,friday integer,saturday integer,sunday integer,created text,status text,title text, tone TEXT, reminders INTEGER DEFAULT 1);";

    public static final String TABLE_CHILD_CONTROL = "child_control";
    public static final String TABLE_CREATE_CHILD_CONTROL = "create table if not exists child_control(id integer primary key autoincrement, parent_mobNo text, parent_name text, child_mobNo text, child_name text, app_pkg_name text, app_name text, time_in_min integer, time_in_hour text, created_by text, created_date text, modify_by text, modify_date text, imei text, server_id text, is_updated text);";

    public static final String TABLE_CHILD_CONTROL_NOTIFICATION = "child_control_notification";
    public static final String TABLE_CREATE_CHILD_CONTROL_NOTIFICATION = "create table if not exists child_control_notification(id integer primary key autoincrement, parent_mobNo text, child_mobNo text, app_pkg_name text, app_name text, date text, status text, created_by text, created_date text, modify_by text, modify_date text, imei text, server_id text, is_updated text);";


    public static String TABLE_LOCATION="table_location";
    /**
     * The qualified name CreateTable.TABLE_LOCATION lets this compile even if the field were moved
     * below it. In that case the static initialiser would read the field while it is still null
     * and build "create table if not exists null(...)", so the name must stay declared above.
     */
    public static final String TABLE_CREATE_LOCATION_DETAILS=" create table if not exists "+CreateTable.TABLE_LOCATION+"(id integer primary key autoincrement," +
            "TIME text,DATE text,LAT text,event_no integer ,type integer ,activity_type text ," +
            "is_updated integer default 0 ," +
            "LONG text);";
    public static String TABLE_NOTIFICATION_DETAILS="notifications";
    public static final String TABLE_CREATE_NOTIFICATION_DETAILS=" create table if not exists "+CreateTable.TABLE_NOTIFICATION_DETAILS+"(id integer primary key autoincrement," +
            "app_keyword text,app_version_name text,app_version_code text,mobile text,title text,message text,is_updated text,date text," +
            "reportid text,template_id text,duration text,time text,call_date_time text,csv_record text,assign_to text,server_id text);";

    public static String TABLE_HELP_DESC="help_desc";
    public static final String TABLE_CREATE_HELP_DESC=" create table if not exists "+CreateTable.TABLE_HELP_DESC+"(id integer primary key autoincrement,description text," +
            "image text,help_id_server text);";

    public static String TABLE_HELP="help";
    public static final String TABLE_CREATE_HELP=" create table if not exists "+CreateTable.TABLE_HELP+"(id integer primary key autoincrement,title text,help_key text," +
            "server_id text,Video_url text,parent_id text,is_active text,lang_type text,keyword text);";

    /**
     * The create statement below depends on this non-final field, so it must keep its place above
     * it for the name to be set at initialisation.
     */
    public static String TABLE_REFERAL_DETAILS="referal_details";

    public static final String TABLE_CREATE_REFERAL_DETAILS=" create table if not exists "+TABLE_REFERAL_DETAILS+"(id integer primary key autoincrement,customer_mobile text,customer_name " +
            "text,shop_mobile text,shop_name text,shop_user_name text,created_by text,server_id text,is_app_install text,type text,discount text,ref1 text," +
            "ref2 text,app_install_date text);";

    public static final String TABLE_USAGE_STATS="usage_stats_child";
    public static String TABLE_CHILD_TRACKING="child_tracking";
    /**
     * id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may reuse the id of a deleted
     * highest row; the other tables here use AUTOINCREMENT, which never reuses ids.
     */
    public static final String TABLE_CREATE_CHILD_TRACKING="create table if not exists  "+TABLE_CHILD_TRACKING+"(id integer primary key, serverid integer ,imei text ,is_update text ,child_mobile text " +
            ",child_name text ,parent_mobile text " +
            ",latitute text " +
            ",longitute text " +
            ",radious text ,area_name text )";


    /**
     * LONG gives these columns NUMERIC affinity under SQLite's type-name rules, so a millisecond
     * value such as 3600000 is stored as an integer, whereas text columns would keep it as a
     * string.
     */
    static final String CREATE_USAGE_TABLE="CREATE TABLE if not exists  "+TABLE_USAGE_STATS+"(id INTEGER PRIMARY KEY " +
            "AUTOINCREMENT,child_id TEXT,server_id TEXT,is_updated TEXT,usage_date TEXT,time_used_ms LONG,start_time_ms LONG,end_time_ms LONG)";

    public static final String TABLE_USAGE_STAT = "usage_stat";
    public static final String TABLE_CREATE_USAGE_STAT = "create table if not exists usage_stat(id integer primary key autoincrement, server_id text, parentMobile_no text, date text, app_name text, app_pkg_name text, foreground_time_millisec text, app_icon text, imei text, app_version text, created_by text, created_date text, modify_by text, modify_date text, is_updated text);";

    public static final String TABLE_PARENT_DETAILS = "parent_details";
    /**
     * lock_pin, lock_status and active_status are all text, so comparisons against them must use
     * string values rather than numbers.
     */
    public static final String TABLE_CREATE_PARENT = "create table if not exists parent_details(id integer primary key autoincrement, server_id text, parent_mobNo text, parent_name text, child_mobNo text, child_name text, relation text, imei text, app_version text, created_by text, created_date text, modify_by text, modify_date text, active_status text, lock_pin text, time_stamp text, lock_status text, joining_date text, is_updated text);";

    public static final String TABLE_USER_PROFILE="user_profile";
    /**
     * The key column is _id, not id as in the other tables, so a shared query that selects id will
     * fail on this table.
     */
    public static final String TABLE_CREATE_USER_PROFILE=" create table if not exists user_profile" +
            "(_id integer primary key autoincrement,phone_number text," +
            "f_name text,l_name text," +
            "email text,address text,otp_verified integer default 0,registered integer default 0,share_link text,needly_share_link text,role text,state text," +
            "district text,taluka text,postal_pincode text,vehicle_for text,driving_licence_no text,batch_no text,bill_firm_name text," +
            "profile_photo_path text,whatsapp_msg text,is_customer_name text);";

    public static final String TABLE_NAME_41="NewsAndTestimonial";
    /**
     * Every column besides id is text, including views and priority, so ordering by them sorts as
     * strings: '10' sorts before '9'.
     */
    public static final String TABLE_CREATE_41 ="create table if not exists NewsAndTestimonial (id integer primary key autoincrement ,createdby text ,createdDate text ," +
            "district text ,heading text " +
            ",images text ,details text ,type text ,serverid text , VideoUrl text" +
            " ,StateId text ,UDISEcode text " +
            ",views text ,priority text );";

    public static final String TABLE_SHARED_CONTACTS = "shared_contacts";
    /**
     * share_with, added_to_referal and status default to 0, so an insert that omits them gets 0
     * rather than NULL.
     */
    public static final String TABLE_CREATE_SHARED_CONTACTS = "create table if not exists shared_contacts (id integer primary key autoincrement ,serverid text, f_name text, l_name text, share_with INTEGER DEFAULT 0, added_to_referal INTEGER DEFAULT 0, status INTEGER DEFAULT 0, number text );";

    public static final String TABLE_RECHARGE_WALLET = "recharge_wallet";
    /**
     * Money fields such as recharge_amount, gst_amount and total_amount are text, so any
     * arithmetic has to parse them. Only nooffreecodes, noofgroups and use_for are integers, and
     * each defaults to 0.
     */
    public static final String TABLE_CREATE_RECHARGE_WALLET = "create table if not exists recharge_wallet(id integer primary key autoincrement, status text, server_id text, orderid text, transaction_date text, recharge_amount text, used_amount text, gst_amount text, paiment_status text, purchase_type text, transaction_id text, billing_amount text, txMsg text, ref_code text, coupen_code text, other_mobile_number text, device text, period text, user_mobile text, parents text, discount text, txTime text, paymentMode text, signature text, coupen_code_img text, water_mark_status text, ccexpiredate text, nooffreecodes integer default 0, noofgroups integer default 0, gst_no text, use_for integer default 0, bussiness text, total_amount text);";


    public static final String TABLE_DISCOUNT_DEDUCTION = "discount_deduction";
     /**
      * The name discount_deduction is written into the literal, so changing
      * TABLE_DISCOUNT_DEDUCTION alone would not rename the created table.
      */
     public static final String TABLE_CREATE_DISCOUNT_DEDUCTION = " create table if not exists discount_deduction(id integer primary key autoincrement,serverid text,createdBy text,created_date text," +
            "discountAmount text,paymentid text,usermobileno text,username text,status text,imei text);";

    public static final String TABLE_NAME_REFERAL="RefferalTable";
    /**
     * discount is the only integer column here besides id; the table name RefferalTable is
     * hardcoded and differs from referal_details above, so the two referral tables are separate.
     */
    public static final String TABLE_CREATE_REFERAL =" create table if not exists RefferalTable(id integer primary key autoincrement , serverid text,Parent_MobileNo text,Child_MobileNo text," +
            "ParentName text" +
            ",ChildName text,ProjectName text,Role text,status text,discount integer" +
            ",type text,state text,district text" +
            ",taluka text,crole text" +
            ",cudsi text,CurrentDate text" +
            ");";


}
