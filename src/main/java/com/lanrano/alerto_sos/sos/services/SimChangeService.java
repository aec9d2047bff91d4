/*
 * Runs as a started foreground service that reads the saved emergency contacts, decrypts their
 * numbers, fetches the device's last known location and texts each contact that a new SIM was
 * detected. The text includes map coordinates when a location is available. triggerEmergency is
 * the entry point. onCreate and onStartCommand both create the notification channel and promote
 * the service to the foreground before any SMS work. The location request is asynchronous, so the
 * texts go out from the fused location client's success or failure callback; both callbacks share
 * the parsed number list and the user details read beforehand. Problems are reported through
 * toasts rather than returned.
 */
package com.lanrano.alerto_sos.sos.services;

import android.Manifest;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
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
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.sos.activity.ActivityMobileSecurity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

public class SimChangeService extends Service {
    private static final String TAG = SimChangeService.class.getSimpleName();
    /**
     * Fixed id, so each startForeground call replaces the same single notification instead of
     * adding another.
     */
    private static final int NOTIFICATION_ID = 1423;
    /**
     * Channel id shared by createNotificationChannel and the notification builder; on Android O
     * and later the notification can only be posted to a channel that exists under this id.
     */
    private static final String CHANNEL_1 = "Emergecy SOS";
    private FusedLocationProviderClient fusedLocationClient;
    private SharedPrefManager sharedPrefManager;

    @Override
    public void onCreate() {
        super.onCreate();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        sharedPrefManager=new SharedPrefManager(this);
        // The channel is created before the foreground step because on Android O and later the
        // foreground notification must name an existing channel.
        createNotificationChannel();
        startForegroundService();
    }
    /**
     * Builds the ongoing notification, whose tap opens ActivityMobileSecurity, and promotes the
     * service to the foreground. Any exception is caught. Only a
     * ForegroundServiceStartNotAllowedException on Android S and later is logged; any other
     * exception passes without a log. In both cases the caller carries on and the SMS work still
     * runs.
     */
    private void startForegroundService() {
        Intent notificationIntent = new Intent(this, ActivityMobileSecurity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_MUTABLE
        );
        int serviceType = 0;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                serviceType |= ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION;
            }

            Notification notification = new NotificationCompat.Builder(this, CHANNEL_1)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText("SIM Change Activated")
                    .setSmallIcon(R.drawable.app_icon)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .build();

