/*
 * Runs the emergency sequence each time it is started. It plays an audio cue if headphones are
 * connected, texts every stored emergency contact (adding the last known location when it can),
 * starts the location-tracking and dual-camera capture services, and records the trigger through
 * UploadTrack. onCreate builds the notification channel, opens a media session and goes foreground
 * once per service instance. onStartCommand re-reads the contacts and re-runs every action on each
 * start. triggerEmergency is the static entry point, and onDestroy releases the media player and
 * session owned by this service.
 */
package com.lanrano.alerto_sos.sos.services;

import android.Manifest;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;
import android.telephony.SmsManager;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;
import androidx.core.content.ContextCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.AES;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.sos.BackgroundTask.DualCameraVideoCaptureService;
import com.lanrano.alerto_sos.circle.trasaction.LocationTrackingService;
import com.lanrano.alerto_sos.sos.BackgroundTask.UploadTrack;
import com.lanrano.alerto_sos.sos.activity.ActivityMobileSecurity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;

public class SOSEmergencyService extends Service {
    private static final String TAG = SOSEmergencyService.class.getSimpleName();
    /**
     * Channel ID shared by createNotificationChannel and the foreground notification, so both must
     * keep the same value.
     */
    private static final String CHANNEL_1 = "Emergecy SOS";
    private static final int NOTIFICATION_ID = 1422;
    /**
     * Preference file and key holding the encoded contacts string; SOSSmsWorker and
     * SimChangeReceivers read the same two names as literals, so renaming one here means renaming
     * it there too.
     */
    private static final String PREFS_NAME = "EmergencyContacts";
    private static final String CONTACTS_KEY = "Contacts";
    private FusedLocationProviderClient fusedLocationClient;
    private SharedPrefManager sharedPrefManager;
    private MediaSessionCompat mediaSession;
    /**
     * Holds at most one live player; releaseMediaPlayer resets it to null, so a null value always
     * means nothing is playing.
     */
    private MediaPlayer mediaPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        sharedPrefManager = new SharedPrefManager(this);
        createNotificationChannel();

