package com.lanrano.alerto_sos.GoogleSignin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.AES;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.community.database.CreateTable;
import com.lanrano.alerto_sos.community.database.SOSDBHelper;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.sos.BackgroundTask.PhoneUnlockedService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import backend.Store;

public class DriveEvidenceTest extends WithBackend {
    private static final String USER = "9000000061";
    private Context context;

    @Before
    public void userWithTwoContacts() {
        context = RuntimeEnvironment.getApplication();
        new SharedPrefManager(context).saveUserLogin(new UserLoginBean(USER, true));
        // as the emergency-contacts dialog keeps them: name, encrypted number, email, ...
        context.getSharedPreferences("EmergencyContacts", Context.MODE_PRIVATE).edit()
                .putString("Contacts", "Asha," + AES.Encrypt("9000000062", AES.KEY) + ",asha.rao@gmail.com;"
                        + "Ravi," + AES.Encrypt("9000000063", AES.KEY) + ",ravi@company.example")
                .apply();
    }

    /** Signs in through the sign-in stand-in's account screen, as a user would. */
    private ActivityGoogleSignIn signIn(String email) {
        ActivityController<ActivityGoogleSignIn> controller = Robolectric.buildActivity(ActivityGoogleSignIn.class).setup();
        ActivityGoogleSignIn screen = controller.get();
        screen.findViewById(R.id.btn_sign_in).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity accounts = Robolectric.buildActivity(accountScreen(chooser), chooser).setup().get();
        ((EditText) accounts.findViewById(android.R.id.edit)).setText(email);
        accounts.findViewById(android.R.id.button1).performClick();
        shadowOf(screen).receiveResult(chooser, shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> accountScreen(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void signingInMakesTheEvidenceFolderSharedWithTheGmailContactsAndCapturesGoIntoIt() throws Exception {
        signIn("user.one@gmail.com");
        SharedPrefManager prefs = new SharedPrefManager(context);
        waitFor(() -> !prefs.getFolderId().isEmpty() && !Store.find("EmergencyNumber", "CreatedBy", USER).isEmpty());

        JsonObject folder = Store.first("DriveFile", "id", prefs.getFolderId());
        assertEquals("Alerto SOS", Store.text(folder, "name"));
        assertEquals("application/vnd.google-apps.folder", Store.text(folder, "mimeType"));
        List<JsonObject> shared = Store.find("DrivePermission", "fileId", prefs.getFolderId());
        assertEquals(1, shared.size());
        assertEquals("asha.rao@gmail.com", Store.text(shared.get(0), "emailAddress"));
        assertEquals("reader", Store.text(shared.get(0), "role"));
        // the server learns the folder for each contact number
        assertEquals(2, Store.find("EmergencyNumber", "DriveFolder_Id", prefs.getFolderId()).size());

        // with mobile security on, an unlock's photo goes into that folder and is marked uploaded
        prefs.setEnableDeviceSucurity(true);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Robolectric.buildService(PhoneUnlockedService.class).create().startCommand(0, 1);
        context.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(DriveUploadService.class, upload).create().startCommand(0, 1);
        waitFor(() -> new SOSManager(context).getPhoneLockUnLockHistoryByType("1").get(0).isUploaded());

        String photo = new File(new SOSManager(context).getPhoneLockUnLockHistoryByType("1").get(0).getSCREENSHOT()).getName();
        JsonObject uploaded = Store.first("DriveFile", "name", photo);
        assertEquals(prefs.getFolderId(), uploaded.getAsJsonArray("parents").get(0).getAsString());
        // one folder only: the upload found the folder the sign-in made
        assertEquals(1, Store.find("DriveFile", "name", "Alerto SOS").size());
    }

    @Test
    public void withoutSignInNothingIsUploadedAndTheCaptureStaysPending() throws Exception {
        long capture = new SOSDBHelper(context).getWritableDatabase().insert(CreateTable.TABLE_LockUnlockHistory, null,
                values("video", "/sdcard/clip.mp4"));
        Intent upload = new Intent(context, DriveUploadService.class)
                .putExtra(DriveUploadService.EXTRA_FILE_PATH, "/sdcard/clip.mp4")
                .putExtra(DriveUploadService.EXTRA_FILE_NAME, "clip.mp4")
                .putExtra(DriveUploadService.EXTRA_FOLDER_NAME, "Alerto SOS")
                .putExtra(DriveUploadService.EXTRA_RECORD_ID, String.valueOf(capture));
        DriveUploadService service = Robolectric.buildService(DriveUploadService.class, upload).create().startCommand(0, 1).get();
        // the service's worker has handled the intent
        shadowOf((Looper) ReflectionHelpers.getField(service, "mServiceLooper")).idle();

        assertFalse(new SOSManager(context).getPhoneLockUnLockHistoryByType("video").get(0).isUploaded());
        assertTrue(Store.find("DriveFile", "name", "clip.mp4").isEmpty());
    }

    private static ContentValues values(String type, String path) {
        ContentValues row = new ContentValues();
        row.put("STATE", type);
        row.put("SCREENSHOT", path);
        row.put("UPDATED_STATUS", 0);
        return row;
    }
}
