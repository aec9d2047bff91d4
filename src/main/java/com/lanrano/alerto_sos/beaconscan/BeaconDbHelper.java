/*
 * Keeps beacon readings and distress events in a local SQLite database, reached through one
 * process-wide helper instance. Signal readings are upserted by MAC, so beacon_signals holds one
 * row per beacon, and its emergency flag can be set but never cleared. Distress events are
 * appended to beacon_emergency with a server_sent flag; getUnsentEmergencies and
 * markEmergencyServerSent work as a pair for delivery. Read methods turn cursor rows into the
 * public record classes, and pruneOldSignals trims old non-emergency readings. Most methods catch
 * exceptions and return -1, nothing or an empty list, but getSignalCount and getSignalsPaginated
 * let database errors propagate.
 */
package com.lanrano.alerto_sos.beaconscan;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite database for persisting beacon data.
 *
 * Tables
 * ──────
 * beacon_signals    : latest reading per beacon MAC
 * beacon_emergency  : only rows where a distress signal was detected
 */
public class BeaconDbHelper extends SQLiteOpenHelper {

    private static final String TAG     = "BeaconDbHelper";
    private static final String DB_NAME = "beacon_events.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing database file,
     * which here drops and recreates both tables, losing every stored row.
     */
    private static final int    DB_VER  = 1;

    // ── Table & column names ──────────────────────────────────────────────
    public static final String TABLE_SIGNALS   = "beacon_signals";
    /**
     * Table and column names are shared by the schema strings, the queries and the cursor mappers,
     * so renaming a constant renames the on-disk column for new databases only; existing files
     * keep the old name until onUpgrade recreates them.
     */
    public static final String TABLE_EMERGENCY = "beacon_emergency";

    // Shared columns
    public static final String COL_ID          = "_id";
    public static final String COL_MAC         = "mac";
    public static final String COL_NAME        = "name";
    public static final String COL_RSSI        = "rssi";
    public static final String COL_TX_POWER    = "tx_power";
    public static final String COL_DISTANCE_M  = "distance_m";
    public static final String COL_IS_OWN_TAG  = "is_own_tag";
    public static final String COL_IS_EMERGENCY= "is_emergency";
    public static final String COL_LATITUDE    = "latitude";
    public static final String COL_LONGITUDE   = "longitude";
    public static final String COL_ACCURACY_M  = "accuracy_m";
    public static final String COL_TIMESTAMP_MS= "timestamp_ms";
    public static final String COL_SESSION_ID  = "session_id";
    public static final String COL_SERVER_SENT = "server_sent";  // emergency row: 1 when synced to server
    /**
     * The schema declares signal_id as a plain INTEGER with no REFERENCES clause, so SQLite does
     * not check that a matching beacon_signals row exists.
     */
    public static final String COL_SIGNAL_ID   = "signal_id";    // emergency row → FK to beacon_signals

    // ── Schema ────────────────────────────────────────────────────────────
    private static final String CREATE_SIGNALS = "CREATE TABLE " + TABLE_SIGNALS + " ("
            + COL_ID           + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COL_MAC          + " TEXT NOT NULL, "
            + COL_NAME         + " TEXT, "
            + COL_RSSI         + " INTEGER, "
            + COL_TX_POWER     + " INTEGER, "
            + COL_DISTANCE_M   + " REAL, "
            + COL_IS_OWN_TAG   + " INTEGER DEFAULT 0, "   // BOOLEAN stored as 0/1
            + COL_IS_EMERGENCY + " INTEGER DEFAULT 0, "   // BOOLEAN stored as 0/1
            + COL_LATITUDE     + " REAL, "
            + COL_LONGITUDE    + " REAL, "
            + COL_ACCURACY_M   + " REAL, "
            + COL_TIMESTAMP_MS + " INTEGER NOT NULL, "
            + COL_SESSION_ID   + " TEXT"
            + ");";

    /**
     * Each row is one distress event with its own AUTOINCREMENT id, and rows are never merged by
     * MAC. This table has no distance, tx_power, session_id or is_emergency column.
     */
    private static final String CREATE_EMERGENCY = "CREATE TABLE " + TABLE_EMERGENCY + " ("
            + COL_ID           + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COL_SIGNAL_ID    + " INTEGER, "             // FK → beacon_signals._id
            + COL_MAC          + " TEXT NOT NULL, "
            + COL_NAME         + " TEXT, "
            + COL_RSSI         + " INTEGER, "
            + COL_IS_OWN_TAG   + " INTEGER DEFAULT 0, "
            + COL_LATITUDE     + " REAL, "
            + COL_LONGITUDE    + " REAL, "
            + COL_ACCURACY_M   + " REAL, "
            + COL_SERVER_SENT  + " INTEGER DEFAULT 0, "   // 1 when delivered to the server
            + COL_TIMESTAMP_MS + " INTEGER NOT NULL"
            + ");";

