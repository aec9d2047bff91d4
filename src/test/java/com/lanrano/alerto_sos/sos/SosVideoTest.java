package com.lanrano.alerto_sos.sos;

import static com.lanrano.alerto_sos.sos.SosFixtures.app;
import static com.lanrano.alerto_sos.sos.SosFixtures.giveCameras;
import static com.lanrano.alerto_sos.sos.SosFixtures.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.community.database.CreateTable;
import com.lanrano.alerto_sos.community.database.SOSDBHelper;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.personalsafety.PhoneLockUnLockHistory;
import com.lanrano.alerto_sos.sos.BackgroundTask.DualCameraVideoCaptureService;
import com.lanrano.alerto_sos.sos.activity.ActivityMediaSafety;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class SosVideoTest {

    private static ServiceController<DualCameraVideoCaptureService> startRecording() {
        Intent intent = new Intent(app(), DualCameraVideoCaptureService.class)
                .putExtra("type", "sos").putExtra("Quality_Mode", 0).putExtra("Front_Request", true);
        return Robolectric.buildService(DualCameraVideoCaptureService.class, intent).create().startCommand(0, 1);
    }

    private static List<PhoneLockUnLockHistory> sosMedia() {
        return new SOSManager(app()).getPhoneLockUnLockHistoryByType("sos");
    }

    /**
     * The SOS films the front camera first, then the back; ending it keeps the clip being made, and
     * the photos-and-videos screen lists both clips.
     */
    @Test
    public void theSosFilmsBothCamerasAndTheMediaScreenListsTheClips() {
        signIn("9100000051");
        giveCameras();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ServiceController<DualCameraVideoCaptureService> recording = startRecording();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals(1, sosMedia().size());
        assertTrue(new File(sosMedia().get(0).getSCREENSHOT()).getName().endsWith("_sos_front.mp4"));

        DualCameraVideoCaptureService.stopCapture(app());
        recording.destroy();
        assertEquals(2, sosMedia().size());
        GridView gallery = Robolectric.buildActivity(ActivityMediaSafety.class).setup().get().findViewById(R.id.gridView);
        assertEquals(2, gallery.getAdapter().getCount());
    }

    @Test
    public void withoutTheCameraPermissionNothingIsRecorded() {
        signIn("9100000052");
        giveCameras();
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ServiceController<DualCameraVideoCaptureService> recording = startRecording();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        recording.destroy();
        assertTrue(sosMedia().isEmpty());
    }

    /** Ticking one clip on the photos-and-videos screen counts it for deleting. */
    @Test
    public void tickingAClipCountsIt() {
        signIn("9100000053");
        ContentValues row = new ContentValues();
        row.put("STATE", "sos");
        row.put("SCREENSHOT", new File(app().getFilesDir(), "1700000000000_sos_front.mp4").getPath());
        new SOSDBHelper(app()).getWritableDatabase().insert(CreateTable.TABLE_LockUnlockHistory, null, row);
        ActivityMediaSafety screen = Robolectric.buildActivity(ActivityMediaSafety.class).setup().get();
        GridView gallery = screen.findViewById(R.id.gridView);

        gallery.getAdapter().getView(0, null, gallery).findViewById(R.id.chk_selectImage).performClick();
        TextView counter = screen.findViewById(R.id.deletehistory);
        assertEquals(View.VISIBLE, counter.getVisibility());
        assertEquals("1 Records", counter.getText().toString());
    }
}
