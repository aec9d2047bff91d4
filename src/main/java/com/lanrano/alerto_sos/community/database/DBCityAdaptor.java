package com.lanrano.alerto_sos.community.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Reads states, districts and talukas from SDT.db, which CopySDTFile copies from the assets at
 * login. Callers close the adaptor before they read a cursor, so each query's rows are fetched
 * before it is returned.
 */
public class DBCityAdaptor {
    private final Context context;
    private SQLiteDatabase db;

    public DBCityAdaptor(Context context) {
        this.context = context;
    }

    public void open() {
        db = SQLiteDatabase.openDatabase(context.getDatabasePath(CopySDTFile.DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    public void close() {
        if (db != null) db.close();
    }

    /** state_id, state_name, by name. */
    public Cursor getState() {
        return fetched(db.rawQuery("SELECT state_id, state_name FROM state ORDER BY state_name", null));
    }

    /** dist_id, dist_name of one state, by name. */
    public Cursor getDist(long stateId) {
        return fetched(db.rawQuery("SELECT dist_id, dist_name FROM district WHERE state_id = ? ORDER BY dist_name",
                new String[]{String.valueOf(stateId)}));
    }

    /** taluka_id, taluka_name of one district, by name. */
    public Cursor getTaluka(String distId) {
        return fetched(db.rawQuery("SELECT taluka_id, taluka_name FROM taluka WHERE dist_id = ? ORDER BY taluka_name",
                new String[]{distId}));
    }

    private static Cursor fetched(Cursor cursor) {
        cursor.getCount();
        return cursor;
    }
}
