package com.lanrano.alerto_sos.sos.BackgroundTask;

import android.Manifest;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.lanrano.alerto_sos.GoogleSignin.ActivityGoogleSignIn;
import com.lanrano.alerto_sos.GoogleSignin.DriveUploadService;
import com.lanrano.alerto_sos.Utility.DateUtils;
import com.lanrano.alerto_sos.childSafety.activity.ScreenLockActivity;
import com.lanrano.alerto_sos.community.database.CreateTable;
import com.lanrano.alerto_sos.community.database.SOSColumns.LockUnlockHistory_Cols;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.community.database.SOSDBHelper;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Mobile security's unlock capture: while device security is on, each unlock of the phone
 * (ACTION_USER_PRESENT) takes a photo with the front camera. It is saved as "<millis>_unlock.jpg"
 * and listed in the lock/unlock history under type "1", which the mobile-security gallery shows.
 * While the phone has device users (child safety's Users), each unlock also opens the lock screen
 * where the user is picked, if the phone is joined to a parent (the lock screen's own condition).
 * The service stops itself once neither is on.
 */
public class PhoneUnlockedService extends Service {
    private static final String TAG = "PhoneUnlockedService";
    public static final String TYPE_UNLOCK = "1";

    private final BroadcastReceiver unlockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!needed()) {
                stopSelf();
                return;
            }
            if (hasDeviceUsers() && new ParentDetailsManager(context).hasActiveParent(new SharedPrefManager(context).getUserLogin().getPhoneNumber())) {
                startActivity(new Intent(context, ScreenLockActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            if (new SharedPrefManager(context).isEnableDeviceSucurity()
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        ContextCompat.registerReceiver(this, unlockReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!needed()) {
            stopSelf();
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }

    private boolean needed() {
        return new SharedPrefManager(this).isEnableDeviceSucurity() || hasDeviceUsers();
    }

    private boolean hasDeviceUsers() {
        String phone = new SharedPrefManager(this).getUserLogin().getPhoneNumber();
        return !new ParentDetailsManager(this).getParentChildsExceptSelf(phone, phone).isEmpty();
    }

    private void takePhoto() {
        int cameraId = cameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
        if (cameraId < 0) cameraId = cameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
        if (cameraId < 0) return;
        Camera camera = null;
        try {
            camera = Camera.open(cameraId);
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.startPreview();
            camera.takePicture(null, null, (data, taken) -> {
                File photo = new File(captureFolder(this), System.currentTimeMillis() + "_unlock.jpg");
                try (FileOutputStream out = new FileOutputStream(photo)) {
                    out.write(data);
                    saveCapture(this, photo, TYPE_UNLOCK);
                } catch (Exception e) {
                    Log.e(TAG, "Photo not saved", e);
                }
                taken.release();
            });
        } catch (Exception e) {
            Log.e(TAG, "Camera not available", e);
            if (camera != null) camera.release();
        }
    }

    /**
     * The id of the first camera facing that way, or -1.
     */
    static int cameraFacing(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) return id;
        }
        return -1;
    }

    /**
     * Where captures are kept: the app's own pictures folder, shared through its FileProvider.
     */
    static File captureFolder(Context context) {
        File folder = context.getExternalFilesDir("Security");
        if (folder == null) folder = new File(context.getFilesDir(), "Security");
        folder.mkdirs();
        return folder;
    }

    /**
     * Lists a captured file in the lock/unlock history (not yet uploaded), and hands it to the
     * Drive upload once the user has a Drive folder.
     */
    static void saveCapture(Context context, File file, String type) {
        ContentValues row = new ContentValues();
        row.put(LockUnlockHistory_Cols.STATE, type);
        row.put(LockUnlockHistory_Cols.SCREENSHOT, file.getPath());
        row.put(LockUnlockHistory_Cols.DATE, DateUtils.getSysCurrentDate());
        row.put(LockUnlockHistory_Cols.TIME, DateUtils.getSysCurrentTime());
        row.put(LockUnlockHistory_Cols.UPDATED_STATUS, 0);
        SOSDBHelper helper = new SOSDBHelper(context);
        long id = helper.getWritableDatabase().insert(CreateTable.TABLE_LockUnlockHistory, null, row);
        helper.close();
        if (!new SharedPrefManager(context).getFolderId().isEmpty()) {
            DriveUploadService.startUploadService(context, file.getPath(), file.getName(), ActivityGoogleSignIn.FOLDER_NAME, String.valueOf(id));
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(unlockReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
