package com.lanrano.alerto_sos.RealTimeLocationTrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lanrano.alerto_sos.R;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CircleLocationTrackTest {

    @Test
    public void theMapOpensOnTheDefaultPlaceWithTheSheetUpAndRefreshClearsIt() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityCircleLocationTrack screen = Robolectric.buildActivity(ActivityCircleLocationTrack.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map_centers)).getMapAsync(map::set);
        shadowOf(Looper.getMainLooper()).idle();

        LatLng centre = map.get().getCameraPosition().target;
        assertEquals(28.6139, centre.latitude, 1e-4);
        assertEquals(77.2090, centre.longitude, 1e-4);
        assertTrue(map.get().isMyLocationEnabled());
        assertTrue(screen.isBottomSheetExpanded());

        map.get().addMarker(new MarkerOptions().position(centre));
        screen.findViewById(R.id.fab_refresh).performClick();
        assertTrue(map.get().getMarkers().isEmpty());
    }
}
