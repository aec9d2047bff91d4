package com.lanrano.alerto_sos.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.DetectedActivity;
import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.Utility.AES;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.circle.trasaction.ActivityTransitionReceiver;
import com.lanrano.alerto_sos.circle.trasaction.ActivityTransitionsUtil;
import com.lanrano.alerto_sos.circle.trasaction.DownloadRecentLocation;
import com.lanrano.alerto_sos.circle.trasaction.FirstLocationUploader;
import com.lanrano.alerto_sos.circle.trasaction.LocationTrackingService;
import com.lanrano.alerto_sos.community.CommunityFixture;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.sos.models.LocationTracking;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import backend.Store;

/** Movement-driven tracking of a circle member, and the circle's recent member positions. */
public class TrackingTest extends WithBackend {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grants() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACTIVITY_RECOGNITION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
    }

    /** What the family-circle home registers for: the transitions go to ActivityTransitionReceiver. */
    private void registerTransitions() {
        PendingIntent intent = PendingIntent.getBroadcast(app, 122, new Intent(app, ActivityTransitionReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        ActivityRecognition.getClient(app).requestActivityTransitionUpdates(
                ActivityTransitionsUtil.INSTANCE.getActivityTransitionRequest(), intent);
    }

    private static void recognized(int activity, int transition) {
        ActivityRecognition.deliverTransitions(new ActivityTransitionEvent(activity, transition, SystemClock.elapsedRealtimeNanos()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void at(double lat, double lng) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void walkingStartsTrackingWhoseFixesAreUploadedAndStandingStillStopsIt() throws Exception {
        CommunityFixture.login(app, "9600000001", "Arun", "Nair");
        CommunityFixture.community("Nair Family", "9600000001", 1, 0, "");
        CommunityFixture.download(app, "9600000001", 1);
        registerTransitions();

        recognized(DetectedActivity.WALKING, ActivityTransition.ACTIVITY_TRANSITION_ENTER);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LocationTrackingService.class.getName(), started.getComponent().getClassName());
        assertEquals("WALKING", started.getStringExtra("activity"));
        ServiceController<LocationTrackingService> service =
                Robolectric.buildService(LocationTrackingService.class, started).create().startCommand(0, 1);

        at(12.9716, 77.5946);
        waitFor(() -> Store.find("LocationTracking", "CreatedBy", "9600000001").size() == 1);
        JsonObject fix = Store.first("LocationTracking", "CreatedBy", "9600000001");
        assertEquals("WALKING", Store.text(fix, "state"));
        assertEquals("12.9716", AES.Decrypt(Store.text(fix, "Lat"), AES.KEY));
        waitFor(() -> new SOSManager(app).getUnSyncLocationBeans().isEmpty());

        recognized(DetectedActivity.STILL, ActivityTransition.ACTIVITY_TRANSITION_ENTER);
        assertEquals(LocationTrackingService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
    }

    @Test
    public void withoutACircleMovingIsNotTracked() {
        CommunityFixture.login(app, "9600000002", "Arun", "Nair");
        registerTransitions();
        recognized(DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_ENTER);
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** Records what DownloadRecentLocation reports. */
    private static final class Recent implements DownloadRecentLocation.OnDownloadCompleteListener {
        final AtomicReference<Object> outcome = new AtomicReference<>();

        @Override
        public void onDownloadComplete(List<LocationTracking> responses, int selectedCommunityId) {
            outcome.set(responses);
        }

        @Override
        public void onDownloadFailed(String errorMessage, int selectedCommunityId) {
            outcome.set(errorMessage);
        }

        @Override
        public void onMember() {
        }

        @Override
        public void onCommunity() {
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theCirclesRecentPositionsAreTheMembersLatestOfToday() throws Exception {
        CommunityFixture.login(app, "9600000003", "Arun", "Nair");
        int circle = CommunityFixture.community("Nair Cousins", "9600000003", 1, 0, "");
        CommunityFixture.member(circle, "Arun Nair", "9600000003", "1", "1", 0);
        CommunityFixture.member(circle, "Divya Nair", "9600000004", "1", "1", 0);
        Recent recent = new Recent();
        DownloadRecentLocation download = new DownloadRecentLocation(app, recent);

        download.download("9600000003");
        waitFor(() -> recent.outcome.get() != null);
        assertEquals("No Data: 107", recent.outcome.get());

        // Divya's phone uploads two fixes today (as the tracking service does), the last one counts
        CommunityFixture.login(app, "9600000004", "Divya", "Nair");
        FirstLocationUploader.uploadKnownLocation(app, 12.90, 77.50);
        waitFor(() -> new SOSManager(app).getUnSyncLocationBeans().isEmpty());
        FirstLocationUploader.uploadKnownLocation(app, 12.95, 77.55);
        waitFor(() -> new SOSManager(app).getUnSyncLocationBeans().isEmpty());
        CommunityFixture.login(app, "9600000003", "Arun", "Nair");

        recent.outcome.set(null);
        download.download("9600000003");
        waitFor(() -> recent.outcome.get() != null);
        List<LocationTracking> positions = (List<LocationTracking>) recent.outcome.get();
        assertEquals(1, positions.size());
        assertEquals("9600000004", positions.get(0).getCreatedBy());
        assertEquals("12.95", AES.Decrypt(positions.get(0).getLat(), AES.KEY));
        assertTrue(positions.get(0).getDate().length() > 0);
    }
}
