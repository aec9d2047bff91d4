/*
 * Defines the string constants that name the columns of locally stored records, grouped into
 * nested holder classes with one class per kind of record. There are no methods, no mutable state
 * and nothing to construct, so no call order applies. Callers read a value such as
 * SOSColumns.HelpCols.TITLE wherever they build or read a row. Every value is a compile-time
 * String constant, so Java copies it into each class that refers to it, and a changed value only
 * reaches those callers once they are recompiled. The same constant name can carry different
 * values in different nested classes, so each constant must be read through the class that matches
 * the record being handled.
 */
package com.lanrano.alerto_sos.community.database;

import android.provider.BaseColumns;

/**
 * Serves only as a namespace: it declares no fields or methods of its own and nothing here creates
 * an instance of it, so code reaches the nested classes statically.
 */
public class SOSColumns {

    /**
     * Unlike most of its siblings, this nested class is not static, so creating an instance would
     * need an enclosing SOSColumns object. Its constants are still read as
     * SOSColumns.UserProfileColumns.ID without any instance, because an inner class may declare
     * static final String fields initialized with constant expressions.
     */
    public class UserProfileColumns {
        /**
         * Takes its value from Android's BaseColumns._ID, which is "_id", the column name
         * Android's CursorAdapter requires in a cursor. The other nested classes spell their key
         * column as a literal ("id", "ID" or "Id") instead.
         */
        public static final String ID = BaseColumns._ID;
        public static final String PROFILE_PHOTO_PATH = "profile_photo_path";
        public static final String ROLE = "role";
        public static final String F_NAME = "f_name";
        public static final String IS_CUSTOMER_NAME = "is_customer_name";
        public static final String REGISTERED = "registered";
        public static final String OTP_VERIFIED = "otp_verified";
        public static final String L_NAME = "l_name";
        public static final String BILL_FIRM_NAME = "bill_firm_name";
        public static final String DRIVING_LICENCE_NO = "driving_licence_no";
        public static final String PHONE_NUMBER = "phone_number";
        public static final String EMAIL = "email";
        public static final String VEHICLE_FOR = "vehicle_for";
        public static final String ADDRESS = "address";
        public static final String STATE = "state";
        public static final String DISTRICT = "district";
        public static final String TALUKA = "taluka";
        public static final String POSTAL_PINCODE = "postal_pincode";
        public static final String BATCH_NO = "batch_no";
        public static final String SHARE_LINK = "share_link";
        public static final String NEEDLY_SHARE_LINK = "needly_share_link";
        public static final String WHATSAPP_MSG = "whatsapp_msg";
    }
    public static class HelpDescCols {

        /**
         * Here the key is the literal "id", not BaseColumns._ID, so a cursor built from these keys
         * has no "_id" column unless a query aliases one.
         */
        public static final String ID = "id";
        public static final String HELP_ID_SERVER = "help_id_server";
        public static final String IMAGE = "image";
        public static final String DESCRIPTION = "description";

    }

    public static class HelpCols {

        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        public static final String IS_ACTIVE = "is_active";
        public static final String KEYWORD = "keyword";
        /**
         * VIDEO_URL is the only value in this class that starts with a capital letter. It must be
         * matched exactly wherever names are compared case-sensitively, so changing it to all
         * lower case changes the key for every place that stores or reads it.
         */
        public static final String VIDEO_URL = "Video_url";
        public static final String TITLE = "title";
        public static final String HELP_KEY = "help_key";
        public static final String LANG_TYPE = "lang_type";
        public static final String PARENT_ID = "parent_id";
    }

    public static class WomenHelp_Cols {
        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        public static final String IS_UPDATE = "is_update";
        public static final String NAME = "name";
        public static final String NUMBE = "numbe";
        public static final String ADDRESS = "address";
        /**
         * STATE, DISTRICT and TALUKA have upper-case values here, while UserProfileColumns uses
         * lower-case "state", "district" and "taluka". Same-named constants are not
         * interchangeable across classes, so code must take them from the class that matches the
         * record it reads.
         */
        public static final String STATE = "STATE";
        public static final String DISTRICT = "DISTRICT";
        public static final String TALUKA = "TALUKA";
    }


