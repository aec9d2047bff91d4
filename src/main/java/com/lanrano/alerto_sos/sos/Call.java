package com.lanrano.alerto_sos.sos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.AES;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.sos.BackgroundTask.DualCameraVideoCaptureService;
import com.lanrano.alerto_sos.circle.trasaction.LocationTrackingService;
import com.lanrano.alerto_sos.sos.BackgroundTask.UploadTrack;
import com.lanrano.alerto_sos.sos.activity.ActivityEmergency;
import com.google.android.gms.location.FusedLocationProviderClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends SMS alerts to the stored emergency contacts and offers a call dialog. The emergency
 * alert's location callback is not scoped to the Activity, so it still runs after the Activity
 * closes; the safe alert's listener is scoped to it and is dropped when the Activity stops.
 */
public class Call {
    /**
     * Used as the context for preferences, toasts, permission checks, dialogs and service starts,
     * and as the lifecycle owner of the safe alert's listener.
     */
    Activity activity;
    /**
     * Set only by the two-argument constructor and read only by the send-and-call button in
     * showCallConfirmationDialog.
     */
    OnCall onCall;
    private SharedPrefManager sharedPrefManager;
    public Call(Activity activity) {

        this.activity = activity;
        sharedPrefManager = new SharedPrefManager(activity);
    }

    public Call(Activity activity, OnCall onCall) {
        this.activity = activity;
        this.onCall = onCall;
        sharedPrefManager = new SharedPrefManager(activity);
    }

