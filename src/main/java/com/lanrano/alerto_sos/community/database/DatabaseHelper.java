/*
 * Caches the app's community data in one SQLite database on the device: communities and their
 * members, geofence spots, QR units with their generated links, SOS messages, activation coupons,
 * chat history, beacon-based attendance, per-class student attendance and per-community time
 * settings. Several kinds of record follow the same sync cycle. A row is written locally with a
 * server id, status, updated_status or upload flag of 0, an unsync query later returns such rows
 * for upload, and a matching update method stores the server id and flips the flag. Member rows
 * point at their community through its server id rather than its local row id, so member lookups,
 * joins and cascading deletes all key on server_id. Many methods open the database, run one query
 * or write and close it again, while methods that return a Cursor leave it open for the caller to
 * close.
 */
package com.lanrano.alerto_sos.community.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lanrano.alerto_sos.activateQR.CouponBean;
import com.lanrano.alerto_sos.bean.ChatHistoryBean;
import com.lanrano.alerto_sos.circle.geofence.GeoFenceBean;
import com.lanrano.alerto_sos.community.module.AttendanceUpload;
import com.lanrano.alerto_sos.community.module.Community;
import com.lanrano.alerto_sos.community.module.CommunityAttendanceRecord;
import com.lanrano.alerto_sos.community.module.CommunityMember;
import com.lanrano.alerto_sos.community.module.CommunitySetting;
import com.lanrano.alerto_sos.community.module.StudentAttendance;
import com.lanrano.alerto_sos.qrcodegeneration.models.QRUnit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Extends SQLiteOpenHelper, so the framework runs onCreate for a new database file and onUpgrade
 * when the file's stored version is below DATABASE_VERSION. Both happen inside the first
 * getWritableDatabase call, which the constructor makes at once. All tables live in the one file
 * named by DATABASE_NAME. The column-name constants below are shared between tables, so a single
 * constant such as KEY_SERVER_ID can name a column in several of them.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this makes the framework call onUpgrade with the old number on existing installs,
     * while new installs only see onCreate. A schema change therefore needs both a new oldVersion
     * < N branch in onUpgrade and the same change in onCreate, or fresh and upgraded databases end
     * up with different tables.
     */
    private static final int DATABASE_VERSION = 42;
    /**
     * Name of the database file; a different name opens a separate, empty database instead of
     * migrating the existing one.
     */
    private static final String DATABASE_NAME = "community_db";
    private static final String TABLE_COMMUNITIES = "communities";
    /**
     * Member rows store the community's server id in community_id, as the joins in
     * getCommunityMembersByOwner and getCommunityMembersByServerId show. Code that deletes or
     * lists a community's members must therefore pass the server id, not the local row id.
     */
    public static final String TABLE_MEMBERS = "community_members";
    /**
     * Coupon cache written by upsertCoupons and read by getAllCoupons. Its column names do not
     * describe what the CouponBean fields put into them: otp holds transactionId, watermark holds
     * paymentMode, vehicle_type holds expiryDate, and so on. The two mapping methods, not the
     * names, define the meaning of each column.
     */
    public static final String TABLE_COUPONS = "activate_qr";

    // Common column names
    private static final String KEY_ID = "id";
    private static final String KEY_SERVERID = "serverid";
    /**
     * Creator key of a geofence spot; getSpotesByCircleId(int, String) and
     * getSpotesByCircleAddedBy select on exact equality with it.
     */
    private static final String KEY_ADDED_BY = "added_by";
    /**
     * Creator column of beacon attendance rows. The same literal "created_by" is also reached
     * through KEY_CREATED_BY1 in chat_history and KEY_CS_CREATED_BY in community_settings.
     */
    private static final String KEY_CREATED_BY = "created_by";

    // Common column names
    private static final String KEY_NAME = "name";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_OWNER_NAME = "owner_name";
    /**
     * Owner key of a community. The owner lookups (getMyCommunity, getMyCircle, getOwnCommunity,
     * isCommunityExists and others) match it by exact string equality with the value passed in.
     */
    private static final String KEY_OWNER_NO = "owner_no";
    /**
     * Server-assigned id used by communities, members, spots, beacon attendance and chat history.
     * Its default of 0 (the text '0' in chat_history) marks a row the server has not yet
     * acknowledged, and each sync update writes the real id over it.
     */
    private static final String KEY_SERVER_ID = "server_id";
    /**
     * Set to 1 by the join updaters and 0 by the leave updaters, on both communities and members.
     * markMemberLeft writes it as the string "0"; the INTEGER column stores that as the number 0,
     * and shouldShowCommunity reads it back with getString as "0".
     */
    private static final String KEY_JOIN_STATUS = "join_status";
    private static final String KEY_ROLE = "role";
    /**
     * Sync flag on communities and members: 0 until updateCommunity(String, int) or
     * updateCommunityMember(String, int) sets it to 1. getUnSyncCommunities and
     * getUnSyncCommunityMembers select only rows still at 0.
     */
    private static final String KEY_STATUS = "status";
    private static final String KEY_C_TYPE = "C_Type";

    /**
     * Groups spots into circles. deleteSpotsByCircleId and the getSpotesByCircleId overloads
     * filter on it, and it defaults to 0 when an insert omits it.
     */
    private static final String KEY_CIRCLE_ID = "circle_id";
    /**
     * Latitude and longitude are TEXT columns on both members and spots. Spot readers convert them
     * with getDouble, while member readers return them as strings.
     */
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_RADIUS = "radius";
    /**
     * Stored in a TEXT column but read with getLong, so it must hold numeric text; SQLite converts
     * "3600" to 3600 and text it cannot parse to 0.
     */
    private static final String KEY_EXPIREINTIME = "expireInTime";
    private static final String KEY_CIRCLE_STATUS = "circle_status";
    /**
     * Spot name column in circles_spots, spelled in upper case. SQLite compares column names
     * without regard to case, so this and KEY_NAME ("name") would clash if both were added to one
     * table.
     */
    private static final String KEY_CIRCLE_NAME = "NAME";
    private static final String KEY_ADDRESS = "address";
    /**
     * Creation text for spots and coupons; the coupon code reaches the same column through
     * KEY_CREATED_AT1, which holds the identical literal.
     */
    private static final String KEY_CREATED_AT = "created_at";
    private static final String KEY_UPDATED_AT = "updated_at";
    /**
     * Spot sync flag: getUnSyncSpotesByCircleId returns rows at 0, and updateSpotesByCircle sets
     * it to 1 along with the server id.
     */
    private static final String KEY_UPDATED_STATUS = "updated_status";

    // community columns
    private static final String KEY_COMMUNITY_TYPE = "community_type";
    /**
     * Integer with default 1, written by addOrUpdateCommunity and passed into the Community
     * constructor by the single-row getters; getUnSyncCommunities also returns it.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_IS_PUBLIC = "is_public";
    private static final String KEY_CLASSIFIED_MEMBER = "key_classified_member";
    private static final String KEY_CLASSIFIED_NAME = "key_classified_name";
    private static final String KEY_CLASSIFIED_AREA = "key_classified_area";
    private static final String KEY_GROUP_NAME = "key_group_name";
    private static final String KEY_GROUP_LINK = "key_group_link";
    private static final String KEY_GROUP_DESCRIPTION = "key_group_description";
    /**
     * The literal is the column name already stored in installed databases. Changing it without a
     * matching step in onUpgrade would make getColumnIndexOrThrow throw in getUnSyncCommunities
     * and make the projections in the single-row getters fail.
     */
    private static final String KEY_COMMUNITY_SIZE = "key_communiy_size";
    /**
     * Splits communities into groups: getMyCommunity looks up criteria 0 and getMyCircle criteria
     * 1, while getAllCommunities and getSelfOrJoinedCircle take the wanted value as an argument.
     */
    private static final String KEY_CRITERIA = "key_criteria";
    /**
     * Defaults to 1. addOrUpdateCommunity treats an incoming 0 for a community with a server id as
     * a removal, and isCommunityExists counts only rows at 1.
     */
    private static final String KEY_ACTIVE_STATUS = "active_status";
    /**
     * Defaults to 1; updateSelfJoinCommunity sets it to 0 and updateApprovedCommunity sets it back
     * to 1. getSelfOrJoinedCommunities returns a joined community that the caller does not own
     * only while this is 1.
     */
    private static final String KEY_APPROVED_STATUS = "approved_status";
    private static final String KEY_PHOTOPATH="key_photo_path";
    private static final String KEY_CHILD_SAFETY_RECHARGE="key_child_safety_recharge";
    private static final String KEY_RECHARGE_TEXT="key_recharge_text";

    // community member columns
    public static final String KEY_COMMUNITY_ID = "community_id";
    /**
     * Integer role per member; isCommunityMemberAdmin checks for the value 1.
     */
    private static final String KEY_MEMBER_ROLE = "member_role";
    private static final String KEY_MEMBER_NAME = "member_name";
    /**
     * Identifies a member within a community for unsynced upserts, deletes by phone, approval,
     * join checks and location updates. Every such match is exact, so two spellings of the same
     * number count as different members.
     */
    private static final String KEY_MEMBER_PHONE = "member_phone";
    private static final String KEY_MEMBER_EMAIL = "member_email";
    private static final String KEY_MEMBER_ADDRESS = "member_address";
    /**
     * Defaults to 1, and the two updateApprovedCommunityMember overloads set it to 1. Most readers
     * fetch it with getString and parse it, treating an empty string as 0, while
     * getUnSyncCommunityMembers reads it with getInt.
     */
    private static final String KEY_MEMBER_APPROVED = "member_approved";
    /**
     * Text date; updateJoinCommunityMember writes it as yyyy-MM-dd.
     */
    private static final String KEY_JOIN_DATE = "join_date";
    /**
     * Integer per member with default 0; getClasses returns its distinct values for members whose
     * community_id is above 0.
     */
    private static final String KEY_WORD_NO = "word_no";
    /**
     * Member server id as copied into each beacon attendance row by insertAttendanceFromBeacon;
     * the column is NOT NULL there.
     */
    private static final String KEY_MEMBER_SERVER_ID = "member_server_id";
    private static final String KEY_LOCATION_DATE = "location_date";
    private static final String KEY_LOCATION_TIME = "location_time";
    private static final String KEY_ACTIVITY_TYPE = "actvity_type";
    private static final String KEY_STATE = "state";
    private static final String KEY_BLOOD_GROUP = "blood_group";
    /**
     * Added to existing databases by the version-42 upgrade with default ''.
     * addOrUpdateCommunityMember trims it before writing, and getCommunityMembers and
     * getUnSyncCommunityMembers trim it again when reading, so leading and trailing spaces are
     * dropped.
     */
    public static final String KEY_SECTION_NO = "section_no";
    public static final String KEY_GENDER = "gender";
    public static final String COL_DOB = "dob";
    public static final String COL_BLOOD_GROUP = "bloodgroup";
    public static final String COL_PHOTO_PATH = "photo_path";

    // Coupon columns
    private static final String KEY_SR_NO = "sr_no";
    private static final String KEY_SCRATCH_CODE = "scratch_code";
    private static final String KEY_CODE_FOR = "code_for";
    private static final String KEY_CODE_FOR_NAME = "code_for_name";
    private static final String KEY_IS_USED = "is_used";
    private static final String KEY_USED_DATE = "used_date";
    private static final String KEY_ASSIGN_TO = "assign_to";
    private static final String KEY_MKT_PERSON = "mkt_person";
    private static final String KEY_OTP = "otp";
    private static final String KEY_PURPOSE_NAME = "purpose_name";
    private static final String KEY_PURPOSE_DESC = "purpose_desc";
    /**
     * Holds a coupon's expiry date (see upsertCoupons); existing databases received the column
     * through the version-37 upgrade.
     */
    public static final String KEY_VEHICLE_TYPE = "vehicle_type";
    private static final String KEY_QR_LINK = "qr_link";
    private static final String KEY_UNIQUE_SRNO = "unique_srno";
    private static final String KEY_INITIAL_AMOUNT = "initial_amount";
    private static final String KEY_REF_MOB = "reference_mob_no";
    private static final String KEY_SAFETY_QR_FOR = "safety_qr_for";
    private static final String KEY_PROJECT_NAME = "project_name";
    private static final String KEY_WATERMARK = "watermark";
    /**
     * Same literal as KEY_CREATED_AT. The coupon table is created with that constant and read and
     * written with this one, which names the same column.
     */
    private static final String KEY_CREATED_AT1 = "created_at";

    /**
     * Links a beacon's address to a member row, to beacon attendance rows and, through the member,
     * to a community setting. Every lookup compares it with exact string equality, so a scanned
     * address must match the stored one in letter case and separators.
     */
    private static final String KEY_MAC_ADDRESS = "mac_address";
    private static final String KEY_VEHICLE_NO = "vehicle_no";
    private static final String KEY_CHILD_NAME = "child_name";
    private static final String KEY_LOCAL_ID = "local_id";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_SENDER_DETAILS = "sender_details";
    private static final String KEY_RECEIVER_CHILD_NO = "receiver_child_no";
    private static final String KEY_JOINED_PARENT_NO = "joined_parent_no";
    private static final String KEY_JOINED_PARENT_NAME = "joined_parent_name";
    private static final String KEY_RECEIVED_DATE_TIME = "received_date_time";
    private static final String KEY_IS_ACTIVE = "is_active";
    private static final String KEY_APP_SOURCE = "app_source";
    private static final String KEY_IS_UPLOADED = "is_uploaded";

    // Beacon attendance columns
    private static final String KEY_ATTENDANCE_ID = "attendance_id";
    /**
     * Community of a beacon attendance row, copied from the member's community_id, which already
     * holds the community server id.
     */
    private static final String KEY_COMMUNITY_SERVER_ID = "community_server_id";
    /**
     * Stored as HH:mm:ss. The zero padding makes text order equal clock order, which
     * getCommunityAttendance relies on when it sorts by in_time.
     */
    private static final String KEY_IN_TIME = "in_time";
    private static final String KEY_OUT_TIME = "out_time";
    /**
     * Stored as yyyy-MM-dd text in both attendance tables and matched by equality, so callers must
     * pass dates in exactly that zero-padded form; a date written without padding matches nothing.
     */
    private static final String KEY_ATTENDANCE_DATE = "attendance_date";
    /**
     * Signal strength of the sighting as passed by the caller; no filtering on it is done here.
     */
    private static final String KEY_RSSI = "rssi";
    /**
     * 0 for every new beacon row; getUnsyncedAttendance requires both this and server_id to be 0.
     */
    private static final String KEY_UPLOAD_STATUS = "upload_status";

    // Child attendance columns
    private static final String KEY_ATTENDANCE_COMMUNITY_ID = "attendance_community_id";
    private static final String KEY_ATTENDANCE_CLASS = "attendance_class";
    private static final String KEY_ATTENDANCE_SECTION = "attendance_section";
    private static final String KEY_ATTENDANCE_PERIOD = "attendance_period";
    private static final String KEY_ATTENDANCE_MEMBER_ID = "attendance_member_id";
    /**
     * Copied from the student's member record at save time; getUnSyncAttendance sends it as the
     * parent mobile.
     */
    private static final String KEY_ATTENDANCE_MEMBER_PHONE = "attendance_member_phone";
    private static final String KEY_ATTENDANCE_STUDENT_NAME = "attendance_student_name";
    /**
     * saveAttendance writes it as 1 or 0 from isPresent(). getUnSyncAttendance turns 1 into status
     * "1" and 0 into "2", and getSavedAttendanceStatuses turns them into true and false.
     */
    private static final String KEY_ATTENDANCE_IS_PRESENT = "attendance_is_present";
    /**
     * Filters getUnSyncAttendance, so each user is offered only the rows that user recorded.
     */
    private static final String KEY_ATTENDANCE_CREATED_BY = "attendance_created_by";
    private static final String KEY_ATTENDANCE_CREATED_DATE = "attendance_created_date";
    private static final String KEY_ATTENDANCE_MODIFIED_DATE = "attendance_modified_date";
    /**
     * 0 until updateAttendanceServerId stores the server id; getUnSyncAttendance selects only rows
     * still at 0.
     */
    private static final String KEY_ATTENDANCE_SERVER_ID = "attendance_server_id";

    // Table Create Statements
    // Communities table create statement
    String CREATE_COMMUNITIES_TABLE = "CREATE TABLE if not exists " + TABLE_COMMUNITIES +
            "(" +
            KEY_ID + " INTEGER PRIMARY KEY autoincrement," +
            KEY_SERVER_ID + " INTEGER default 0," +
            KEY_STATUS + " INTEGER default 0," +
            KEY_JOIN_STATUS + " INTEGER default 0," +
            KEY_NAME + " TEXT," +
            KEY_ACTIVE_STATUS + " INTEGER DEFAULT 1," +
            KEY_ROLE + " TEXT," +
            KEY_COMMUNITY_TYPE + " INTEGER default 0," +
            KEY_APPROVED_STATUS + " INTEGER default 1," +
            KEY_TYPE + " INTEGER default 1," +
            KEY_IS_PUBLIC + " INTEGER default 0," +
            KEY_DESCRIPTION + " TEXT," +
            KEY_PHOTOPATH + " TEXT," +
            KEY_OWNER_NAME + " TEXT," +
            KEY_CLASSIFIED_MEMBER + " INTEGER default 0," +
            KEY_CLASSIFIED_NAME + " TEXT," +
            KEY_CLASSIFIED_AREA + " TEXT," +
            KEY_GROUP_NAME + " TEXT," +
            KEY_GROUP_LINK + " TEXT," +
            KEY_GROUP_DESCRIPTION + " TEXT," +
            KEY_COMMUNITY_SIZE + " INTEGER default 0," +
            KEY_CRITERIA + " INTEGER default 0," +
            KEY_OWNER_NO + " TEXT," +
            KEY_C_TYPE + " TEXT" +
            ")";

    // Community Members table create statement
    String CREATE_MEMBERS_TABLE = "CREATE TABLE if not exists " + TABLE_MEMBERS +
            "(" +
            KEY_ID + " INTEGER PRIMARY KEY autoincrement," +
            KEY_SERVER_ID + " INTEGER default 0," +
            KEY_STATUS + " INTEGER default 0," +
            KEY_WORD_NO + " INTEGER default 0," +
            KEY_COMMUNITY_ID + " INTEGER," +
            KEY_MEMBER_ROLE + " INTEGER," +
            KEY_MEMBER_NAME + " TEXT," +
            KEY_MEMBER_PHONE + " TEXT," +
            KEY_MEMBER_EMAIL + " TEXT," +
            KEY_MEMBER_ADDRESS + " TEXT," +
            KEY_JOIN_DATE + " TEXT," +
            KEY_LATITUDE + " TEXT," +
            KEY_LONGITUDE + " TEXT," +
            KEY_LOCATION_TIME + " TEXT," +
            KEY_LOCATION_DATE + " TEXT," +
            KEY_STATE + " TEXT," +
            KEY_ACTIVITY_TYPE + " TEXT," +
            COL_PHOTO_PATH + " TEXT," +
            COL_DOB + " TEXT," +
            KEY_BLOOD_GROUP + " TEXT," +
            KEY_GENDER + " TEXT DEFAULT ''," +
            KEY_JOIN_STATUS + " INTEGER default 0," +
            KEY_MEMBER_APPROVED + " INTEGER default 1," +
            KEY_CHILD_NAME + " TEXT DEFAULT ''," +
            KEY_VEHICLE_NO + " TEXT DEFAULT ''," +
            KEY_MAC_ADDRESS + " TEXT DEFAULT ''," +
            KEY_SECTION_NO + " TEXT DEFAULT ''," +
            "FOREIGN KEY(" + KEY_COMMUNITY_ID + ") REFERENCES " + TABLE_COMMUNITIES + "(" + KEY_ID + ")" +
            ")";

    // Circle or Spote table create statement
    private static final String TABLE_CIRCLES_SPOTS = "circles_spots";
    /**
     * Spot table. Latitude, longitude, radius and expiry are TEXT but are read back with
     * getDouble, getFloat and getLong, so they must hold numeric text; SQLite returns 0 for text
     * it cannot convert. circle_status defaults to 1 and updated_status to 0.
     */
    String CREATE_CIRCLE_SPOT_TABLE = "CREATE TABLE  if not exists " + TABLE_CIRCLES_SPOTS +
            "(" +
            KEY_ID + " INTEGER PRIMARY KEY autoincrement ," +
            KEY_SERVER_ID + " INTEGER default 0," +
            KEY_STATUS + " INTEGER  default 0," +
            KEY_CIRCLE_ID + " INTEGER  default 0," +
            KEY_LATITUDE + " TEXT," +
            KEY_LONGITUDE + " TEXT," +
            KEY_RADIUS + " TEXT," +
            KEY_EXPIREINTIME + " TEXT," +
            KEY_CIRCLE_NAME + " TEXT," +
            KEY_ADDRESS + " TEXT," +
            KEY_CIRCLE_STATUS + " INTEGER  default 1," +
            KEY_CREATED_AT + " TEXT," +
            KEY_UPDATED_AT + " TEXT," +
            KEY_UPDATED_STATUS + " INTEGER default 0," +
            KEY_ADDED_BY + " TEXT " +
            ")";

    // Beacon attendance table
    private static final String TABLE_COMMUNITY_ATTENDANCE = "community_attendance";
    // Per-class student attendance table
    private static final String TABLE_ATTENDANCE_COMMUNITY = "child_attendance";

    /**
     * Creates child_attendance, the per-class student table, even though the constant's name
     * resembles TABLE_COMMUNITY_ATTENDANCE. The UNIQUE key over community, date, class, section,
     * period and member lets saveAttendance replace a student's mark with CONFLICT_REPLACE instead
     * of adding a second row.
     */
    String CREATE_COMMUNITY_ATTENDANCE_TABLE = "CREATE TABLE if not exists " + TABLE_ATTENDANCE_COMMUNITY +
            "(" +
            KEY_ATTENDANCE_ID + " INTEGER PRIMARY KEY autoincrement," +
            KEY_ATTENDANCE_COMMUNITY_ID + " INTEGER," +
            KEY_ATTENDANCE_DATE + " TEXT," +
            KEY_ATTENDANCE_CLASS + " TEXT," +
            KEY_ATTENDANCE_SECTION + " TEXT," +
            KEY_ATTENDANCE_PERIOD + " TEXT," +
            KEY_ATTENDANCE_MEMBER_ID + " INTEGER," +
            KEY_ATTENDANCE_MEMBER_PHONE + " TEXT," +
            KEY_ATTENDANCE_STUDENT_NAME + " TEXT," +
            KEY_ATTENDANCE_IS_PRESENT + " INTEGER default 1," +
            KEY_ATTENDANCE_CREATED_BY + " TEXT," +
            KEY_ATTENDANCE_CREATED_DATE + " TEXT," +
            KEY_ATTENDANCE_MODIFIED_DATE + " TEXT," +
            KEY_ATTENDANCE_SERVER_ID + " INTEGER default 0," +
            "UNIQUE(" + KEY_ATTENDANCE_COMMUNITY_ID + "," + KEY_ATTENDANCE_DATE + "," + KEY_ATTENDANCE_CLASS + "," +
            KEY_ATTENDANCE_SECTION + "," + KEY_ATTENDANCE_PERIOD + "," + KEY_ATTENDANCE_MEMBER_ID + ")" +
            ")";

    /**
     * insertChatHistory creates chat rows with is_uploaded 0, and markChatUploaded sets it to 1,
     * matching on local_id. The KEY_*1 constants below repeat literals that other constants also
     * hold, so renaming a column means changing every constant that carries its literal.
     */
    public static final String TABLE_CHAT_HISTORY = "chat_history";
    private static final String KEY_ID1 = "id";
    private static final String KEY_LOCAL_ID1 = "local_id";
    private static final String KEY_CONTENT1 = "content";
    private static final String KEY_SENDER_DETAILS1 = "sender_details";
    private static final String KEY_RECEIVER_CHILD_NO1 = "receiver_child_no";
    private static final String KEY_JOINED_PARENT_NO1 = "joined_parent_no";
    private static final String KEY_JOINED_PARENT_NAME1 = "joined_parent_name";
    /**
     * Sort key of getChatsByChildMobile, compared as text, so the newest-first order holds only if
     * every stored value uses the same sortable format.
     */
    private static final String KEY_RECEIVED_DATE_TIME1 = "received_date_time";
    private static final String KEY_IS_ACTIVE1 = "is_active";
    private static final String KEY_APP_SOURCE1 = "app_source";
    private static final String KEY_CREATED_BY1 = "created_by";
    private static final String KEY_IS_UPLOADED1 = "is_uploaded";

    /**
     * One row per community: community_id is UNIQUE, so saveCommunitySetting's CONFLICT_REPLACE
     * swaps the whole row when a setting for that community already exists.
     */
    public static final String TABLE_COMMUNITY_SETTINGS = "community_settings";
    private static final String KEY_CS_ID = "id";
    private static final String KEY_CS_COMMUNITY_ID = "community_id";
    private static final String KEY_CS_COMMUNITY_NAME = "community_name";
    private static final String KEY_CS_COMMUNITY_TYPE = "community_type";
    private static final String KEY_CS_START_TIME = "start_time";
    private static final String KEY_CS_END_TIME = "end_time";
    /**
     * Defaults to 10 when an insert leaves it out; saveCommunitySetting's log labels the value in
     * minutes.
     */
    private static final String KEY_CS_INTERVAL = "time_interval";
    private static final String KEY_CS_CREATED_BY = "created_by";

    private static final String CREATE_COMMUNITY_SETTINGS_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_COMMUNITY_SETTINGS + "(" +
                    KEY_CS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    KEY_CS_COMMUNITY_ID + " INTEGER NOT NULL UNIQUE, " +
                    KEY_CS_COMMUNITY_NAME + " TEXT, " +
                    KEY_CS_COMMUNITY_TYPE + " TEXT, " +
                    KEY_CS_START_TIME + " TEXT, " +
                    KEY_CS_END_TIME + " TEXT, " +
                    KEY_CS_INTERVAL + " INTEGER DEFAULT 10, " +
                    KEY_CS_CREATED_BY + " TEXT" +
                    ")";

    /**
     * Time of the last accepted beacon hit per MAC, which insertAttendanceFromBeacon uses to drop
     * hits that arrive too soon. Each helper instance has its own map, so hits routed through two
     * instances are not deduplicated against each other. Entries are only added or overwritten,
     * one per distinct MAC.
     */
    private final Map<String, Long> lastAttendanceInsertTime = new java.util.HashMap<>();
    /**
     * Dedup window in milliseconds. With the last accepted hit at 10000, a hit at 10999 has a gap
     * of 999 and is dropped. A hit at 11000 has a gap of 1000, which is not below the limit, and
     * is recorded.
     */
    private static final long ATTENDANCE_DEDUP_MS = 1000;

    private static final String CREATE_ATTENDANCE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_COMMUNITY_ATTENDANCE + "(" +
                    KEY_ATTENDANCE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    KEY_MEMBER_SERVER_ID + " INTEGER NOT NULL, " +
                    KEY_COMMUNITY_SERVER_ID + " INTEGER NOT NULL, " +
                    KEY_MEMBER_NAME + " TEXT, " +
                    KEY_MAC_ADDRESS + " TEXT NOT NULL, " +
                    KEY_IN_TIME + " TEXT NOT NULL, " +
                    KEY_OUT_TIME + " TEXT NOT NULL, " +
                    KEY_ATTENDANCE_DATE + " TEXT NOT NULL, " +
                    KEY_LATITUDE + " TEXT, " +
                    KEY_LONGITUDE + " TEXT, " +
                    KEY_RSSI + " INTEGER, " +
                    KEY_CREATED_BY + " TEXT, " +
                    KEY_SERVER_ID + " INTEGER DEFAULT 0, " +
                    KEY_STATUS + " INTEGER DEFAULT 0, " +
                    KEY_UPLOAD_STATUS + " INTEGER DEFAULT 0" +
                    ")";

    /**
     * Used by onCreate; ensureChatHistoryTable repeats the same statement inline, so a column
     * change has to be made in both. server_id is TEXT with default '0' here, unlike the INTEGER
     * server_id of the other tables.
     */
    private static final String CREATE_CHAT_HISTORY_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_CHAT_HISTORY + "(" +
                    KEY_ID1 + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    KEY_LOCAL_ID1 + " TEXT," +
                    KEY_SERVER_ID + " TEXT DEFAULT '0'," +
                    KEY_CONTENT1 + " TEXT," +
                    KEY_SENDER_DETAILS1 + " TEXT," +
                    KEY_RECEIVER_CHILD_NO1 + " TEXT," +
                    KEY_JOINED_PARENT_NO1 + " TEXT," +
                    KEY_JOINED_PARENT_NAME1 + " TEXT," +
                    KEY_RECEIVED_DATE_TIME1 + " TEXT," +
                    KEY_IS_ACTIVE1 + " INTEGER DEFAULT 1," +
                    KEY_CREATED_BY1 + " TEXT," +
                    KEY_APP_SOURCE1 + " TEXT," +
                    KEY_IS_UPLOADED1 + " INTEGER DEFAULT 0" +
                    ")";

    /**
     * Opening for write right away runs onCreate or onUpgrade on the calling thread during
     * construction, then makes sure chat_history exists whichever path the database took. Building
     * a helper therefore does disk work and throws if the database cannot be opened.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        SQLiteDatabase dbx = getWritableDatabase();
        ensureChatHistoryTable(dbx);
    }

    /**
     * Builds the complete current schema, including every column that later upgrades add with
     * ALTER, so the oldVersion < 34 branch of onUpgrade can drop tables and call this to rebuild
     * them. Every statement uses IF NOT EXISTS. That rebuild therefore recreates only the dropped
     * tables and leaves SOS messages, both attendance tables and the settings table as they are.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_COMMUNITIES_TABLE);
        sqLiteDatabase.execSQL(CREATE_MEMBERS_TABLE);
        sqLiteDatabase.execSQL(CREATE_CIRCLE_SPOT_TABLE);

        // QR units. Server_Id is TEXT with default '', but insertQRUnit(QRUnit) writes "0" when it
        // has no id, and the matching and preserve checks treat null, '' and "0" alike as not yet
        // synced. The version-40 upgrade added MainUnitId, SubQR_Name and Is_Sub_Link to older
        // databases.
        sqLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS Table_1_QR_Unit (" +
                        "EntryId INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "Server_Id TEXT DEFAULT '', " +
                        "Type TEXT NOT NULL, " +
                        "Purpose TEXT NOT NULL, " +
                        "House_Place_Name TEXT NOT NULL, " +
                        "Address_Other_Details TEXT, " +
                        "Display_Name TEXT, " +
                        "Unit_ward TEXT, " +
                        "Member_Phone_No TEXT, " +
                        "Emergency_Contact_Flag INTEGER DEFAULT 0, " +
                        "upload_status INTEGER DEFAULT 0, " +
                        "Cr_by TEXT, " +
                        "Cr_Date TEXT, " +
                        "Md_By TEXT, " +
                        "Md_Date TEXT, " +
                        "MainUnitId TEXT DEFAULT '', " +
                        "SubQR_Name TEXT DEFAULT '', " +
                        "Is_Sub_Link INTEGER DEFAULT 0" +
                        ");"
        );

        // SOS messages: insertOrUpdateSosMessage matches rows by ServerId, and getMessageByUnitId
        // and getMINMessageByUnitId filter on UnitServerId. ServerId is TEXT, which decides how
        // MIN compares it.
        sqLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS Table_SOS_Messages (" +
                        "EntryId INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "ServerId TEXT, " +
                        "UnitServerId TEXT, " +
                        "IpAddress TEXT, " +
                        "Latitude REAL, " +
                        "Longitude REAL, " +
                        "Message TEXT, " +
                        "PhotoPath TEXT, " +
                        "SubmittedOn TEXT" +
                        ");"
        );

        // Generated QR links. Table_1_id holds a Table_1_QR_Unit EntryId, the local key, while
        // Server_Unit_Id holds the unit's server id. findQRLinkByUnitId searches the first and
        // getQRLinkByUnitId the second, and deleteQRUnit and deleteQRUnitServer remove links
        // through Table_1_id.
        sqLiteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS Table_1_Generate_QR_Unit (" +
                        "EntryId INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "Server_Id TEXT DEFAULT '', " +
                        "Server_Unit_Id TEXT DEFAULT '', "+
                        "Table_1_id INTEGER NOT NULL, " +
                        "upload_status INTEGER DEFAULT 0, " +
                        "Link TEXT , " +
                        "Cr_by TEXT, " +
                        "Cr_Date TEXT, " +
                        "Md_By TEXT, " +
                        "qr_type TEXT, " +
                        "Community_Id TEXT DEFAULT '', " +
                        "Md_Date TEXT, " +
                        "FOREIGN KEY(Table_1_id) REFERENCES Table_1_QR_Unit(EntryId)" +
                        ");"
        );

        sqLiteDatabase.execSQL(CREATE_CHAT_HISTORY_TABLE);
        // sr_no is UNIQUE, which is the key upsertCoupons relies on when it inserts with
        // CONFLICT_REPLACE.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_COUPONS + "(" +
                KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                KEY_SR_NO + " TEXT UNIQUE," +
                KEY_SCRATCH_CODE + " TEXT," +
                KEY_CODE_FOR + " TEXT," +
                KEY_CODE_FOR_NAME + " TEXT," +
                KEY_IS_USED + " INTEGER DEFAULT 0," +
                KEY_USED_DATE + " TEXT," +
                KEY_ASSIGN_TO + " TEXT," +
                KEY_MKT_PERSON + " TEXT," +
                KEY_OTP + " TEXT," +
                KEY_PURPOSE_NAME + " TEXT DEFAULT ''," +
                KEY_PURPOSE_DESC + " TEXT DEFAULT ''," +
                KEY_VEHICLE_TYPE + " TEXT," +
                KEY_QR_LINK + " TEXT," +
                KEY_UNIQUE_SRNO + " TEXT," +
                KEY_INITIAL_AMOUNT + " TEXT," +
                KEY_REF_MOB + " TEXT," +
                KEY_SAFETY_QR_FOR + " TEXT," +
                KEY_PROJECT_NAME + " TEXT," +
                KEY_WATERMARK + " TEXT," +
                KEY_CREATED_AT + " TEXT" +
                ")");

        // Beacon attendance. insertAttendanceFromBeacon fills every NOT NULL column; an insert
        // through any other path that leaves one out makes db.insert return -1 instead of a row
        // id.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_COMMUNITY_ATTENDANCE + "("
                + KEY_ATTENDANCE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_MEMBER_SERVER_ID + " INTEGER NOT NULL, "
                + KEY_COMMUNITY_SERVER_ID + " INTEGER NOT NULL, "
                + KEY_MEMBER_NAME + " TEXT, "
                + KEY_MAC_ADDRESS + " TEXT NOT NULL, "
                + KEY_IN_TIME + " TEXT NOT NULL, "
                + KEY_OUT_TIME + " TEXT NOT NULL, "
                + KEY_ATTENDANCE_DATE + " TEXT NOT NULL, "
                + KEY_LATITUDE + " TEXT, "
                + KEY_LONGITUDE + " TEXT, "
                + KEY_RSSI + " INTEGER, "
                + KEY_CREATED_BY + " TEXT, "
                + KEY_SERVER_ID + " INTEGER DEFAULT 0, "
                + KEY_STATUS + " INTEGER DEFAULT 0, "
                + KEY_UPLOAD_STATUS + " INTEGER DEFAULT 0"
                + ")");

        // Settings table for local cache
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_COMMUNITY_SETTINGS + "("
                + KEY_CS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_CS_COMMUNITY_ID + " INTEGER NOT NULL UNIQUE, "
                + KEY_CS_COMMUNITY_NAME + " TEXT, "
                + KEY_CS_COMMUNITY_TYPE + " TEXT, "
                + KEY_CS_START_TIME + " TEXT, "
                + KEY_CS_END_TIME + " TEXT, "
                + KEY_CS_INTERVAL + " INTEGER DEFAULT 10, "
                + KEY_CS_CREATED_BY + " TEXT"
                + ")");

        // These CREATE INDEX statements use IF NOT EXISTS, so they also pass when an index
        // already exists. They must come after community_attendance is created.
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS idx_attendance_mac_date ON " + TABLE_COMMUNITY_ATTENDANCE + "(" + KEY_MAC_ADDRESS + ", " + KEY_ATTENDANCE_DATE + ")");
        // These two indexes serve lookups by MAC and date and by community and date, the second
        // matching the WHERE clause of getCommunityAttendance.
        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS idx_attendance_community_date ON " + TABLE_COMMUNITY_ATTENDANCE + "(" + KEY_COMMUNITY_SERVER_ID + ", " + KEY_ATTENDANCE_DATE + ")");
        // Creates child_attendance through TABLE_ATTENDANCE_COMMUNITY, a different table from the
        // community_attendance created above.
        sqLiteDatabase.execSQL(CREATE_COMMUNITY_ATTENDANCE_TABLE);
    }

    /**
     * Called from the constructor after the database is open. If chat_history is missing for any
     * reason it is created; otherwise the IF NOT EXISTS statement changes nothing. The column list
     * must stay identical to CREATE_CHAT_HISTORY_TABLE.
     */
    private void ensureChatHistoryTable(SQLiteDatabase db) {
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS " + TABLE_CHAT_HISTORY + "(" +
                        KEY_ID1 + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                        KEY_LOCAL_ID1 + " TEXT," +
                        KEY_SERVER_ID + " TEXT DEFAULT '0'," +
                        KEY_CONTENT1 + " TEXT," +
                        KEY_SENDER_DETAILS1 + " TEXT," +
                        KEY_RECEIVER_CHILD_NO1 + " TEXT," +
                        KEY_JOINED_PARENT_NO1 + " TEXT," +
                        KEY_JOINED_PARENT_NAME1 + " TEXT," +
                        KEY_RECEIVED_DATE_TIME1 + " TEXT," +
                        KEY_IS_ACTIVE1 + " INTEGER DEFAULT 1," +
                        KEY_CREATED_BY1 + " TEXT," +
                        KEY_APP_SOURCE1 + " TEXT," +
                        KEY_IS_UPLOADED1 + " INTEGER DEFAULT 0" +
                        ")"
        );

        Log.d("DB_CHECK", "chat_history table ensured");
    }

    /**
     * Writes the whole list in one transaction: if any row throws, endTransaction runs without
     * setTransactionSuccessful and none of the rows are kept. CONFLICT_REPLACE keys on the UNIQUE
     * sr_no, which receives c.id. Sending coupon "A1" again therefore deletes the stored "A1" row
     * and inserts the new one under a new local id instead of adding a second row.
     */
    public void upsertCoupons(List<CouponBean> coupons) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            for (CouponBean c : coupons) {
                ContentValues cv = new ContentValues();

                cv.put(KEY_SR_NO, c.id);
                cv.put(KEY_SCRATCH_CODE, c.scratchCode);
                cv.put(KEY_CODE_FOR, c.rechargeType);
                cv.put(KEY_CODE_FOR_NAME, c.endUserName);
                // The stored flag is the inverse of the text. isCurrent "False" in any letter case
                // is stored as 1, and anything else, including null, as 0; getAllCoupons turns 1
                // back into "False" and 0 into "True".
                cv.put(KEY_IS_USED, "False".equalsIgnoreCase(c.isCurrent) ? 1 : 0);
                cv.put(KEY_USED_DATE, c.activationDate);
                cv.put(KEY_ASSIGN_TO, c.retailerName);
                cv.put(KEY_MKT_PERSON, c.dealerName);
                cv.put(KEY_OTP, c.transactionId);
                cv.put(KEY_QR_LINK, c.qrCode);
                // c.id is written to both sr_no and unique_srno.
                cv.put(KEY_UNIQUE_SRNO, c.id);
                cv.put(KEY_INITIAL_AMOUNT, c.rechargeAmount);
                cv.put(KEY_REF_MOB, c.retailerNumber);
                cv.put(KEY_SAFETY_QR_FOR, c.mobileNo);
                cv.put(KEY_PROJECT_NAME, c.dealerNumber);
                cv.put(KEY_WATERMARK, c.paymentMode);
                cv.put(KEY_CREATED_AT1, c.createdDate);

                // Purpose name, description and expiry fall back to '' when null, so getAllCoupons
                // returns '' rather than null for them.
                cv.put(KEY_PURPOSE_NAME, c.purposeName != null ? c.purposeName : "");
                cv.put(KEY_PURPOSE_DESC, c.purposeDesc != null ? c.purposeDesc : "");
                // The expiry date is kept in the vehicle_type column
                cv.put(KEY_VEHICLE_TYPE, c.expiryDate != null ? c.expiryDate : "");

                db.insertWithOnConflict(
                        TABLE_COUPONS,
                        null,
                        cv,
                        SQLiteDatabase.CONFLICT_REPLACE
                );
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }


    /**
     * Returns every cached coupon ordered by created_at descending. The column is TEXT, so the
     * order is string order and matches time order only when the stored dates share one
     * zero-padded, most-significant-first format. An empty table gives an empty list.
     */
    public List<CouponBean> getAllCoupons() {
        List<CouponBean> list = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor c = db.query(
                TABLE_COUPONS,
                null,
                null,
                null,
                null,
                null,
                KEY_CREATED_AT1 + " DESC"
        );

        // The cursor starts before the first row, so moveToNext visits every row including the
        // first, and the body does not run for an empty result.
        while (c.moveToNext()) {
            CouponBean b = new CouponBean();

            b.id = c.getString(c.getColumnIndexOrThrow(KEY_SR_NO));
            b.scratchCode = c.getString(c.getColumnIndexOrThrow(KEY_SCRATCH_CODE));
            b.rechargeType = c.getString(c.getColumnIndexOrThrow(KEY_CODE_FOR));
            b.endUserName = c.getString(c.getColumnIndexOrThrow(KEY_CODE_FOR_NAME));
            b.isCurrent = c.getInt(c.getColumnIndexOrThrow(KEY_IS_USED)) == 1 ? "False" : "True";
            b.activationDate = c.getString(c.getColumnIndexOrThrow(KEY_USED_DATE));
            b.retailerName = c.getString(c.getColumnIndexOrThrow(KEY_ASSIGN_TO));
            b.dealerName = c.getString(c.getColumnIndexOrThrow(KEY_MKT_PERSON));
            b.transactionId = c.getString(c.getColumnIndexOrThrow(KEY_OTP));
            b.qrCode = c.getString(c.getColumnIndexOrThrow(KEY_QR_LINK));
            b.rechargeAmount = c.getString(c.getColumnIndexOrThrow(KEY_INITIAL_AMOUNT));
            b.retailerNumber = c.getString(c.getColumnIndexOrThrow(KEY_REF_MOB));
            b.mobileNo = c.getString(c.getColumnIndexOrThrow(KEY_SAFETY_QR_FOR));
            b.dealerNumber = c.getString(c.getColumnIndexOrThrow(KEY_PROJECT_NAME));
            b.paymentMode = c.getString(c.getColumnIndexOrThrow(KEY_WATERMARK));
            b.createdDate = c.getString(c.getColumnIndexOrThrow(KEY_CREATED_AT1));

            b.purposeName = c.getString(c.getColumnIndexOrThrow(KEY_PURPOSE_NAME));
            b.purposeDesc = c.getString(c.getColumnIndexOrThrow(KEY_PURPOSE_DESC));
            // vehicle_type carries the expiry date that upsertCoupons stored there.
            b.expiryDate = c.getString(c.getColumnIndexOrThrow(KEY_VEHICLE_TYPE));

            list.add(b);
        }

        c.close();
        return list;
    }

    /**
     * The branches are separate ifs checked from the newest threshold down, so a database several
     * versions behind runs every branch above its old version, in descending order. From version
     * 40 only the < 42 and < 41 branches run; from 33 every branch runs, and the last drops and
     * rebuilds most tables. Each step except the final drop sits inside a try that logs the
     * failure, so one failing statement, such as an ALTER for a column already present, does not
     * stop the later branches.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Adds section_no for databases created before version 42; any exception is printed and
        // the remaining branches still run.
        if(oldVersion <42){
            try {
                // Add new columns to existing table
                db.execSQL("ALTER TABLE "+TABLE_MEMBERS+" ADD COLUMN section_no TEXT DEFAULT ''");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Creates child_attendance for databases older than 41; the IF NOT EXISTS in the statement
        // makes a repeat run change nothing.
        if (oldVersion < 41) {
            try {
                db.execSQL(CREATE_COMMUNITY_ATTENDANCE_TABLE);
            } catch (SQLException e) {
                Log.e("DB_UPGRADE", "Error creating community_child_attendance table: " + e.getMessage());
            }
        }
        // Three separate try blocks, so a column that already exists only skips its own ALTER and
        // the other two columns are still added.
        if (oldVersion < 40) {
            try {
                db.execSQL("ALTER TABLE Table_1_QR_Unit ADD COLUMN MainUnitId TEXT DEFAULT ''");
            } catch (SQLException e) {
                Log.e("DB_UPGRADE", "Error adding qrunit column: " + e.getMessage());
            }
            try {
                db.execSQL("ALTER TABLE Table_1_QR_Unit ADD COLUMN SubQR_Name TEXT DEFAULT ''");
            } catch (SQLException e) {
                Log.e("DB_UPGRADE", "Error adding qrunit column: " + e.getMessage());
            }
            try {
                db.execSQL("ALTER TABLE Table_1_QR_Unit ADD COLUMN Is_Sub_Link INTEGER DEFAULT 0");
            } catch (SQLException e) {
                Log.e("DB_UPGRADE", "Error adding qrunit column: " + e.getMessage());
            }
        }

        // Adds key_photo_path to communities, the column addOrUpdateCommunity writes and
        // getCommunity and getUnSyncCommunities read.
        if (oldVersion < 39) {
            try {
                db.execSQL("ALTER TABLE " + TABLE_COMMUNITIES + " ADD COLUMN key_photo_path TEXT");
            } catch (SQLException e) {
                Log.e("DB_UPGRADE", "Error adding Community_Id column: " + e.getMessage());
            }
        }

        // Adds Community_Id with default '' to generated QR links in databases older than 38.
        if (oldVersion < 38) {
            try {
                db.execSQL("ALTER TABLE Table_1_Generate_QR_Unit ADD COLUMN Community_Id TEXT DEFAULT ''");

            } catch (SQLException e) {
                Log.e("DB_UPGRADE", "Error adding Community_Id column: " + e.getMessage());
            }
        }

        // Adds vehicle_type, the column upsertCoupons uses for expiry dates.
        if (oldVersion < 37) {
            try {
                db.execSQL("ALTER TABLE " + TABLE_COUPONS + " ADD COLUMN vehicle_type TEXT");
            } catch (SQLException e) {
                Log.e("DB_UPGRADE", "Error adding mac_address column: " + e.getMessage());
            }
        }
        // All four statements share one try, so a failure in any of them skips the ones after it.
        // The two tables are created with IF NOT EXISTS, but these two CREATE INDEX statements are
        // not.
        if (oldVersion < 36) {
            try {
                db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_COMMUNITY_ATTENDANCE + "("
                        + KEY_ATTENDANCE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + KEY_MEMBER_SERVER_ID + " INTEGER NOT NULL, "
                        + KEY_COMMUNITY_SERVER_ID + " INTEGER NOT NULL, "
                        + KEY_MEMBER_NAME + " TEXT, "
                        + KEY_MAC_ADDRESS + " TEXT NOT NULL, "
                        + KEY_IN_TIME + " TEXT NOT NULL, "
                        + KEY_OUT_TIME + " TEXT NOT NULL, "
                        + KEY_ATTENDANCE_DATE + " TEXT NOT NULL, "
                        + KEY_LATITUDE + " TEXT, "
                        + KEY_LONGITUDE + " TEXT, "
                        + KEY_RSSI + " INTEGER, "
                        + KEY_CREATED_BY + " TEXT, "
                        + KEY_SERVER_ID + " INTEGER DEFAULT 0, "
                        + KEY_STATUS + " INTEGER DEFAULT 0, "
                        + KEY_UPLOAD_STATUS + " INTEGER DEFAULT 0"
                        + ")");
                db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_COMMUNITY_SETTINGS + "("
                        + KEY_CS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + KEY_CS_COMMUNITY_ID + " INTEGER NOT NULL UNIQUE, "
                        + KEY_CS_COMMUNITY_NAME + " TEXT, "
                        + KEY_CS_COMMUNITY_TYPE + " TEXT, "
                        + KEY_CS_START_TIME + " TEXT, "
                        + KEY_CS_END_TIME + " TEXT, "
                        + KEY_CS_INTERVAL + " INTEGER DEFAULT 10, "
                        + KEY_CS_CREATED_BY + " TEXT"
                        + ")");
                db.execSQL("CREATE INDEX idx_attendance_mac_date ON " + TABLE_COMMUNITY_ATTENDANCE + "(" + KEY_MAC_ADDRESS + ", " + KEY_ATTENDANCE_DATE + ")");
                db.execSQL("CREATE INDEX idx_attendance_community_date ON " + TABLE_COMMUNITY_ATTENDANCE + "(" + KEY_COMMUNITY_SERVER_ID + ", " + KEY_ATTENDANCE_DATE + ")");
            } catch (SQLException e) {
                Log.e("DB_UPGRADE", "Error creating attendance table: " + e.getMessage());
            }
        }
        // Adds mac_address to members with default '', the column that beacon attendance and
        // getSettingForMac use to look members up.
        if (oldVersion < 35) {
            try {
                db.execSQL("ALTER TABLE " + TABLE_MEMBERS + " ADD COLUMN mac_address TEXT DEFAULT ''");
            } catch (SQLException e) {
                Log.e("DB_UPGRADE", "Error adding mac_address column: " + e.getMessage());
            }
        }

        // Databases older than 34 lose every row in these seven tables. Because this runs after
        // all the branches above, the columns they added to these tables are discarded, and
        // onCreate rebuilds the tables with the full current schema. The tables not dropped here
        // (SOS messages, both attendance tables, settings) are kept through onCreate's IF NOT
        // EXISTS.
        if (oldVersion < 34) {
            // Drop existing tables if they exist
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_COMMUNITIES);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_MEMBERS);
            db.execSQL("DROP TABLE IF EXISTS Table_1_QR_Unit");
            db.execSQL("DROP TABLE IF EXISTS "+TABLE_CIRCLES_SPOTS);
            db.execSQL("DROP TABLE IF EXISTS Table_1_Generate_QR_Unit");
            db.execSQL("DROP TABLE IF EXISTS "+TABLE_CHAT_HISTORY);
            db.execSQL("DROP TABLE IF EXISTS "+TABLE_COUPONS);
            // Create tables again
            onCreate(db);
        }

    }

    /**
     * Returns the local row id that was written, or -1 when nothing is stored or the insert fails.
     * A server id of 0 always inserts, so calling this twice for the same unsynced community
     * leaves two rows. A nonzero server id updates the matching row or inserts a new one; if
     * active_status is 0 it instead deletes the matching row with its members, or stores nothing.
     * join_status is not among the values, so an update keeps the stored join state and an insert
     * takes the default 0.
     */
    public long addOrUpdateCommunity(Community community) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NAME, community.getName());
        values.put(KEY_ACTIVE_STATUS, community.getActiveStatus());
        values.put(KEY_DESCRIPTION, community.getDescription());
        values.put(KEY_OWNER_NAME, community.getOwnerName());
        values.put(KEY_OWNER_NO, community.getOwnerNo());
        values.put(KEY_SERVER_ID, community.getServerId());
        values.put(KEY_ROLE, community.getRole());
        values.put(KEY_COMMUNITY_TYPE, community.getCommunityType());
        values.put(KEY_TYPE, community.getType());
        values.put(KEY_IS_PUBLIC, community.getIsPublic());
        values.put(KEY_STATUS, community.getStatus());
        values.put(KEY_APPROVED_STATUS, community.getApprovedStatus());
        values.put(KEY_CLASSIFIED_MEMBER, community.getClassifiedMember());
        values.put(KEY_CLASSIFIED_NAME, community.getClassifiedName());
        values.put(KEY_CLASSIFIED_AREA, community.getClassifiedAreas());
        values.put(KEY_COMMUNITY_SIZE, community.getCommunitySize());
        values.put(KEY_GROUP_LINK, community.getGroup_link());
        values.put(KEY_GROUP_NAME, community.getGroup_name());
        values.put(KEY_GROUP_DESCRIPTION, community.getGroup_Description());
        values.put(KEY_CRITERIA, community.getCriteria());
        values.put(KEY_C_TYPE, community.getC_Type());
        values.put(KEY_PHOTOPATH, community.getPhotoPath());

        long resultId;
        if (community.getServerId() == 0) {
            // Not yet synced: no server ID, always insert a new row.
            resultId = db.insert(TABLE_COMMUNITIES, null, values);
        } else {
            // Synced: match the existing row by server ID.
            String selectQuery = "SELECT " + KEY_ID + " FROM " + TABLE_COMMUNITIES + " WHERE " + KEY_SERVER_ID + " = ?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(community.getServerId())});

            // Only the first row with this server id is used; any further rows sharing it are left
            // untouched.
            if (cursor != null && cursor.moveToFirst()) {
                int existingId = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID));
                cursor.close();

                // An inactive community is removed locally together with its members.
                if (community.getActiveStatus() == 0) {
                    // Members go first and are matched on the server id, because their
                    // community_id holds the server id rather than existingId.
                    db.delete(TABLE_MEMBERS, KEY_COMMUNITY_ID + " = ?", new String[]{String.valueOf(community.getServerId())});
                    db.delete(TABLE_COMMUNITIES, KEY_ID + " = ?", new String[]{String.valueOf(existingId)});
                    resultId = -1;
                } else {
                    db.update(TABLE_COMMUNITIES, values, KEY_ID + " = ?", new String[]{String.valueOf(existingId)});
                    resultId = existingId;
                }
            } else {
                if (cursor != null) {
                    cursor.close();
                }

                // Not stored locally yet: insert it unless it is inactive.
                if (community.getActiveStatus() == 0) {
                    resultId = -1;
                } else {
                    resultId = db.insert(TABLE_COMMUNITIES, null, values);
                }
            }
        }
        db.close();
        return resultId;
    }

    /**
     * Takes the local id. The community's server id is read first because member rows reference
     * it. When no row has the local id, no members are touched and the final delete removes
     * nothing. For a community still at server id 0, the member delete matches every member whose
     * community_id is 0.
     */
    public void deleteLocalCommunity(long id) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Look up the community's server ID, which its members refer to
        Cursor cursor = db.rawQuery("SELECT " + KEY_SERVER_ID + " FROM " + TABLE_COMMUNITIES + " WHERE " + KEY_ID + " = ?",
                new String[]{String.valueOf(id)});

        if (cursor != null && cursor.moveToFirst()) {
            int serverId = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SERVER_ID));
            cursor.close();

            // Delete all members associated with this community by matching server ID
            db.delete(TABLE_MEMBERS, KEY_COMMUNITY_ID + " = ?", new String[]{String.valueOf(serverId)});
        } else if (cursor != null) {
            cursor.close();
        }

        // Finally delete the community master record from the table
        db.delete(TABLE_COMMUNITIES, KEY_ID + " = ?", new String[]{String.valueOf(id)});

        db.close();
    }

    /**
     * Returns every community whose criteria equals type, in the order SQLite yields them; type is
     * an int, so concatenating it into the SQL needs no binding. Active status, type, size, the
     * group fields and the photo path are not set on the returned objects.
     */
    public List<Community> getAllCommunities(int type) {
        List<Community> communityList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_COMMUNITIES + " WHERE " + KEY_CRITERIA + "=" + type;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Community community = new Community();
                community.setId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)));
                community.setName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_NAME)));
                community.setDescription(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DESCRIPTION)));
                community.setOwnerName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OWNER_NAME)));
                community.setOwnerNo(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OWNER_NO)));
                community.setServerId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SERVER_ID)));
                community.setJoinedstatus(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_JOIN_STATUS)));
                community.setRole(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ROLE)));
                community.setCommunityType(cursor.getString(cursor.getColumnIndexOrThrow(KEY_COMMUNITY_TYPE)));
                community.setApprovedStatus(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_APPROVED_STATUS)));
                community.setIsPublic(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_IS_PUBLIC)));
                community.setClassifiedMember(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_CLASSIFIED_MEMBER)));
                community.setClassifiedName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CLASSIFIED_NAME)));
                community.setClassifiedAreas(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CLASSIFIED_AREA)));
                community.setCriteria(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_CRITERIA)));
                community.setC_Type(cursor.getString(cursor.getColumnIndexOrThrow(KEY_C_TYPE)));
                communityList.add(community);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return communityList;
    }

    /**
     * Returns rows that are joined and approved, plus every row owned by ownerno whatever its join
     * or approval state. For example, an owned row with approved_status 0 is returned, while a
     * joined row the caller does not own with approved_status 0 is not.
     */
    public List<Community> getSelfOrJoinedCommunities(String ownerno, int criteria) {
        List<Community> communityList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_COMMUNITIES + " WHERE (" + KEY_JOIN_STATUS + "=" + 1 + " AND " + KEY_APPROVED_STATUS + "=" + 1 + " ) or " + KEY_OWNER_NO + "=?";
        Log.d("DB_LOG", selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ownerno)});
        if (cursor.moveToFirst()) {
            do {
                Community community = new Community();
                community.setId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)));
                community.setName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_NAME)));
                community.setDescription(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DESCRIPTION)));
                community.setOwnerName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OWNER_NAME)));
                community.setOwnerNo(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OWNER_NO)));
                community.setServerId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SERVER_ID)));
                community.setJoinedstatus(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_JOIN_STATUS)));
                community.setCommunityType(cursor.getString(cursor.getColumnIndexOrThrow(KEY_COMMUNITY_TYPE)));
                community.setApprovedStatus(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_APPROVED_STATUS)));
                community.setClassifiedMember(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_CLASSIFIED_MEMBER)));
                community.setClassifiedName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CLASSIFIED_NAME)));
                community.setClassifiedAreas(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CLASSIFIED_AREA)));
                communityList.add(community);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return communityList;
    }

    /**
     * Unlike getSelfOrJoinedCommunities, approval is ignored and criteria does filter: a row must
     * be joined or owned by ownerno, and also have the given criteria. The parentheses keep the OR
     * inside; without them an owned row of any criteria would match.
     */
    public List<Community> getSelfOrJoinedCircle(String ownerno, int criteria) {
        List<Community> communityList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_COMMUNITIES + " WHERE (" + KEY_JOIN_STATUS + "=" + 1 + " or " + KEY_OWNER_NO + "=?) AND " + KEY_CRITERIA + "=" + criteria;
        Log.d("DB_LOG", selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ownerno)});

        if (cursor.moveToFirst()) {
            do {
                Community community = new Community();
                community.setId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)));
                community.setName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_NAME)));
                community.setDescription(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DESCRIPTION)));
                community.setOwnerName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OWNER_NAME)));
                community.setOwnerNo(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OWNER_NO)));
                community.setServerId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SERVER_ID)));
                community.setJoinedstatus(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_JOIN_STATUS)));
                community.setCommunityType(cursor.getString(cursor.getColumnIndexOrThrow(KEY_COMMUNITY_TYPE)));
                community.setApprovedStatus(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_APPROVED_STATUS)));
                community.setClassifiedMember(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_CLASSIFIED_MEMBER)));
                community.setClassifiedName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CLASSIFIED_NAME)));
                community.setClassifiedAreas(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CLASSIFIED_AREA)));
                communityList.add(community);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return communityList;
    }

    /**
     * Returns every community with join_status 1, approved or not; approved_status is not copied
     * into the objects.
     */
    public List<Community> getJoinedCommunities() {
        List<Community> communityList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_COMMUNITIES + " WHERE " + KEY_JOIN_STATUS + "=" + 1 + " ";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Community community = new Community();
                community.setId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)));
                community.setName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_NAME)));
                community.setDescription(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DESCRIPTION)));
                community.setOwnerName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OWNER_NAME)));
                community.setOwnerNo(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OWNER_NO)));
                community.setServerId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SERVER_ID)));
                community.setJoinedstatus(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_JOIN_STATUS)));
                community.setCommunityType(cursor.getString(cursor.getColumnIndexOrThrow(KEY_COMMUNITY_TYPE)));
                community.setClassifiedMember(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_CLASSIFIED_MEMBER)));
                community.setClassifiedName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CLASSIFIED_NAME)));
                community.setClassifiedAreas(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CLASSIFIED_AREA)));
                communityList.add(community);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return communityList;
    }

    /**
     * True when ownerno owns at least one row with that criteria and active_status 1; rows at
     * active_status 0 do not count.
     */
    public boolean isCommunityExists(String ownerno, int type) {
        boolean isCommunityExists = false;
        String selectQuery = "SELECT * FROM " + TABLE_COMMUNITIES + " WHERE " + KEY_OWNER_NO + " = ? AND " + KEY_CRITERIA + " = " + type + " AND " + KEY_ACTIVE_STATUS + " = " + 1;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ownerno)});

        if (cursor.moveToFirst()) {
            isCommunityExists = true;
        }


        cursor.close();
        db.close();
        return isCommunityExists;
    }

    /**
     * Collects rows still at status 0 for upload and stamps each with userLogin as createdBy, a
     * value the table does not store. Once the server answers, updateCommunity(String, int) sets
     * status 1 and the row drops out of this list.
     */
    public List<Community> getUnSyncCommunities(String userLogin) {
        List<Community> communityList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_COMMUNITIES + " WHERE " + KEY_STATUS + "=" + 0;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Community community = new Community();
                community.setId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)));
                community.setName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_NAME)));
                community.setDescription(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DESCRIPTION)));
                community.setOwnerName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OWNER_NAME)));
                community.setOwnerNo(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OWNER_NO)));
                community.setServerId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SERVER_ID)));
                community.setJoinedstatus(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_JOIN_STATUS)));
                community.setCommunityType(cursor.getString(cursor.getColumnIndexOrThrow(KEY_COMMUNITY_TYPE)));
                community.setType(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_TYPE)));
                community.setCreatedBy(userLogin);
                community.setActiveStatus(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ACTIVE_STATUS)));
                community.setClassifiedMember(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_CLASSIFIED_MEMBER)));
                community.setClassifiedName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CLASSIFIED_NAME)));
                community.setClassifiedAreas(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CLASSIFIED_AREA)));
                community.setCommunitySize(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_COMMUNITY_SIZE)));
                community.setGroup_link(cursor.getString(cursor.getColumnIndexOrThrow(KEY_GROUP_LINK)));
                community.setGroup_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_GROUP_NAME)));
                community.setGroup_Description(cursor.getString(cursor.getColumnIndexOrThrow(KEY_GROUP_DESCRIPTION)));
                community.setCriteria(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_CRITERIA)));
                community.setC_Type(cursor.getString(cursor.getColumnIndexOrThrow(KEY_C_TYPE)));
                community.setPhotoPath(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PHOTOPATH)));
                communityList.add(community);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return communityList;
    }

    /**
     * Looks the community up by server id, although the parameter is named id, and returns null
     * when no row matches. The constructor takes the projected columns at indices 0 to 5, then 8
     * to 17. Server id (6), role (7) and C_Type (18) are set afterwards, so changing the
     * projection order means updating every index here.
     */
    public Community getCommunity(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_COMMUNITIES,
                new String[]{KEY_ID, KEY_NAME, KEY_DESCRIPTION, KEY_OWNER_NAME, KEY_OWNER_NO,
                        KEY_JOIN_STATUS, KEY_SERVER_ID, KEY_ROLE, KEY_COMMUNITY_TYPE, KEY_TYPE, KEY_CLASSIFIED_MEMBER, KEY_CLASSIFIED_NAME, KEY_CLASSIFIED_AREA
                        , KEY_COMMUNITY_SIZE, KEY_GROUP_NAME, KEY_GROUP_LINK, KEY_GROUP_DESCRIPTION, KEY_CRITERIA, KEY_C_TYPE, KEY_PHOTOPATH},
                KEY_SERVER_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);

        Community community = null;
        if (cursor.moveToFirst()) {
            community = new Community(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getInt(5),
                    cursor.getString(8),
                    cursor.getInt(9),
                    cursor.getInt(10),
                    cursor.getString(11),
                    cursor.getString(12),
                    cursor.getInt(13),
                    cursor.getString(14),
                    cursor.getString(15),
                    cursor.getString(16),
                    cursor.getInt(17));
            community.setServerId(cursor.getInt(6));
            community.setRole(cursor.getString(7));
            community.setC_Type(cursor.getString(18));
            // The photo path is the last projected column and is located by name rather than by
            // index.
            community.setPhotoPath(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PHOTOPATH)));
        }

        cursor.close();
        return community;
    }

    /**
     * Returns a community owned by own with criteria 0, or null; with several matches, the query
     * does not decide which one comes back. Uses the same index layout as getCommunity, without
     * the photo path.
     */
    public Community getMyCommunity(String own) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_COMMUNITIES,
                new String[]{KEY_ID, KEY_NAME, KEY_DESCRIPTION, KEY_OWNER_NAME, KEY_OWNER_NO,
                        KEY_JOIN_STATUS, KEY_SERVER_ID, KEY_ROLE, KEY_COMMUNITY_TYPE, KEY_TYPE, KEY_CLASSIFIED_MEMBER,
                        KEY_CLASSIFIED_NAME, KEY_CLASSIFIED_AREA, KEY_COMMUNITY_SIZE, KEY_GROUP_NAME, KEY_GROUP_LINK, KEY_GROUP_DESCRIPTION,
                        KEY_CRITERIA, KEY_C_TYPE
                },
                KEY_OWNER_NO + "=? AND " + KEY_CRITERIA + " = ?",
                new String[]{own, "0"}, null, null, null, null);
        Community community = null;
        if (cursor.moveToFirst()) {
            community = new Community(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getInt(5),
                    cursor.getString(8),
                    cursor.getInt(9),
                    cursor.getInt(10),
                    cursor.getString(11),
                    cursor.getString(12),
                    cursor.getInt(13),
                    cursor.getString(14),
                    cursor.getString(15),
                    cursor.getString(16),
                    cursor.getInt(17));
            community.setServerId(cursor.getInt(6));
            community.setRole(cursor.getString(7));
            community.setC_Type(cursor.getString(18));
        }
        cursor.close();
        db.close();
        return community;
    }

    /**
     * Same as getMyCommunity but for criteria 1.
     */
    public Community getMyCircle(String own) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_COMMUNITIES,
                new String[]{KEY_ID, KEY_NAME, KEY_DESCRIPTION, KEY_OWNER_NAME, KEY_OWNER_NO,
                        KEY_JOIN_STATUS, KEY_SERVER_ID, KEY_ROLE, KEY_COMMUNITY_TYPE, KEY_TYPE, KEY_CLASSIFIED_MEMBER,
                        KEY_CLASSIFIED_NAME, KEY_CLASSIFIED_AREA, KEY_COMMUNITY_SIZE, KEY_GROUP_NAME, KEY_GROUP_LINK, KEY_GROUP_DESCRIPTION,
                        KEY_CRITERIA, KEY_C_TYPE
                },
                KEY_OWNER_NO + "=? AND " + KEY_CRITERIA + " = ?",
                new String[]{own, "1"}, null, null, null, null);
        Community community = null;
        if (cursor.moveToFirst()) {
            community = new Community(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getInt(5),
                    cursor.getString(8),
                    cursor.getInt(9),
                    cursor.getInt(10),
                    cursor.getString(11),
                    cursor.getString(12),
                    cursor.getInt(13),
                    cursor.getString(14),
                    cursor.getString(15),
                    cursor.getString(16),
                    cursor.getInt(17));
            community.setServerId(cursor.getInt(6));
            community.setRole(cursor.getString(7));
            community.setC_Type(cursor.getString(18));
        }
        cursor.close();
        db.close();
        return community;
    }

    /**
     * communityid is bound as text against the INTEGER server_id column. SQLite applies numeric
     * affinity to the text before comparing, so "12" matches a stored 12. The other methods here
     * that bind String.valueOf of an id rely on the same rule.
     */
    public boolean isJoinedToCommunity(String communityid) {
        SQLiteDatabase db = this.getReadableDatabase();
        boolean flag = false;
        Cursor cursor = db.query(TABLE_COMMUNITIES,
                new String[]{KEY_ID},
                KEY_JOIN_STATUS + "=? AND " + KEY_SERVER_ID + "=?",
                new String[]{String.valueOf(1), communityid}, null, null, null, null);

        if (cursor.moveToFirst()) {
            flag = true;
        }
        cursor.close();
        db.close();
        return flag;
    }

    /**
     * Projects no server id in the middle, so unlike getCommunity the community type is at 7 and
     * each later field sits one position lower. The server id is read from the last position, 17.
     * Returns null when owner_no owns nothing, and one unspecified owned row when several match.
     */
    public Community getOwnCommunity(String owner_no) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_COMMUNITIES, new String[]{KEY_ID, KEY_NAME,
                        KEY_DESCRIPTION, KEY_OWNER_NAME, KEY_OWNER_NO, KEY_JOIN_STATUS,
                        KEY_ROLE, KEY_COMMUNITY_TYPE, KEY_TYPE, KEY_CLASSIFIED_MEMBER, KEY_CLASSIFIED_NAME,
                        KEY_CLASSIFIED_AREA, KEY_COMMUNITY_SIZE, KEY_GROUP_NAME, KEY_GROUP_LINK, KEY_GROUP_DESCRIPTION,
                        KEY_CRITERIA, KEY_SERVER_ID}, KEY_OWNER_NO + "=?",
                new String[]{owner_no}, null, null, null, null);

        Community community = null;
        if (cursor.moveToFirst()) {
            community = new Community(cursor.getInt(0),
                    cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4),
                    cursor.getInt(5),
                    cursor.getString(7), cursor.getInt(8),
                    cursor.getInt(9),
                    cursor.getString(10), cursor.getString(11), cursor.getInt(12), cursor.getString(13),
                    cursor.getString(14), cursor.getString(15), cursor.getInt(16));
            community.setServerId(cursor.getInt(17));
        }
        cursor.close();
        db.close();
        return community;
    }

    /**
     * Returns one row that is owned by owner_no or has join_status 1, whichever the query meets
     * first, since no ORDER BY decides between them. Uses the same index layout as
     * getOwnCommunity.
     */
    public Community getOwnOrJoinCommunity(String owner_no) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_COMMUNITIES, new String[]{KEY_ID, KEY_NAME,
                        KEY_DESCRIPTION, KEY_OWNER_NAME, KEY_OWNER_NO, KEY_JOIN_STATUS,
                        KEY_ROLE, KEY_COMMUNITY_TYPE, KEY_TYPE, KEY_CLASSIFIED_MEMBER, KEY_CLASSIFIED_NAME,
                        KEY_CLASSIFIED_AREA, KEY_COMMUNITY_SIZE, KEY_GROUP_NAME, KEY_GROUP_LINK, KEY_GROUP_DESCRIPTION,
                        KEY_CRITERIA, KEY_SERVER_ID}, KEY_OWNER_NO + "=? OR " + KEY_JOIN_STATUS + "=?",
                new String[]{owner_no, "1"}, null, null, null, null);

        Community community = null;
        if (cursor.moveToFirst()) {
            community = new Community(cursor.getInt(0),
                    cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4),
                    cursor.getInt(5),
                    cursor.getString(7), cursor.getInt(8),
                    cursor.getInt(9),
                    cursor.getString(10), cursor.getString(11), cursor.getInt(12), cursor.getString(13),
                    cursor.getString(14), cursor.getString(15), cursor.getInt(16));
            community.setServerId(cursor.getInt(17));
        }
        cursor.close();
        db.close();
        return community;
    }

    /**
     * Writes name, description, owner name and number, join status and sync status only; every
     * other column keeps its stored value. The row is chosen by comparing server_id with
     * community.getId(), and the number of changed rows is returned.
     */
    public int updateCommunity(Community community) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, community.getName());
        values.put(KEY_DESCRIPTION, community.getDescription());
        values.put(KEY_OWNER_NAME, community.getOwnerName());
        values.put(KEY_OWNER_NO, community.getOwnerNo());
        values.put(KEY_JOIN_STATUS, community.getJoinedstatus());
        values.put(KEY_STATUS, community.getStatus());

        int result = db.update(TABLE_COMMUNITIES, values, KEY_SERVER_ID + " = ?",
                new String[]{String.valueOf(community.getId())});

        db.close();
        return result;
    }

    /**
     * Runs after an upload: stores the server id on the local row and sets status 1, which takes
     * the row out of getUnSyncCommunities. Returns the number of rows changed, 0 if localid is
     * unknown.
     */
    public int updateCommunity(String localid, int serverid) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_STATUS, 1);
        values.put(KEY_SERVER_ID, serverid);

        int result = db.update(TABLE_COMMUNITIES, values, KEY_ID + " = ?",
                new String[]{localid});

        db.close();
        return result;
    }

    /**
     * Upserts one member and returns the local id it updated, or the insert result (-1 on
     * failure). Input with server id 0 is matched on community_id plus phone. Input with a server
     * id is matched on server_id first and then on community_id plus phone, so a row saved locally
     * before upload is updated rather than duplicated. Example: a member stored with server id 0
     * and later delivered by the server as id 77 is found by the phone fallback and gets server_id
     * 77.
     */
    public long addOrUpdateCommunityMember(CommunityMember member) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_COMMUNITY_ID, member.getCommunityId());
        values.put(KEY_MEMBER_NAME, member.getMemberName());
        values.put(KEY_MEMBER_PHONE, member.getMemberPhone());
        values.put(KEY_MEMBER_EMAIL, member.getMemberEmail());
        values.put(KEY_MEMBER_ADDRESS, member.getMemberAddress());
        values.put(KEY_MEMBER_APPROVED, member.isApproved());
        values.put(KEY_JOIN_DATE, member.getJoinDate());
        values.put(KEY_STATUS, member.getStatus());
        values.put(KEY_SERVER_ID, member.getServerId());
        // Gender, child name, vehicle number, MAC and section fall back to '' instead of null,
        // matching the '' defaults in the table definition.
        values.put(KEY_GENDER, member.getGender() != null ? member.getGender() : "");
        values.put(KEY_JOIN_STATUS, member.getJoinStatus());
        values.put(KEY_MEMBER_ROLE, member.getRole());
        values.put(KEY_WORD_NO, member.getWord_no());
        values.put(COL_PHOTO_PATH, member.getProfilePic());
        values.put(COL_DOB,member.getDob());
        values.put(KEY_BLOOD_GROUP,member.getBloodgroup());
        values.put(KEY_CHILD_NAME, member.getChildName() != null ? member.getChildName() : "");
        values.put(KEY_VEHICLE_NO, member.getVehicleNo() != null ? member.getVehicleNo() : "");
        values.put(KEY_MAC_ADDRESS, member.getMac_address()!= null ? member.getMac_address(): "");
        values.put(KEY_SECTION_NO, member.getSectionNo()!= null ? member.getSectionNo().trim(): "");

        long resultId;

        if (member.getServerId() == 0) {
            // Not yet synced: match an existing row by community and phone number
            Cursor cursor = db.rawQuery("SELECT " + KEY_ID + " FROM " + TABLE_MEMBERS + " WHERE " + KEY_COMMUNITY_ID + " = ? AND " + KEY_MEMBER_PHONE + " = ?",
                    new String[]{String.valueOf(member.getCommunityId()), member.getMemberPhone()});

            if (cursor != null && cursor.moveToFirst()) {
                int existingId = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID));
                cursor.close();
                db.update(TABLE_MEMBERS, values, KEY_ID + " = ?", new String[]{String.valueOf(existingId)});
                resultId = existingId;
            } else {
                if (cursor != null) cursor.close();
                resultId = db.insert(TABLE_MEMBERS, null, values);
            }

        } else {
            // Synced: match an existing row by server ID
            Cursor cursor = db.rawQuery("SELECT " + KEY_ID + " FROM " + TABLE_MEMBERS + " WHERE " + KEY_SERVER_ID + " = ?",
                    new String[]{String.valueOf(member.getServerId())});

            if (cursor != null && cursor.moveToFirst()) {
                int existingId = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID));
                cursor.close();
                db.update(TABLE_MEMBERS, values, KEY_ID + " = ?", new String[]{String.valueOf(existingId)});
                resultId = existingId;
            } else {
                if (cursor != null) cursor.close();

                // Fallback: the member may exist locally from before its server ID was assigned
                Cursor phoneCursor = db.rawQuery("SELECT " + KEY_ID + " FROM " + TABLE_MEMBERS + " WHERE " + KEY_COMMUNITY_ID + " = ? AND " + KEY_MEMBER_PHONE + " = ?",
                        new String[]{String.valueOf(member.getCommunityId()), member.getMemberPhone()});

                if (phoneCursor != null && phoneCursor.moveToFirst()) {
                    int existingId = phoneCursor.getInt(phoneCursor.getColumnIndexOrThrow(KEY_ID));
                    phoneCursor.close();
                    db.update(TABLE_MEMBERS, values, KEY_ID + " = ?", new String[]{String.valueOf(existingId)});
                    resultId = existingId;
                } else {
                    if (phoneCursor != null) phoneCursor.close();
                    resultId = db.insert(TABLE_MEMBERS, null, values);
                }
            }
        }

        db.close();
        return resultId;
    }

    /**
     * Sets only server_id. Unlike updateCommunityMember(String, int), it leaves status unchanged,
     * so the row is still returned by getUnSyncCommunityMembers.
     */
    public void updateMemberServerId(int localId, int serverId) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_SERVER_ID, serverId);

        db.update(TABLE_MEMBERS, values, KEY_ID + " = ?", new String[]{String.valueOf(localId)});

        db.close();
    }

    /**
     * The phone must match exactly as stored, and both arguments must be non-null. A row not yet
     * uploaded (server_id 0) does not count: saving that member again updates it in place.
     */
    public boolean isMemberExists(String number, String community) {
        boolean flag = false;
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT " + KEY_ID + " FROM " + TABLE_MEMBERS + " WHERE " + KEY_MEMBER_PHONE + " = ? AND "+KEY_COMMUNITY_ID+"=? AND " + KEY_SERVER_ID + " != 0";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{number,community});

        if (cursor != null && cursor.moveToFirst()) {
            flag = true;
        }
        cursor.close();
        return flag;
    }

    /**
     * Case-insensitive name check within one community: the argument is lower-cased and trimmed,
     * the stored name only lower-cased. "Abc" and " abc " both match a stored "abc", but a stored
     * "abc " matches neither.
     */
    public boolean isMemberNameExists(String name, String communityId) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(
                "SELECT * FROM " + TABLE_MEMBERS +" WHERE LOWER(" + KEY_MEMBER_NAME + ") = ? AND " + KEY_COMMUNITY_ID + " = ?",
                        new String[]{name.toLowerCase().trim(), communityId}
        );
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        return exists;
    }

    /**
     * Same check excluding one local row id, so a member being edited does not match its own name.
     */
    public boolean isMemberNameExists(String name, String communityId,int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(
                "SELECT * FROM " + TABLE_MEMBERS +" WHERE LOWER(" + KEY_MEMBER_NAME + ") = ? AND " + KEY_COMMUNITY_ID + " = ? AND "+KEY_ID + " != ?",
                new String[]{name.toLowerCase().trim(), communityId, String.valueOf(id)}
        );
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        return exists;
    }
    /**
     * Runs after an upload: stores the server id and sets status 1, taking the member out of
     * getUnSyncCommunityMembers.
     */
    public int updateCommunityMember(String localid, int serverid) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_STATUS, 1);
        values.put(KEY_SERVER_ID, serverid);

        int result = db.update(TABLE_MEMBERS, values, KEY_ID + " = ?",
                new String[]{localid});

        db.close();
        return result;
    }

    /**
     * Same name check, but it excludes by server id; passing 0 excludes every unsynced member,
     * since all of them have server id 0.
     */
    public boolean isMemberNameExistsByServerId(String name, String communityId, int excludeServerId) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(
                "SELECT * FROM " + TABLE_MEMBERS + " WHERE LOWER(" + KEY_MEMBER_NAME + ") = ? AND " + KEY_COMMUNITY_ID + " = ? AND " + KEY_SERVER_ID + " != ?",
                new String[]{name.toLowerCase().trim(), communityId, String.valueOf(excludeServerId)}
        );
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        return exists;
    }

    /**
     * Marks member rows with this server id as joined and stamps the join date; returns the number
     * of rows changed.
     */
    public int updateJoinCommunityMember(int memberId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_JOIN_STATUS, 1);
        // Today's date from the device clock as yyyy-MM-dd. The pattern is given no locale
        // argument, so the default locale formats it.
        values.put(KEY_JOIN_DATE, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));

        int result = db.update(TABLE_MEMBERS, values, KEY_SERVER_ID + " = ? ",
                new String[]{String.valueOf(memberId)});

        db.close();
        return result;
    }

    /**
     * Clears join_status only; the stored join date stays.
     */
    public int updateLeaveCommunityMember(int memberId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_JOIN_STATUS, 0);

        int result = db.update(TABLE_MEMBERS, values, KEY_SERVER_ID + " = ? ",
                new String[]{String.valueOf(memberId)});

        db.close();
        return result;
    }

    /**
     * Marks the community with this server id as joined and returns the number of rows changed.
     */
    public int updateJoinCommunity(int communityId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_JOIN_STATUS, 1);

        int result = db.update(TABLE_COMMUNITIES, values, KEY_SERVER_ID + " = ? ",
                new String[]{String.valueOf(communityId)});

        db.close();
        return result;
    }
    /**
     * Sets approved_status 0 on the community with this server id. That hides it from
     * getSelfOrJoinedCommunities for users who do not own it until updateApprovedCommunity sets 1
     * again.
     */
    public int updateSelfJoinCommunity(int communityId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_APPROVED_STATUS, 0);

        int result = db.update(TABLE_COMMUNITIES, values, KEY_SERVER_ID + " = ? ",
                new String[]{String.valueOf(communityId)});

        db.close();
        return result;
    }

    /**
     * Sets join_status 0 on the community with this server id; approval is left as it is.
     */
    public int updateLeaveCommunity(int communityId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_JOIN_STATUS, 0);

        int result = db.update(TABLE_COMMUNITIES, values, KEY_SERVER_ID + " = ? ",
                new String[]{String.valueOf(communityId)});

        db.close();
        return result;
    }

    /**
     * Lists the members of one community, where communityId is the community server id stored in
     * community_id. Gender, MAC and section are found by name and fall back to '' when null.
     * member_approved is read as text: '' becomes 0, and any other value is parsed, so "1" becomes
     * 1.
     */
    public List<CommunityMember> getCommunityMembers(int communityId) {
        List<CommunityMember> memberList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_MEMBERS, new String[]{KEY_ID, KEY_COMMUNITY_ID, KEY_MEMBER_NAME,
                        KEY_MEMBER_PHONE, KEY_MEMBER_EMAIL, KEY_JOIN_DATE, KEY_SERVER_ID, KEY_JOIN_STATUS,
                        KEY_MEMBER_ROLE, KEY_WORD_NO, KEY_MEMBER_ADDRESS, KEY_MEMBER_APPROVED,KEY_GENDER,KEY_MAC_ADDRESS,KEY_SECTION_NO},
                KEY_COMMUNITY_ID + "=?",
                new String[]{String.valueOf(communityId)}, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                CommunityMember member = new CommunityMember();
                member.setId(cursor.getInt(0));
                member.setCommunityId(cursor.getInt(1));
                member.setMemberName(cursor.getString(2));
                member.setMemberPhone(cursor.getString(3));
                member.setMemberEmail(cursor.getString(4));
                member.setJoinDate(cursor.getString(5));
                member.setServerId(cursor.getInt(6));
                member.setJoinStatus(cursor.getString(7));
                member.setRole(cursor.getInt(8));
                member.setWord_no(cursor.getInt(9));
                member.setMemberAddress(cursor.getString(10));
                member.setIsApproved(cursor.getString(11).equals("") ? 0 : Integer.parseInt(cursor.getString(11)));
                member.setGender(cursor.getString(cursor.getColumnIndexOrThrow(KEY_GENDER))!=null?cursor.getString(cursor.getColumnIndexOrThrow(KEY_GENDER)):"");
                member.setMac_address(cursor.getString(cursor.getColumnIndexOrThrow(KEY_MAC_ADDRESS))!=null?cursor.getString(cursor.getColumnIndexOrThrow(KEY_MAC_ADDRESS)):"");
                member.setSectionNo(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SECTION_NO))!=null?cursor.getString(cursor.getColumnIndexOrThrow(KEY_SECTION_NO)).trim():"");
                memberList.add(member);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return memberList;
    }

    /**
     * Returns the owned community with the highest local id, i.e. the one inserted last, or null;
     * uses the same column layout as getOwnCommunity.
     */
    public Community getLatestOwnCommunity(String owner_no) {
        SQLiteDatabase db = this.getReadableDatabase();
        Community community = null;

        Cursor cursor = db.rawQuery(
                "SELECT " + KEY_ID + ", " + KEY_NAME + ", " + KEY_DESCRIPTION + ", " +
                        KEY_OWNER_NAME + ", " + KEY_OWNER_NO + ", " + KEY_JOIN_STATUS + ", " +
                        KEY_ROLE + ", " + KEY_COMMUNITY_TYPE + ", " + KEY_TYPE + ", " +
                        KEY_CLASSIFIED_MEMBER + ", " + KEY_CLASSIFIED_NAME + ", " + KEY_CLASSIFIED_AREA + ", " +
                        KEY_COMMUNITY_SIZE + ", " + KEY_GROUP_NAME + ", " + KEY_GROUP_LINK + ", " +
                        KEY_GROUP_DESCRIPTION + ", " + KEY_CRITERIA + ", " + KEY_SERVER_ID +
                        " FROM " + TABLE_COMMUNITIES +
                        " WHERE " + KEY_OWNER_NO + " = ?" +
                        " ORDER BY " + KEY_ID + " DESC LIMIT 1",
                new String[]{owner_no}
        );

        if (cursor != null && cursor.moveToFirst()) {
            community = new Community(
                    cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getInt(5),
                    cursor.getString(7), cursor.getInt(8), cursor.getInt(9),
                    cursor.getString(10), cursor.getString(11), cursor.getInt(12),
                    cursor.getString(13), cursor.getString(14), cursor.getString(15),
                    cursor.getInt(16)
            );
            community.setServerId(cursor.getInt(17));
        }
        if (cursor != null) cursor.close();

        db.close();
        return community;
    }

    /**
     * Joins members to communities on community_id = server_id and keeps members of communities
     * owned by ownerno, so a member whose community row is missing locally is left out. Location
     * fields are included; gender, MAC and section are not.
     */
    public List<CommunityMember> getCommunityMembersByOwner(String ownerno) {
        List<CommunityMember> memberList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String membersTableAlias = "m";
        String communitiesTableAlias = "c";
        String query = "SELECT " +
                membersTableAlias + "." + KEY_ID + ", " +
                membersTableAlias + "." + KEY_COMMUNITY_ID + ", " +
                membersTableAlias + "." + KEY_MEMBER_NAME + ", " +
                membersTableAlias + "." + KEY_MEMBER_PHONE + ", " +
                membersTableAlias + "." + KEY_MEMBER_EMAIL + " , " +
                membersTableAlias + "." + KEY_JOIN_DATE + ", " +
                membersTableAlias + "." + KEY_SERVER_ID + " , " +
                membersTableAlias + "." + KEY_JOIN_STATUS + " , " +
                membersTableAlias + "." + KEY_MEMBER_ROLE + " , " +
                membersTableAlias + "." + KEY_WORD_NO + " , " +
                membersTableAlias + "." + KEY_MEMBER_ADDRESS + " , " +
                membersTableAlias + "." + KEY_LATITUDE + " , " +
                membersTableAlias + "." + KEY_LONGITUDE + " , " +
                membersTableAlias + "." + KEY_LOCATION_TIME + " , " +
                membersTableAlias + "." + KEY_MEMBER_APPROVED + " " +
                "FROM " + TABLE_MEMBERS + " AS " + membersTableAlias +
                " INNER JOIN " + TABLE_COMMUNITIES + " AS " + communitiesTableAlias +
                " ON " + membersTableAlias + "." + KEY_COMMUNITY_ID + " = " + communitiesTableAlias + "." + KEY_SERVER_ID +
                " WHERE " + communitiesTableAlias + "." + KEY_OWNER_NO + " = ?";
        Cursor cursor = db.rawQuery(query, new String[]{ownerno});

        if (cursor.moveToFirst()) {
            do {
                CommunityMember member = new CommunityMember();
                member.setId(cursor.getInt(0));
                member.setCommunityId(cursor.getInt(1));
                member.setMemberName(cursor.getString(2));
                member.setMemberPhone(cursor.getString(3));
                member.setMemberEmail(cursor.getString(4));
                member.setJoinDate(cursor.getString(5));
                member.setServerId(cursor.getInt(6));
                member.setJoinStatus(cursor.getString(7));
                member.setRole(cursor.getInt(8));
                member.setWord_no(cursor.getInt(9));
                member.setMemberAddress(cursor.getString(10));
                member.setLatitude(cursor.getString(11));
                member.setLangitude(cursor.getString(12));
                member.setLocation_time(cursor.getString(13));
                member.setIsApproved(cursor.getString(14).equals("") ? 0 : Integer.parseInt(cursor.getString(14)));
                memberList.add(member);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return memberList;
    }
    /**
     * Same join as getCommunityMembersByOwner, filtered on the community's server id and adding
     * location date, activity type and state. It returns nothing when no community row with that
     * server id is stored, even if member rows carry that id, whereas getCommunityMembers(int)
     * would still return them.
     */
    public List<CommunityMember> getCommunityMembersByServerId(int CommunityID) {
        List<CommunityMember> memberList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String membersTableAlias = "m";
        String communitiesTableAlias = "c";
        String query = "SELECT " +
                membersTableAlias + "." + KEY_ID + ", " +
                membersTableAlias + "." + KEY_COMMUNITY_ID + ", " +
                membersTableAlias + "." + KEY_MEMBER_NAME + ", " +
                membersTableAlias + "." + KEY_MEMBER_PHONE + ", " +
                membersTableAlias + "." + KEY_MEMBER_EMAIL + " , " +
                membersTableAlias + "." + KEY_JOIN_DATE + ", " +
                membersTableAlias + "." + KEY_SERVER_ID + " , " +
                membersTableAlias + "." + KEY_JOIN_STATUS + " , " +
                membersTableAlias + "." + KEY_MEMBER_ROLE + " , " +
                membersTableAlias + "." + KEY_WORD_NO + " , " +
                membersTableAlias + "." + KEY_MEMBER_ADDRESS + " , " +
                membersTableAlias + "." + KEY_LATITUDE + " , " +
                membersTableAlias + "." + KEY_LONGITUDE + " , " +
                membersTableAlias + "." + KEY_LOCATION_TIME + " , " +
                membersTableAlias + "." + KEY_LOCATION_DATE + " , " +
                membersTableAlias + "." + KEY_ACTIVITY_TYPE + " , " +
                membersTableAlias + "." + KEY_STATE + " , " +
                membersTableAlias + "." + KEY_MEMBER_APPROVED + " " +
                "FROM " + TABLE_MEMBERS + " AS " + membersTableAlias +
                " INNER JOIN " + TABLE_COMMUNITIES + " AS " + communitiesTableAlias +
                " ON " + membersTableAlias + "." + KEY_COMMUNITY_ID + " = " + communitiesTableAlias + "." + KEY_SERVER_ID +
                " WHERE " + communitiesTableAlias + "." + KEY_SERVER_ID + " = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(CommunityID)});

        if (cursor.moveToFirst()) {
            do {
                CommunityMember member = new CommunityMember();
                member.setId(cursor.getInt(0));
                member.setCommunityId(cursor.getInt(1));
                member.setMemberName(cursor.getString(2));
                member.setMemberPhone(cursor.getString(3));
                member.setMemberEmail(cursor.getString(4));
                member.setJoinDate(cursor.getString(5));
                member.setServerId(cursor.getInt(6));
                member.setJoinStatus(cursor.getString(7));
                member.setRole(cursor.getInt(8));
                member.setWord_no(cursor.getInt(9));
                member.setMemberAddress(cursor.getString(10));
                member.setLatitude(cursor.getString(11));
                member.setLangitude(cursor.getString(12));
                member.setLocation_time(cursor.getString(13));
                member.setLocation_date(cursor.getString(14));
                member.setActivity_type(cursor.getString(15));
                member.setState(cursor.getString(16));
                member.setIsApproved(cursor.getString(17).equals("") ? 0 : Integer.parseInt(cursor.getString(17)));
                memberList.add(member);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return memberList;
    }

    /**
     * Searches one community's members by part of the name or phone, in the order SQLite yields
     * them. The argument is wrapped as %query%, so % and _ typed by a user act as wildcards and
     * ASCII letters match regardless of case. An empty query returns every member, and a null
     * query becomes the pattern %null%.
     */
    public List<CommunityMember> getCommunityMembers(int communityId,String query) {
        List<CommunityMember> memberList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        String likePattern = "%" + query + "%";
        Cursor cursor = db.query(TABLE_MEMBERS, new String[]{KEY_ID, KEY_COMMUNITY_ID, KEY_MEMBER_NAME,
                        KEY_MEMBER_PHONE, KEY_MEMBER_EMAIL, KEY_JOIN_DATE, KEY_SERVER_ID, KEY_JOIN_STATUS,
                        KEY_MEMBER_ROLE, KEY_WORD_NO, KEY_MEMBER_ADDRESS, KEY_MEMBER_APPROVED},
                KEY_COMMUNITY_ID + "=? AND (" + KEY_MEMBER_NAME + " like ? OR " + KEY_MEMBER_PHONE + " like ?) ",
                new String[]{String.valueOf(communityId), likePattern, likePattern}, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                CommunityMember member = new CommunityMember();
                member.setId(cursor.getInt(0));
                member.setCommunityId(cursor.getInt(1));
                member.setMemberName(cursor.getString(2));
                member.setMemberPhone(cursor.getString(3));
                member.setMemberEmail(cursor.getString(4));
                member.setJoinDate(cursor.getString(5));
                member.setServerId(cursor.getInt(6));
                member.setJoinStatus(cursor.getString(7));
                member.setRole(cursor.getInt(8));
                member.setWord_no(cursor.getInt(9));
                member.setMemberAddress(cursor.getString(10));
                member.setIsApproved(cursor.getString(11).equals("") ? 0 : Integer.parseInt(cursor.getString(11)));
                memberList.add(member);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return memberList;
    }

    /**
     * Looks the member up by server id, although the parameter is named memberId, and returns null
     * when none matches. With 0 it returns whichever member at server id 0 the query meets first.
     */
    public CommunityMember getCommunityMember(int memberId) {
        CommunityMember communityMember = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_MEMBERS,
                new String[]{KEY_ID, KEY_COMMUNITY_ID, KEY_MEMBER_NAME,
                        KEY_MEMBER_PHONE, KEY_MEMBER_EMAIL,KEY_JOIN_DATE, KEY_SERVER_ID, KEY_JOIN_STATUS,
                        KEY_MEMBER_ROLE,KEY_WORD_NO,KEY_MEMBER_ADDRESS,KEY_GENDER,KEY_CHILD_NAME,KEY_VEHICLE_NO,KEY_MAC_ADDRESS},
                KEY_SERVER_ID + "=?", new String[]{String.valueOf(memberId)}, null, null,
                null, null);

        if (cursor.moveToFirst()) {
            communityMember = new CommunityMember();
            communityMember.setId(cursor.getInt(0));
            communityMember.setCommunityId(cursor.getInt(1));
            communityMember.setMemberName(cursor.getString(2));
            communityMember.setMemberPhone(cursor.getString(3));
            communityMember.setMemberEmail(cursor.getString(4));
            communityMember.setJoinDate(cursor.getString(5));
            communityMember.setServerId(cursor.getInt(6));
            communityMember.setJoinStatus(cursor.getString(7));
            communityMember.setRole(cursor.getInt(8));
            communityMember.setWord_no(cursor.getInt(9));
            communityMember.setMemberAddress(cursor.getString(10));
            communityMember.setGender(cursor.getString(11)!=null?cursor.getString(11):"");
            communityMember.setChildName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CHILD_NAME))!=null?cursor.getString(cursor.getColumnIndexOrThrow(KEY_CHILD_NAME)):"");
            communityMember.setVehicleNo(cursor.getString(cursor.getColumnIndexOrThrow(KEY_VEHICLE_NO))!=null?cursor.getString(cursor.getColumnIndexOrThrow(KEY_VEHICLE_NO)):"");
            communityMember.setMac_address(cursor.getString(cursor.getColumnIndexOrThrow(KEY_MAC_ADDRESS))!=null?cursor.getString(cursor.getColumnIndexOrThrow(KEY_MAC_ADDRESS)):"");
        }

        cursor.close();
        db.close();
        return communityMember;
    }
    /**
     * Matches the phone in any community and returns the first row found, or null. Gender is
     * copied as stored, without the '' fallback used by getCommunityMember.
     */
    public CommunityMember getCommunityMemberByPhone(String createdby) {
        CommunityMember communityMember = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_MEMBERS,
                new String[]{KEY_ID, KEY_COMMUNITY_ID, KEY_MEMBER_NAME,
                        KEY_MEMBER_PHONE, KEY_MEMBER_EMAIL,KEY_JOIN_DATE, KEY_SERVER_ID, KEY_JOIN_STATUS,
                        KEY_MEMBER_ROLE,KEY_WORD_NO,KEY_MEMBER_ADDRESS,KEY_GENDER},
                KEY_MEMBER_PHONE + "=?", new String[]{createdby}, null, null,
                null, null);

        if (cursor.moveToFirst()) {
            communityMember = new CommunityMember();
            communityMember.setId(cursor.getInt(0));
            communityMember.setCommunityId(cursor.getInt(1));
            communityMember.setMemberName(cursor.getString(2));
            communityMember.setMemberPhone(cursor.getString(3));
            communityMember.setMemberEmail(cursor.getString(4));
            communityMember.setJoinDate(cursor.getString(5));
            communityMember.setServerId(cursor.getInt(6));
            communityMember.setJoinStatus(cursor.getString(7));
            communityMember.setRole(cursor.getInt(8));
            communityMember.setWord_no(cursor.getInt(9));
            communityMember.setMemberAddress(cursor.getString(10));
            communityMember.setGender(cursor.getString(11));
        }

        cursor.close();
        db.close();
        return communityMember;
    }
    /**
     * Narrowed to one community, given by its server id, and returns the stored location fields
     * instead of gender.
     */
    public CommunityMember getCommunityMemberByPhone(String createdby,int communityId) {
        CommunityMember communityMember = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_MEMBERS,
                new String[]{KEY_ID, KEY_COMMUNITY_ID, KEY_MEMBER_NAME,
                        KEY_MEMBER_PHONE, KEY_MEMBER_EMAIL,KEY_JOIN_DATE, KEY_SERVER_ID, KEY_JOIN_STATUS,
                        KEY_MEMBER_ROLE,KEY_WORD_NO,KEY_MEMBER_ADDRESS,KEY_LATITUDE,KEY_LONGITUDE,KEY_LOCATION_TIME},
                KEY_MEMBER_PHONE + "=? AND "+KEY_COMMUNITY_ID+"=?", new String[]{createdby,String.valueOf(communityId)}, null, null,
                null, null);

        if (cursor.moveToFirst()) {
            communityMember = new CommunityMember();
            communityMember.setId(cursor.getInt(0));
            communityMember.setCommunityId(cursor.getInt(1));
            communityMember.setMemberName(cursor.getString(2));
            communityMember.setMemberPhone(cursor.getString(3));
            communityMember.setMemberEmail(cursor.getString(4));
            communityMember.setJoinDate(cursor.getString(5));
            communityMember.setServerId(cursor.getInt(6));
            communityMember.setJoinStatus(cursor.getString(7));
            communityMember.setRole(cursor.getInt(8));
            communityMember.setWord_no(cursor.getInt(9));
            communityMember.setMemberAddress(cursor.getString(10));
            communityMember.setLatitude(cursor.getString(11));
            communityMember.setLangitude(cursor.getString(12));
            communityMember.setLocation_time(cursor.getString(13));
        }

        cursor.close();
        db.close();
        return communityMember;
    }

    /**
     * Writes the latest location to every member row with this phone, across all communities, and
     * returns how many rows changed. The doubles go into TEXT columns and are stored in text form,
     * so 12.5 becomes "12.5".
     */
    public int updateCommunityMember(String member_phone, double latitude, double longitude, String location_time, String type, String state, String date) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_LATITUDE, latitude);
        values.put(KEY_LONGITUDE, longitude);
        values.put(KEY_LOCATION_TIME, location_time);
        values.put(KEY_ACTIVITY_TYPE, type);
        values.put(KEY_STATE, state);
        values.put(KEY_LOCATION_DATE, date);

        int result = db.update(TABLE_MEMBERS, values, KEY_MEMBER_PHONE + " = ? ",
                new String[]{member_phone});

        db.close();
        return result;
    }

    /**
     * True only for a row in that community with that phone and member_role 1.
     */
    public boolean isCommunityMemberAdmin(String memberno, String communityid) {
        boolean isAdmin = false;
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_MEMBERS, new String[]{KEY_ID, KEY_COMMUNITY_ID, KEY_MEMBER_NAME,
                        KEY_MEMBER_PHONE, KEY_MEMBER_EMAIL, KEY_JOIN_DATE, KEY_SERVER_ID, KEY_JOIN_STATUS},
                KEY_COMMUNITY_ID + "=? AND " + KEY_MEMBER_PHONE + "=? AND " + KEY_MEMBER_ROLE + "=?",
                new String[]{String.valueOf(communityid), memberno, "1"}, null, null, null, null);

        if (cursor.moveToFirst()) {
            isAdmin = true;
        }

        cursor.close();
        db.close();
        return isAdmin;
    }

    /**
     * Returns every member with status 0 in any community, stamping createdby on each object
     * without storing it. The projection has no join status, so role sits at 7 and later fields
     * shift down by one compared with getCommunityMembers.
     */
    public List<CommunityMember> getUnSyncCommunityMembers(String createdby){
        List<CommunityMember> memberList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_MEMBERS, new String[]{
                        KEY_ID, KEY_COMMUNITY_ID, KEY_MEMBER_NAME, KEY_MEMBER_PHONE,
                        KEY_MEMBER_EMAIL, KEY_JOIN_DATE, KEY_SERVER_ID, KEY_MEMBER_ROLE,
                        KEY_WORD_NO, KEY_MEMBER_ADDRESS, KEY_MEMBER_APPROVED,
                        KEY_GENDER, KEY_CHILD_NAME, KEY_VEHICLE_NO, KEY_MAC_ADDRESS,
                        KEY_SECTION_NO},
                KEY_STATUS + "=?", new String[]{String.valueOf(0)}, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                CommunityMember member = new CommunityMember();
                member.setId(cursor.getInt(0));
                member.setCommunityId(cursor.getInt(1));
                member.setMemberName(cursor.getString(2));
                member.setMemberPhone(cursor.getString(3));
                member.setMemberEmail(cursor.getString(4));
                member.setJoinDate(cursor.getString(5));
                member.setServerId(cursor.getInt(6));
                member.setRole(cursor.getInt(7));
                member.setWord_no(cursor.getInt(8));
                member.setMemberAddress(cursor.getString(9));
                // member_approved is read with getInt here rather than parsed from text as in the
                // other member readers; a stored '' reads as 0 either way.
                member.setApproved(cursor.getInt(10));
                member.setGender(cursor.getString(11)!=null?cursor.getString(11):"");
                member.setChildName(cursor.getString(12)!=null?cursor.getString(12):"");
                member.setVehicleNo(cursor.getString(13)!=null?cursor.getString(13):"");
                member.setCreatedBy(createdby);
                member.setMac_address(cursor.getString(14)!=null?cursor.getString(14):"");
                member.setSectionNo(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SECTION_NO))!=null?cursor.getString(cursor.getColumnIndexOrThrow(KEY_SECTION_NO)).trim():"");
                memberList.add(member);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return memberList;
    }

    /**
     * Deletes by member server id. A SQLException is logged and not rethrown, so callers learn of
     * a failure only from the log.
     */
    public void deleteMemberFromCommunity(int memberId) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String whereClause = KEY_SERVER_ID + " = ?";
            String[] whereArgs = {String.valueOf(memberId)};
            int rowsDeleted = db.delete(TABLE_MEMBERS, whereClause, whereArgs);

            if (rowsDeleted > 0) {
                Log.d("DB_OPERATION", "Member deleted successfully from community. Member ID: " + memberId);
            } else {
                Log.d("DB_OPERATION", "No member found with ID: " + memberId);
            }
        } catch (SQLException e) {
            Log.e("DB_ERROR", "Error deleting member from community: " + e.getMessage());
        } finally {
            db.close();
        }
    }

    /**
     * Deletes the member with this phone from one community, given by its server id; the log line
     * prints the community id.
     */
    public void deleteMemberFromCommunity(int communityid,String memberNumber) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String whereClause = KEY_COMMUNITY_ID + " = ? AND " +KEY_MEMBER_PHONE+" = ?";
            String[] whereArgs = {String.valueOf(communityid),memberNumber};
            int rowsDeleted = db.delete(TABLE_MEMBERS, whereClause, whereArgs);

            if (rowsDeleted > 0) {
                Log.d("DB_OPERATION", "Member deleted successfully from community. Member ID: " + communityid);
            } else {
                Log.d("DB_OPERATION", "No member found with ID: " + communityid);
            }
        } catch (SQLException e) {
            Log.e("DB_ERROR", "Error deleting member from community: " + e.getMessage());
        } finally {
            db.close();
        }
    }

    /**
     * Deletes only the community row with this server id. Its member rows stay, unlike in
     * deleteLocalCommunity and the inactive path of addOrUpdateCommunity.
     */
    public void deletCommunity(int communityid) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String whereClause = KEY_SERVER_ID + " = ? ";
            String[] whereArgs = {String.valueOf(communityid)};

            int rowsDeleted = db.delete(TABLE_COMMUNITIES, whereClause, whereArgs);
            if (rowsDeleted > 0) {
                Log.d("DB_OPERATION", "Community deleted successfully from community. Community ID: " + communityid);
            } else {
                Log.d("DB_OPERATION", "No Community found with ID: " + communityid);
            }
        } catch (SQLException e) {
            Log.e("DB_ERROR", "Error deleting member from community: " + e.getMessage());
        } finally {
            db.close();
        }
    }

    /**
     * Keeps the member row and sets join_status to "0", which the INTEGER column stores as 0. Once
     * the row has a server id, shouldShowCommunity returns false for this phone and community.
     */
    public void markMemberLeft(int communityId, String userPhone) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_JOIN_STATUS, "0"); // indicate member has left

            String whereClause = KEY_COMMUNITY_ID + " = ? AND " + KEY_MEMBER_PHONE + " = ?";
            String[] whereArgs = {String.valueOf(communityId), userPhone};

            int rowsUpdated = db.update(TABLE_MEMBERS, values, whereClause, whereArgs);
            Log.d("DB_OPERATION", "markMemberLeft rows updated: " + rowsUpdated);

        } catch (SQLException e) {
            Log.e("DB_ERROR", "Error updating join status: " + e.getMessage());
        } finally {
            db.close();
        }
    }

    /**
     * Approves the member with this phone in the given community and returns the number of rows
     * changed.
     */
    public int updateApprovedCommunityMember(int communityid,String memberNumber) {
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause = KEY_COMMUNITY_ID + " = ? AND "+KEY_MEMBER_PHONE+" = ?";
        String[] whereArgs = {String.valueOf(communityid),memberNumber};
        ContentValues values = new ContentValues();
        values.put(KEY_MEMBER_APPROVED, 1);

        int result = db.update(TABLE_MEMBERS, values, whereClause, whereArgs);

        if (result > 0) {
            Log.d("DB_OPERATION", "Member approved successfully from community. Member No: " + communityid);
        } else {
            Log.d("DB_OPERATION", "No member found with Member No: " + communityid);
        }
        db.close();
        return result;
    }

    /**
     * Defaults to showing: it returns false only when the first matching member row for this phone
     * has a server id above 0 and join_status "0". No row, a row still at server id 0, or any join
     * status other than 0 all return true.
     */
    public boolean shouldShowCommunity(int communityId, String userPhone) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT " + KEY_JOIN_STATUS + ", " + KEY_SERVER_ID +
                " FROM " + TABLE_MEMBERS +
                " WHERE " + KEY_COMMUNITY_ID + " = ? AND " + KEY_MEMBER_PHONE + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(communityId), userPhone});
        boolean shouldShow = true;
        if (cursor != null && cursor.moveToFirst()) {
            String joinStatus = cursor.getString(0);
            int serverId = cursor.getInt(1);
            if (serverId > 0 && joinStatus.equals("0")) {
                shouldShow = false;
            }
        }
        if (cursor != null) cursor.close();
        db.close();
        return shouldShow;
    }

    /**
     * Approves member rows with this server id and returns the number changed.
     */
    public int updateApprovedCommunityMember(int serverId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause = KEY_SERVER_ID + " = ? ";
        String[] whereArgs = {String.valueOf(serverId)};
        ContentValues values = new ContentValues();
        values.put(KEY_MEMBER_APPROVED, 1);

        int result = db.update(TABLE_MEMBERS, values, whereClause, whereArgs);

        if (result > 0) {
            Log.d("DB_OPERATION", "Member approved successfully from community. Member ID: " + serverId);
        } else {
            Log.d("DB_OPERATION", "No member found with ID: " + serverId);
        }
        db.close();

        return result;
    }

    /**
     * Sets approved_status 1 on the community with this server id and returns the number of rows
     * changed.
     */
    public int updateApprovedCommunity(int communityid) {
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause1 = KEY_SERVER_ID + " = ? ";
        String[] whereArgs1 = {String.valueOf(communityid)};
        ContentValues values1 = new ContentValues();
        values1.put(KEY_APPROVED_STATUS, 1);
        int result = db.update(TABLE_COMMUNITIES, values1, whereClause1, whereArgs1);

        db.close();
        return result;
    }

    /**
     * True when userLogin has a member row with join_status 1 in the community with this server
     * id.
     */
    public boolean isUserIsJoined(int serverId, String userLogin) {
        boolean flag = false;
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_MEMBERS, new String[]{KEY_ID},
                KEY_MEMBER_PHONE + "=? AND " + KEY_COMMUNITY_ID + "=?  AND " + KEY_JOIN_STATUS + "=?",
                new String[]{userLogin, String.valueOf(serverId), "1"}, null, null, null, null);

        if (cursor.moveToFirst()) {
            flag = true;

        }
        cursor.close();
        return flag;
    }

    /**
     * Inserts each spot with no existence check and outside any transaction. Sending the same spot
     * twice therefore stores two rows, and an exception ends the loop with the earlier spots
     * already written.
     */
    public void addSpotes(List<GeoFenceBean> geofenceList_) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            for (GeoFenceBean bean : geofenceList_) {
                ContentValues values = new ContentValues();
                values.put(KEY_CIRCLE_ID, bean.getCircleid());
                values.put(KEY_LATITUDE, bean.getLatitude());
                values.put(KEY_LONGITUDE, bean.getLongitude());
                values.put(KEY_RADIUS, bean.getRadius());
                values.put(KEY_EXPIREINTIME, bean.getExpireInTime());
                values.put(KEY_CIRCLE_NAME, bean.getName());
                values.put(KEY_CIRCLE_STATUS, bean.getStatus());
                values.put(KEY_ADDRESS, bean.getAddress());
                values.put(KEY_SERVER_ID, bean.getServerId());
                values.put(KEY_CREATED_AT, bean.getCreated_at());
                values.put(KEY_UPDATED_AT, bean.getUpdated_at());
                values.put(KEY_UPDATED_STATUS, bean.getUpdated_status());
                values.put(KEY_ADDED_BY, bean.getAdded_by());
                db.insert(TABLE_CIRCLES_SPOTS, null, values);
            }
        } catch (Exception e) {
            Log.e("DB_ERROR", "Error inserting geofences: " + e.getMessage());
        } finally {
            db.close();
        }
    }

    /**
     * Upserts one spot by server id, letting spotExists choose between update and insert. With
     * server id 0, once any spot at server id 0 exists, the update rewrites every spot whose
     * server id is 0.
     */
    public void addSpotes(GeoFenceBean bean) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            ContentValues values = new ContentValues();
            values.put(KEY_CIRCLE_ID, bean.getCircleid());
            values.put(KEY_LATITUDE, bean.getLatitude());
            values.put(KEY_LONGITUDE, bean.getLongitude());
            values.put(KEY_RADIUS, bean.getRadius());
            values.put(KEY_EXPIREINTIME, bean.getExpireInTime());
            values.put(KEY_CIRCLE_NAME, bean.getName());
            values.put(KEY_CIRCLE_STATUS, bean.getStatus());
            values.put(KEY_ADDRESS, bean.getAddress());

            values.put(KEY_CREATED_AT, bean.getCreated_at());
            values.put(KEY_UPDATED_AT, bean.getUpdated_at());
            values.put(KEY_UPDATED_STATUS, bean.getUpdated_status());
            values.put(KEY_ADDED_BY, bean.getAdded_by());
            values.put(KEY_SERVER_ID, bean.getServerId());
            if (spotExists(bean.getServerId())) {
                db.update(TABLE_CIRCLES_SPOTS, values, KEY_SERVER_ID + " = ?", new String[]{String.valueOf(bean.getServerId())});
            } else {
                db.insert(TABLE_CIRCLES_SPOTS, null, values);
            }
        } catch (Exception e) {
            Log.e("DB_ERROR", "Error inserting geofences: " + e.getMessage());
        } finally {
            db.close();
        }
    }

    /**
     * True when any spot row has this server id.
     */
    private boolean spotExists(Integer keyServerid) {
        boolean flag = false;
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT " + KEY_ID + " FROM " + TABLE_CIRCLES_SPOTS + " WHERE " + KEY_SERVER_ID + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(keyServerid)});

        if (cursor != null && cursor.moveToFirst()) {
            flag = true;
        }
        cursor.close();
        return flag;
    }

    /**
     * Deletes the spot by its server id, not its local id.
     */
    public void deleteSpot(int spotId) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String whereClause = KEY_SERVER_ID + " = ?";
            String[] whereArgs = {String.valueOf(spotId)};
            int rowsDeleted = db.delete(TABLE_CIRCLES_SPOTS, whereClause, whereArgs);

            if (rowsDeleted > 0) {
                Log.d("DB_OPERATION", "Circle Spot deleted successfully from circle. spot ID: " + spotId);
            } else {
                Log.d("DB_OPERATION", "No member found with ID: " + spotId);
            }
        } catch (SQLException e) {
            Log.e("DB_ERROR", "Error deleting member from community: " + e.getMessage());
        } finally {
            db.close();
        }
    }

    /**
     * Deletes every spot of one circle and logs how many were removed.
     */
    public void deleteSpotsByCircleId(int circleId) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            int rowsDeleted = db.delete(TABLE_CIRCLES_SPOTS,
                    KEY_CIRCLE_ID + " = ?",
                    new String[]{String.valueOf(circleId)});
            Log.d("DB_OPERATION", "Deleted " + rowsDeleted + " spots for circleId: " + circleId);
        } catch (SQLException e) {
            Log.e("DB_ERROR", "Error deleting spots by circleId: " + e.getMessage());
        } finally {
            db.close();
        }
    }

    /**
     * Rebuilds beans for every spot in one circle. The constructor gets the local id first and the
     * server id at both the 14th and 18th positions. The 15th is 0 here, whereas
     * getUnSyncSpotesByCircleId passes the local id there.
     */
    public ArrayList<GeoFenceBean> getSpotesByCircleId(int circleId) {
        ArrayList<GeoFenceBean> geofenceBeans = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_CIRCLES_SPOTS, null, KEY_CIRCLE_ID + "=?", new String[]{String.valueOf(circleId)}, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                GeoFenceBean bean = new GeoFenceBean(
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)),
                        cursor.getDouble(cursor.getColumnIndexOrThrow(KEY_LATITUDE)),
                        cursor.getDouble(cursor.getColumnIndexOrThrow(KEY_LONGITUDE)),
                        cursor.getFloat(cursor.getColumnIndexOrThrow(KEY_RADIUS)),
                        cursor.getLong(cursor.getColumnIndexOrThrow(KEY_EXPIREINTIME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_CIRCLE_NAME)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_CIRCLE_STATUS)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_CIRCLE_ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_CREATED_AT)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_UPDATED_AT)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UPDATED_STATUS)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDED_BY)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESS)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SERVER_ID)),
                        0, null, null,
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SERVER_ID)),
                        null);
                geofenceBeans.add(bean);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();

        db.close();
        return geofenceBeans;
    }

    /**
     * Same mapping, limited to the spots of one circle whose added_by equals addedBy.
     */
    public ArrayList<GeoFenceBean> getSpotesByCircleId(int circleId,String addedBy) {
        ArrayList<GeoFenceBean> geofenceBeans = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_CIRCLES_SPOTS, null,
                KEY_CIRCLE_ID + "=? AND "+KEY_ADDED_BY+"=?",
                new String[]{String.valueOf(circleId),addedBy}, null, null, null);
        Log.d("getSpotesByCircleId", "CircleId: "+circleId+" addedBy: "+addedBy);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                GeoFenceBean bean = new GeoFenceBean(
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)),
                        cursor.getDouble(cursor.getColumnIndexOrThrow(KEY_LATITUDE)),
                        cursor.getDouble(cursor.getColumnIndexOrThrow(KEY_LONGITUDE)),
                        cursor.getFloat(cursor.getColumnIndexOrThrow(KEY_RADIUS)),
                        cursor.getLong(cursor.getColumnIndexOrThrow(KEY_EXPIREINTIME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_CIRCLE_NAME)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_CIRCLE_STATUS)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_CIRCLE_ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_CREATED_AT)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_UPDATED_AT)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UPDATED_STATUS)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDED_BY)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESS)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SERVER_ID)),
                        0, null, null,
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SERVER_ID)),
                        null);
                geofenceBeans.add(bean);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();

        db.close();
        return geofenceBeans;
    }

    /**
     * Every spot added by addedBy, across all circles, with the same mapping.
     */
    public ArrayList<GeoFenceBean> getSpotesByCircleAddedBy(String addedBy) {
        ArrayList<GeoFenceBean> geofenceBeans = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_CIRCLES_SPOTS, null,
                KEY_ADDED_BY+"=?",
                new String[]{addedBy}, null, null, null);
        Log.d("getSpotesByCircleId", " addedBy: "+addedBy);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                GeoFenceBean bean = new GeoFenceBean(
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)),
                        cursor.getDouble(cursor.getColumnIndexOrThrow(KEY_LATITUDE)),
                        cursor.getDouble(cursor.getColumnIndexOrThrow(KEY_LONGITUDE)),
                        cursor.getFloat(cursor.getColumnIndexOrThrow(KEY_RADIUS)),
                        cursor.getLong(cursor.getColumnIndexOrThrow(KEY_EXPIREINTIME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_CIRCLE_NAME)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_CIRCLE_STATUS)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_CIRCLE_ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_CREATED_AT)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_UPDATED_AT)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UPDATED_STATUS)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDED_BY)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESS)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SERVER_ID)),
                        0, null, null,
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SERVER_ID)),
                        null);
                geofenceBeans.add(bean);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();

        db.close();
        return geofenceBeans;
    }

    /**
     * Spots whose NAME column equals circleName exactly, with the same mapping.
     */
    public ArrayList<GeoFenceBean> getSpotsByCircleName(String circleName) {
        ArrayList<GeoFenceBean> geofenceBeans = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selection = KEY_CIRCLE_NAME + " = ?";
        String[] selectionArgs = {circleName};

        Cursor cursor = db.query(TABLE_CIRCLES_SPOTS,
                null,
                selection,
                selectionArgs,
                null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                GeoFenceBean bean = new GeoFenceBean(
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)),
                        cursor.getDouble(cursor.getColumnIndexOrThrow(KEY_LATITUDE)),
                        cursor.getDouble(cursor.getColumnIndexOrThrow(KEY_LONGITUDE)),
                        cursor.getFloat(cursor.getColumnIndexOrThrow(KEY_RADIUS)),
                        cursor.getLong(cursor.getColumnIndexOrThrow(KEY_EXPIREINTIME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_CIRCLE_NAME)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_CIRCLE_STATUS)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_CIRCLE_ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_CREATED_AT)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_UPDATED_AT)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UPDATED_STATUS)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDED_BY)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESS)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SERVER_ID)),
                        0, null, null,
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SERVER_ID)),
                        null);
                geofenceBeans.add(bean);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        db.close();
        return geofenceBeans;
    }

    /**
     * Takes no circle id: returns all spots with updated_status 0. The local id goes into the 15th
     * constructor position, and updateSpotesByCircle takes that local id once the upload succeeds.
     */
    public ArrayList<GeoFenceBean> getUnSyncSpotesByCircleId() {
        ArrayList<GeoFenceBean> geofenceBeans = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_CIRCLES_SPOTS, null, KEY_UPDATED_STATUS + "=?", new String[]{String.valueOf(0)}, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                GeoFenceBean bean = new GeoFenceBean(
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)),
                        cursor.getDouble(cursor.getColumnIndexOrThrow(KEY_LATITUDE)),
                        cursor.getDouble(cursor.getColumnIndexOrThrow(KEY_LONGITUDE)),
                        cursor.getFloat(cursor.getColumnIndexOrThrow(KEY_RADIUS)),
                        cursor.getLong(cursor.getColumnIndexOrThrow(KEY_EXPIREINTIME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_CIRCLE_NAME)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_CIRCLE_STATUS)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_CIRCLE_ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_CREATED_AT)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_UPDATED_AT)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UPDATED_STATUS)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDED_BY)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESS)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SERVER_ID)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)),
                        null,
                        null,
                        cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SERVER_ID)),
                        null);
                geofenceBeans.add(bean);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();

        db.close();
        return geofenceBeans;
    }

    /**
     * Marks a spot uploaded: stores the server id on the local row and sets updated_status 1, so
     * getUnSyncSpotesByCircleId stops returning it.
     */
    public int updateSpotesByCircle(int localid, int serverid) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_UPDATED_STATUS, 1);
        values.put(KEY_SERVER_ID, serverid);

        int result = db.update(TABLE_CIRCLES_SPOTS, values, KEY_ID + " = ?",
                new String[]{String.valueOf(localid)});

        db.close();
        return result;
    }

    /**
     * Deletes all members of a community by its server id and logs the count;
     * clearCommunityMembers performs the same delete without the try and the log.
     */
    public void deleteAllMembersFromCommunity(int communityId) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String whereClause = KEY_COMMUNITY_ID + " = ?";
            String[] whereArgs = {String.valueOf(communityId)};

            int rowsDeleted = db.delete(TABLE_MEMBERS, whereClause, whereArgs);

            Log.d("DB_CLEANUP", "Deleted " + rowsDeleted + " members for community " + communityId);
        } catch (SQLException e) {
            Log.e("DB_ERROR", "Error deleting members: " + e.getMessage());
        } finally {
            db.close();
        }
    }

    /**
     * Deletes only members with a server id above 0 from one community, keeping the rows still at
     * server id 0.
     */
    public void clearSyncedCommunityMembers(int communityId) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String whereClause = KEY_COMMUNITY_ID + " = ? AND " + KEY_SERVER_ID + " > ?";
            String[] whereArgs = {String.valueOf(communityId), "0"};
            int rowsDeleted = db.delete(TABLE_MEMBERS, whereClause, whereArgs);
            Log.d("DB_CLEANUP", "Deleted " + rowsDeleted + " synced members for community " + communityId);
        } catch (SQLException e) {
            Log.e("DB_ERROR", "Error clearing synced members: " + e.getMessage());
        } finally {
            db.close();
        }
    }

    /**
     * Deletes the community's members with join_status 1, keeping those at 0.
     */
    public void clearJoinedCommunityMembers(int communityId) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String whereClause = KEY_COMMUNITY_ID + " = ? AND " + KEY_JOIN_STATUS + " = ?";
            String[] whereArgs = {String.valueOf(communityId), "1"};
            int rowsDeleted = db.delete(TABLE_MEMBERS, whereClause, whereArgs);
            Log.d("DB_CLEANUP", "Deleted " + rowsDeleted + " joined members for community " + communityId);
        } catch (SQLException e) {
            Log.e("DB_ERROR", "Error clearing joined members: " + e.getMessage());
        } finally {
            db.close();
        }
    }

    /**
     * Same delete as deleteAllMembersFromCommunity, with no logging; a SQLException from it
     * reaches the caller.
     */
    public void clearCommunityMembers(int communityId) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_MEMBERS, KEY_COMMUNITY_ID + " = ?", new String[]{String.valueOf(communityId)});
        db.close();
    }


    // Check if a unit of same type+purpose+cr_by already exists (for Individual dedup)
    private long findIndividualUnitIdByPurpose(SQLiteDatabase db, String type, String purpose, String crBy) {
        // Returns the first matching EntryId or -1. With no ORDER BY or LIMIT, SQLite decides
        // which of several matches comes back.
        long id = -1;
        // Check if any unit with same purpose exists (regardless of address/phone)
        Cursor c = db.rawQuery(
                "SELECT EntryId FROM Table_1_QR_Unit WHERE Type=? AND Purpose=? AND Cr_by=?",
                new String[]{type, purpose, crBy});
        if (c.moveToFirst()) id = c.getLong(0);
        c.close();
        return id;
    }

    /**
     * Inserts a QR unit, or updates the existing one if found.
     * Community units are matched by purpose+ward+memberNo; other units by server ID,
     * then, for certain purposes, by type+purpose+cr_by.
     */
    public long insertQRUnit(QRUnit unit) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        // Md_By repeats the creator, and Md_Date is set on every call, so an update also refreshes
        // the modification stamp. upload_status 0 queues the row for upload again after any
        // change.
        cv.put("Type",                   unit.getType());
        cv.put("Purpose",                unit.getPurpose());
        cv.put("House_Place_Name",       unit.getHousePlaceName());
        cv.put("Address_Other_Details",  unit.getAddressOtherDetails()!=null?unit.getAddressOtherDetails():"");
        cv.put("Emergency_Contact_Flag", unit.isEmergencyContactFlag() ? 1 : 0);
        cv.put("Cr_by",                  unit.getCrBy());
        cv.put("Md_By",                  unit.getCrBy());
        cv.put("Display_Name",           unit.getDisplayLabel());
        cv.put("Md_Date",                now());
        cv.put("upload_status",          0);
        cv.put("Unit_ward",              unit.getWard()!=null?unit.getWard():"");
        cv.put("Member_Phone_No",        unit.getMember_no()!=null?unit.getMember_no():"");
        cv.put("Server_Id",              unit.getServerId()!=null && !unit.getServerId().isEmpty()?unit.getServerId():"0"); // always a string, never null

        // Community units are matched on purpose, ward and member phone, each null turned into ''.
        // Two calls with the same three values but different place names therefore update one row.
        if ("Community".equals(unit.getType())) {
            String ward = unit.getWard()!=null?unit.getWard():"";
            String member_no = unit.getMember_no()!=null?unit.getMember_no():"";

            long existingId = findCommunityUnitId(db, unit.getPurpose() != null ? unit.getPurpose() : "", ward, member_no);
            // EntryId autoincrements from 1, so -1 from the lookup means no match.
            if (existingId > 0) {
                cv.remove("Cr_Date");
                // Runs before the update: if the stored row already has a real server id,
                // Server_Id is removed from cv so the incoming value cannot replace it. A stored
                // "57" with incoming "0" stays "57"; a stored "0" with incoming "57" becomes "57".
                preserveServerIdIfSynced(cv, db, existingId);
                cv.put("upload_status", 0);
                db.update("Table_1_QR_Unit", cv, "EntryId=?", new String[]{String.valueOf(existingId)});
                return existingId;
            } else {
                // Cr_Date is set only when a new row is inserted, so the creation time survives
                // later updates.
                cv.put("Cr_Date", now());
                return db.insert("Table_1_QR_Unit", null, cv);
            }

        } else {
            String purpose = unit.getPurpose();
            String cr_by = unit.getCrBy()!=null?unit.getCrBy():"";

            String incomingSrvId = unit.getServerId();
            // A server id counts only when it is non-null, non-empty and not "0", and only then is
            // a match by server id tried.
            boolean hasServerId = incomingSrvId != null
                    && !incomingSrvId.isEmpty()
                    && !incomingSrvId.equals("0");

            long existingId = -1;

            if (hasServerId) {
                existingId = findUnitIdByServerId(db, incomingSrvId);
            }

            // Dedup by purpose for professional/businessman/etc
            if (existingId <= 0) {
                // For these five purposes, a unit that found no match by server id is matched on
                // type, purpose and creator, so each creator keeps one such unit per type and
                // purpose. For any other purpose, a unit without a matching server id is inserted
                // as a new row.
                boolean isDedupPurpose = "Leader".equals(purpose)
                        || "Professional".equals(purpose)
                        || "Businessman".equals(purpose)
                        || "Association".equals(purpose)
                        || "Grampanchayat".equals(purpose);
                if (isDedupPurpose) {
                    existingId = findIndividualUnitIdByPurpose(db, unit.getType(), purpose!=null?purpose:"", cr_by);
                }
            }

            if (existingId > 0) {
                cv.remove("Cr_Date");
                preserveServerIdIfSynced(cv, db, existingId);
                db.update("Table_1_QR_Unit", cv, "EntryId=?", new String[]{String.valueOf(existingId)});
                return existingId;
            } else {
                cv.put("Cr_Date", now());
                return db.insert("Table_1_QR_Unit", null, cv);
            }
        }
    }

    /**
     * Local time as yyyy-MM-dd HH:mm:ss. getAllQRUnits sorts Cr_Date as text, and this
     * zero-padded, year-first format keeps that sort in time order.
     */
    private String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
    /**
     * Inserts a QR unit from prepared values, or updates the existing one if found.
     * Community units are matched by purpose+ward+memberNo; other units by server ID,
     * then, for certain purposes, by type+purpose+cr_by.
     */
    public long insertQRUnit(ContentValues cv) {
        // Same matching rules as insertQRUnit(QRUnit), driven by values the caller prepared. This
        // version sets no timestamps, defaults or upload flag, so Cr_Date, Md_Date and
        // upload_status are whatever cv holds.
        SQLiteDatabase db = this.getWritableDatabase();

        // Values are read back by column name; a missing key gives null, which the lookups below
        // turn into '' or treat as no server id.
        String type      = cv.getAsString("Type");
        String purpose   = cv.getAsString("Purpose");
        String ward      = cv.getAsString("Unit_ward");
        String memberNo  = cv.getAsString("Member_Phone_No");
        String serverId  = cv.getAsString("Server_Id");
        String crBy      = cv.getAsString("Cr_by");

        if ("Community".equals(type)) {
            long existingId = findCommunityUnitId(db,
                    purpose  != null ? purpose  : "",
                    ward     != null ? ward     : "",
                    memberNo != null ? memberNo : "");
            if (existingId > 0) {
                // Updates use a copy, so removing Cr_Date and perhaps Server_Id leaves the
                // caller's cv intact.
                ContentValues updateCv = new ContentValues(cv);
                updateCv.remove("Cr_Date");
                preserveServerIdIfSynced(updateCv, db, existingId);
                db.update("Table_1_QR_Unit", updateCv, "EntryId=?", new String[]{String.valueOf(existingId)});
                return existingId;
            } else {
                // The insert uses cv unchanged, so a Cr_Date in it is stored only for new rows.
                return db.insert("Table_1_QR_Unit", null, cv);
            }
        } else {
            boolean hasServerId = serverId != null && !serverId.isEmpty() && !serverId.equals("0");
            long existingId = -1;

            if (hasServerId) {
                existingId = findUnitIdByServerId(db, serverId);
            }

            if (existingId <= 0) {
                boolean isDedupPurpose = "Leader".equals(purpose)
                        || "Professional".equals(purpose)
                        || "Businessman".equals(purpose)
                        || "Association".equals(purpose)
                        || "Grampanchayat".equals(purpose);
                if (isDedupPurpose) {
                    existingId = findIndividualUnitIdByPurpose(db, type,
                            purpose != null ? purpose : "",
                            crBy   != null ? crBy   : "");
                }
            }

            if (existingId > 0) {
                ContentValues updateCv = new ContentValues(cv);
                updateCv.remove("Cr_Date");
                preserveServerIdIfSynced(updateCv, db, existingId);
                db.update("Table_1_QR_Unit", updateCv, "EntryId=?", new String[]{String.valueOf(existingId)});
                return existingId;
            } else {
                return db.insert("Table_1_QR_Unit", null, cv);
            }
        }
    }
    // Check if individual unit (Household/Vehicle) already exists
    private long findIndividualUnitId(SQLiteDatabase db, String type, String purpose,
                                      String housePlaceName, String crBy) {
        Cursor c = db.query("Table_1_QR_Unit",
                new String[]{"EntryId"},
                "Type=? AND Purpose=? AND House_Place_Name=? AND Cr_by=?",
                new String[]{type, purpose, housePlaceName, crBy},
                null, null, null);
        long id = -1;
        if (c.moveToFirst()) id = c.getLong(0);
        c.close();
        return id;
    }

    /**
     * Treats a stored null, '' or "0" as not synced. Any other stored Server_Id takes precedence,
     * and the incoming one is removed from cv. If rowId no longer exists, cv is left unchanged.
     */
    private void preserveServerIdIfSynced(ContentValues cv, SQLiteDatabase db, long rowId) {
        Cursor c = db.query("Table_1_QR_Unit",
                new String[]{"Server_Id"},
                "EntryId=?", new String[]{String.valueOf(rowId)},
                null, null, null);
        if (c.moveToFirst()) {
            String existing = c.getString(0);
            if (existing != null && !existing.isEmpty() && !existing.equals("0")) {
                cv.remove("Server_Id");  // Already synced — don't overwrite
            }
        }
        c.close();
    }

    /**
     * Exact match on all four columns, first row only. A row whose Unit_ward or Member_Phone_No is
     * NULL does not match a search for '', because NULL compares equal to no value.
     */
    private long findCommunityUnitId(SQLiteDatabase db, String purpose, String ward, String memberNo) {
        Cursor c = db.query("Table_1_QR_Unit",
                new String[]{"EntryId"},
                "Type=? AND Purpose=? AND Unit_ward=? AND Member_Phone_No=?",
                new String[]{"Community", purpose, ward, memberNo},
                null, null, null, "1");
        long id = -1;
        if (c.moveToFirst()) id = c.getLong(0);
        c.close();
        return id;
    }

    /**
     * First EntryId whose Server_Id equals the given text, or -1.
     */
    private long findUnitIdByServerId(SQLiteDatabase db, String serverId) {
        Cursor c = db.query("Table_1_QR_Unit",
                new String[]{"EntryId"},
                "Server_Id=?",
                new String[]{serverId},
                null, null, null, "1");
        long id = -1;
        if (c.moveToFirst()) id = c.getLong(0);
        c.close();
        return id;
    }
    /**
     * Returns an open cursor that the caller must close. The LEFT JOIN keeps units that have no
     * generated link, with qr_link null, and repeats a unit once per generated row when it has
     * several.
     */
    public Cursor getAllQRUnits() {
        String query = "SELECT u.*, g.Link AS qr_link " +
                "FROM Table_1_QR_Unit u " +
                "LEFT JOIN Table_1_Generate_QR_Unit g ON u.EntryId = g.Table_1_id " +
                "ORDER BY u.Cr_Date DESC";
        return this.getReadableDatabase().rawQuery(query, null);
    }
    /**
     * Same query limited to one Type value.
     */
    public Cursor getAllQRUnits(String unittype) {
        String query = "SELECT u.*, g.Link AS qr_link " +
                "FROM Table_1_QR_Unit u " +
                "LEFT JOIN Table_1_Generate_QR_Unit g ON u.EntryId = g.Table_1_id  " +
                "WHERE u.Type=? "+
                "ORDER BY u.Cr_Date DESC";
        return this.getReadableDatabase().rawQuery(query, new String[]{String.valueOf(unittype)});
    }

    /**
     * Matches Server_Id, not EntryId, and returns an open cursor for the caller to close.
     */
    public Cursor getQRUnitById(String id) {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.query("Table_1_QR_Unit", null,"Server_Id=?",
                new String[]{id}, null, null,
                null);
    }

    /**
     * Inserts the caller's values as given and returns the new EntryId or -1; it does not check
     * for an existing link for the same unit.
     */
    public long insertGeneratedQR(ContentValues cv) {
        return this.getWritableDatabase().insert("Table_1_Generate_QR_Unit", null, cv);
    }

    /**
     * Matches the unit's server id in Server_Unit_Id and returns at most one row, the latest by
     * Cr_Date as text; the caller closes the cursor.
     */
    public Cursor getQRLinkByUnitId(String unitId) {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.query("Table_1_Generate_QR_Unit", null,
                "Server_Unit_Id=?",
                new String[]{unitId},
                null, null, "Cr_Date DESC", "1");
    }

    /**
     * Matches the unit's local EntryId in Table_1_id and returns the first link's EntryId, or -1.
     */
    public long findQRLinkByUnitId(long unitId) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.query("Table_1_Generate_QR_Unit",
                new String[]{"EntryId"},
                "Table_1_id=? ",
                new String[]{String.valueOf(unitId)},
                null, null, null, "1");
        long id = -1;
        if (c.moveToFirst()) id = c.getLong(0);
        c.close();
        return id;
    }


    /**
     * Unlike the private overload, this reads Server_Id from Table_1_Generate_QR_Unit, so rowId
     * must be a generated-link EntryId. A cv prepared here and passed to updateGeneratedQR leaves
     * an existing server id in place.
     */
    public void preserveServerIdIfSynced(ContentValues cv, long rowId) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.query("Table_1_Generate_QR_Unit",
                new String[]{"Server_Id"},
                "EntryId=?", new String[]{String.valueOf(rowId)},
                null, null, null);
        if (c.moveToFirst()) {
            String existing = c.getString(0);
            if (existing != null && !existing.isEmpty() && !existing.equals("0")) {
                cv.remove("Server_Id");  // Already synced — don't overwrite
            }
        }
        c.close();
    }

    /**
     * Deletes by local EntryId. The returned count covers only the unit table and is 0 or 1, since
     * EntryId is the primary key.
     */
    public int deleteQRUnit(long unitId) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Pehle child table me se delete karo
        db.delete("Table_1_Generate_QR_Unit", "Table_1_id=?", new String[]{String.valueOf(unitId)});

        // Phir parent table me delete karo
        return db.delete("Table_1_QR_Unit", "EntryId=?", new String[]{String.valueOf(unitId)});
    }


    /**
     * Takes a unit server id. The subquery turns it into local EntryIds, so the link delete must
     * run while those unit rows still exist, before the unit delete. The returned count covers the
     * unit table only.
     */
    public int deleteQRUnitServer(long unitId) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Pehle child table me se delete karo
        db.delete("Table_1_Generate_QR_Unit", "Table_1_id IN (SELECT EntryId FROM Table_1_QR_Unit WHERE Server_Id=?)", new String[]{String.valueOf(unitId)});

        // Phir parent table me delete karo
        return db.delete("Table_1_QR_Unit", "Server_Id=?", new String[]{String.valueOf(unitId)});
    }

    /**
     * Deletes generated links by their own Server_Id and leaves the unit row in place.
     */
    public int deleteQR(long unitId) {
        SQLiteDatabase db = this.getWritableDatabase();

        return db.delete("Table_1_Generate_QR_Unit",  "Server_Id=?", new String[]{String.valueOf(unitId)});
    }

    // SOS Messages Table

    // Insert or Update SOS Message using serverId
    public long insertOrUpdateSosMessage(ContentValues cv, String serverId) {
        // Returns the new EntryId, or the existing one after an update. The stored row is found by
        // ServerId, so if cv carries no ServerId, a new row keeps NULL there and the next call
        // with the same serverId inserts again.
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor c = db.query("Table_SOS_Messages",
                new String[]{"EntryId"},
                "ServerId=?", new String[]{serverId},
                null, null, null, "1");

        long existingId = -1;
        if (c.moveToFirst()) existingId = c.getLong(0);
        c.close();

        if (existingId < 0) {
            return db.insert("Table_SOS_Messages", null, cv);
        } else {
            db.update("Table_SOS_Messages", cv, "EntryId=?", new String[]{String.valueOf(existingId)});
            return existingId;
        }
    }

    /**
     * All messages for one unit server id, newest first by SubmittedOn as text; the caller closes
     * the cursor.
     */
    public Cursor getMessageByUnitId(String unitServerId) {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.query("Table_SOS_Messages",
                null,
                "UnitServerId=?", new String[]{unitServerId},
                null, null, "SubmittedOn DESC");
    }

    /**
     * One-row cursor whose only column is the smallest ServerId for the unit, or NULL when it has
     * none. ServerId is TEXT, so the minimum follows text order: of "99" and "100" it returns
     * "100".
     */
    public Cursor getMINMessageByUnitId(String unitServerId) {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery("SELECT MIN(ServerId) FROM Table_SOS_Messages WHERE UnitServerId=?",
                new String[]{unitServerId});
    }

    /**
     * The same minimum taken over all stored messages.
     */
    public Cursor getMINMessage() {
        return this.getReadableDatabase().rawQuery("SELECT MIN(ServerId) FROM Table_SOS_Messages",
                null);
    }
    /**
     * All messages, newest first by SubmittedOn as text; the caller closes the cursor.
     */
    public Cursor getAllSosMessages() {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.query("Table_SOS_Messages", null, null, null, null, null, "SubmittedOn DESC");
    }

    /**
     * Cursor over id, name, child name and phone of every member, sorted by member name; the
     * caller closes it.
     */
    public Cursor getMemberAll() {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        return sqLiteDatabase.query(TABLE_MEMBERS, new String[]{KEY_ID, KEY_MEMBER_NAME, KEY_CHILD_NAME, KEY_MEMBER_PHONE}, null, null, null, null, KEY_MEMBER_NAME);
    }

    /**
     * The caller supplies the WHERE clause and its arguments, and a null selection returns every
     * member; the projection adds address and server id.
     */
    public Cursor getMember(String selection, String[] selArgs) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        return sqLiteDatabase.query(TABLE_MEMBERS, new String[]{KEY_ID, KEY_MEMBER_NAME, KEY_CHILD_NAME, KEY_MEMBER_ADDRESS, KEY_MEMBER_PHONE,KEY_SERVER_ID}, selection, selArgs, null, null, KEY_MEMBER_NAME);
    }

    /**
     * Distinct word_no values of members with community_id above 0, ascending, as a single-column
     * cursor the caller closes.
     */
    public Cursor getClasses() {
        return this.getReadableDatabase().rawQuery("SELECT DISTINCT " + KEY_WORD_NO  + " FROM " + TABLE_MEMBERS + " WHERE " + KEY_COMMUNITY_ID + " > 0 ORDER BY " + KEY_WORD_NO , null);
    }

    /**
     * Updates one generated link by EntryId and returns the rows changed, 0 when the id is absent.
     */
    public long updateGeneratedQR(ContentValues cv, long id) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        return sqLiteDatabase.update("Table_1_Generate_QR_Unit", cv, "EntryId=?",
                new String[]{String.valueOf(id)});
    }

    /**
     * Stores a chat with is_active 1 and is_uploaded 0 regardless of the bean, and returns the new
     * row id or -1.
     */
    public long insertChatHistory(ChatHistoryBean bean) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put(KEY_LOCAL_ID1, bean.getLocalId());
        cv.put(KEY_SERVER_ID, bean.getServerId());
        cv.put(KEY_CONTENT1, bean.getContent());
        cv.put(KEY_SENDER_DETAILS1, bean.getSenderDetails());
        cv.put(KEY_RECEIVER_CHILD_NO1, bean.getReceiverChildNo());
        cv.put(KEY_JOINED_PARENT_NO1, bean.getJoinedParentNo());
        cv.put(KEY_JOINED_PARENT_NAME1, bean.getJoinedParentName());
        cv.put(KEY_RECEIVED_DATE_TIME1, bean.getReceivedDateTime());
        cv.put(KEY_IS_ACTIVE1, 1);
        cv.put(KEY_CREATED_BY1, bean.getCreatedBy());
        cv.put(KEY_APP_SOURCE1, bean.getAppSource());
        cv.put(KEY_IS_UPLOADED1, 0);

        long id = db.insert(TABLE_CHAT_HISTORY, null, cv);
        db.close();
        return id;
    }

    /**
     * A null or empty number returns every chat; otherwise only chats for that receiver come back.
     * Both are ordered newest first by received_date_time as text, and is_uploaded is not copied
     * into the beans.
     */
    public ArrayList<ChatHistoryBean> getChatsByChildMobile(String childMobile) {
        ArrayList<ChatHistoryBean> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();

        Cursor c;

        if (childMobile != null && !childMobile.isEmpty()) {
            c = db.rawQuery(
                    "SELECT * FROM " + TABLE_CHAT_HISTORY +
                            " WHERE " + KEY_RECEIVER_CHILD_NO1 + "=? " +
                            " ORDER BY " + KEY_RECEIVED_DATE_TIME1 + " DESC",
                    new String[]{childMobile}
            );
        } else {
            c = db.rawQuery(
                    "SELECT * FROM " + TABLE_CHAT_HISTORY +
                            " ORDER BY " + KEY_RECEIVED_DATE_TIME1 + " DESC", null
            );
        }

        if (c.moveToFirst()) {
            do {
                ChatHistoryBean b = new ChatHistoryBean();
                b.setId(c.getString(c.getColumnIndexOrThrow(KEY_ID1)));
                b.setLocalId(c.getString(c.getColumnIndexOrThrow(KEY_LOCAL_ID1)));
                b.setServerId(c.getString(c.getColumnIndexOrThrow(KEY_SERVER_ID)));
                b.setContent(c.getString(c.getColumnIndexOrThrow(KEY_CONTENT1)));
                b.setSenderDetails(c.getString(c.getColumnIndexOrThrow(KEY_SENDER_DETAILS1)));
                b.setReceiverChildNo(c.getString(c.getColumnIndexOrThrow(KEY_RECEIVER_CHILD_NO1)));
                b.setJoinedParentNo(c.getString(c.getColumnIndexOrThrow(KEY_JOINED_PARENT_NO1)));
                b.setJoinedParentName(c.getString(c.getColumnIndexOrThrow(KEY_JOINED_PARENT_NAME1)));
                b.setReceivedDateTime(c.getString(c.getColumnIndexOrThrow(KEY_RECEIVED_DATE_TIME1)));
                b.setAppSource(c.getString(c.getColumnIndexOrThrow(KEY_APP_SOURCE1)));
                b.setCreatedBy(c.getString(c.getColumnIndexOrThrow(KEY_CREATED_BY1)));
                b.setIsActive(c.getInt(c.getColumnIndexOrThrow(KEY_IS_ACTIVE1)));
                list.add(b);
            } while (c.moveToNext());
        }

        c.close();
        db.close();
        return list;
    }

    /**
     * Matches by local_id, so every row sharing that local id is marked uploaded and given the
     * server id; no match changes nothing.
     */
    public void markChatUploaded(String localId, String serverId) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_IS_UPLOADED1, 1);
        cv.put(KEY_SERVER_ID, serverId);

        db.update(TABLE_CHAT_HISTORY, cv, KEY_LOCAL_ID1 + "=?", new String[]{localId});
        db.close();
    }

    /**
     * Records one beacon sighting as a beacon attendance row for the member whose MAC matches. The
     * dedup check and map update run under the map's lock, so two threads reporting the same MAC
     * together cannot both pass. The date and time come from timestampMs, not the clock at insert
     * time, and errors are logged instead of thrown.
     */
    public void insertAttendanceFromBeacon(String macAddress, long timestampMs, int rssi, Double latitude, Double longitude, String createdBy) {
        // Skip repeated beacon hits from the same MAC within the dedup window
        synchronized (lastAttendanceInsertTime) {
            Long lastInsert = lastAttendanceInsertTime.get(macAddress);
            // An older timestamp arriving late gives a negative gap, which is also below the
            // limit, so that hit is dropped.
            if (lastInsert != null && (timestampMs - lastInsert) < ATTENDANCE_DEDUP_MS) {
                Log.d("ATTENDANCE", "Dedup skip for MAC: " + macAddress + " gap=" + (timestampMs - lastInsert) + "ms");
                return;
            }
            // Recorded before the member lookup, so a sighting that finds no member, or whose
            // insert fails, still starts a new window for that MAC.
            lastAttendanceInsertTime.put(macAddress, timestampMs);
        }

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            CommunityMember member = getMemberByMacAddress(db, macAddress);
            if (member != null) {
                // The member's community_id already holds the community server id and is copied as
                // is.
                int communityServerId = member.getCommunityId();
                // Both strings use the device's default time zone and locale.
                String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date(timestampMs));
                String currentTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new java.util.Date(timestampMs));

                ContentValues values = new ContentValues();
                values.put(KEY_MEMBER_SERVER_ID, member.getServerId());
                values.put(KEY_COMMUNITY_SERVER_ID, communityServerId);
                values.put(KEY_MEMBER_NAME, member.getMemberName());
                values.put(KEY_MAC_ADDRESS, macAddress);
                // in_time and out_time get the same value: each sighting becomes its own row
                // rather than extending an earlier one.
                values.put(KEY_IN_TIME, currentTime);
                values.put(KEY_OUT_TIME, currentTime);
                values.put(KEY_ATTENDANCE_DATE, currentDate);
                values.put(KEY_RSSI, rssi);
                values.put(KEY_CREATED_BY, createdBy);
                values.put(KEY_UPLOAD_STATUS, 0);
                // Coordinates are optional and stored as text when given; otherwise both columns
                // stay NULL.
                if (latitude != null) values.put(KEY_LATITUDE, String.valueOf(latitude));
                if (longitude != null) values.put(KEY_LONGITUDE, String.valueOf(longitude));

                long id = db.insert(TABLE_COMMUNITY_ATTENDANCE, null, values);
                Log.d("ATTENDANCE", "Inserted: " + member.getMemberName() + " date=" + currentDate + " in=" + currentTime + " rowId=" + id);
            } else {
                Log.d("ATTENDANCE", "No member found for MAC: " + macAddress);
            }
        } catch (Exception e) {
            Log.e("ATTENDANCE", "Error for MAC " + macAddress + ": " + e.getMessage(), e);
        } finally {
            db.close();
        }
    }

    /**
     * Takes an open database so insertAttendanceFromBeacon can look the member up inside its own
     * open and close. Exact MAC match, first row only. Returns null when nothing matches;
     * otherwise the member carries server id, name, phone, community id, the MAC, and gender,
     * child name and vehicle number with '' in place of null.
     */
    private CommunityMember getMemberByMacAddress(SQLiteDatabase db, String macAddress) {
        CommunityMember member = null;
        Cursor cursor = db.query(TABLE_MEMBERS, new String[]{KEY_SERVER_ID, KEY_MEMBER_NAME, KEY_MEMBER_PHONE, KEY_COMMUNITY_ID, KEY_GENDER, KEY_CHILD_NAME, KEY_VEHICLE_NO}, KEY_MAC_ADDRESS + " = ?", new String[]{macAddress}, null, null, null, "1");
        if (cursor.moveToFirst()) {
            member = new CommunityMember();
            member.setServerId(cursor.getInt(0));
            member.setMemberName(cursor.getString(1));
            member.setMemberPhone(cursor.getString(2));
            member.setCommunityId(cursor.getInt(3));
            member.setGender(cursor.getString(4) != null ? cursor.getString(4) : "");
            member.setChildName(cursor.getString(5) != null ? cursor.getString(5) : "");
            member.setVehicleNo(cursor.getString(6) != null ? cursor.getString(6) : "");
            member.setMac_address(macAddress);
            Log.d("ATTENDANCE", "getMemberByMac found: name=" + member.getMemberName() + " serverId=" + member.getServerId() + " communityId=" + member.getCommunityId());
        } else {
            Log.d("ATTENDANCE", "getMemberByMac: NO ROW for mac=" + macAddress);
        }
        cursor.close();
        return member;
    }

    /**
     * Opens the database, runs the same lookup and closes it; returns null when no member has this
     * MAC.
     */
    public CommunityMember getMemberByMacAddress(String macAddress) {
        SQLiteDatabase db = this.getReadableDatabase();
        CommunityMember member = getMemberByMacAddress(db, macAddress);
        db.close();
        return member;
    }

    private String getFirstInTimeOfDay(SQLiteDatabase db, String macAddress, String date) {
        String firstInTime = null;
        Cursor cursor = db.query(TABLE_COMMUNITY_ATTENDANCE, new String[]{"MIN(" + KEY_IN_TIME + ") as first_in"}, KEY_MAC_ADDRESS + " = ? AND " + KEY_ATTENDANCE_DATE + " = ?", new String[]{macAddress, date}, null, null, null);
        if (cursor.moveToFirst()) firstInTime = cursor.getString(0);
        cursor.close();
        return firstInTime;
    }

    /**
     * Beacon rows for one community server id on one date, ordered by in_time then out_time. With
     * zero-padded HH:mm:ss text, "09:05:00" sorts before "10:00:00". createdBy is not set on these
     * records.
     */
    public List<CommunityAttendanceRecord> getCommunityAttendance(int communityServerId, String date) {
        List<CommunityAttendanceRecord> records = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_COMMUNITY_ATTENDANCE, null, KEY_COMMUNITY_SERVER_ID + " = ? AND " + KEY_ATTENDANCE_DATE + " = ?", new String[]{String.valueOf(communityServerId), date}, null, null, KEY_IN_TIME + " ASC, " + KEY_OUT_TIME + " ASC");
        if (cursor.moveToFirst()) {
            do {
                CommunityAttendanceRecord record = new CommunityAttendanceRecord();
                record.setAttendanceId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ATTENDANCE_ID)));
                record.setMemberServerId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_MEMBER_SERVER_ID)));
                record.setMemberName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_MEMBER_NAME)));
                record.setMacAddress(cursor.getString(cursor.getColumnIndexOrThrow(KEY_MAC_ADDRESS)));
                record.setInTime(cursor.getString(cursor.getColumnIndexOrThrow(KEY_IN_TIME)));
                record.setOutTime(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OUT_TIME)));
                record.setDate(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ATTENDANCE_DATE)));
                record.setRssi(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_RSSI)));
                record.setLatitude(cursor.getString(cursor.getColumnIndexOrThrow(KEY_LATITUDE)));
                record.setLongitude(cursor.getString(cursor.getColumnIndexOrThrow(KEY_LONGITUDE)));
                record.setServerId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SERVER_ID)));
                record.setUploadStatus(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UPLOAD_STATUS)));
                records.add(record);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return records;
    }

    /**
     * Oldest first by local id; upload_status and server_id must both be 0. Unlike
     * getCommunityAttendance, this fills createdBy but not uploadStatus.
     */
    public List<CommunityAttendanceRecord> getUnsyncedAttendance() {
        List<CommunityAttendanceRecord> records = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_COMMUNITY_ATTENDANCE, null, KEY_UPLOAD_STATUS + " = 0 AND " + KEY_SERVER_ID + " = 0", null, null, null, KEY_ATTENDANCE_ID + " ASC");
        if (cursor.moveToFirst()) {
            do {
                CommunityAttendanceRecord record = new CommunityAttendanceRecord();
                record.setAttendanceId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ATTENDANCE_ID)));
                record.setMemberServerId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_MEMBER_SERVER_ID)));
                record.setMemberName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_MEMBER_NAME)));
                record.setMacAddress(cursor.getString(cursor.getColumnIndexOrThrow(KEY_MAC_ADDRESS)));
                record.setInTime(cursor.getString(cursor.getColumnIndexOrThrow(KEY_IN_TIME)));
                record.setOutTime(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OUT_TIME)));
                record.setDate(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ATTENDANCE_DATE)));
                record.setRssi(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_RSSI)));
                record.setLatitude(cursor.getString(cursor.getColumnIndexOrThrow(KEY_LATITUDE)));
                record.setLongitude(cursor.getString(cursor.getColumnIndexOrThrow(KEY_LONGITUDE)));
                record.setCreatedBy(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CREATED_BY)));
                record.setServerId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SERVER_ID)));
                records.add(record);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return records;
    }

    /**
     * Insert-or-replace keyed on the UNIQUE community_id: an existing setting for that community
     * is deleted and replaced, so every column takes the new values and the row gets a new local
     * id. Errors are logged, not thrown.
     */
    public void saveCommunitySetting(CommunitySetting setting) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put(KEY_CS_COMMUNITY_ID, setting.communityId);
            cv.put(KEY_CS_COMMUNITY_NAME, setting.communityName);
            cv.put(KEY_CS_COMMUNITY_TYPE, setting.communityType);
            cv.put(KEY_CS_START_TIME, setting.startTime);
            cv.put(KEY_CS_END_TIME, setting.endTime);
            cv.put(KEY_CS_INTERVAL, setting.timeInterval);
            cv.put(KEY_CS_CREATED_BY, setting.createdBy);
            db.insertWithOnConflict(TABLE_COMMUNITY_SETTINGS, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
            Log.d("SETTINGS", "Saved local setting: communityId=" + setting.communityId
                    + " start=" + setting.startTime + " end=" + setting.endTime
                    + " interval=" + setting.timeInterval + "min");
        } catch (Exception e) {
            Log.e("SETTINGS", "saveCommunitySetting: " + e.getMessage());
        } finally {
            db.close();
        }
    }

    /**
     * Returns the cached setting for a community id, or null when none is stored or the query
     * throws.
     */
    public CommunitySetting getCommunitySetting(int communityId) {
        SQLiteDatabase db = this.getReadableDatabase();
        CommunitySetting result = null;
        try {
            Cursor c = db.query(TABLE_COMMUNITY_SETTINGS, null,
                    KEY_CS_COMMUNITY_ID + " = ?",
                    new String[]{String.valueOf(communityId)}, null, null, null, "1");
            if (c != null && c.moveToFirst()) {
                result = new CommunitySetting();
                result.communityId = c.getInt(c.getColumnIndexOrThrow(KEY_CS_COMMUNITY_ID));
                result.communityName = c.getString(c.getColumnIndexOrThrow(KEY_CS_COMMUNITY_NAME));
                result.communityType = c.getString(c.getColumnIndexOrThrow(KEY_CS_COMMUNITY_TYPE));
                result.startTime = c.getString(c.getColumnIndexOrThrow(KEY_CS_START_TIME));
                result.endTime = c.getString(c.getColumnIndexOrThrow(KEY_CS_END_TIME));
                result.timeInterval = c.getInt(c.getColumnIndexOrThrow(KEY_CS_INTERVAL));
                result.createdBy = c.getString(c.getColumnIndexOrThrow(KEY_CS_CREATED_BY));
            }
            if (c != null) c.close();
        } catch (Exception e) {
            Log.e("SETTINGS", "getCommunitySetting: " + e.getMessage());
        } finally {
            db.close();
        }
        return result;
    }
    /**
     * Works in two steps: the member with this MAC gives a community_id, the community server id,
     * which then selects the setting row. Returns null when either step finds nothing, so settings
     * are found here only if they were saved under that server id.
     */
    public CommunitySetting getSettingForMac(String macAddress) {
        SQLiteDatabase db = getReadableDatabase();
        CommunitySetting result = null;
        try {
            Cursor memberCursor = db.query(TABLE_MEMBERS,
                    new String[]{KEY_COMMUNITY_ID},
                    KEY_MAC_ADDRESS + " = ?",
                    new String[]{macAddress}, null, null, null, "1");
            if (memberCursor != null && memberCursor.moveToFirst()) {
                int communityId = memberCursor.getInt(0);
                memberCursor.close();
                Cursor c = db.query(TABLE_COMMUNITY_SETTINGS, null,
                        KEY_CS_COMMUNITY_ID + " = ?",
                        new String[]{String.valueOf(communityId)}, null, null, null, "1");
                if (c != null && c.moveToFirst()) {
                    result = new CommunitySetting();
                    result.communityId = c.getInt(c.getColumnIndexOrThrow(KEY_CS_COMMUNITY_ID));
                    result.communityName = c.getString(c.getColumnIndexOrThrow(KEY_CS_COMMUNITY_NAME));
                    result.communityType = c.getString(c.getColumnIndexOrThrow(KEY_CS_COMMUNITY_TYPE));
                    result.startTime = c.getString(c.getColumnIndexOrThrow(KEY_CS_START_TIME));
                    result.endTime = c.getString(c.getColumnIndexOrThrow(KEY_CS_END_TIME));
                    result.timeInterval = c.getInt(c.getColumnIndexOrThrow(KEY_CS_INTERVAL));
                    result.createdBy = c.getString(c.getColumnIndexOrThrow(KEY_CS_CREATED_BY));
                }
                if (c != null) c.close();
            } else if (memberCursor != null) {
                memberCursor.close();
            }
        } catch (Exception e) {
            Log.e("SETTINGS", "getSettingForMac: " + e.getMessage());
        } finally {
            db.close();
        }
        return result;
    }


    /**
     * Saves a whole class roll in one transaction, one row per student, replacing any row with the
     * same community, date, class, section, period and member. A student id that is not an integer
     * throws NumberFormatException before setTransactionSuccessful, so none of the students are
     * saved. Every row gets the same now timestamp.
     */
    public void saveAttendance(int communityId, String date, String className, String section, String period, String createdBy, List<StudentAttendance> students) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            SimpleDateFormat tsFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String now = tsFormat.format(new Date());

            Iterator<StudentAttendance> iterator = students.iterator();
            while (iterator.hasNext()) {
                StudentAttendance s = iterator.next();
                // Parsed because attendance_member_id is an INTEGER part of the unique key; "12"
                // and "012" both become 12.
                int memberId = Integer.parseInt(s.getStudentId());
                // Keep the original creation date when the row is replaced
                String existingCreatedDate = getExistingAttendanceCreatedDate(db, communityId, date, className, section, period, memberId);

                ContentValues values = new ContentValues();
                values.put(KEY_ATTENDANCE_COMMUNITY_ID,     communityId);
                values.put(KEY_ATTENDANCE_DATE,             date);
                values.put(KEY_ATTENDANCE_CLASS,            className);
                values.put(KEY_ATTENDANCE_SECTION,          section);
                values.put(KEY_ATTENDANCE_PERIOD,           period);
                values.put(KEY_ATTENDANCE_MEMBER_ID,        memberId);
                values.put(KEY_ATTENDANCE_MEMBER_PHONE,      s.getMember().getMemberPhone());
                values.put(KEY_ATTENDANCE_STUDENT_NAME,     s.getStudentName());
                values.put(KEY_ATTENDANCE_IS_PRESENT,       s.isPresent() ? 1 : 0);
                values.put(KEY_ATTENDANCE_CREATED_BY,       createdBy);
                // A first save uses now for both dates. A re-save keeps the earlier created date,
                // which has to be read before the replace deletes the old row.
                values.put(KEY_ATTENDANCE_CREATED_DATE,     existingCreatedDate != null ? existingCreatedDate : now);
                values.put(KEY_ATTENDANCE_MODIFIED_DATE,    now);

                // Replacing deletes the old row and inserts a new one, so attendance_server_id
                // returns to 0 and getUnSyncAttendance offers the row for upload again.
                db.insertWithOnConflict(TABLE_ATTENDANCE_COMMUNITY, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Reads through the transaction's own db handle, so it sees rows written earlier in the same
     * transaction; returns null when the student has no row for this slot yet.
     */
    private String getExistingAttendanceCreatedDate(SQLiteDatabase db, int communityId, String date,
                                                    String className, String section, String period, int memberId) {
        Cursor c = db.query(TABLE_ATTENDANCE_COMMUNITY, new String[]{KEY_ATTENDANCE_CREATED_DATE},
                KEY_ATTENDANCE_COMMUNITY_ID + "=? AND " + KEY_ATTENDANCE_DATE + "=? AND " +
                        KEY_ATTENDANCE_CLASS + "=? AND " + KEY_ATTENDANCE_SECTION + "=? AND " +
                        KEY_ATTENDANCE_PERIOD + "=? AND " + KEY_ATTENDANCE_MEMBER_ID + "=?",
                new String[]{String.valueOf(communityId), date, className, section, period, String.valueOf(memberId)},
                null, null, null);
        String result = null;
        if (c.moveToFirst()) result = c.getString(0);
        c.close();
        return result;
    }

    /**
     * Maps member id to present flag for one slot. Students with no saved row are missing from the
     * map rather than mapped to false.
     */
    public Map<Integer, Boolean> getSavedAttendanceStatuses(int communityId, String date,
                                                            String className, String section, String period) {
        Map<Integer, Boolean> result = new HashMap<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.query(TABLE_ATTENDANCE_COMMUNITY,
                new String[]{KEY_ATTENDANCE_MEMBER_ID, KEY_ATTENDANCE_IS_PRESENT},
                KEY_ATTENDANCE_COMMUNITY_ID + "=? AND " + KEY_ATTENDANCE_DATE + "=? AND " +
                        KEY_ATTENDANCE_CLASS + "=? AND " + KEY_ATTENDANCE_SECTION + "=? AND " +
                        KEY_ATTENDANCE_PERIOD + "=?",
                new String[]{String.valueOf(communityId), date, className, section, period},
                null, null, null);
        while (c.moveToNext()) {
            result.put(c.getInt(0), c.getInt(1) == 1);
        }
        c.close();
        return result;
    }
    /**
     * Returns rows recorded by createdBy that the server has not acknowledged (server id 0),
     * oldest first by local id. The finally block closes the cursor even if a column lookup
     * throws.
     */
    public List<AttendanceUpload> getUnSyncAttendance(String createdBy) {
        List<AttendanceUpload> list = new ArrayList<>();
        SQLiteDatabase sdb = this.getReadableDatabase();
        Cursor c = sdb.query(TABLE_ATTENDANCE_COMMUNITY, null,
                KEY_ATTENDANCE_SERVER_ID + "=0 AND " + KEY_ATTENDANCE_CREATED_BY + "=?",
                new String[]{createdBy}, null, null, KEY_ATTENDANCE_ID);
        try {
            while (c.moveToNext()) {
                AttendanceUpload a = new AttendanceUpload();
                a.setId(String.valueOf(c.getInt(c.getColumnIndexOrThrow(KEY_ATTENDANCE_ID))));
                a.setCommunityId(String.valueOf(c.getInt(c.getColumnIndexOrThrow(KEY_ATTENDANCE_COMMUNITY_ID))));
                a.setChildName(c.getString(c.getColumnIndexOrThrow(KEY_ATTENDANCE_STUDENT_NAME)));
                a.setParentMob(c.getString(c.getColumnIndexOrThrow(KEY_ATTENDANCE_MEMBER_PHONE)));
                a.setAttendanceDate(c.getString(c.getColumnIndexOrThrow(KEY_ATTENDANCE_DATE)));
                a.setClassName(c.getString(c.getColumnIndexOrThrow(KEY_ATTENDANCE_CLASS)));
                a.setSection(c.getString(c.getColumnIndexOrThrow(KEY_ATTENDANCE_SECTION)));
                a.setPeriod(c.getString(c.getColumnIndexOrThrow(KEY_ATTENDANCE_PERIOD)));
                // is_present 1 becomes status "1", and any other value becomes "2".
                a.setStatus(c.getInt(c.getColumnIndexOrThrow(KEY_ATTENDANCE_IS_PRESENT)) == 1 ? "1" : "2");
                a.setCreatedBy(c.getString(c.getColumnIndexOrThrow(KEY_ATTENDANCE_CREATED_BY)));
                list.add(a);
            }
        } finally {
            c.close();
        }
        return list;
    }

    /**
     * Stores the server id on one local row, removing it from getUnSyncAttendance until a later
     * saveAttendance for the same slot replaces the row.
     */
    public void updateAttendanceServerId(int localId, int serverId) {
        SQLiteDatabase sdb = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_ATTENDANCE_SERVER_ID, serverId);
        sdb.update(TABLE_ATTENDANCE_COMMUNITY, cv, KEY_ATTENDANCE_ID + "=?", new String[]{String.valueOf(localId)});
    }
}