    /**
     * Values mix upper-case keys such as "ID", "LAT", "TIME" and "SCREENSHOT" with lower-case
     * "file_id" and "date". Each string is used exactly as written: renaming a constant is free,
     * but editing its value changes the key for every caller.
     */
    public static class LockUnlockHistory_Cols {
        public static final String ID = "ID";
        public static final String FILE_ID = "file_id";
        /**
         * LAT, LONG and TIME have the same upper-case values as in Location_Details, so either
         * class's constants produce identical keys for coordinates and time.
         */
        public static final String LONG = "LONG";
        public static final String LAT = "LAT";
        public static final String TIME = "TIME";
        public static final String DATE = "date";
        public static final String STATE = "STATE";
        public static final String UPDATED_STATUS = "UPDATED_STATUS";
        public static final String USED_APPS = "USED_APPS";
        public static final String USED_APPS_TIME = "USED_APPS_TIME";
        public static final String SCREENSHOT = "SCREENSHOT";

    }

    /**
     * IS_UPDATED here and in several sibling classes is the string "is_updated", while
     * WomenHelp_Cols and ChildTracking use "is_update" without the final d. Code keyed on one
     * spelling would not find the other.
     */
    public static class Browsed_History_Col {
        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        public static final String URL = "url";
        public static final String PARENT_NUMBER = "parent_number";
        public static final String CHILD_NUMBER = "child_number";
        public static final String DATE_TIME = "date_time";
        public static final String TYPE = "type";
        public static final String IS_UPDATED = "is_updated";
    }

    public static class ChildControl_Cols {
        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        /**
         * The values "child_mobNo" and "parent_mobNo" mix camel case into snake case.
         * ChildControlNotify_Cols and Parent_Cols repeat exactly these strings, so those three
         * classes name their phone columns identically.
         */
        public static final String CHILD_MOB_NO = "child_mobNo";
        public static final String APP_PACKAGE_NAME = "app_pkg_name";
        public static final String TIME_IN_MIN = "time_in_min";
        public static final String TIME_IN_HOUR = "time_in_hour";
        public static final String PARENT_MOB_NO = "parent_mobNo";
        public static final String PARENT_NAME = "parent_name";
        public static final String APP_NAME = "app_name";
        public static final String MODIFY_BY = "modify_by";
        public static final String CREATED_DATE = "created_date";
        public static final String CREATED_BY = "created_by";
        public static final String MODIFY_DATE = "modify_date";
        public static final String CHILD_NAME = "child_name";
        public static final String IMEI = "imei";
        public static final String IS_UPDATED = "is_updated";
    }

    /**
     * Uses the same strings as ChildControl_Cols for every key it shares with it: package, app
     * name, phone numbers, audit fields, imei and is_updated. It drops the name and time keys and
     * adds STATUS and DATE, so a value copied between the two by constant name keeps the same
     * column.
     */
    public static class ChildControlNotify_Cols {
        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        public static final String APP_PACKAGE_NAME = "app_pkg_name";
        public static final String CHILD_MOB_NO = "child_mobNo";
        public static final String PARENT_MOB_NO = "parent_mobNo";
        public static final String APP_NAME = "app_name";
        public static final String MODIFY_BY = "modify_by";
        public static final String CREATED_DATE = "created_date";
        public static final String CREATED_BY = "created_by";
        public static final String MODIFY_DATE = "modify_date";
        public static final String STATUS = "status";
        public static final String DATE = "date";
        public static final String IMEI = "imei";
        public static final String IS_UPDATED = "is_updated";
    }

    public static class Parent_Cols {
        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        public static final String CHILD_MOB_NO = "child_mobNo";
        public static final String ACTIVE_STATUS = "active_status";
        public static final String PARENT_MOB_NO = "parent_mobNo";
        public static final String PARENT_NAME = "parent_name";
        /**
         * MODIFY_BY, CREATED_DATE, CREATED_BY and MODIFY_DATE hold the same lower-case strings as
         * in ChildControl_Cols, ChildControlNotify_Cols and UsageStat_Cols. Coach_Details instead
         * uses capitalised "Created_By", "Created_Date", "Modified_By" and "Modified_Date", so
         * audit keys are not uniform across classes.
         */
        public static final String MODIFY_BY = "modify_by";
        public static final String CREATED_DATE = "created_date";
        public static final String CREATED_BY = "created_by";
        public static final String MODIFY_DATE = "modify_date";
        public static final String CHILD_NAME = "child_name";
        public static final String JOINING_DATE = "joining_date";
        public static final String RELATION = "relation";

        public static final String APP_VERSION = "app_version";
        public static final String TIME_STAMP = "time_stamp";
        public static final String LOCK_STATUS = "lock_status";
        public static final String LOCK_PIN = "lock_pin";
        public static final String IMEI = "imei";
        public static final String IS_UPDATED = "is_updated";
    }