    /**
     * The message is the localized prompt, a space, the number and "?". pos is never shown; it is
     * only forwarded as the "pos" extra when the info button opens ActivityEmergency.
     */
    public void showCallConfirmationDialog(String no, int pos) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.dialog_call_confirmation, null);

        TextView messageText = dialogView.findViewById(R.id.dialog_message);
        Button btnSendAndCall = dialogView.findViewById(R.id.btn_send_and_call);
        Button btnOnlyCall = dialogView.findViewById(R.id.btn_only_call);
        ImageButton infoButton = dialogView.findViewById(R.id.info_button);

        messageText.setText(activity.getString(R.string.send_message_to_your_emergency_contacts_and_call) + " " + no + "?");

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(dialogView)
                .create();

        // The listener runs first, then the number goes to Utility.call, and the dialog closes
        // last.
        btnSendAndCall.setOnClickListener(v -> {
            onCall.onCall();
                Utility.call(activity,no);
            dialog.dismiss();
        });

        btnOnlyCall.setOnClickListener(v -> {
            Utility.call(activity,no);
            dialog.dismiss();
        });

        // Opens ActivityEmergency on top but leaves this dialog open, so the user comes back to
        // it.
        infoButton.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ActivityEmergency.class);
            intent.putExtra("pos", pos);
            activity.startActivity(intent);
        });

        dialog.show();
    }

    /**
     * Stored entries are separated by ";" and their fields by ",": field 0 is the encrypted name
     * and field 1 the encrypted number. For example, "n1,p1;n2,p2" yields two numbers, while
     * "n1;n2,p2" skips the first entry because it has only one field.
     */
    public void sendSafeAlert(FusedLocationProviderClient fusedLocationClient){
        // Get emergency contacts
        SharedPreferences sharedPreferences = activity.getSharedPreferences("EmergencyContacts", Context.MODE_PRIVATE);
        String contacts = sharedPreferences.getString("Contacts", "");

        // A missing key reads as "", so having no saved contacts ends here with the not-found
        // toast.
        if (contacts.isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.emergency_contact_not_found), Toast.LENGTH_SHORT).show();
            return;
        }

        // Split contacts into individual entries
        String[] contactArray = contacts.split(";");
        List<String> phoneNumbers = new ArrayList<>();
        List<String> names = new ArrayList<>();

        for (String contact : contactArray) {
            String[] parts = contact.split(",");
            // Fields after the second are ignored.
            if (parts.length >= 2) {
                try {
                    names.add(AES.Decrypt(parts[0], AES.KEY));
                } catch (Exception e) {
                    // A name that can't be decrypted doesn't keep its number from the text.
                }
                try {
                    phoneNumbers.add(AES.Decrypt(parts[1], AES.KEY));
                } catch (Exception e) {
                    // A number that can't be decrypted is skipped; the other contacts still get it.
                }
            }
        }

        // Reached when every entry had fewer than two fields or no number decrypted.
        if (phoneNumbers.isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.no_valid_contacts_found), Toast.LENGTH_SHORT).show();
            return;
        }

        // Without a location permission nothing is sent
        if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // This return shows no toast, so the user gets no feedback that nothing was sent.
            return;
        }

        // Get current location and send SMS to all contacts
        fusedLocationClient.getLastLocation().addOnSuccessListener(activity, location -> {
            String message;
            if (location != null) {
                message = "I am safe Now. Location: http://maps.google.com/?q=" +
                        location.getLatitude() + "," + location.getLongitude();
            } else {
                message = "I am safe Now";
                Toast.makeText(activity, "Unable to get location. Try again.", Toast.LENGTH_SHORT).show();
            }

            // Send SMS to all contacts
            SmsManager smsManager = SmsManager.getDefault();
            // Each number is sent on its own through Utilities.sendSms on the SIM chosen in
            // SharedPrefManager. A failure shows a toast and the loop moves on to the next number.
            for (String phoneNumber : phoneNumbers) {
                try {
                    Utilities.sendSms(activity, phoneNumber, message, sharedPrefManager.getSim());
                } catch (Exception e) {
                    Toast.makeText(activity, "Failed to send SMS to: " + phoneNumber, Toast.LENGTH_SHORT).show();
                }
            }
        });


    }
    /**
     * Parses contacts exactly like sendSafeAlert. Unlike sendSafeAlert, a missing location
     * permission still sends a plain emergency text, but it also skips the trigger upload and both
     * services.
     */
    public void sendEmergencySMS(FusedLocationProviderClient fusedLocationClient) {
        // Get emergency contacts
        SharedPreferences sharedPreferences = activity.getSharedPreferences("EmergencyContacts", Context.MODE_PRIVATE);
        String contacts = sharedPreferences.getString("Contacts", "");

        if (contacts.isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.emergency_contact_not_found), Toast.LENGTH_SHORT).show();
            return;
        }

        // Split contacts into individual entries
        String[] contactArray = contacts.split(";");
        List<String> phoneNumbers = new ArrayList<>();
        List<String> names = new ArrayList<>();

        for (String contact : contactArray) {
            String[] parts = contact.split(",");
            if (parts.length >= 2) {
                try {
                    names.add(AES.Decrypt(parts[0], AES.KEY));
                } catch (Exception e) {
                    // A name that can't be decrypted doesn't keep its number from the text.
                }
                try {
                    phoneNumbers.add(AES.Decrypt(parts[1], AES.KEY));
                } catch (Exception e) {
                    // A number that can't be decrypted is skipped; the other contacts still get it.
                }
            }
        }

        if (phoneNumbers.isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.no_valid_contacts_found), Toast.LENGTH_SHORT).show();
            return;
        }

        // Without a location permission the SMS is sent without a location
        if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // When neither location permission is granted, each number gets the fixed text without
            // a location, with the same per-number failure toast.
            Toast.makeText(activity, "Unable to get location. Try again.", Toast.LENGTH_SHORT).show();
            for (String phoneNumber : phoneNumbers) {
                try {
                    Utilities.sendSms(activity, phoneNumber, "Emergency! I'm in trouble, please help me. ", sharedPrefManager.getSim());
                } catch (Exception e) {
                    Toast.makeText(activity, "Failed to send SMS to: " + phoneNumber, Toast.LENGTH_SHORT).show();
                }
            }
            // Returning here means UploadTrack, LocationTrackingService and
            // DualCameraVideoCaptureService are never reached on this path.
            return;
        }

        // Get current location and send SMS to all contacts
        fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
            String message;
            // These stay 0.0 when no location is available, and addTrigger below is then still
            // called with (0.0, 0.0).
            double lat = 0.0;
            double lng = 0.0;
            if (location != null) {
                message = "Emergency! I'm in trouble, please help me. Location: http://maps.google.com/?q=" +
                        location.getLatitude() + "," + location.getLongitude();
                lat = location.getLatitude();
                lng = location.getLongitude();

            } else {
                message = "Emergency! I'm in trouble, please help me. ";
                Toast.makeText(activity, "Unable to get location. Try again.", Toast.LENGTH_SHORT).show();
            }

            // Send SMS to all contacts
            SmsManager smsManager = SmsManager.getDefault();
            for (String phoneNumber : phoneNumbers) {
                try {
                    Utilities.sendSms(activity, phoneNumber, message, sharedPrefManager.getSim());
                } catch (Exception e) {
                    Toast.makeText(activity, "Failed to send SMS to: " + phoneNumber, Toast.LENGTH_SHORT).show();
                }
            }


            // Runs after every send attempt, whether or not individual sends failed, using the
            // login stored in SharedPrefManager.
            UploadTrack uploadTrack = new UploadTrack(activity,sharedPrefManager.getUserLogin());
            uploadTrack.addTrigger(lat,lng);
        });


        // Start Foreground Service for Location Tracking
        Intent serviceIntent = new Intent(activity, LocationTrackingService.class);

        // From API 26 a service started with startForegroundService must call startForeground
        // shortly afterwards; older versions use plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(activity, serviceIntent);
        } else {
            activity.startService(serviceIntent);
        }

        // Video capture starts only if RECORD_AUDIO is already granted. Otherwise no capture
        // request is made here and no permission is asked for.
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            // Already granted, start service
            Intent serviceIntent2 = new Intent(activity, DualCameraVideoCaptureService.class);
            serviceIntent2.putExtra("type", "sos");
            serviceIntent2.putExtra("Quality_Mode", 0);
            serviceIntent2.putExtra("Front_Request", true);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(activity, serviceIntent2);
            } else {
                activity.startService(serviceIntent2);
            }
        }

    }


    /**
     * Notified by the send-and-call button before the number is dialled.
     */
    public interface OnCall {
        public void onCall();
    }
}
