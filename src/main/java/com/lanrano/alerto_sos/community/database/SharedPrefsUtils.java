package com.lanrano.alerto_sos.community.database;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class SharedPrefsUtils {
    /**
     * ContentResolver finds the provider by this authority; if none is registered, query returns a
     * null cursor and every getter returns its default.
     */
    private static final String AUTHORITY = "com.lanrano.alerto_sos.providers.SharedPrefsProvider";
    private static final String PREFS_PATH = "prefs";

    public static int getIntPreference(Context context, String key, int defaultValue) {
        ContentResolver contentResolver = context.getContentResolver();
        // The key is appended without encoding, so a key such as "a/b" becomes two path segments
        // rather than one.
        Uri uri = Uri.parse("content://" + AUTHORITY + "/" + PREFS_PATH + "/" + key);

        // try-with-resources closes the cursor on every path and does not call close when query
        // returns null.
        try (Cursor cursor = contentResolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int typeIndex = cursor.getColumnIndex("type");
                int valueIndex = cursor.getColumnIndex("value");

                // getColumnIndex returns -1 for an absent column, so a row that lacks either
                // column counts as no value.
                if (typeIndex != -1 && valueIndex != -1) {
                    String type = cursor.getString(typeIndex);
                    if ("integer".equals(type)) {
                        try {
                            String valueStr = cursor.getString(valueIndex);
                            // For example, "42" returns 42, while "4.2" or "" throws
                            // NumberFormatException and falls through to the default.
                            return Integer.parseInt(valueStr);
                        } catch (NumberFormatException e) {
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public static String getStringPreference(Context context, String key, String defaultValue) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse("content://" + AUTHORITY + "/" + PREFS_PATH + "/" + key);

        try (Cursor cursor = contentResolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int typeIndex = cursor.getColumnIndex("type");
                int valueIndex = cursor.getColumnIndex("value");

                if (typeIndex != -1 && valueIndex != -1) {
                    String type = cursor.getString(typeIndex);
                    if ("string".equals(type)) {
                        return cursor.getString(valueIndex);
                    }
                }
            }
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public static boolean getBooleanPreference(Context context, String key, boolean defaultValue) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse("content://" + AUTHORITY + "/" + PREFS_PATH + "/" + key);

        try (Cursor cursor = contentResolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int typeIndex = cursor.getColumnIndex("type");
                int valueIndex = cursor.getColumnIndex("value");

                if (typeIndex != -1 && valueIndex != -1) {
                    String type = cursor.getString(typeIndex);
                    if ("boolean".equals(type)) {
                        String valueStr = cursor.getString(valueIndex);
                        // parseBoolean gives true only for "true" in any letter case; any other
                        // text, such as "1" or "yes", returns false rather than the default.
                        return Boolean.parseBoolean(valueStr);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }
}
