package com.lanrano.alerto_sos.community.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

public class SharedPrefsProvider extends ContentProvider {
    private static final String AUTHORITY = "com.lanrano.alerto_sos.providers.SharedPrefsProvider";
    private static final String PREFS_PATH = "prefs";
    private static final int PREFS = 1;

    /**
     * Only URIs with exactly one segment after "prefs" match, and that segment is the key; for any
     * other URI, query and insert return null.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI(AUTHORITY, PREFS_PATH + "/*", PREFS);
    }

    /**
     * Returning true marks the provider as loaded; the preferences file is opened on each call,
     * not here.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = uriMatcher.match(uri);
        if (match == PREFS) {
            String key = uri.getLastPathSegment();
            String prefName = "user_prefs";
            SharedPreferences prefs = getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
            // The cursor stays empty when the key is absent or when its value fits none of the
            // four probed types.
            MatrixCursor cursor = new MatrixCursor(new String[]{"key", "value", "type"});

            if (prefs.contains(key)) {
                String value = null;
                String type = "";

                // Try to determine the type by checking all possible types
                if (prefs.contains(key)) {
                    // The type is found by reading the value as int and catching
                    // ClassCastException, then trying string, boolean and float in turn. A stored
                    // "abc" fails as int and returns "abc" tagged "string". A stored true fails as
                    // int and as string and returns "true" tagged "boolean". A stored long or
                    // string set fails all four reads, so no row is added.
                    try {
                        value = String.valueOf(prefs.getInt(key, 0));
                        type = "integer";
                    } catch (ClassCastException e) {
                        try {
                            value = prefs.getString(key, "");
                            type = "string";
                        } catch (ClassCastException e2) {
                            try {
                                value = String.valueOf(prefs.getBoolean(key, false));
                                type = "boolean";
                            } catch (ClassCastException e3) {
                                try {
                                    value = String.valueOf(prefs.getFloat(key, 0f));
                                    type = "float";
                                } catch (ClassCastException e4) {
                                    // Silently ignore
                                }
                            }
                        }
                    }
                    if (value != null) {
                        cursor.addRow(new Object[]{key, value, type});
                    }
                }
            }
            return cursor;
        }
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = uriMatcher.match(uri);
        if (match == PREFS && values != null) {
            String key = uri.getLastPathSegment();
            String prefName = "user_prefs";
            SharedPreferences prefs = getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            // "type" must be string, integer, boolean or float, and "value" is converted by
            // ContentValues to the matching Java type.
            String type = values.getAsString("type");
            if (type != null) {
                switch (type) {
                    case "string":
                        editor.putString(key, values.getAsString("value"));
                        break;
                    case "integer":
                        editor.putInt(key, values.getAsInteger("value"));
                        break;
                    case "boolean":
                        editor.putBoolean(key, values.getAsBoolean("value"));
                        break;
                    case "float":
                        editor.putFloat(key, values.getAsFloat("value"));
                        break;
                    default:
                        return null; // Invalid request with unknown type
                }
            } else {
                return null; // Invalid request without type
            }

            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a query made right after sees the new value.
            editor.apply();

            // Return the URI to indicate success
            return uri;
        }
        return null; // Invalid request
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
