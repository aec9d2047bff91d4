package com.lanrano.alerto_sos.RealTimeLocationTrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.AES;
import com.lanrano.alerto_sos.Utility.DateUtils;
import com.lanrano.alerto_sos.Utility.SettingDialog;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.Community;
import com.lanrano.alerto_sos.community.module.CommunityMember;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.secondsos.ActivityFakeCall;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Store;

public class NewCircleTest extends WithBackend {
    private static final String USER = "9000000121";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void aUserWithAFamilyCircle() {
        new SharedPrefManager(app).saveUserLogin(new UserLoginBean(USER, "Ravi", "Kale", "ravi@gmail.com", "Pune", true, true,
                "https://invite.example/R1", "", "1", "27", "1", "2"));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION);
        DatabaseHelper db = new DatabaseHelper(app);
        Community family = new Community();
        family.setName("Family");
        family.setOwnerNo(USER);
        family.setServerId(501);
        family.setCriteria(1);
        family.setActiveStatus(1);
        db.addOrUpdateCommunity(family);
        CommunityMember asha = new CommunityMember();
        asha.setCommunityId(501);
        asha.setMemberName("Asha");
        asha.setMemberPhone("9000000122");
        asha.setServerId(7);
        asha.setApproved(1);
        db.addOrUpdateCommunityMember(asha);
        db.updateCommunityMember("9000000122", 18.5204, 73.8567, "10:15", "WALKING", "", "2026-01-10 10:15:00");
    }

    private static GoogleMap map(ActivityNewCircle home) {
        Fragment fragment = home.getSupportFragmentManager().findFragmentById(R.id.map);
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((SupportMapFragment) fragment).getMapAsync(map::set);
        shadowOf(Looper.getMainLooper()).idle();
        return map.get();
    }

    @Test
    public void theCircleMapShowsEachMembersLastPlaceAndTheHomeButtonsOpenTheirScreens() throws Exception {
        ActivityNewCircle home = Robolectric.buildActivity(ActivityNewCircle.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GoogleMap map = map(home);
        Marker asha = null;
        for (Marker marker : map.getMarkers()) if ("Asha (Family)".equals(marker.getTitle())) asha = marker;
        assertNotNull(asha);
        assertEquals(18.5204, asha.getPosition().latitude, 1e-6);
        assertEquals(73.8567, asha.getPosition().longitude, 1e-6);

        // the circle's download brings the member's newer place, encrypted as the phones upload it
        JsonObject member = new JsonObject();
        member.addProperty("communityId", "501");
        member.addProperty("memberPhone", "9000000122");
        Store.insert("CommunityMember", member);
        JsonObject fix = new JsonObject();
        fix.addProperty("CreatedBy", "9000000122");
        fix.addProperty("Lat", AES.Encrypt("18.5590", AES.KEY));
        fix.addProperty("Long", AES.Encrypt("73.7868", AES.KEY));
        fix.addProperty("Date", DateUtils.getSysCurrentDateTime());
        fix.addProperty("Time", "11:40");
        Store.insert("LocationTracking", fix);
        Marker moved = asha;
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        waitFor(() -> Math.abs(moved.getPosition().latitude - 18.5590) < 1e-6);
        assertEquals(73.7868, moved.getPosition().longitude, 1e-6);

        home.findViewById(R.id.layout_fake_Call).performClick();
        assertEquals(ActivityFakeCall.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // check-in marks where the phone is
        Location here = new Location("gps");
        here.setLatitude(18.5167);
        here.setLongitude(73.8563);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
        home.findViewById(R.id.btn_check_in).performClick();
        waitFor(() -> {
            for (Marker marker : map.getMarkers()) if ("My Location".equals(marker.getTitle())) return true;
            return false;
        });
        // the home page can be set to another home
        home.findViewById(R.id.btn_swap).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("set_homepage")).requireDialog()
                .findViewById(R.id.btn_set_personal_safety).performClick();
        assertEquals(3, new SharedPrefManager(app).getHomePageSetting());
        shadowOf(home).getNextStartedActivity();

        home.findViewById(R.id.btn_menu).performClick();
        assertEquals(ActivityMenuList.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btn_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("Show") instanceof SettingDialog);
    }

    @Test
    public void theSirenWaitsForDoNotDisturbAccessThenPlaysAndStops() throws Exception {
        ActivityNewCircle home = Robolectric.buildActivity(ActivityNewCircle.class).setup().get();
        home.findViewById(R.id.layout_siren).performClick();
        // without access the user is asked for it first
        assertNotNull(ShadowAlertDialog.getLatestDialog());
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        home.findViewById(R.id.layout_siren).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL,
                app.getSystemService(NotificationManager.class).getCurrentInterruptionFilter());
        home.findViewById(R.id.layout_siren).performClick();
    }
}
