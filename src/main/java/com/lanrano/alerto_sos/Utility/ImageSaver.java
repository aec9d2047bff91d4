package com.lanrano.alerto_sos.Utility;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves a bitmap as a JPEG in the phone's gallery (Pictures/AlertoSOS), named fileName.jpg.
 */
public class ImageSaver {

    public interface Callback {
        void onSuccess(Uri savedUri);

        void onError(Exception e);
    }

    public static void save(Context context, Bitmap bitmap, String fileName, Callback callback) {
        String name = fileName + ".jpg";
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/AlertoSOS");
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) throw new IOException("The gallery refused the picture");
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                        throw new IOException("The picture could not be written");
                    }
                }
            } else {
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AlertoSOS");
                if (!dir.exists() && !dir.mkdirs()) throw new IOException("No folder " + dir);
                File file = new File(dir, name);
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
                uri = Uri.fromFile(file);
            }
            callback.onSuccess(uri);
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