            // On Q and later the foreground service type is passed explicitly as location; older
            // versions use the two-argument startForeground, which takes no type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ServiceCompat.startForeground(
                        this,
                        NOTIFICATION_ID,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                );
            } else {
                startForeground(NOTIFICATION_ID, notification);
            }
        } catch (Exception e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    e instanceof ForegroundServiceStartNotAllowedException) {
                Log.e(TAG, "Service start not allowed: " + e.getMessage());
            }
        }
    }

    /**
     * Does nothing below Android O, where channels do not exist. Creating a channel whose id
     * already exists does not add a second one, so the calls from onCreate and onStartCommand
     * leave a single channel.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    CHANNEL_1,
                    "Sim change detect",
                    NotificationManager.IMPORTANCE_LOW
            );
            serviceChannel.setDescription("Notifications for Sim change detect");

            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(serviceChannel);
            }
        }

    }
    /**
     * Repeats the channel and foreground steps on every start, so each startForegroundService
     * request from triggerEmergency is matched by a startForeground call even when the instance
     * already exists and onCreate is skipped. Every start sends a fresh round of SMS.
     * START_NOT_STICKY keeps the system from restarting the service after killing it unless a new
     * start arrives.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        createNotificationChannel();
        startForegroundService();
        // A missing key yields an empty string, which sendEmergencySMS reports as no contacts
        // found.
        String savedContacts = getSharedPreferences("EmergencyContacts", MODE_PRIVATE).getString("Contacts", "");
        executeEmergencyActions(savedContacts);
        return START_NOT_STICKY;
    }

    private void executeEmergencyActions(String savedContacts) {
        sendEmergencySMS(savedContacts);
    }


    /**
     * Parses the numbers, checks location permission, then hands sending to the location callbacks
     * and returns before they run. Nothing is sent when the contact string is empty, when no
     * number survives parsing, or when neither location permission is held.
     */
    private void sendEmergencySMS(String savedContacts) {

        // Read once and captured by both callbacks; if it is null, neither callback sends
        // anything, and the success path shows no message either.
        UserLoginBean userdetails = sharedPrefManager.getUserLogin();

        if (savedContacts != null && !savedContacts.isEmpty()) {
            // Parse contacts
            String[] contactsArray = savedContacts.split(";");
            List<String> phoneNumbers = new ArrayList<>();
            for (String contact : contactsArray) {
                // Entries are separated by ';' and fields by ','. Field 1 holds the encrypted
                // number. Example: "A,<cipher1>;B" gives two entries; "B" has one field and is
                // dropped without a log.
                String[] details = contact.split(",");
                if (details.length >= 2) {
                    String number=null;
                    try {
                        number = AES.Decrypt(details[1], AES.KEY);
                    } catch (Exception e) {
                        // An undecryptable entry is skipped; the other contacts still get the SMS.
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

            // Either fine or coarse location is enough. With neither, no SMS goes out at all, not
            // even one without a location.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Location permission not granted", Toast.LENGTH_SHORT).show();
                return;
            }

             // getLastLocation returns a cached fix and may succeed with null. The success
             // listener handles that by sending a text with no location; the failure listener
             // handles a failed task.
             fusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {

                    if(userdetails!=null) {
                        String message = "";
                        if (location != null) {
                            double latitute = location.getLatitude();
                            double longitude = location.getLongitude();
                            // Coordinates are appended in plain decimal form, e.g. latitude
                            // 12.9716 and longitude 77.5946 give "?q=12.9716,77.5946".
                            String bitlylink = "https://maps.google.com/?q=" + latitute + "," + longitude;
                            message = "New Sim of " + userdetails.getF_name() + " " + userdetails.getL_name() + " Detected From Location : " + bitlylink;
                        } else {
                            message = "New Sim of " + userdetails.getF_name() + " " + userdetails.getL_name() + " Detected ";
                            Toast.makeText(SimChangeService.this, "Unable to get location. Try again.", Toast.LENGTH_SHORT).show();
                        }

                        SmsManager smsManager = SmsManager.getDefault();
                        // Sends through Utilities.sendSms with the SIM choice stored in
                        // SharedPrefManager. An exception for one number shows a toast, and the
                        // loop moves on to the next number.
                        for (String number : phoneNumbers) {
                            try {
                                Utilities.sendSms(SimChangeService.this, number, message, sharedPrefManager.getSim());
                            } catch (Exception e) {
                                Toast.makeText(SimChangeService.this, "Failed to send SMS to: " + number, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }).addOnFailureListener(e -> {
                // This path always sends through the default SmsManager instead of the stored SIM
                // choice, and it shows a toast for each number sent.
                Toast.makeText(SimChangeService.this, "Failed to get location. Sending SMS without location.", Toast.LENGTH_SHORT).show();

                if(userdetails!=null) {
                    String message="New Sim of " +userdetails.getF_name()+" "+userdetails.getL_name()+" Detected ";
                    SmsManager smsManager = SmsManager.getDefault();
                    for (String number : phoneNumbers) {
                        try {
                            smsManager.sendTextMessage(number, null, message, null, null);
                            Toast.makeText(SimChangeService.this, "SOS sent to: " + number, Toast.LENGTH_SHORT).show();
                        } catch (Exception ex) {
                            Toast.makeText(SimChangeService.this, "Failed to send SMS to: " + number, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        } else {
            Toast.makeText(this, "No emergency contacts found. Please add some contacts.", Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Returns null, so the service can only be started, not bound.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // true also removes the foreground notification.
        stopForeground(true);
    }
   

    /**
     * Called by SimChangeWorker. On Android O and later the service is started as a foreground
     * service, which obliges it to call startForeground soon after; onCreate and onStartCommand do
     * that.
     */
    public static void triggerEmergency(Context context) {
        Intent sosIntent = new Intent(context, SimChangeService.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, sosIntent);
        } else {
            context.startService(sosIntent);
        }
    }
}
