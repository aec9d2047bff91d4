package com.lanrano.alerto_sos.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.circle.geofence.AdapterPlaces;
import com.lanrano.alerto_sos.circle.geofence.GeoFenceBean;
import com.lanrano.alerto_sos.circle.geofence.MembersFragment;
import com.lanrano.alerto_sos.circle.geofence.PlacesFragment;
import com.lanrano.alerto_sos.community.CommunityFixture;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.CommunityMember;
import com.lanrano.alerto_sos.community.ui.CircleMembersBottomSheet;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/**
 * A circle's card opens its members and places tabs: a member's map preview opens the full map of
 * that member (the Compose ActivityMap), a place can be deleted by the one who added it.
 */
public class CircleTabsTest extends WithBackend {
    private static int next = 10;
    private String me, divya;
    private final Application app = RuntimeEnvironment.getApplication();
    private int circle;

    /** The circle hub's part of the tabs: it hears of member and place clicks. */
    public static class CircleHub extends AppCompatActivity
            implements MembersFragment.OnDataUpdateListener, AdapterPlaces.OntemClickListener {
        @Override
        public void onDataUpdateRequest(CommunityMember communityMember, int position) {
        }

        @Override
        public void onDataUpdateRequest(boolean hasData) {
        }

        @Override
        public void onItemClick(GeoFenceBean geoFenceBean, int position) {
        }

        @Override
        public void onDeleteClick(GeoFenceBean geoFenceBean, int position) {
        }
    }

    private static JsonObject spot(int circle, String name, String addedBy, double lat, double lng) {
        JsonObject spot = new JsonObject();
        spot.addProperty("KEY_CIRCLE_ID", circle);
        spot.addProperty("KEY_CIRCLE_NAME", name);
        spot.addProperty("KEY_ADDED_BY", addedBy);
        spot.addProperty("KEY_LATITUDE", lat);
        spot.addProperty("KEY_LONGITUDE", lng);
        spot.addProperty("KEY_RADIUS", 150.0);
        spot.addProperty("KEY_CIRCLE_STATUS", 1);
        Store.insert("CircleSpot", spot);
        spot.addProperty("KEY_ID", Integer.parseInt(Store.text(spot, "ServerId")));
        return spot;
    }

    private List<String> placesOnServer() {
        return Store.find("CircleSpot", "KEY_CIRCLE_ID", String.valueOf(circle)).stream()
                .map(spot -> Store.text(spot, "KEY_CIRCLE_NAME")).toList();
    }

    @Before
    public void circleWithAMemberAndPlaces() throws Exception {
        me = "97000000" + next++;
        divya = "97000000" + next++;
        CommunityFixture.login(app, me, "Arun", "Nair");
        circle = CommunityFixture.community("Nair Family", me, 1, 0, "");
        CommunityFixture.member(circle, "Arun Nair", me, "1", "1", 0);
        CommunityFixture.member(circle, "Divya Nair", divya, "1", "1", 0);
        spot(circle, "Home", me, 18.52, 73.85);
        spot(circle, "Office", divya, 18.55, 73.80);
        CommunityFixture.download(app, me, 1);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
    }

    private CircleMembersBottomSheet openCard(CircleHub hub) {
        // the circle card's tap
        CircleMembersBottomSheet sheet = CircleMembersBottomSheet.newInstance(circle, "Nair Family");
        sheet.show(hub.getSupportFragmentManager(), "CircleMembers");
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    private static RecyclerView list(Fragment tab) {
        RecyclerView list = tab.requireView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static Fragment tab(CircleHub hub, String tag) {
        ComposeScreen.frames(() -> hub.getSupportFragmentManager().findFragmentByTag(tag) != null
                && hub.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return hub.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void aMembersMapPreviewOpensTheMapWithTheMemberAndTheirPlaces() throws Exception {
        CircleHub hub = Robolectric.buildActivity(CircleHub.class).setup().get();
        openCard(hub);
        Fragment members = tab(hub, "f0");
        members.requireView().findViewById(R.id.btn_refresh_members).performClick();
        waitFor(() -> list(members).getAdapter().getItemCount() == 2);
        // the family home puts the circle's recent positions on the members; the tab is refreshed
        new DatabaseHelper(app).updateCommunityMember(divya, 18.5501, 73.8012, "10:15:00", "WALKING", "WALKING", "2026-01-01");
        members.requireView().findViewById(R.id.btn_refresh_members).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        RecyclerView list = list(members);
        View divya = null;
        for (int i = 0; i < 2; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.textViewName)).getText().toString().equals("Divya Nair")) divya = row;
        }
        assertEquals(View.VISIBLE, divya.findViewById(R.id.cardViewMapPreview).getVisibility());
        divya.findViewById(R.id.mapView).performClick();

        Intent open = shadowOf(hub).getNextStartedActivity();
        assertEquals(ActivityMap.class.getName(), open.getComponent().getClassName());
        ActivityMap map = Robolectric.buildActivity(ActivityMap.class, open).setup().get();
        ComposeScreen.frames(() -> ComposeScreen.find(map.getWindow().getDecorView(), MapView.class) != null);
        AtomicReference<GoogleMap> google = new AtomicReference<>();
        ComposeScreen.find(map.getWindow().getDecorView(), MapView.class).getMapAsync(google::set);
        ComposeScreen.frames(() -> google.get() != null && !google.get().getCircles().isEmpty());

        Circle office = google.get().getCircles().get(0);
        assertEquals(new LatLng(18.55, 73.80), office.getCenter());
        assertEquals(150.0, office.getRadius(), 0.01);
        assertTrue(google.get().getMarkers().stream().anyMatch(m -> "Current Location".equals(m.getTitle())
                && m.getPosition().equals(new LatLng(18.5501, 73.8012))));
        assertNull(ComposeScreen.withText(map.getWindow().getDecorView(), "Add Places"));
    }

    private static View placeRow(PlacesFragment places, String name) {
        RecyclerView list = list(places);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.tv_place_name)).getText().toString().equals(name)) return row;
        }
        return null;
    }

    private static void delete(View row) {
        row.findViewById(R.id.iv_option).performClick();
        MenuItem delete = ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.menu_delete);
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theOneWhoAddedAPlaceDeletesItUnlessTheServerNoLongerHasIt() throws Exception {
        spot(circle, "Gym", me, 18.50, 73.90);
        CircleHub hub = Robolectric.buildActivity(CircleHub.class).setup().get();
        CircleMembersBottomSheet sheet = openCard(hub);
        ((ViewPager2) sheet.requireView().findViewById(R.id.view_pager)).setCurrentItem(1, false);
        PlacesFragment places = (PlacesFragment) tab(hub, "f1");
        waitFor(() -> list(places).getAdapter().getItemCount() == 3);
        assertEquals(3, new DatabaseHelper(app).getSpotesByCircleId(circle).size());
        // only my places offer the delete menu
        assertEquals(View.GONE, placeRow(places, "Office").findViewById(R.id.iv_option).getVisibility());

        delete(placeRow(places, "Home"));
        waitFor(() -> "Spot deleted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("Office", "Gym"), placesOnServer());
        assertEquals(2, list(places).getAdapter().getItemCount());

        // the gym was deleted meanwhile from my other phone: the server refuses, the place stays here
        Store.rows("CircleSpot").removeIf(spot -> Store.text(spot, "KEY_CIRCLE_NAME").equals("Gym"));
        delete(placeRow(places, "Gym"));
        waitFor(() -> "You are not authorized to delete this spot".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, new DatabaseHelper(app).getSpotesByCircleId(circle).size());
    }
}
