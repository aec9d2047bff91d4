package com.lanrano.alerto_sos.sos;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.hardware.Camera;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;

import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.Utility.AES;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.fcm.MyFirebaseMessagingService;
import com.lanrano.alerto_sos.personalsafety.RechargeWallet;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSmsManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import backend.Store;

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

    /** Puts a stored contact whose name and number can't be decrypted before the saved ones. */
    static void addUnreadableContact() {
        SharedPreferences contacts = app().getSharedPreferences("EmergencyContacts", Context.MODE_PRIVATE);
        contacts.edit().putString("Contacts", "Old,0000;" + contacts.getString("Contacts", "")).commit();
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

    /** A running recharge of this plan for the signed-in number, as the app stores the server's. */
    static void storePaidPlan(String phone, String purchaseType) {
        RechargeWallet wallet = new RechargeWallet();
        wallet.setServer_id("1");
        wallet.setStatus("1");
        wallet.setPaidmentstatus("SUCCESS");
        wallet.setPurchaseType(purchaseType);
        wallet.setPeriod("1");
        wallet.setTransaction_date(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                .format(new java.util.Date()));
        wallet.setUsermobilenuber(phone);
        ArrayList<RechargeWallet> rows = new ArrayList<>();
        rows.add(wallet);
        new SOSManager(app()).saveTransactionHistory(rows);
    }

    /** The push the server sent to this FCM id, delivered to the app's messaging service as the platform does. */
    static void deliverPushTo(String token) throws InterruptedException {
        JsonObject data = Store.pushes().stream().filter(p -> Store.text(p, "to").equals(token)).findFirst().get()
                .getAsJsonObject("data");
        Map<String, String> values = new HashMap<>();
        for (String key : data.keySet()) values.put(key, Store.text(data, key));
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class,
                new RemoteMessage.Builder(token).setData(values).build().toIntent()).create().startCommand(0, 1).get();
        WithBackend.waitFor(() -> shadowOf(service).isStoppedBySelf());
    }

    /** The phone's cameras: id 0 at the back, id 1 at the front. */
    static void giveCameras() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
    }

    /**
     * A device creates the manifest's providers when the app's process starts, among them the one
     * that starts WorkManager; Robolectric creates one only when it is first asked for. Each test
     * is a new process to the app, but Robolectric keeps the libraries' singletons between tests:
     * those of androidx startup and WorkManager are cleared first, as a new process has them.
     */
    static void startProviders() {
        try {
            for (String field : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
                Field instance = WorkManagerImpl.class.getDeclaredField(field);
                instance.setAccessible(true);
                instance.set(null, null);
            }
            Field startup = AppInitializer.class.getDeclaredField("sInstance");
            startup.setAccessible(true);
            startup.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        app().getContentResolver().acquireContentProviderClient("com.lanrano.alerto_sos.androidx-startup").close();
    }
}
