package com.lanrano.alerto_sos.sos;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;

import com.lanrano.alerto_sos.Utility.AES;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

/** What the SOS tests share: the signed-in user, saved emergency contacts and the phone's position. */
final class SosFixtures {
    private SosFixtures() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void signIn(String phone) {
        new SharedPrefManager(app()).saveUserLogin(new UserLoginBean(phone, "Asha", "Rao", "asha@gmail.com",
                "Pune", true, true, "https://share.example/ab12", "", "Citizen", "27", "490", "4180"));
    }

    /** Contacts as DialogAddEmergencyPopup saves them: name,number,email,code,installed (encrypted). */
    static void saveContacts(String... namesAndNumbers) {
        StringBuilder contacts = new StringBuilder();
        for (int i = 0; i < namesAndNumbers.length; i += 2) {
            contacts.append(AES.Encrypt(namesAndNumbers[i], AES.KEY)).append(',')
                    .append(AES.Encrypt(namesAndNumbers[i + 1], AES.KEY)).append(",,")
                    .append(AES.Encrypt("", AES.KEY)).append(",0;");
        }
        app().getSharedPreferences("EmergencyContacts", Context.MODE_PRIVATE).edit()
                .putString("Contacts", contacts.toString()).commit();
    }

    /** Grants location and puts the phone at this position. */
    static void placePhoneAt(double lat, double lng) {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** The last text the phone sent ("to: text"), or null. */
    static String lastSms() {
        ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getSmsManagerForSubscriptionId(
                SubscriptionManager.getDefaultSmsSubscriptionId())).getLastSentMultipartTextMessageParams();
        return sent == null ? null : sent.getDestinationAddress() + ": " + String.join("", sent.getParts());
    }
}
