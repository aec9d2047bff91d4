package com.lanrano.alerto_sos.community.database;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the states, districts and talukas database that ships as the asset SDT.db into the app's
 * databases folder, where DBCityAdaptor opens it.
 */
public class CopySDTFile {
    static final String DB_NAME = "SDT.db";

    private final Context context;

    public CopySDTFile(Context context) {
        this.context = context;
    }

    public void copyFile() {
        File target = context.getDatabasePath(DB_NAME);
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e("CopySDTFile", "Could not copy " + DB_NAME, e);
            if (target.exists() && !target.delete()) {
                Log.e("CopySDTFile", "Could not remove incomplete " + DB_NAME);
            }
        }
    }
}