    public static class UsageStat_Cols {
        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        /**
         * The value is shortened to "foreground_time_millisec", so the constant name cannot be
         * used to spell out the string by hand.
         */
        public static final String FOREGROUND_TIME_MILLISECONDS = "foreground_time_millisec";
        public static final String APP_ICON = "app_icon";
        /**
         * MOBILE_NO here is "parentMobile_no", but Notification_Details.MOBILE_NO is "mobile". The
         * same constant name resolves to different columns depending on its enclosing class.
         */
        public static final String MOBILE_NO = "parentMobile_no";
        public static final String APP_VERSION = "app_version";
        public static final String APP_PACKAGE_NAME = "app_pkg_name";
        public static final String DATE = "date";
        public static final String MODIFY_BY = "modify_by";
        public static final String CREATED_DATE = "created_date";
        public static final String CREATED_BY = "created_by";
        public static final String MODIFY_DATE = "modify_date";
        public static final String APP_NAME = "app_name";
        public static final String IMEI = "imei";
        public static final String IS_UPDATED = "is_updated";
    }

    /**
     * DATE, TIME, LAT and LONG have upper-case values, while ID, TYPE, EVENT_NO, ACTIVITY_TYPE and
     * IS_UPDATED are lower case. Each string is used exactly as written.
     */
    public static class Location_Details {
        /**
         * Location table
         **/
        public static final String ID = "id";
        public static final String TYPE = "type";
        public static final String DATE = "DATE";
        public static final String TIME = "TIME";
        public static final String LAT = "LAT";
        public static final String LONG = "LONG";
        public static final String EVENT_NO = "event_no";
        public static final String ACTIVITY_TYPE = "activity_type";
        public static final String IS_UPDATED = "is_updated";
    }

    public static class Child_Wise_Usage_Cols {
        /**
         * Child Wise App Usage table
         **/
        public final static String ID = "id";
        public final static String SERVER_ID = "server_id";
        /**
         * The value is "child_id"; the _FK suffix appears only in the constant name, not in the
         * column string.
         */
        public final static String COL_CHILD_ID_FK = "child_id";
        public final static String COL_USAGE_DATE = "usage_date";
        public final static String COL_TIME_USED_MS = "time_used_ms"; // Time used in MS
        public final static String COL_START_TIME_MS = "start_time_ms"; // Start time in MS
        public final static String COL_END_TIME_MS = "end_time_ms";// End time in MS
        /**
         * COL_USAGE_ID holds the same "id" string as ID, so both constants name one column and
         * either may be used in a query or when reading a row.
         */
        public final static String COL_USAGE_ID = "id";
        public static final String IS_UPDATED = "is_updated";
    }

    /**
     * Values are written with capitalised words ("Id", "Coach_No", "Server_Id", "WebsiteLink").
     * DISPLAY_SEQ is the exception, with the all-lower-case "display_seq", and a caller must use
     * that exact spelling.
     */
    public static class Coach_Details {
        // colmns
        public static final String ID = "Id";
        public static final String COACH_NO = "Coach_No";
        public static final String COACH_NAME = "Coach_Name";
        public static final String DESCRIPTION = "Description";
        public static final String PARTICIPANT = "Participant";
        public static final String STATUS = "Status";
        public static final String CREATED_BY = "Created_By";
        public static final String CREATED_DATE = "Created_Date";
        public static final String MODIFIED_BY = "Modified_By";
        public static final String MODIFIED_DATE = "Modified_Date";
        public static final String WEBSITE_LINK = "WebsiteLink";
        public static final String PROFILE_URL = "Profile_Url";
        public static final String COMPANY_MOBILE_NO = "Company_MobileNo";
        public static final String SERVER_ID = "Server_Id";
        public static final String DISPLAY_SEQ = "display_seq";
        public static final String WEBINARS = "Webinars";
        public static final String ERROR = "Error";
        public static final String NO_DATA = "NoData";
    }

    public static class Child_Request_Details {
        // columns
        public static final String ID = "Id";
        public static final String SERVER_ID = "Server_Id";
        /**
         * COACH_ID is "Coach_Id", a key separate from Coach_Details.ID ("Id") and
         * Coach_Details.SERVER_ID ("Server_Id"). These constants only name keys and enforce no
         * link between a request row and a coach row.
         */
        public static final String COACH_ID = "Coach_Id";
        public static final String CHILD_NAME = "Child_Name";
        public static final String CHILD_STANDARD = "Child_Standard";
        public static final String CHILD_PROBLEM = "Child_Problem";
        public static final String IS_UPLOADED = "IsUploaded";
        public static final String CREATED_BY = "Created_By";
        public static final String CREATED_DATE = "Created_Date";
        /**
         * WEBINAR_IDS is the only lower-case value in this class, unlike the capitalised
         * "Child_Name" or "IsUploaded".
         */
        public static final String WEBINAR_IDS = "webinar_ids";
    }

