package com.lanrano.alerto_sos.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.bean.NotificationBean;
import com.lanrano.alerto_sos.circle.geofence.AddGeofenceDialog;
import com.lanrano.alerto_sos.community.CommunityFixture;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.fcm.MyFirebaseMessagingService;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** A place of a circle: added on the map, registered as a geofence, and crossing it alerts the circle. */
public class GeofenceTest extends WithBackend {
    private static final String ME = "9500000001";
    private final Application app = RuntimeEnvironment.getApplication();
    private int circle;
    private AddGeofenceDialog dialog;

    @Before
    public void circleWithItsAddPlaceDialog() throws Exception {
        CommunityFixture.login(app, ME, "Kiran", "Shah");
        circle = CommunityFixture.community("Shah Clan", ME, 1, 0, "");
        CommunityFixture.download(app, ME, 1);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        // the circle hub's "add places" on a circle card
        AppCompatActivity hub = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog = AddGeofenceDialog.newInstance(circle, ME);
        dialog.show(hub.getSupportFragmentManager(), "Add");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private GoogleMap map() {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((MapView) dialog.requireView().findViewById(R.id.mapView)).getMapAsync(map::set);
        shadowOf(Looper.getMainLooper()).idle();
        return map.get();
    }

    private void fill(String name, String radius) {
        ((EditText) dialog.requireView().findViewById(R.id.et_place_name)).setText(name);
        ((EditText) dialog.requireView().findViewById(R.id.et_radius)).setText(radius);
        dialog.requireView().findViewById(R.id.btn_save_place).performClick();
    }

    private void at(double lat, double lng) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<JsonObject> pushesTo(int circle) {
        return Store.pushes().stream()
                .filter(p -> Store.text(p, "to").equals("/topics/community_" + circle)).toList();
    }

    @Test
    public void aPlaceTappedOnTheMapIsUploadedAndCrossingItAlertsTheCircle() throws Exception {
        map().simulateMapClick(new LatLng(18.5204, 73.8567));
        fill("School", "200");
        waitFor(() -> Store.first("CircleSpot", "KEY_CIRCLE_NAME", "School") != null && !dialog.isAdded());
        JsonObject spot = Store.first("CircleSpot", "KEY_CIRCLE_NAME", "School");
        assertEquals(String.valueOf(circle), Store.text(spot, "KEY_CIRCLE_ID"));
        assertEquals(ME, Store.text(spot, "KEY_ADDED_BY"));
        assertEquals("200.0", Store.text(spot, "KEY_RADIUS"));

        at(18.5210, 73.8570);
        waitFor(() -> pushesTo(circle).size() == 1 && new SOSManager(app).getUnSyncLocationBeans().isEmpty());
        assertEquals("Kiran Shah Arrived at School", Store.text(pushesTo(circle).get(0), "body"));
        at(18.6000, 73.9500);
        waitFor(() -> pushesTo(circle).size() == 2 && new SOSManager(app).getUnSyncLocationBeans().isEmpty());
        assertEquals("Kiran Shah Left from School", Store.text(pushesTo(circle).get(1), "body"));

        // each crossing is kept on the phone, notified, and the position uploaded
        assertEquals(2, app.getSharedPreferences("geofence_events", Context.MODE_PRIVATE).getAll().size());
        assertEquals(2, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size());
        waitFor(() -> Store.find("LocationTracking", "CreatedBy", ME).size() > 1);

        // the arrival, delivered to a member's phone: shown and kept in the inbox with its words
        RemoteMessage.Builder message = new RemoteMessage.Builder(Store.text(pushesTo(circle).get(0), "to"));
        JsonObject data = pushesTo(circle).get(0).getAsJsonObject("data");
        for (String key : data.keySet()) message.addData(key, Store.text(data, key));
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class,
                message.build().toIntent()).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().stream().filter(n -> n.getChannelId().equals("alerto_alerts")).findFirst().get();
        assertEquals("Shah Clan", shadowOf(shown).getContentTitle().toString());
        assertEquals("Kiran Shah Arrived at School", shadowOf(shown).getContentText().toString());
        NotificationBean kept = new SOSManager(app).getAllNotifications("").get(0);
        assertEquals("Shah Clan", kept.getTitle());
        assertEquals("Kiran Shah Arrived at School", kept.getMessage());
    }

    @Test
    public void aPlaceNeedsANameAndAPointOnTheMap() {
        fill("", "100");
        assertEquals("Enter place name",
                ((EditText) dialog.requireView().findViewById(R.id.et_place_name)).getError().toString());
        fill("Market", "100");
        assertEquals("Tap the map where the place is", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        assertNull(Store.first("CircleSpot", "KEY_CIRCLE_NAME", "Market"));
    }
}
