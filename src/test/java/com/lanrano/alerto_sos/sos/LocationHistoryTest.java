package com.lanrano.alerto_sos.sos;

import static com.lanrano.alerto_sos.sos.SosFixtures.app;
import static com.lanrano.alerto_sos.sos.SosFixtures.signIn;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.sos.BackgroundTask.UploadTrack;
import com.lanrano.alerto_sos.sos.activity.ActivityLocationTrack;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class LocationHistoryTest extends WithBackend {

    private static ActivityLocationTrack openTrackOf(String number) {
        Intent intent = new Intent(app(), ActivityLocationTrack.class)
                .putExtra("userName", "Asha").putExtra("UserNumber", number);
        return Robolectric.buildActivity(ActivityLocationTrack.class, intent).setup().get();
    }

    /**
     * Where an SOS was triggered goes up as a point of the track (and leaves the phone once the
     * server has it); the person tracking sees the day's event and its point on the map.
     */
    @Test
    public void theTriggerPointReachesTheServerAndShowsOnTheTrackersMap() throws Exception {
        signIn("9100000031");
        new UploadTrack(app(), new SharedPrefManager(app()).getUserLogin()).addTrigger(18.5204, 73.8567);
        waitFor(() -> !Store.find("LocationTracking", "CreatedBy", "9100000031").isEmpty());
        waitFor(() -> new SOSManager(app()).getUnSyncLocationBeans().isEmpty());

        signIn("9100000032");
        ActivityLocationTrack screen = openTrackOf("9100000031");
        Spinner events = screen.findViewById(R.id.eventSpinner);
        waitFor(() -> events.getAdapter() != null && events.getAdapter().getCount() == 1);

        Fragment fragment = screen.getSupportFragmentManager().findFragmentById(R.id.mapView);
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((SupportMapFragment) fragment).getMapAsync(map::set);
        waitFor(() -> map.get() != null && !map.get().getMarkers().isEmpty());
        Marker drawn = map.get().getMarkers().get(0);
        screen.findViewById(R.id.btnDownload).performClick();
        waitFor(() -> !map.get().getMarkers().contains(drawn));
        assertEquals(18.5204, map.get().getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(73.8567, map.get().getMarkers().get(0).getPosition().longitude, 1e-9);
    }

    @Test
    public void someoneWithNoTrackTodayHasNoEvents() throws Exception {
        signIn("9100000033");
        openTrackOf("9100000034");
        waitFor(() -> "No data found ".equals(ShadowToast.getTextOfLatestToast()));
    }
}
