/*
 * Keeps the local SQLite records for QR units, the QR link rows generated for them, and received
 * SOS messages, and converts cursor rows to and from QRUnit, QRLink and SosMessage objects. Some
 * methods run SQL directly on the database obtained from DatabaseHelper, while others hand
 * ContentValues or ids to that helper's own methods. The upload_status column ties the sync path
 * together: local rows are written with 0, the getUnsynced queries return those rows, and the
 * server-id update methods set 1 once a server id comes back. Sub-QR units are ordinary unit rows
 * whose MainUnitId is non-empty, while top-level units keep it null or empty.
 */
package com.lanrano.alerto_sos.qrcodegeneration.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanrano.alerto_sos.circle.geofence.GeoFenceBean;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.qrcodegeneration.models.QRLink;
import com.lanrano.alerto_sos.qrcodegeneration.models.QRUnit;
import com.lanrano.alerto_sos.qrcodegeneration.models.SosMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class QRDb {

    /**
     * Unit table, where each row is one QR unit; sub-QR units live in the same table and are told
     * apart by MainUnitId.
     */
    public static final String TABLE_QR_UNIT = "Table_1_QR_Unit";
    public static final String TABLE_GENERATE_QR = "Table_1_Generate_QR_Unit";
    /**
     * Link-table column that holds the local EntryId of the owning unit, not its server id.
     */
    public static final String COL_QR_UNIT_ID = "Table_1_id";
    public static final String COL_QR_ENTRY_ID = "EntryId";
    /**
     * This has the same column name as COL_SERVER_ID, so either constant addresses Server_Id in
     * the unit table and in the link table alike.
     */
    public static final String COL_QR_SERVER_ID = "Server_Id";
    public static final String COL_QR_SERVER_UNIT_ID = "Server_Unit_Id";
    /**
     * Shared by both tables: 0 means the row still has to be sent, and 1 means a server id has
     * been recorded or the row was stored as already synced.
     */
    public static final String COL_UPLOAD_STATUS = "upload_status";
    public static final String COL_QR_LINK = "Link";
    public static final String COL_QR_CR_BY = "Cr_by";
    public static final String COL_QR_CR_DATE = "Cr_Date";
    public static final String COL_QR_MD_BY = "Md_By";
    public static final String COL_QR_TYPE = "qr_type";
    public static final String COL_QR_MD_DATE = "Md_Date";
    public static final String COL_QR_COMMUNITY_ID = "Community_Id";

    public static final String COL_SERVER_ID = "Server_Id";
    public static final String COL_UNIT_ENTRY_ID = "EntryId";
    public static final String COL_UNIT_TYPE = "Type";
    public static final String COL_UNIT_PURPOSE = "Purpose";
    public static final String COL_UNIT_HOUSE_PLACE = "House_Place_Name";
    public static final String COL_UNIT_ADDRESS = "Address_Other_Details";
    public static final String COL_UNIT_EMERGENCY_FLAG = "Emergency_Contact_Flag";
    public static final String COL_UNIT_CR_BY = "Cr_by";
    public static final String COL_UNIT_CR_DATE = "Cr_Date";
    public static final String COL_UNIT_MD_BY = "Md_By";
    public static final String COL_UNIT_MD_DATE = "Md_Date";
    public static final String COL_UNIT_DISPLAY_NAME = "Display_Name";
    public static final String COL_UNIT_MEMBER_PHONE_NO = "Member_Phone_No";
    public static final String COL_UNIT_WARD = "Unit_ward";
    /**
     * Holds the main unit's id for a sub-QR row; a null or empty value marks a top-level unit,
     * which getAllQRUnitsExcludingSubQr relies on.
     */
    public static final String COL_UNIT_MAIN_UNIT_ID = "MainUnitId";
    public static final String COL_UNIT_SUBQR_NAME = "SubQR_Name";
    public static final String COL_UNIT_IS_SUB_LINK = "Is_Sub_Link";

    public static final String TABLE_SOS_MESSAGES = "Table_SOS_Messages";
    public static final String COL_SOS_SERVER_ID = "ServerId";
    public static final String COL_SOS_UNIT_SERVER_ID = "UnitServerId";
    public static final String COL_SOS_IP_ADDRESS = "IpAddress";
    public static final String COL_SOS_LATITUDE = "Latitude";
    public static final String COL_SOS_LONGITUDE = "Longitude";
    public static final String COL_SOS_MESSAGE = "Message";
    public static final String COL_SOS_PHOTO_PATH = "PhotoPath";
    public static final String COL_SOS_SUBMITTED_ON = "SubmittedOn";
    public static final String COL_SOS_ENTRY_ID = "EntryId";


    /**
     * Server_Id has TEXT affinity, so the integer 0 that local inserts put there is stored as the
     * text '0', which is why updateGeneratedQRLink matches it with String.valueOf(0).
     */
    public static final String CREATE_TABLE_QR_UNIT = "CREATE TABLE IF NOT EXISTS " + TABLE_QR_UNIT + " ("
            + COL_UNIT_ENTRY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COL_SERVER_ID + " TEXT DEFAULT '', "
            + COL_UNIT_TYPE + " TEXT NOT NULL, "
            + COL_UNIT_PURPOSE + " TEXT NOT NULL, "
            + COL_UNIT_HOUSE_PLACE + " TEXT NOT NULL, "
            + COL_UNIT_ADDRESS + " TEXT, "
            + COL_UNIT_DISPLAY_NAME + " TEXT, "
            + COL_UNIT_WARD + " TEXT, "
            + COL_UNIT_MEMBER_PHONE_NO + " TEXT, "
            + COL_UNIT_EMERGENCY_FLAG + " INTEGER DEFAULT 0, "
            + COL_UPLOAD_STATUS + " INTEGER DEFAULT 0, "
            + COL_UNIT_CR_BY + " TEXT, "
            + COL_UNIT_CR_DATE + " TEXT, "
            + COL_UNIT_MD_BY + " TEXT, "
            + COL_UNIT_MD_DATE + " TEXT, "
            + COL_UNIT_MAIN_UNIT_ID + " TEXT DEFAULT '', "
            + COL_UNIT_SUBQR_NAME + " TEXT DEFAULT '', "
            + COL_UNIT_IS_SUB_LINK + " INTEGER DEFAULT 0);";

    /**
     * Each link row points at a unit through Table_1_id. Server_Unit_Id starts empty, and in this
     * class it is filled only by updateGeneratedQRServerUnitId or the updateGeneratedQRLink
     * overloads.
     */
    public static final String CREATE_TABLE_GENERATE_QR = "CREATE TABLE IF NOT EXISTS " + TABLE_GENERATE_QR + " ("
            + COL_QR_ENTRY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COL_QR_SERVER_ID + " TEXT DEFAULT '', "
            + COL_QR_SERVER_UNIT_ID + " TEXT DEFAULT '', "
            + COL_QR_UNIT_ID + " INTEGER NOT NULL, "
            + COL_UPLOAD_STATUS + " INTEGER DEFAULT 0, "
            + COL_QR_LINK + " TEXT , "
            + COL_QR_CR_BY + " TEXT, "
            + COL_QR_CR_DATE + " TEXT, "
            + COL_QR_MD_BY + " TEXT, "
            + COL_QR_TYPE + " TEXT, "
            + COL_QR_COMMUNITY_ID + " TEXT DEFAULT '', "
            + COL_QR_MD_DATE + " TEXT, "
            + "FOREIGN KEY(" + COL_QR_UNIT_ID + ") REFERENCES " + TABLE_QR_UNIT + "(" + COL_UNIT_ENTRY_ID + "));";

    /**
     * SOS rows keep the server's ids as text, while latitude and longitude are REAL columns that
     * cursorToSosMessage reads back with getDouble.
     */
    public static final String CREATE_TABLE_SOS_MESSAGES = "CREATE TABLE IF NOT EXISTS " + TABLE_SOS_MESSAGES + " ("
            + COL_SOS_ENTRY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COL_SOS_SERVER_ID + " TEXT, "
            + COL_SOS_UNIT_SERVER_ID + " TEXT, "
            + COL_SOS_IP_ADDRESS + " TEXT, "
            + COL_SOS_LATITUDE + " REAL, "
            + COL_SOS_LONGITUDE + " REAL, "
            + COL_SOS_MESSAGE + " TEXT, "
            + COL_SOS_PHOTO_PATH + " TEXT, "
            + COL_SOS_SUBMITTED_ON + " TEXT);";
    Context context;
    /**
     * Each QRDb builds its own DatabaseHelper, and every query here goes through it, either as
     * direct SQL on its database or through its helper methods.
     */
    DatabaseHelper db;
    SharedPrefManager sharedPrefManager;

    public QRDb(Context context) {
        this.context = context;
        this.db = new DatabaseHelper(context);
        // Supplies the stored login whose phone number getSpotesByCircleId uses as its lookup key.
        sharedPrefManager = new SharedPrefManager(context);
    }

    /**
     * Gives a local-time timestamp in 24-hour form; a new formatter is built on each call, so no
     * SimpleDateFormat instance is shared between callers.
     */
    private String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }


    /**
     * Inserts a new top-level unit with upload status left at its default 0 and Server_Id stored
     * as '0', so getUnsyncedQRUnits will return it; the result is whatever the helper's
     * insertQRUnit returns.
     */
    public long insertQRUnit(QRUnit qrUnit) {
        ContentValues cv = new ContentValues();
        cv.put(COL_UNIT_TYPE, qrUnit.getType());
        cv.put(COL_UNIT_PURPOSE, qrUnit.getPurpose());
        cv.put(COL_UNIT_HOUSE_PLACE, qrUnit.getHousePlaceName());
        cv.put(COL_UNIT_ADDRESS, qrUnit.getAddressOtherDetails());
        cv.put(COL_UNIT_WARD, qrUnit.getWard());
        cv.put(COL_UNIT_DISPLAY_NAME, qrUnit.getChild_name());
        cv.put(COL_UNIT_MEMBER_PHONE_NO, qrUnit.getMember_no());
        cv.put(COL_UNIT_EMERGENCY_FLAG, qrUnit.isEmergencyContactFlag() ? 1 : 0);
        cv.put(COL_UNIT_CR_BY, qrUnit.getCrBy());
        // now() runs twice here, so the creation and modification times can differ by one second
        // if the clock ticks between the two calls.
        cv.put(COL_UNIT_CR_DATE, now());
        // The creator is also recorded as the first modifier.
        cv.put(COL_UNIT_MD_BY, qrUnit.getCrBy());
        cv.put(COL_UNIT_MD_DATE, now());
        cv.put(COL_SERVER_ID, 0);
        return db.insertQRUnit(cv);
    }

    /**
     * Records the server id for the row with the given local EntryId and sets upload status 1,
     * which removes that row from getUnsyncedQRUnits; an id with no matching row updates nothing.
     */
    public void updateQRUnitServerId(long localId, String serverId) {
        SQLiteDatabase d = db.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_SERVER_ID, serverId);
        cv.put(COL_UPLOAD_STATUS, 1);
        d.update(TABLE_QR_UNIT, cv, COL_UNIT_ENTRY_ID + "=?",
                new String[]{String.valueOf(localId)});
    }

    /**
     * Returns every unit row still at upload status 0, sub-QR rows included; an empty table gives
     * an empty list.
     */
    public List<QRUnit> getUnsyncedQRUnits() {
        List<QRUnit> list = new ArrayList<>();
        SQLiteDatabase d = db.getReadableDatabase();
        Cursor c = d.rawQuery("SELECT * FROM " + TABLE_QR_UNIT + " WHERE " + COL_UPLOAD_STATUS + "= 0", null);
        if (c.moveToFirst()) {
            do {
                QRUnit u = cursorToQRUnit(c);
                // localId carries the EntryId as text (entry 7 becomes "7"), so the local key
                // travels with the unit through the upload.
                u.setLocalId(String.valueOf(u.getEntryId()));
                list.add(u);
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }

    /**
     * Lists the link rows still at upload status 0 for one local unit id; the community id falls
     * back to an empty string when its column is missing or null.
     */
    public List<QRLink> getUnsyncedGeneratedQRLinks(long localUnitId) {
        List<QRLink> list = new ArrayList<>();
        SQLiteDatabase d = db.getReadableDatabase();
        Cursor c = d.rawQuery("SELECT * FROM " + TABLE_GENERATE_QR + " WHERE " + COL_UPLOAD_STATUS + "= 0  AND " + COL_QR_UNIT_ID + "= " + localUnitId, null);
        if (c.moveToFirst()) {
            do {
                QRLink l = new QRLink();
                l.setEntryId(c.getLong(c.getColumnIndexOrThrow(COL_QR_ENTRY_ID)));
                l.setServerUnitId(c.getString(c.getColumnIndexOrThrow(COL_QR_SERVER_UNIT_ID)));
                l.setLink(c.getString(c.getColumnIndexOrThrow(COL_QR_LINK)));
                l.setServerId(c.getString(c.getColumnIndexOrThrow(COL_QR_SERVER_ID)));
                l.setQrType(c.getString(c.getColumnIndexOrThrow(COL_QR_TYPE)));
                int commCol = c.getColumnIndex(COL_QR_COMMUNITY_ID);
                l.setCommunityId(commCol >= 0 && !c.isNull(commCol) ? c.getString(commCol) : "");
                list.add(l);
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }

    /**
     * Copies a unit's server id onto all of its link rows by local unit id, without touching their
     * upload status, so those rows carry the server unit id that getUnsyncedGeneratedQRLinks
     * returns.
     */
    public void updateGeneratedQRServerUnitId(long localUnitId, String serverUnitId) {
        SQLiteDatabase d = db.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_QR_SERVER_UNIT_ID, serverUnitId);
        d.update(TABLE_GENERATE_QR, cv, COL_QR_UNIT_ID + "=?",
                new String[]{String.valueOf(localUnitId)});
    }

    /**
     * Marks one link row, matched by its own EntryId, as uploaded with the given server id.
     */
    public void updateGeneratedQRServerId(long localId, String serverId) {
        SQLiteDatabase d = db.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_QR_SERVER_ID, serverId);
        cv.put(COL_UPLOAD_STATUS, 1);
        d.update(TABLE_GENERATE_QR, cv, COL_QR_ENTRY_ID + "=?",
                new String[]{String.valueOf(localId)});
    }

    /**
     * Changes the unsynced link rows of the unit whose server id is Serverunitid.
     */
    public void updateGeneratedQRLink(String link, String Serverunitid) {
        SQLiteDatabase d = db.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_QR_LINK, link);
        cv.put(COL_QR_SERVER_UNIT_ID, Serverunitid);
        // The subquery maps the server unit id back to local unit EntryIds. Only link rows whose
        // own Server_Id is still '0' are changed, so links that already hold a server id keep
        // their stored link.
        d.update(TABLE_GENERATE_QR, cv, COL_SERVER_ID + "=? AND " + COL_QR_UNIT_ID + " IN (SELECT "
                        + COL_UNIT_ENTRY_ID + " FROM " + TABLE_QR_UNIT + " WHERE " + COL_SERVER_ID + "=?)",
                new String[]{String.valueOf(0), Serverunitid});
    }

    /**
     * Sets the link and the server unit id on every link row of the local unit, whatever their
     * upload status or server id.
     */
    public void updateGeneratedQRLink(String link, String Serverunitid, long unitlocalId) {
        SQLiteDatabase d = db.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_QR_LINK, link);
        cv.put(COL_QR_SERVER_UNIT_ID, Serverunitid);

        d.update(TABLE_GENERATE_QR, cv, COL_QR_UNIT_ID + "=?",
                new String[]{String.valueOf(unitlocalId)});
    }

    /**
     * Returns null when no row has that EntryId.
     */
    public QRUnit getQRUnitByLocalId(long localId) {
        QRUnit u = null;
        SQLiteDatabase d = db.getReadableDatabase();
        Cursor c = d.rawQuery("SELECT * FROM " + TABLE_QR_UNIT + " WHERE " + COL_UNIT_ENTRY_ID + "=?",
                new String[]{String.valueOf(localId)});
        if (c.moveToFirst()) {
            u = cursorToQRUnit(c);
        }
        c.close();
        return u;
    }

    /**
     * Builds units from the helper's cursor; the link is copied only when that cursor carries a
     * non-null column named qr_link.
     */
    public List<QRUnit> getAllQRUnits() {
        List<QRUnit> list = new ArrayList<>();
        Cursor c = db.getAllQRUnits();
        if (c.moveToFirst()) {
            do {
                QRUnit u = cursorToQRUnit(c);
                int linkIndex = c.getColumnIndex("qr_link");
                if (linkIndex >= 0 && !c.isNull(linkIndex)) {
                    u.setQrLink(c.getString(linkIndex));
                }
                list.add(u);
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }

    /**
     * Uses the same mapping as the no-argument version, but over the helper's filtered cursor.
     */
    public List<QRUnit> getAllQRUnits(String filter) {
        List<QRUnit> list = new ArrayList<>();
        Cursor c = db.getAllQRUnits(filter);

        if (c.moveToFirst()) {
            do {
                QRUnit u = cursorToQRUnit(c);
                int linkIndex = c.getColumnIndex("qr_link");
                if (linkIndex >= 0 && !c.isNull(linkIndex)) {
                    u.setQrLink(c.getString(linkIndex));
                }
                list.add(u);
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }

    /**
     * Finds units of one type that have at least one link row in the given community. DISTINCT
     * collapses the join, so a unit with two link rows in that community (say EntryIds 5 and 6,
     * both pointing at unit 3) appears only once.
     */
    public List<QRUnit> getAllQRUnitsByCommunity(String type, String communityId) {
        List<QRUnit> list = new ArrayList<>();
        SQLiteDatabase d = db.getReadableDatabase();

        String sql = "SELECT DISTINCT u.* FROM " + TABLE_QR_UNIT + " u "
                + "INNER JOIN " + TABLE_GENERATE_QR + " g ON u." + COL_UNIT_ENTRY_ID + " = g." + COL_QR_UNIT_ID
                + " WHERE u." + COL_UNIT_TYPE + " = ? AND g." + COL_QR_COMMUNITY_ID + " = ?";

        Cursor c = d.rawQuery(sql, new String[]{type, communityId});

        if (c.moveToFirst()) {
            do {
                QRUnit u = cursorToQRUnit(c);
                int linkIndex = c.getColumnIndex("qr_link");
                if (linkIndex >= 0 && !c.isNull(linkIndex)) {
                    u.setQrLink(c.getString(linkIndex));
                }
                list.add(u);
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }

    /**
     * Looks a unit up through the helper by the given id text and returns null when the cursor is
     * empty.
     */
    public QRUnit getQRUnitById(String unitId) {
        Cursor c = null;
        QRUnit unit = null;
        c = db.getQRUnitById(unitId);
        if (c.moveToFirst()) {
            unit = cursorToQRUnit(c);
        }
        c.close();
        return unit;
    }

    /**
     * Maps the current cursor row to a QRUnit. The core columns use getColumnIndexOrThrow, so a
     * cursor that lacks one of them throws IllegalArgumentException.
     */
    private QRUnit cursorToQRUnit(Cursor c) {
        QRUnit u = new QRUnit();
        u.setEntryId(c.getLong(c.getColumnIndexOrThrow(COL_UNIT_ENTRY_ID)));
        u.setType(c.getString(c.getColumnIndexOrThrow(COL_UNIT_TYPE)));
        u.setPurpose(c.getString(c.getColumnIndexOrThrow(COL_UNIT_PURPOSE)));
        u.setHousePlaceName(c.getString(c.getColumnIndexOrThrow(COL_UNIT_HOUSE_PLACE)));
        u.setAddressOtherDetails(c.getString(c.getColumnIndexOrThrow(COL_UNIT_ADDRESS)));
        u.setEmergencyContactFlag(c.getInt(c.getColumnIndexOrThrow(COL_UNIT_EMERGENCY_FLAG)) == 1);
        u.setCrBy(c.getString(c.getColumnIndexOrThrow(COL_UNIT_CR_BY)));
        u.setCrDate(c.getString(c.getColumnIndexOrThrow(COL_UNIT_CR_DATE)));
        u.setServerId(c.getString(c.getColumnIndexOrThrow(COL_SERVER_ID)));
        u.setWard(c.getString(c.getColumnIndexOrThrow(COL_UNIT_WARD)));
        u.setMember_no(c.getString(c.getColumnIndexOrThrow(COL_UNIT_MEMBER_PHONE_NO)));
        u.setChild_name(c.getString(c.getColumnIndexOrThrow(COL_UNIT_DISPLAY_NAME)));

        //  Sub-QR fields
        int mainUnitIdx = c.getColumnIndex(COL_UNIT_MAIN_UNIT_ID);
        // The sub-QR columns are looked up leniently: a missing column (index -1) or an SQL null
        // yields an empty string instead of an exception, so cursors without these columns still
        // map.
        u.setMainUnitId(mainUnitIdx >= 0 && !c.isNull(mainUnitIdx) ? c.getString(mainUnitIdx) : "");
        int subQrNameIdx = c.getColumnIndex(COL_UNIT_SUBQR_NAME);
        u.setSubQrName(subQrNameIdx >= 0 && !c.isNull(subQrNameIdx) ? c.getString(subQrNameIdx) : "");
        int isSubLinkIdx = c.getColumnIndex(COL_UNIT_IS_SUB_LINK);
        // Only a stored 1 sets the flag; 0, any other number, or an absent column gives false.
        u.setSubLink(isSubLinkIdx >= 0 && c.getInt(isSubLinkIdx) == 1);

        return u;
    }

    /**
     * Delegates with an empty community id.
     */
    public long insertGeneratedQR(long unitId, String userId, String type) {
        return insertGeneratedQR(unitId, userId, type, "");
    }

    /**
     * Keeps one link row per unit: if the helper finds a row for unitId, that row is rewritten;
     * otherwise a new one is inserted. The values start with upload status 0 and Server_Id '0',
     * which is what getUnsyncedGeneratedQRLinks and updateGeneratedQRLink look for.
     */
    public long insertGeneratedQR(long unitId, String userId, String type, String communityId) {
        ContentValues cv = new ContentValues();
        cv.put(COL_QR_UNIT_ID, unitId);
        cv.put(COL_QR_CR_BY, userId);
        cv.put(COL_QR_CR_DATE, now());
        cv.put(COL_QR_MD_BY, userId);
        cv.put(COL_QR_MD_DATE, now());
        cv.put(COL_QR_TYPE, type);
        // A null community id is stored as empty, so the equality test in getAllQRUnitsByCommunity
        // can still match it against an empty id.
        cv.put(COL_QR_COMMUNITY_ID, communityId != null ? communityId : "");

        cv.put(COL_QR_SERVER_ID, 0);
        cv.put(COL_UPLOAD_STATUS, 0);

        long id = db.findQRLinkByUnitId(unitId);

        if (id > 0) {
            // On a rewrite, the original creator is kept by dropping Cr_by, while Cr_Date and the
            // modification fields are overwritten with the current time.
            cv.remove(COL_QR_CR_BY);
            // The values and the existing row id are passed to the helper's
            // preserveServerIdIfSynced before the update, so anything it puts into cv becomes part
            // of that update.
            db.preserveServerIdIfSynced(cv, id);
            return (db.updateGeneratedQR(cv, id));
        } else {
            return db.insertGeneratedQR(cv);
        }

    }


    /**
     * Reads only the entry id, unit id, link and creation date from the first matching row, and
     * returns null when there is none.
     */
    public QRLink getQRLinkByUnitId(String unitId) {
        Cursor c = null;
        c = db.getQRLinkByUnitId(unitId);
        QRLink qrLink = null;
        if (c.moveToFirst()) {
            qrLink = new QRLink();
            qrLink.setEntryId(c.getLong(c.getColumnIndexOrThrow(COL_QR_ENTRY_ID)));
            qrLink.setUnitId(c.getLong(c.getColumnIndexOrThrow(COL_QR_UNIT_ID)));
            qrLink.setLink(c.getString(c.getColumnIndexOrThrow(COL_QR_LINK)));
            qrLink.setCrDate(c.getString(c.getColumnIndexOrThrow(COL_QR_CR_DATE)));
        }
        c.close();
        return qrLink;
    }


    /**
     * Returns true when the helper reports at least one deleted row.
     */
    public boolean deleteQRUnit(long id) {
        int rows = db.deleteQRUnit(id);
        return rows > 0;
    }


    /**
     * Returns true only if the helper's deleteQRUnitServer call with 0L removed at least one row.
     */
    public boolean deleteUnSyncQRUnit() {

        int rows = db.deleteQRUnitServer(0L);
        return rows > 0;
    }


    public boolean deleteUnSyncQR() {

        int rows = db.deleteQR(0L);
        return rows > 0;
    }


    /**
     * Uses the phone number of the stored login as the lookup key for the helper's spot query.
     */
    public ArrayList<GeoFenceBean> getSpotesByCircleId() {
        return db.getSpotesByCircleAddedBy(sharedPrefManager.getUserLogin().getPhoneNumber());
    }

    /**
     * Maps every SOS field except the local EntryId, then hands the values and the server id to
     * the helper's insertOrUpdateSosMessage and returns its result.
     */
    public long upsertSosMessage(SosMessage m) {
        ContentValues cv = new ContentValues();
        cv.put(COL_SOS_SERVER_ID, m.getServerId());
        cv.put(COL_SOS_UNIT_SERVER_ID, m.getUnitServerId());
        cv.put(COL_SOS_IP_ADDRESS, m.getSosIpAddress());
        cv.put(COL_SOS_LATITUDE, m.getSosLatitude());
        cv.put(COL_SOS_LONGITUDE, m.getSosLongitude());
        cv.put(COL_SOS_MESSAGE, m.getSosMessage());
        cv.put(COL_SOS_PHOTO_PATH, m.getSosPhotoPath());
        cv.put(COL_SOS_SUBMITTED_ON, m.getSosSubmittedOn());

        return db.insertOrUpdateSosMessage(cv, m.getServerId());
    }

    public List<SosMessage> getSosMessagesByUnitServerId(String unitServerId) {
        List<SosMessage> list = new ArrayList<>();
        Cursor c = db.getMessageByUnitId(unitServerId);
        if (c.moveToFirst()) {
            do {
                list.add(cursorToSosMessage(c));
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }

    /**
     * Returns the first column of the helper's first result row as an int, or 0 when the cursor
     * has no rows.
     */
    public int getMinIDByUnitID(String unitServerId) {
        Cursor c = db.getMINMessageByUnitId(unitServerId);
        int min = 0;
        if (c.moveToFirst()) {
            min = c.getInt(0);
        }
        c.close();
        return min;
    }


    /**
     * Works like getMinIDByUnitID, but over the helper's query that is not limited to a unit.
     */
    public int getMinID() {
        Cursor c = db.getMINMessage();
        int min = 0;
        if (c.moveToFirst()) {
            min = c.getInt(0);
        }
        c.close();
        return min;
    }


    public List<SosMessage> getAllSosMessages() {
        List<SosMessage> list = new ArrayList<>();
        Cursor c = db.getAllSosMessages();
        if (c.moveToFirst()) {
            do {
                list.add(cursorToSosMessage(c));
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }

    /**
     * All SOS columns are required here; a cursor missing any of them throws.
     */
    private SosMessage cursorToSosMessage(Cursor c) {
        SosMessage m = new SosMessage();
        m.setEntryId(c.getLong(c.getColumnIndexOrThrow(COL_SOS_ENTRY_ID)));
        m.setServerId(c.getString(c.getColumnIndexOrThrow(COL_SOS_SERVER_ID)));
        m.setUnitServerId(c.getString(c.getColumnIndexOrThrow(COL_SOS_UNIT_SERVER_ID)));
        m.setSosIpAddress(c.getString(c.getColumnIndexOrThrow(COL_SOS_IP_ADDRESS)));
        m.setSosLatitude(c.getDouble(c.getColumnIndexOrThrow(COL_SOS_LATITUDE)));
        m.setSosLongitude(c.getDouble(c.getColumnIndexOrThrow(COL_SOS_LONGITUDE)));
        m.setSosMessage(c.getString(c.getColumnIndexOrThrow(COL_SOS_MESSAGE)));
        m.setSosPhotoPath(c.getString(c.getColumnIndexOrThrow(COL_SOS_PHOTO_PATH)));
        m.setSosSubmittedOn(c.getString(c.getColumnIndexOrThrow(COL_SOS_SUBMITTED_ON)));
        return m;
    }

    //  SUB-QR CRUD OPERATIONS


    public long findSubQRUnitByMobile(String mainUnitId, String mobile) {
        SQLiteDatabase d = db.getReadableDatabase();
        Cursor c = d.rawQuery(
                "SELECT " + COL_UNIT_ENTRY_ID + " FROM " + TABLE_QR_UNIT
                        + " WHERE " + COL_UNIT_MAIN_UNIT_ID + "=? AND " + COL_UNIT_MEMBER_PHONE_NO + "=?",
                new String[]{mainUnitId, mobile});
        long id = -1;
        if (c.moveToFirst()) {
            id = c.getLong(c.getColumnIndexOrThrow(COL_UNIT_ENTRY_ID));
        }
        c.close();
        return id;
    }


    /**
     * Upserts a row keyed on main unit plus phone number. An existing row is updated and keeps its
     * creator, creation date and server id; a new row gets Server_Id '0'. Both paths leave upload
     * status 0, so getUnsyncedQRUnits returns the row.
     */
    public long insertSubQRUnit(String mainUnitId, String purpose, String houseName,
                                String addressDetails, String subQrName, String phoneNumber,
                                boolean subLink, String crBy) {
        long existingId = findSubQRUnitByMobile(mainUnitId, phoneNumber);

        ContentValues cv = new ContentValues();
        // Sub-QR units are always stored with type Individual, and null text fields become empty
        // because the unit table declares Type, Purpose and House_Place_Name NOT NULL.
        cv.put(COL_UNIT_TYPE, "Individual");
        cv.put(COL_UNIT_PURPOSE, purpose != null ? purpose : "");
        cv.put(COL_UNIT_HOUSE_PLACE, houseName != null ? houseName : "");
        cv.put(COL_UNIT_ADDRESS, addressDetails != null ? addressDetails : "");
        // The phone number is the key that findSubQRUnitByMobile matches on the next call for the
        // same main unit.
        cv.put(COL_UNIT_MEMBER_PHONE_NO, phoneNumber);
        cv.put(COL_UNIT_SUBQR_NAME, subQrName);
        cv.put(COL_UNIT_MAIN_UNIT_ID, mainUnitId);
        cv.put(COL_UNIT_IS_SUB_LINK, subLink ? 1 : 0);
        cv.put(COL_UNIT_MD_BY, crBy);
        cv.put(COL_UNIT_MD_DATE, now());

        SQLiteDatabase d = db.getWritableDatabase();

        if (existingId > 0) {

            d.update(TABLE_QR_UNIT, cv, COL_UNIT_ENTRY_ID + "=?",
                    new String[]{String.valueOf(existingId)});
            // Reset upload status so it gets re-synced to server
            ContentValues statusCv = new ContentValues();
            statusCv.put(COL_UPLOAD_STATUS, 0);
            // Upload status is written in this second update on the same row, so once both
            // statements have run the row is marked unsynced.
            d.update(TABLE_QR_UNIT, statusCv, COL_UNIT_ENTRY_ID + "=?",
                    new String[]{String.valueOf(existingId)});
            return existingId;
        } else {

            cv.put(COL_UNIT_CR_BY, crBy);
            cv.put(COL_UNIT_CR_DATE, now());
            cv.put(COL_SERVER_ID, 0);
            cv.put(COL_UPLOAD_STATUS, 0);
            // insertOrThrow raises SQLException when the insert fails, instead of returning -1.
            return d.insertOrThrow(TABLE_QR_UNIT, null, cv);
        }
    }


    public void upsertSubQRUnitFromServer(QRUnit u) {
        // Units without a server id are ignored, because Server_Id is the only key used to match a
        // local row.
        if (u == null || u.getServerId() == null || u.getServerId().isEmpty()) return;

        SQLiteDatabase d = db.getWritableDatabase();

        // Check if exists by server ID
        Cursor c = d.rawQuery(
                "SELECT " + COL_UNIT_ENTRY_ID + " FROM " + TABLE_QR_UNIT
                        + " WHERE " + COL_SERVER_ID + "=?",
                new String[]{u.getServerId()});
        long existingId = -1;
        if (c.moveToFirst()) {
            existingId = c.getLong(c.getColumnIndexOrThrow(COL_UNIT_ENTRY_ID));
        }
        c.close();

        ContentValues cv = new ContentValues();
        cv.put(COL_UNIT_TYPE, u.getType() != null ? u.getType() : "Individual");
        cv.put(COL_UNIT_PURPOSE, u.getPurpose() != null ? u.getPurpose() : "");
        cv.put(COL_UNIT_HOUSE_PLACE, u.getHousePlaceName() != null ? u.getHousePlaceName() : "");
        cv.put(COL_UNIT_ADDRESS, u.getAddressOtherDetails() != null ? u.getAddressOtherDetails() : "");
        cv.put(COL_UNIT_MEMBER_PHONE_NO, u.getMember_no() != null ? u.getMember_no() : "");
        cv.put(COL_UNIT_SUBQR_NAME, u.getSubQrName() != null ? u.getSubQrName() : "");
        cv.put(COL_UNIT_WARD, u.getWard() != null ? u.getWard() : "");
        cv.put(COL_UNIT_EMERGENCY_FLAG, u.isEmergencyContactFlag() ? 1 : 0);
        cv.put(COL_UNIT_MAIN_UNIT_ID, u.getMainUnitId() != null ? u.getMainUnitId() : "");
        // Only the exact raw text "1" sets the sub-link flag; any other value, including null,
        // stores 0.
        cv.put(COL_UNIT_IS_SUB_LINK, "1".equals(u.getSubLinkRaw()) ? 1 : 0);
        cv.put(COL_SERVER_ID, u.getServerId());
        // Rows from the server count as uploaded, so getUnsyncedQRUnits never sends them back.
        cv.put(COL_UPLOAD_STATUS, 1);
        cv.put(COL_UNIT_CR_BY, u.getCrBy() != null ? u.getCrBy() : "");
        // Md_By is not written, so an updated row keeps its earlier modifier and a new row leaves
        // it null.
        cv.put(COL_UNIT_MD_DATE, now());

        if (existingId > 0) {
            d.update(TABLE_QR_UNIT, cv, COL_UNIT_ENTRY_ID + "=?",
                    new String[]{String.valueOf(existingId)});
        } else {
            // The creation date is set only on insert, so updates keep the first local creation
            // time.
            cv.put(COL_UNIT_CR_DATE, now());
            d.insertOrThrow(TABLE_QR_UNIT, null, cv);
        }
    }


    /**
     * Returns the first unit whose Server_Id equals the given text, or null; scratch-card units
     * stored by insertSafetyQrUnit can be found here by their scratch code.
     */
    public QRUnit getQRUnitByServerId(String serverId) {
        QRUnit u = null;
        SQLiteDatabase d = db.getReadableDatabase();
        Cursor c = d.rawQuery(
                "SELECT * FROM " + TABLE_QR_UNIT + " WHERE " + COL_SERVER_ID + "=?",
                new String[]{serverId});
        if (c.moveToFirst()) {
            u = cursorToQRUnit(c);
        }
        c.close();
        return u;
    }


    public List<QRUnit> getSubQRUnitsByMainUnitId(String mainUnitId) {
        List<QRUnit> list = new ArrayList<>();
        // Both this check and the != '' condition stop an empty id from matching top-level units,
        // whose MainUnitId is ''.
        if (mainUnitId == null || mainUnitId.isEmpty()) return list;

        SQLiteDatabase d = db.getReadableDatabase();
        Cursor c = d.rawQuery(
                "SELECT * FROM " + TABLE_QR_UNIT
                        + " WHERE " + COL_UNIT_MAIN_UNIT_ID + "=? AND " + COL_UNIT_MAIN_UNIT_ID + " != ''",
                new String[]{mainUnitId});
        if (c.moveToFirst()) {
            do {
                list.add(cursorToQRUnit(c));
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }


    /**
     * Returns the top-level units of one type created by the given mobile number; sub-QR rows are
     * left out by the null-or-empty MainUnitId test.
     */
    public List<QRUnit> getAllQRUnitsExcludingSubQr(String type, String mobile) {
        List<QRUnit> list = new ArrayList<>();
        SQLiteDatabase d = db.getReadableDatabase();
        Cursor c = d.rawQuery(
                "SELECT * FROM " + TABLE_QR_UNIT
                        + " WHERE " + COL_UNIT_TYPE + "=? AND (" + COL_UNIT_MAIN_UNIT_ID + " IS NULL OR " + COL_UNIT_MAIN_UNIT_ID + "='') AND " + COL_UNIT_CR_BY + "=?",
                new String[]{type, mobile});
        if (c.moveToFirst()) {
            do {
                QRUnit u = cursorToQRUnit(c);
                int linkIndex = c.getColumnIndex("qr_link");
                if (linkIndex >= 0 && !c.isNull(linkIndex)) {
                    u.setQrLink(c.getString(linkIndex));
                }
                list.add(u);
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }


    /**
     * Renames a sub-QR unit and sets its flag, then sets upload status back to 0 so
     * getUnsyncedQRUnits picks up the change.
     */
    public void updateSubQRUnitNameAndFlag(long localId, String newName, boolean sublink) {
        SQLiteDatabase d = db.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_UNIT_SUBQR_NAME, newName);
        cv.put(COL_UNIT_IS_SUB_LINK, sublink ? 1 : 0);
        cv.put(COL_UNIT_MD_DATE, now());
        cv.put(COL_UPLOAD_STATUS, 0);
        d.update(TABLE_QR_UNIT, cv, COL_UNIT_ENTRY_ID + "=?",
                new String[]{String.valueOf(localId)});
    }


    public void deleteSubQRUnitByServerId(String serverId) {
        // Empty ids are refused because an empty string would match every unit row still at the
        // default ''. The delete filters on Server_Id alone, so it also removes a top-level unit
        // if given that unit's id.
        if (serverId == null || serverId.isEmpty()) return;
        SQLiteDatabase d = db.getWritableDatabase();
        d.delete(TABLE_QR_UNIT, COL_SERVER_ID + "=?", new String[]{serverId});
    }

    /**
     * Stores a scratch-card unit directly as synced, using the scratch code as Server_Id, so
     * getUnsyncedQRUnits skips it and getQRUnitByServerId finds it by that code.
     */
    public long insertSafetyQrUnit(String scratchCode, String selectedSafetyReason,
                                   String phoneNumber, String loggedInUserMobile) {
        ContentValues cv = new ContentValues();
        cv.put(COL_UNIT_TYPE, "Individual");
        cv.put(COL_UNIT_PURPOSE, selectedSafetyReason != null ? selectedSafetyReason : "");
        cv.put(COL_UNIT_HOUSE_PLACE, "");
        cv.put(COL_UNIT_ADDRESS, "");
        cv.put(COL_UNIT_MEMBER_PHONE_NO, phoneNumber);
        cv.put(COL_UNIT_CR_BY, phoneNumber);   // scratch card — CRBY = phone number
        cv.put(COL_UNIT_CR_DATE, now());
        // The logged-in user is recorded as modifier, separately from the card's phone number,
        // which is stored as creator.
        cv.put(COL_UNIT_MD_BY, loggedInUserMobile);
        cv.put(COL_UNIT_MD_DATE, now());
        cv.put(COL_SERVER_ID, scratchCode);
        cv.put(COL_UPLOAD_STATUS, 1);          // scratch card - already uploaded
        return db.insertQRUnit(cv);
    }

}