    public static class Alarm_Cols {
        public static final String ID = "id";
        public static final String SERVERID = "serverid";
        /**
         * CHIELDMOBILENO is "Child_MobileNo", the same string as RefferalTable.CHIELDMOBILENO but
         * different from the "child_mobNo" used by ChildControl_Cols.
         */
        public static final String CHIELDMOBILENO = "Child_MobileNo";
        public static final String ALARMID = "alarmId";
        public static final String TITLE = "title";
        public static final String HOUR = "hour";
        public static final String MINUTE = "minute";
        public static final String CREATED = "created";
        public static final String TONE = "tone";
        public static final String REMINDERS = "reminders";
        /**
         * Each weekday has its own key. They are declared out of calendar order, with SATURDAY and
         * TUESDAY last, which changes no value because only the strings matter to callers.
         */
        public static final String SUNDAY = "sunday";
        public static final String MONDAY = "monday";
        public static final String WEDNESADY = "wednesday";
        public static final String THURSDAY = "thursday";
        public static final String FRIDAY = "friday";
        public static final String STATUS = "status";
        public static final String STARTED = "started";
        public static final String RECURRING = "recurring";
        public static final String SATURDAY = "saturday";
        public static final String TUESDAY = "tuesday";
    }

    public static class News_Testmonial {

        public static final String ID = "id";
        public static final String SERVERID = "serverid";
        /**
         * Several constants here have mixed-case names such as CreatedDate and VideoUrl, yet they
         * are static final Strings read like the rest. SERVERID is "serverid" here, while many
         * other classes use "server_id".
         */
        public static final String CreatedDate = "createdDate";
        public static final String Createdby = "createdby";
        public static final String Type = "type";
        public static final String Heading = "heading";
        public static final String Details = "details";
        public static final String Images = "images";
        public static final String VIEWS = "views";
        public static final String PRIORITY = "priority";
        public static final String UDISEcode = "UDISEcode";
        public static final String District = "district";
        public static final String VideoUrl = "VideoUrl";
        public static final String StateId = "StateId";
    }

    /**
     * Values are mostly snake case, but TXTIME, TXMSG and PAYMENTMODE hold the camel-case strings
     * "txTime", "txMsg" and "paymentMode", which must be kept exactly as written.
     */
    public static class Recharge_Wallet_Cols {
        public static final String ID = "id";
        public static final String PAIMENT_STATUS = "paiment_status";
        public static final String SERVER_ID = "server_id";
        public static final String TOTAL_AMOUNT = "total_amount";
        public static final String REF_CODE = "ref_code";
        public static final String COUPEN_CODE = "coupen_code";
        public static final String COUPEN_CODE_IMG = "coupen_code_img";
        public static final String WATERMARK_STATUS = "water_mark_status";
        public static final String TRANSACTION_ID = "transaction_id";
        public static final String BILING_AMOUNT = "billing_amount";
        public static final String GST_AMOUNT = "gst_amount";
        public static final String TRANSACTION_DATE = "transaction_date";
        /**
         * STATUS ("status") is a key separate from PAIMENT_STATUS, so the two can hold different
         * values in the same row.
         */
        public static final String STATUS = "status";
        public static final String PERIOD = "period";
        public static final String PURCHASE_TYPE = "purchase_type";
        public static final String GST_NO = "gst_no";
        public static final String DISCOUNT = "discount";
        public static final String USED_AMOUNT = "used_amount";
        public static final String BUSSINESSNAME = "bussiness";
        public static final String NOOFGROUPS = "noofgroups";
        public static final String PARENTS = "parents";
        public static final String RECHARGE_AMOUNT = "recharge_amount";

        public static final String NOOFFREECODES = "nooffreecodes";
        public static final String DEVICE = "device";


        public static final String ORDERID = "orderid";
        public static final String USER_MOBILE = "user_mobile";
        public static final String TXTIME = "txTime";
        public static final String TXMSG = "txMsg";
        public static final String PAYMENTMODE = "paymentMode";
        public static final String SIGNATURE = "signature";
        public static final String OTHER_MOBILE_NUMBER = "other_mobile_number";

        public static final String USE_FOR = "use_for";
        public static final String CCEXPIREDATE = "ccexpiredate";

    }

    public static class Shared_Contacts_Cals {
        public static final String ID = "id";
        public static final String SERVERID = "serverid";
        public static final String F_NAME = "f_name";
        public static final String L_NAME = "l_name";
        public static final String NUMBER = "number";
        public static final String ADDED_TO_REFERAL = "added_to_referal";
        public static final String SHARE_WITH = "share_with";
        /**
         * UPLOADED_STATUS is stored under the plain key "status". That is the same string as
         * Discount_Deduction_Cals.UPLOADED_STATUS and RefferalTable.STATUS, so the constant name
         * does not show the actual column name.
         */
        public static final String UPLOADED_STATUS = "status";
    }