    // ── Indexes for fast queries ──────────────────────────────────────────
    private static final String IDX_SIGNALS_MAC =
            "CREATE INDEX idx_signals_mac ON " + TABLE_SIGNALS + "(" + COL_MAC + ");";
    /**
     * The timestamp index serves the ORDER BY timestamp_ms DESC reads and the cutoff comparison in
     * pruneOldSignals; the MAC index above serves the lookups in insertSignal and getSignalByMac.
     */
    private static final String IDX_SIGNALS_TS =
            "CREATE INDEX idx_signals_ts  ON " + TABLE_SIGNALS + "(" + COL_TIMESTAMP_MS + ");";
    private static final String IDX_EMRG_MAC =
            "CREATE INDEX idx_emrg_mac    ON " + TABLE_EMERGENCY + "(" + COL_MAC + ");";

    // ── Singleton ─────────────────────────────────────────────────────────
    private static volatile BeaconDbHelper instance;

    /**
     * Double-checked locking: the volatile field lets other threads see a fully built instance,
     * and the second null check inside the lock stops two racing callers from each creating one.
     * The application context is kept so the singleton holds no Activity; ctx must be non-null on
     * the first call and is ignored afterwards.
     */
    public static BeaconDbHelper getInstance(Context ctx) {
        if (instance == null) {
            synchronized (BeaconDbHelper.class) {
                if (instance == null) instance = new BeaconDbHelper(ctx.getApplicationContext());
            }
        }
        return instance;
    }

