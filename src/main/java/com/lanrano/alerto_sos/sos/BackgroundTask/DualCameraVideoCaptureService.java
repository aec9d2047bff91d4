package com.lanrano.alerto_sos.sos.BackgroundTask;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;
import androidx.core.content.ContextCompat;

import com.lanrano.alerto_sos.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Records the SOS video with sound: a clip from the front camera first when Front_Request is set,
 * then one from the back camera (the other way round otherwise), each CLIP_MILLIS long. Every clip
 * is saved as "<millis>_<type>_<camera>.mp4" and listed in the lock/unlock history under the
 * "type" extra, where the media screens find it. Quality_Mode 0 records 640x480, any other value
 * 1280x720. stopCapture ends the service; the clip being recorded is kept.
 */
public class DualCameraVideoCaptureService extends Service {
    private static final String TAG = "DualCameraCapture";
    private static final String CHANNEL_ID = "video_capture_channel";
    private static final int NOTIFICATION_ID = 1423;
    private static final long CLIP_MILLIS = 30_000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Integer> cameras = new ArrayList<>();
    private Camera camera;
    private MediaRecorder recorder;
    private File clip;
    private String type;
    private int quality;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground();
        if (recorder != null || intent == null) {
            return START_NOT_STICKY;
        }
        type = intent.getStringExtra("type") == null ? "sos" : intent.getStringExtra("type");
        quality = intent.getIntExtra("Quality_Mode", 0);
        int front = PhoneUnlockedService.cameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
        int back = PhoneUnlockedService.cameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
        boolean frontFirst = intent.getBooleanExtra("Front_Request", true);
        for (int id : frontFirst ? new int[]{front, back} : new int[]{back, front}) {
            if (id >= 0) cameras.add(id);
        }
        if (!granted(Manifest.permission.CAMERA)) {
            cameras.clear();
        }
        recordNextClip();
        return START_NOT_STICKY;
    }

    private void recordNextClip() {
        if (cameras.isEmpty()) {
            stopSelf();
            return;
        }
        int cameraId = cameras.remove(0);
        String facing = cameraId == PhoneUnlockedService.cameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT) ? "front" : "back";
        clip = new File(PhoneUnlockedService.captureFolder(this), System.currentTimeMillis() + "_" + type + "_" + facing + ".mp4");
        try {
            camera = Camera.open(cameraId);
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            if (quality == 0) {
                recorder.setVideoSize(640, 480);
            } else {
                recorder.setVideoSize(1280, 720);
            }
            recorder.setOutputFile(clip.getPath());
            recorder.prepare();
            recorder.start();
            handler.postDelayed(() -> {
                finishClip();
                recordNextClip();
            }, CLIP_MILLIS);
        } catch (Exception e) {
            Log.e(TAG, "Camera " + cameraId + " could not record", e);
            releaseCamera();
            recordNextClip();
        }
    }

    private void finishClip() {
        try {
            recorder.stop();
            PhoneUnlockedService.saveCapture(this, clip, type);
        } catch (Exception e) {
            Log.e(TAG, "Clip not saved", e);
        }
        releaseCamera();
    }

    private void releaseCamera() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    private void startForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Video Capture Service",
                    NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Recording SOS video")
                .setSmallIcon(R.drawable.app_icon)
                .setOngoing(true)
                .build();
        // A type whose permission is missing makes startForeground throw on API 34.
        int types = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (granted(Manifest.permission.CAMERA)) types |= ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA;
            if (granted(Manifest.permission.RECORD_AUDIO)) types |= ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE;
        }
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, types);
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (recorder != null) {
            finishClip();
        }
        cameras.clear();
        super.onDestroy();
    }

    public static void stopCapture(Context context) {
        context.stopService(new Intent(context, DualCameraVideoCaptureService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
