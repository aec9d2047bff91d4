package com.lanrano.alerto_sos.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsNode;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.community.CommunityFixture;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/** On my own circle map (a member's map preview of myself) I tap a point, name it and add it as a place. */
public class ActivityMapTest extends WithBackend {
    private static final String ME = "9800000001";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPlaceTappedAndNamedOnMyMapIsRegisteredAndUploaded() throws Exception {
        CommunityFixture.login(app, ME, "Ravi", "Menon");
        int circle = CommunityFixture.community("Menon Family", ME, 1, 0, "");
        CommunityFixture.download(app, ME, 1);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(9.9312);
        here.setLongitude(76.2673);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(here);

        // what the member row's map preview sends for my own row
        Intent intent = new Intent(app, ActivityMap.class).putExtra("circleid", circle).putExtra("userno", ME).putExtra("flag", true);
        ActivityMap screen = Robolectric.buildActivity(ActivityMap.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        ComposeScreen.frames(() -> ComposeScreen.find(root, MapView.class) != null);
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ComposeScreen.find(root, MapView.class).getMapAsync(map::set);
        ComposeScreen.frames(() -> map.get() != null && map.get().getMarkers().size() == 2);
        assertEquals(new LatLng(9.9312, 76.2673), map.get().getCameraPosition().target);

        map.get().simulateMapClick(new LatLng(9.9400, 76.2600));
        ComposeScreen.frames(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ComposeScreen.frames(() -> ComposeScreen.textFields(dialog).size() == 2);
        List<SemanticsNode> fields = ComposeScreen.textFields(dialog);
        ComposeScreen.type(fields.get(0), "Temple");
        ComposeScreen.type(fields.get(1), "250");
        ComposeScreen.frames(() -> ComposeScreen.withText(dialog, "Yes") != null);
        ComposeScreen.click(ComposeScreen.withText(dialog, "Yes"));
        ComposeScreen.frames(() -> map.get().getCircles().size() == 1);
        assertEquals(250.0, map.get().getCircles().get(0).getRadius(), 0.01);

        SemanticsNode add = ComposeScreen.withText(root, "Add Places");
        assertNotNull(add);
        ComposeScreen.click(add);
        waitFor(() -> Store.first("CircleSpot", "KEY_CIRCLE_NAME", "Temple") != null && screen.isFinishing());
        JsonObject spot = Store.first("CircleSpot", "KEY_CIRCLE_NAME", "Temple");
        assertEquals(ME, Store.text(spot, "KEY_ADDED_BY"));
        assertEquals(String.valueOf(circle), Store.text(spot, "KEY_CIRCLE_ID"));
        assertEquals("9.94", Store.text(spot, "KEY_LATITUDE"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theGeofenceMapOpensWhenThePhoneHasNoLocationFixYet() {
        CommunityFixture.login(app, ME, "Ravi", "Menon");
        int circle = CommunityFixture.community("Menon Family", ME, 1, 0, "");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = new Intent(app, ActivityMap.class).putExtra("circleid", circle);
        View root = Robolectric.buildActivity(ActivityMap.class, intent).setup().get().getWindow().getDecorView();
        ComposeScreen.frames(() -> ComposeScreen.find(root, MapView.class) != null && ComposeScreen.withText(root, "Add Places") != null);
    }
}