    public static class Discount_Deduction_Cals {
        public static final String ID = "id";
        public static final String SERVERID = "serverid";
        public static final String PAYMENTID = "paymentid";
        public static final String USERNAME = "username";
        public static final String USERMOBILENO = "usermobileno";
        /**
         * DISCOUNTAMOUNT and CREATEDBY have camel-case values, while CREATED_DATE is
         * "created_date". The two audit keys in this class therefore follow different styles.
         */
        public static final String DISCOUNTAMOUNT = "discountAmount";
        public static final String CREATEDBY = "createdBy";
        public static final String CREATED_DATE = "created_date";
        public static final String UPLOADED_STATUS = "status";
        public static final String IMEI = "imei";

    }

    public static class ChildTracking {
        public static final String ID = "id";
        public static final String SERVERID = "serverid";
        public static final String CHILD_MOBILE = "child_mobile";
        public static final String PARENT_MOBILE = "parent_mobile";
        public static final String CHILD_NAME = "child_name";
        /**
         * LATITUTE, LONGITUTE and RADIOUS keep the same spellings in their values. They are
         * distinct from the "LAT" and "LONG" keys of Location_Details and LockUnlockHistory_Cols,
         * so those constants cannot be swapped for these.
         */
        public static final String LATITUTE = "latitute";
        public static final String LONGITUTE = "longitute";
        public static final String RADIOUS = "radious";
        public static final String AREA_NAME = "area_name";
        public static final String IS_UPDATE = "is_update";
        public static final String IMEI = "imei";
    }

    /**
     * Like UserProfileColumns, this is an inner, non-static class whose constants are still read
     * statically, as in SOSColumns.RefferalTable.ID. Referal_Details below is a separate class
     * whose keys only partly overlap with these: both define "id", "type" and "discount".
     */
    public class RefferalTable {
        public static final String ID = "id";
        public static final String SERVERID = "serverid";
        public static final String CHIELDNAME = "ChildName";
        public static final String CHIELDMOBILENO = "Child_MobileNo";
        public static final String CURRENTDATE = "CurrentDate";
        public static final String PROJECTNAME = "ProjectName";
        public static final String ROLE = "Role";
        public static final String CHILDROLE = "crole";
        public static final String CHILDTYPE = "type";
        public static final String PARENTNAME = "ParentName";
        public static final String PARENTMOBILENO = "Parent_MobileNo";
        public static final String CHILDUDSCICODE = "cudsi";
        public static final String CHILDSTATE = "state";
        public static final String CHILDDISTRICT = "district";
        public static final String CHILDDTALUKA = "taluka";
        public static final String STATUS = "status";
        public static final String DISCOUNT = "discount";

    }


    public static class Referal_Details {
        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        public static final String CUSTOMER_MOBILE = "customer_mobile";
        public static final String CUSTOMER_NAME = "customer_name";
        public static final String SHOP_MOBILE = "shop_mobile";
        public static final String SHOP_NAME = "shop_name";
        public static final String SHOP_USER_NAME = "shop_user_name";
        public static final String IS_APP_INSTALL = "is_app_install";
        public static final String APP_INSTALL_DATE = "app_install_date";
        public static final String CREATED_BY = "created_by";
        public static final String REF1 = "ref1";
        public static final String REF2 = "ref2";
        public static final String DISCOUNT = "discount";
        public static final String TYPE = "type";
    }

    public static class Notification_Details {
        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        public static final String REPORTID = "reportid";
        public static final String MOBILE_NO = "mobile";

        public static final String TITLE = "title";
        public static final String MESSAGE = "message";
        public static final String DATE = "date";
        public static final String TIME = "time";
        /**
         * APP_VERSION_CODE and APP_VERSION_NAME are two separate keys, whereas Parent_Cols and
         * UsageStat_Cols keep a single "app_version".
         */
        public static final String APP_VERSION_CODE = "app_version_code";
        public static final String APP_VERSION_NAME = "app_version_name";
        public static final String APP_KEYWORD = "app_keyword";
        public static final String TEMPLATE_ID = "template_id";
        public static final String CSV_RECORD = "csv_record";
        public static final String DURATION = "duration";
        public static final String CALL_DATE_TIME = "call_date_time";
        public static final String IS_UPDATED = "is_updated";
        public static final String ASSIGN_TO = "assign_to";
    }

}