        // Set up MediaSession for hardware button handling
        mediaSession = new MediaSessionCompat(this, "SOSSession");
        // These flags let the session receive media-button and transport events; the callback
        // below just defers to the default handling.
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        
        // Set callback for hardware button events
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
                // Handle hardware button events if needed
                return super.onMediaButtonEvent(mediaButtonIntent);
            }
        });
        
        // The session stays active for the service's lifetime and is deactivated and released in
        // onDestroy.
        mediaSession.setActive(true);

        // Must run after createNotificationChannel, because on API 26+ the notification needs its
        // channel to exist; the service is started with startForegroundService, so it has to reach
        // startForeground promptly.
        startForegroundService();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service: returning null means clients cannot bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Contacts are read fresh on every start, so edits made while the service is running are
        // picked up by the next trigger.
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        String savedContacts = prefs.getString(CONTACTS_KEY, "");
        executeEmergencyActions(savedContacts);
         // If the process is killed, the system does not recreate the service to replay the alert.
         return START_NOT_STICKY;
    }

    /**
     * Checks wired headphones first, then Bluetooth A2DP, then the Bluetooth HEADSET profile, and
     * returns true at the first connected one.
     */
    private boolean isHeadphonesConnected() {
        // Check wired headphones
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (am != null && am.isWiredHeadsetOn()) {
            Log.d(TAG, "Wired headphones connected");
            return true;
        }

        // Check Bluetooth headphones (A2DP == headphones/earbuds, HEADSET == hands-free)
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        // On API 31+ Bluetooth profile queries need BLUETOOTH_CONNECT; without it the Bluetooth
        // checks are skipped and only a wired headset counts. Below API 31 no runtime check is
        // made.
        if (bt != null && bt.isEnabled() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED)) {
            int a2dp = bt.getProfileConnectionState(BluetoothProfile.A2DP);
            if (a2dp == BluetoothProfile.STATE_CONNECTED) {
                Log.d(TAG, "Bluetooth A2DP headset connected");
                return true;
            }
            int headset = bt.getProfileConnectionState(BluetoothProfile.HEADSET);
            if (headset == BluetoothProfile.STATE_CONNECTED) {
                Log.d(TAG, "Bluetooth HEADSET profile connected");
                return true;
            }
        }

        Log.d(TAG, "No headphones connected — skipping audio alert");
        return false;
    }

    /**
     * The sos_trigger clip plays only when isHeadphonesConnected finds an output; otherwise the
     * alert is silent and only logged.
     */
    private void playSOSAudioAlert() {
        if (!isHeadphonesConnected()) {
            Log.d(TAG, "Audio alert skipped — no headphones/BT connected");
            return;
        }
        try {
            // Drops any earlier player first, so repeated triggers never leave two clips playing
            // at once.
            releaseMediaPlayer();
            mediaPlayer = MediaPlayer.create(this, R.raw.sos_trigger);
            // MediaPlayer.create returns null when the resource cannot be prepared; the method
            // then gives up without an exception.
            if (mediaPlayer == null) {
                Log.e(TAG, "MediaPlayer.create returned null — check res/raw/sos_alert file");
                return;
            }
            mediaPlayer.setAudioAttributes(
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build()
            );
            // Both listeners release the player, so it lives only for one playback. Returning true
            // from the error listener marks the error handled, which keeps the completion listener
            // from also firing.
            mediaPlayer.setOnCompletionListener(mp -> {
                Log.d(TAG, "SOS audio alert finished playing");
                releaseMediaPlayer();
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Log.e(TAG, "MediaPlayer error: what=" + what + " extra=" + extra);
                releaseMediaPlayer();
                return true;
            });
            mediaPlayer.start();
            Log.d(TAG, "SOS audio alert started");
        } catch (Exception e) {
            Log.e(TAG, "Failed to play SOS audio: " + e.getMessage());
            releaseMediaPlayer();
        }
    }

    /**
     * Stops only a playing player, logs release errors instead of throwing, and always clears the
     * field, so calling it twice is harmless.
     */
    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception e) {
                Log.e(TAG, "Error releasing MediaPlayer: " + e.getMessage());
            }
            mediaPlayer = null;
        }
    }

    /**
     * Audio and the SMS step start first, but the SMS step waits on an asynchronous location
     * lookup, so the texts can go out after tracking and recording have started.
     */
    private void executeEmergencyActions(String savedContacts) {
        playSOSAudioAlert();
        sendEmergencySMS(savedContacts);
        startLocationTracking();
        startRecording();
    }

    /**
     * Contacts are stored as ';'-separated entries whose ','-separated second field is an
     * AES-encrypted phone number.
     */
    private void sendEmergencySMS(String savedContacts) {
        if (savedContacts == null || savedContacts.isEmpty()) {
            Toast.makeText(this, "No emergency contacts found. Please add some contacts.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Example: "A,x1;B,x2;C" splits into three entries. "C" has fewer than two fields and is
        // skipped, and x1 and x2 are decrypted into the number list.
        String[] contactsArray = savedContacts.split(";");
        List<String> phoneNumbers = new ArrayList<>();

        for (String contact : contactsArray) {
            String[] contactDetails = contact.split(",");
            if (contactDetails.length >= 2) {
                String number = null;
                try {
                    // A decryption failure skips only that entry; the other contacts are still
                    // texted.
                    number = AES.Decrypt(contactDetails[1], AES.KEY);
                } catch (Exception e) {
                    Log.e(TAG, "Failed to decrypt contact number: " + e.getMessage());
                    continue;
                }
                phoneNumbers.add(number);
            }
        }

        // Reached when every entry was malformed or failed to decrypt.
        if (phoneNumbers.isEmpty()) {
            Toast.makeText(this, "No valid contacts found.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Check for location permissions
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            // With neither fine nor coarse location granted, the SMS is sent without a location.
            Toast.makeText(this, "Location permission not granted", Toast.LENGTH_SHORT).show();
            // With no location permission, the plain message goes to each number and no trigger
            // event is logged on this path.
            for (String phoneNumber : phoneNumbers) {
                try {
                    Utilities.sendSms(this, phoneNumber, "Emergency! I'm in trouble, please help me. ", sharedPrefManager.getSim());
                } catch (Exception e) {
                    Toast.makeText(this, "Failed to send SMS to: " + phoneNumber, Toast.LENGTH_SHORT).show();
                }
            }
            return;
        }

        // Get cached location for faster execution
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(location -> {
                    // getLastLocation gives a cached fix, or null when the device has none.
                    // Coordinates start at 0.0 so a null fix is logged as 0,0.
                    double latitute = 0.0;
                    double longitude = 0.0;
                    String message;

                    if (location != null) {
                        latitute = location.getLatitude();
                        longitude = location.getLongitude();

                        // Example: a fix at 12.5, 77.25 yields a message ending "?q=12.5,77.25",
                        // which the recipient can open as a map pin.
                        message =  "Emergency! I'm in trouble, please help me. Location: http://maps.google.com/?q=" +
                                location.getLatitude() + "," + location.getLongitude();
                    } else {
                        message = "Emergency! I'm in trouble, please help me. ";
                        Toast.makeText(this, "Unable to get location. Try again.", Toast.LENGTH_SHORT).show();
                    }

                    // Send SMS using Utilities.sendSms() static method
                    for (String phoneNumber : phoneNumbers) {
                        try {
                            // The SIM choice stored in sharedPrefManager is passed on, and a
                            // failure for one number only shows a toast before the loop continues.
                            Utilities.sendSms(this, phoneNumber, message, sharedPrefManager.getSim());
                        } catch (Exception e) {
                            Toast.makeText(this, "Failed to send SMS to: " + phoneNumber, Toast.LENGTH_SHORT).show();
                        }
                    }

                    // The trigger is logged once, after all numbers were tried, whether or not a
                    // fix was available.
                    logTriggerEvent(latitute, longitude);
                })
                .addOnFailureListener(e -> {
                    Toast.makeText(this, "Failed to get location. Sending SMS without location.", Toast.LENGTH_SHORT).show();
                    // Send SMS without location
                    String message = "Emergency! I'm in trouble, please help me.";
                    // This path sends through the default SmsManager directly rather than through
                    // Utilities.sendSms, so the stored SIM choice is not passed here.
                    SmsManager smsManager = SmsManager.getDefault();
                    for (String phoneNumber : phoneNumbers) {
                        try {
                            smsManager.sendTextMessage(phoneNumber, null, message, null, null);
                        } catch (Exception ex) {
                            Toast.makeText(this, "Failed to send SMS to: " + phoneNumber, Toast.LENGTH_SHORT).show();
                        }
                    }

                    // With no location available, the trigger is recorded at 0,0.
                    logTriggerEvent(0.0, 0.0);
                });
    }

    private void startLocationTracking() {
        Intent locationIntent = new Intent(this, LocationTrackingService.class);
        // Started as a foreground service, so LocationTrackingService has to call startForeground
        // itself soon after it starts.
        ContextCompat.startForegroundService(this, locationIntent);
    }

    /**
     * Only RECORD_AUDIO is checked here; when it is denied, no capture service is started and
     * nothing is reported.
     */
    private void startRecording() {
        // Start video recording (if permissions are granted)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {

            // Start dual camera video capture
            Intent videoIntent = new Intent(this, DualCameraVideoCaptureService.class);
            // These extras are handed unchanged to DualCameraVideoCaptureService, which interprets
            // them.
            videoIntent.putExtra("type", "sos");
            videoIntent.putExtra("Quality_Mode", 0);
            videoIntent.putExtra("Front_Request", true);

           // Below API 26 startForegroundService does not exist, so a plain startService is used.
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, videoIntent);
            } else {
                startService(videoIntent);
            }
        }
    }

    private void logTriggerEvent(double latitute, double longitutte) {
        // A new UploadTrack is built per event with the current login from sharedPrefManager.
        UploadTrack uploadTrack = new UploadTrack(this, sharedPrefManager.getUserLogin());
        uploadTrack.addTrigger(latitute, longitutte);
    }

    private void startForegroundService() {
        Intent notificationIntent = new Intent(this, ActivityMobileSecurity.class);
        // Tapping the notification opens ActivityMobileSecurity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_MUTABLE);

        // Camera, microphone and location are each added on API 30+ only when their permissions
        // are granted, because declaring a type whose permission is missing makes
        // startForeground throw on API 34+.
        int foregroundServiceType = 0;
        try {
            // Below API 30 the type stays 0. From API 30 each granted permission adds its type
            // bit; for example, with camera and microphone granted but fine location denied, the
            // mask is CAMERA | MICROPHONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // API 30+
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // Plain assignment is used here because this is the first bit set, and the
                    // later checks OR onto it.
                    foregroundServiceType = ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA;
                }
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    foregroundServiceType |= ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE;
                }
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    foregroundServiceType |= ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION;
                }
            }

            Notification notification = new NotificationCompat.Builder(this, CHANNEL_1)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText("SOS Activated")
                    .setSmallIcon(R.drawable.app_icon)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .build();

            // Use ServiceCompat for better compatibility
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // API 29+
                // On API 29+ the type mask goes through ServiceCompat; on API 29 itself the mask
                // is still 0 from above.
                ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, foregroundServiceType);
            } else {
                startForeground(NOTIFICATION_ID, notification);
            }

        } catch (Exception e) {
            // Every exception is swallowed and logged; ForegroundServiceStartNotAllowedException on
            // API 31+ gets its own message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On API 31+ this is thrown when the app may not start foreground services from
                // its current state. It is only logged, and the service keeps running without a
                // foreground notification.
                if (e instanceof ForegroundServiceStartNotAllowedException) {
                    Log.e(TAG, "Service start not allowed: " + e.getMessage());
                    return;
                 }
            }
            Log.e(TAG, "Failed to start foreground service: " + e.getMessage(), e);
        }
    }

    /**
     * Creates a low-importance channel on API 26+. Calling this again with an existing ID does not
     * change that channel's importance.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    CHANNEL_1,
                    "Video Capture Service",
                    NotificationManager.IMPORTANCE_LOW
            );
            serviceChannel.setDescription("Notifications for video capture service");

            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(serviceChannel);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The player is released before the session, and the session field is cleared so the
        // cleanup is never repeated on a released object.
        releaseMediaPlayer();
        if (mediaSession != null) {
            mediaSession.setActive(false);
            mediaSession.release();
            mediaSession = null;
        }
        super.onDestroy();
        // Passing true also removes the "SOS Activated" notification.
        stopForeground(true);
    }

    /**
     * Entry point for callers. If the service is already running, only onStartCommand runs again,
     * so every emergency action repeats without a second onCreate.
     */
    public static void triggerEmergency(Context context) {
        Intent sosIntent = new Intent(context, SOSEmergencyService.class);
        ContextCompat.startForegroundService(context, sosIntent);
    }
}