    /**
     * SQLiteOpenHelper does not open or create the file here; that happens on the first
     * getWritableDatabase or getReadableDatabase call, which triggers onCreate or onUpgrade as
     * needed.
     */
    private BeaconDbHelper(Context ctx) {
        super(ctx, DB_NAME, null, DB_VER);
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not yet exist. Both tables are created before the
        // indexes, because CREATE INDEX fails on a missing table.
        db.execSQL(CREATE_SIGNALS);
        db.execSQL(CREATE_EMERGENCY);
        db.execSQL(IDX_SIGNALS_MAC);
        db.execSQL(IDX_SIGNALS_TS);
        db.execSQL(IDX_EMRG_MAC);
        Log.d(TAG, "DB created");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Destructive: drops both tables and recreates the schema.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SIGNALS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_EMERGENCY);
        // Dropping a table also drops its indexes, so onCreate can recreate them without an
        // already-exists error.
        onCreate(db);
    }

    // ── Write: signals ────────────────────────────────────────────────────

    /**
     * Inserts a signal record. If a row for the same MAC already exists,
     * updates the latest reading instead of adding a duplicate.
     *
     * Returns:
     *   the existing _id when updated, the new _id when inserted,
     *   -1 on failure
     */
    public long insertSignal(BeaconSignalRecord record) {
        // The database is opened before the try block, so a failure to open propagates instead of
        // returning -1.
        SQLiteDatabase db = getWritableDatabase();
        long rowIdToUse = -1;
        boolean existingWasEmergency = false;

        try {
            // 1. Check if MAC already exists
            try (Cursor cursor = db.query(
                    TABLE_SIGNALS,
                    new String[]{COL_ID, COL_IS_EMERGENCY},
                    COL_MAC + " = ?",
                    new String[]{record.mac},
                    null, null, null, "1")) {

                // insertSignal never adds a second row for a MAC it already finds, so normally at
                // most one matches; LIMIT 1 takes the first if more exist.
                if (cursor.moveToFirst()) {
                    rowIdToUse = cursor.getLong(0);
                    existingWasEmergency = cursor.getInt(1) == 1;
                }
            }

            // mac is left out here and added only on insert, because an update finds the row by
            // _id and its MAC stays the same.
            ContentValues cv = new ContentValues();
            cv.put(COL_NAME,         record.name);
            cv.put(COL_RSSI,         record.rssi);
            cv.put(COL_TX_POWER,     record.txPower);
            cv.put(COL_DISTANCE_M,   record.distanceMetres);
            cv.put(COL_IS_OWN_TAG,   record.isOwnTag ? 1 : 0);
            cv.put(COL_TIMESTAMP_MS, record.timestampMs);
            cv.put(COL_SESSION_ID,   record.sessionId);

            // Null location fields are not written. On update the previously stored coordinates
            // stay in place; on insert the columns stay NULL. For example, a reading with a fix
            // followed by one without keeps the first position but takes the new rssi and
            // timestamp.
            if (record.latitude  != null) cv.put(COL_LATITUDE,   record.latitude);
            if (record.longitude != null) cv.put(COL_LONGITUDE,  record.longitude);
            if (record.accuracyM != null) cv.put(COL_ACCURACY_M, record.accuracyM);

            // Emergency flag: once true, always stays true
            boolean newEmergencyState = existingWasEmergency || record.isEmergency;
            // Example: the stored row has 1 and a new reading arrives with isEmergency false, so
            // true || false stores 1 again. Such a row is then never removed by pruneOldSignals.
            cv.put(COL_IS_EMERGENCY, newEmergencyState ? 1 : 0);

            // -1 marks that no row was found; AUTOINCREMENT ids start at 1, so it cannot clash
            // with a real id.
            if (rowIdToUse != -1) {
                // UPDATE existing row
                int updatedRows = db.update(
                        TABLE_SIGNALS,
                        cv,
                        COL_ID + " = ?",
                        new String[]{ String.valueOf(rowIdToUse) }
                );
                // The log shows the incoming record's flag, not the merged value actually stored.
                Log.d(TAG, "Signal UPDATED _id=" + rowIdToUse +
                        " mac=" + record.mac +
                        " emergency=" + record.isEmergency +
                        " rows=" + updatedRows);
                // The existing id is returned even if updatedRows is 0.
                return rowIdToUse;
            } else {
                // INSERT new row
                cv.put(COL_MAC, record.mac);
                // SQLiteDatabase.insert returns -1 instead of throwing when the insert fails, for
                // example a null mac against NOT NULL, so callers see -1 for both this case and a
                // caught exception.
                rowIdToUse = db.insert(TABLE_SIGNALS, null, cv);
                Log.d(TAG, "Signal INSERTED _id=" + rowIdToUse +
                        " mac=" + record.mac +
                        " emergency=" + record.isEmergency);
                return rowIdToUse;
            }

        } catch (Exception e) {
            Log.e(TAG, "insertSignal: " + e.getMessage());
            // Any exception from the lookup or the write is logged and reported as -1; no partial
            // state is returned.
            return -1;
        }
    }

    // ── Write: emergency ──────────────────────────────────────────────────

    /** Saves a distress beacon event. Returns new _id or -1 on failure. */
    public long insertEmergency(BeaconEmergencyRecord record) {
        // Always appends a new row without checking for earlier events from the same MAC, so
        // repeated calls for one beacon give several rows. signalId is stored exactly as given,
        // including 0 or -1.
        try {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues  cv = new ContentValues();
            cv.put(COL_SIGNAL_ID,    record.signalId);
            cv.put(COL_MAC,          record.mac);
            cv.put(COL_NAME,         record.name);
            cv.put(COL_RSSI,         record.rssi);
            cv.put(COL_IS_OWN_TAG,   record.isOwnTag   ? 1 : 0);
            cv.put(COL_SERVER_SENT,  record.serverSent  ? 1 : 0);
            cv.put(COL_TIMESTAMP_MS, record.timestampMs);
            if (record.latitude  != null) cv.put(COL_LATITUDE,  record.latitude);
            if (record.longitude != null) cv.put(COL_LONGITUDE, record.longitude);
            if (record.accuracyM != null) cv.put(COL_ACCURACY_M, record.accuracyM);
            long id = db.insert(TABLE_EMERGENCY, null, cv);
            Log.e(TAG, "Emergency saved id=" + id + " mac=" + record.mac + " own=" + record.isOwnTag);
            return id;
        } catch (Exception e) {
            Log.e(TAG, "insertEmergency: " + e.getMessage());
            return -1;
        }
    }

    /** Marks an emergency row as successfully delivered to the server. */
    public void markEmergencyServerSent(long emergencyId) {
        // An unknown id updates zero rows without error, and the log line is still written. Rows
        // read from getUnsentEmergencies carry the id to pass here.
        try {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(COL_SERVER_SENT, 1);
            db.update(TABLE_EMERGENCY, cv, COL_ID + "=?", new String[]{String.valueOf(emergencyId)});
            Log.d(TAG, "Emergency " + emergencyId + " marked server_sent");
        } catch (Exception e) {
            Log.e(TAG, "markEmergencyServerSent: " + e.getMessage());
        }
    }

    // ── Read: signals ─────────────────────────────────────────────────────

    /** Most recent N signal rows, newest first. */
    public List<BeaconSignalRecord> getRecentSignals(int limit) {
        // Because insertSignal keeps one row per MAC, this returns up to limit distinct beacons
        // ordered by when each was last seen. The limit becomes SQLite's LIMIT clause, where a
        // negative value means no limit. On an exception the list built so far is returned.
        List<BeaconSignalRecord> list = new ArrayList<>();
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor c = db.query(TABLE_SIGNALS, null, null, null, null, null,
                    COL_TIMESTAMP_MS + " DESC", String.valueOf(limit));
            if (c != null) {
                while (c.moveToNext()) list.add(signalFromCursor(c));
                c.close();
            }
        } catch (Exception e) { Log.e(TAG, "getRecentSignals: " + e.getMessage()); }
        return list;
    }

    // ── Read: emergency ───────────────────────────────────────────────────

    /** Most recent N distress events, newest first. */
    public List<BeaconEmergencyRecord> getEmergencyHistory(int limit) {
        // Unlike the signals read, the same MAC can appear several times here, once per recorded
        // event.
        List<BeaconEmergencyRecord> list = new ArrayList<>();
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor c = db.query(TABLE_EMERGENCY, null, null, null, null, null,
                    COL_TIMESTAMP_MS + " DESC", String.valueOf(limit));
            if (c != null) {
                while (c.moveToNext()) list.add(emergencyFromCursor(c));
                c.close();
            }
        } catch (Exception e) { Log.e(TAG, "getEmergencyHistory: " + e.getMessage()); }
        return list;
    }

    /** Returns emergency rows not yet sent to the server. */
    public List<BeaconEmergencyRecord> getUnsentEmergencies() {
        List<BeaconEmergencyRecord> list = new ArrayList<>();
        try {
            SQLiteDatabase db = getReadableDatabase();
            // Oldest first and with no limit, so every pending row comes back in the order the
            // events happened; each returned record has serverSent false.
            Cursor c = db.query(TABLE_EMERGENCY, null,
                    COL_SERVER_SENT + "=0", null, null, null, COL_TIMESTAMP_MS + " ASC");
            if (c != null) {
                while (c.moveToNext()) list.add(emergencyFromCursor(c));
                c.close();
            }
        } catch (Exception e) { Log.e(TAG, "getUnsentEmergencies: " + e.getMessage()); }
        return list;
    }

    // ── Housekeeping ──────────────────────────────────────────────────────

    /**
     * Deletes regular (non-emergency) signal rows older than keepDays.
     * Emergency rows are retained.
     */
    public void pruneOldSignals(int keepDays) {
        try {
            // keepDays is widened to long before multiplying; otherwise 30 days, 2,592,000,000 ms,
            // would overflow int's 2,147,483,647. Example: keepDays 7 subtracts 604,800,000 ms.
            // keepDays 0 sets the cutoff to now.
            long cutoff = System.currentTimeMillis() - ((long) keepDays * 24 * 60 * 60 * 1000);
            SQLiteDatabase db = getWritableDatabase();
            // Only is_emergency=0 rows in beacon_signals are deleted; beacon_emergency is never
            // pruned here.
            int deleted = db.delete(TABLE_SIGNALS,
                    COL_IS_EMERGENCY + "=0 AND " + COL_TIMESTAMP_MS + "<?",
                    new String[]{ String.valueOf(cutoff) });
            Log.d(TAG, "Pruned " + deleted + " old signal rows (keepDays=" + keepDays + ")");
        } catch (Exception e) { Log.e(TAG, "pruneOldSignals: " + e.getMessage()); }
    }

    // ── Cursor mappers ────────────────────────────────────────────────────

    private BeaconSignalRecord signalFromCursor(Cursor c) {
        // getColumnIndexOrThrow throws if a required column is missing from the cursor, so callers
        // must query every column, as the null projections here do.
        BeaconSignalRecord r = new BeaconSignalRecord();
        r.id             = c.getLong  (c.getColumnIndexOrThrow(COL_ID));
        r.mac            = c.getString(c.getColumnIndexOrThrow(COL_MAC));
        r.name           = c.getString(c.getColumnIndexOrThrow(COL_NAME));
        r.rssi           = c.getInt   (c.getColumnIndexOrThrow(COL_RSSI));
        r.txPower        = c.getInt   (c.getColumnIndexOrThrow(COL_TX_POWER));
        r.distanceMetres = c.getDouble(c.getColumnIndexOrThrow(COL_DISTANCE_M));
        r.isOwnTag       = c.getInt   (c.getColumnIndexOrThrow(COL_IS_OWN_TAG))   == 1;
        r.isEmergency    = c.getInt   (c.getColumnIndexOrThrow(COL_IS_EMERGENCY)) == 1;
        r.timestampMs    = c.getLong  (c.getColumnIndexOrThrow(COL_TIMESTAMP_MS));
        r.sessionId      = c.getString(c.getColumnIndexOrThrow(COL_SESSION_ID));
        // The optional location columns are read with getColumnIndex, which gives -1 when absent,
        // plus an isNull check, so a missing fix becomes null in the Double field instead of 0.0.
        int latIdx = c.getColumnIndex(COL_LATITUDE);
        if (latIdx >= 0 && !c.isNull(latIdx)) r.latitude = c.getDouble(latIdx);
        int lngIdx = c.getColumnIndex(COL_LONGITUDE);
        if (lngIdx >= 0 && !c.isNull(lngIdx)) r.longitude = c.getDouble(lngIdx);
        int accIdx = c.getColumnIndex(COL_ACCURACY_M);
        if (accIdx >= 0 && !c.isNull(accIdx)) r.accuracyM = c.getDouble(accIdx);
        return r;
    }

    /**
     * Same mapping approach as signalFromCursor, applied to the emergency columns, including
     * signal_id and server_sent.
     */
    private BeaconEmergencyRecord emergencyFromCursor(Cursor c) {
        BeaconEmergencyRecord r = new BeaconEmergencyRecord();
        r.id          = c.getLong  (c.getColumnIndexOrThrow(COL_ID));
        r.signalId    = c.getLong  (c.getColumnIndexOrThrow(COL_SIGNAL_ID));
        r.mac         = c.getString(c.getColumnIndexOrThrow(COL_MAC));
        r.name        = c.getString(c.getColumnIndexOrThrow(COL_NAME));
        r.rssi        = c.getInt   (c.getColumnIndexOrThrow(COL_RSSI));
        r.isOwnTag    = c.getInt   (c.getColumnIndexOrThrow(COL_IS_OWN_TAG))  == 1;
        r.serverSent  = c.getInt   (c.getColumnIndexOrThrow(COL_SERVER_SENT)) == 1;
        r.timestampMs = c.getLong  (c.getColumnIndexOrThrow(COL_TIMESTAMP_MS));
        int latIdx = c.getColumnIndex(COL_LATITUDE);
        if (latIdx >= 0 && !c.isNull(latIdx)) r.latitude = c.getDouble(latIdx);
        int lngIdx = c.getColumnIndex(COL_LONGITUDE);
        if (lngIdx >= 0 && !c.isNull(lngIdx)) r.longitude = c.getDouble(lngIdx);
        int accIdx = c.getColumnIndex(COL_ACCURACY_M);
        if (accIdx >= 0 && !c.isNull(accIdx)) r.accuracyM = c.getDouble(accIdx);
        return r;
    }

    // ── Records ───────────────────────────────────────────────────────────

    public static class BeaconSignalRecord {
        /**
         * Plain mutable holder. id is filled only when a row is read; insertSignal ignores it and
         * matches rows by mac. Boxed Double location fields use null for no fix, and such fields
         * are skipped on write.
         */
        public long    id;
        public String  mac;
        public String  name;
        public int     rssi;
        public int     txPower;
        public double  distanceMetres;
        public boolean isOwnTag;
        public boolean isEmergency;
        public Double  latitude;
        public Double  longitude;
        public Double  accuracyM;
        public long    timestampMs;
        public String  sessionId;
    }

    /**
     * Event holder; id is filled only on read, while serverSent is written as given by
     * insertEmergency and later flipped by markEmergencyServerSent.
     */
    public static class BeaconEmergencyRecord {
        public long    id;
        public long    signalId;
        public String  mac;
        public String  name;
        public int     rssi;
        public boolean isOwnTag;
        public boolean serverSent;
        public Double  latitude;
        public Double  longitude;
        public Double  accuracyM;
        public long    timestampMs;
    }

    //count func
    public int getSignalCount(Boolean emergencyOnly) {

        // emergencyOnly acts as three states: null counts every row, true only rows with
        // is_emergency 1, false only rows with 0. The database is opened outside any catch, so
        // errors reach the caller.
        SQLiteDatabase db = getReadableDatabase();

        String selection = null;
        String[] selectionArgs = null;

        if (emergencyOnly != null) {
            selection = COL_IS_EMERGENCY + " = ?";
            selectionArgs = new String[]{ emergencyOnly ? "1" : "0" };
        }

        // A COUNT(*) query always returns one row, so moveToFirst succeeds and the 0 fallback
        // after it is reached only if it does not.
        try (Cursor c = db.query(
                TABLE_SIGNALS,
                new String[]{"COUNT(*)"},
                selection,
                selectionArgs,
                null,
                null,
                null)) {

            if (c.moveToFirst()) {
                return c.getInt(0);
            }
        }

        return 0;
    }

    //paginated func
    public List<BeaconSignalRecord> getSignalsPaginated(int offset, int limit, Boolean emergencyOnly) {

        // Uses the same three-state filter as getSignalCount, so the two can be paired to work out
        // page totals. Exceptions are not caught here.
        SQLiteDatabase db = getReadableDatabase();

        List<BeaconSignalRecord> list = new ArrayList<>();

        String selection = null;
        String[] selectionArgs = null;

        if (emergencyOnly != null) {
            selection = COL_IS_EMERGENCY + " = ?";
            selectionArgs = new String[]{ emergencyOnly ? "1" : "0" };
        }

        String orderBy = COL_TIMESTAMP_MS + " DESC";
        // SQLite reads "offset,count" in LIMIT as skip offset rows, then return count. Example:
        // offset 20, limit 10 gives "20,10", the 21st to 30th newest rows.
        String paginationLimit = offset + "," + limit;

        try (Cursor c = db.query(
                TABLE_SIGNALS,
                null,
                selection,
                selectionArgs,
                null,
                null,
                orderBy,
                paginationLimit
        )) {

            while (c.moveToNext()) {

                // This inline mapping matches signalFromCursor field for field, so a new column
                // has to be added in both places.
                BeaconSignalRecord rec = new BeaconSignalRecord();

                rec.id = c.getLong(c.getColumnIndexOrThrow(COL_ID));
                rec.mac = c.getString(c.getColumnIndexOrThrow(COL_MAC));
                rec.name = c.getString(c.getColumnIndexOrThrow(COL_NAME));
                rec.rssi = c.getInt(c.getColumnIndexOrThrow(COL_RSSI));
                rec.txPower = c.getInt(c.getColumnIndexOrThrow(COL_TX_POWER));
                rec.distanceMetres = c.getDouble(c.getColumnIndexOrThrow(COL_DISTANCE_M));
                rec.isOwnTag = c.getInt(c.getColumnIndexOrThrow(COL_IS_OWN_TAG)) == 1;
                rec.isEmergency = c.getInt(c.getColumnIndexOrThrow(COL_IS_EMERGENCY)) == 1;
                rec.timestampMs = c.getLong(c.getColumnIndexOrThrow(COL_TIMESTAMP_MS));
                rec.sessionId = c.getString(c.getColumnIndexOrThrow(COL_SESSION_ID));

                int latIdx = c.getColumnIndex(COL_LATITUDE);
                int lngIdx = c.getColumnIndex(COL_LONGITUDE);
                int accIdx = c.getColumnIndex(COL_ACCURACY_M);

                if (latIdx >= 0 && !c.isNull(latIdx))
                    rec.latitude = c.getDouble(latIdx);

                if (lngIdx >= 0 && !c.isNull(lngIdx))
                    rec.longitude = c.getDouble(lngIdx);

                if (accIdx >= 0 && !c.isNull(accIdx))
                    rec.accuracyM = c.getDouble(accIdx);

                list.add(rec);
            }
        }

        return list;
    }

    public BeaconSignalRecord getSignalByMac(String mac) {

        // A null or empty MAC returns null without querying.
        if (mac == null || mac.isEmpty()) return null;

        SQLiteDatabase db = getReadableDatabase();

        // Newest first with LIMIT 1, so the latest row is returned if several share the MAC. null
        // is returned both when nothing matches and when the query throws.
        try (Cursor c = db.query(
                TABLE_SIGNALS,
                null,
                COL_MAC + " = ?",
                new String[]{mac},
                null,
                null,
                COL_TIMESTAMP_MS + " DESC",
                "1"
        )) {
            if (c.moveToFirst()) {
                return signalFromCursor(c);
            }
        } catch (Exception e) {
            Log.e(TAG, "getSignalByMac: " + e.getMessage());
        }

        return null;
    }
}
