package com.lanrano.alerto_sos.childSafety.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.AES;
import com.lanrano.alerto_sos.Utility.DateUtils;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.childSafety.ChildSafetyBase;
import com.lanrano.alerto_sos.childSafety.beans.ChildTracking;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.placepicker.PlacePickerActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;

/**
 * A parent adds a tracking area for a child from the child-safety home, picking the place on the
 * map; the area is uploaded, listed, drawn on the home's map, and opens on its own map.
 */
public class TrackingAreaTest extends ChildSafetyBase {

    private final Application app = RuntimeEnvironment.getApplication();

    private void setUp(String parent, String child) {
        signIn(parent, "Ravi");
        storeLink(parent, "Ravi", child, "Asha", "1");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9);
        here.setLongitude(77.5);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    private ActivityChildTrackingArea openFromHub() {
        ActivityChildSafety hub = Robolectric.buildActivity(ActivityChildSafety.class).setup().get();
        row(hub.findViewById(R.id.galleryGridView), 2).performClick();
        return Robolectric.buildActivity(ActivityChildTrackingArea.class, started(hub)).setup().get();
    }

    @Test
    public void anAreaPickedOnTheMapIsSavedAndShown() throws Exception {
        setUp("9600000001", "9600000002");
        ActivityChildTrackingArea areas = openFromHub();
        areas.findViewById(R.id.fab_add).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText lat = add.findViewById(R.id.edt_lat);
        assertEquals("12.9", lat.getText().toString());
        ((EditText) add.findViewById(R.id.edt_area_name)).setText("School");
        ((EditText) add.findViewById(R.id.edt_rds)).setText("200");

        add.findViewById(R.id.img_location).performClick();
        Intent pick = shadowOf(areas).getNextStartedActivityForResult().intent;
        PlacePickerActivity picker = Robolectric.buildActivity(PlacePickerActivity.class, pick).setup().get();
        ShadowLooper.idleMainLooper();
        MapView map = picker.findViewById(R.id.map_view);
        map.getMapAsync(googleMap -> googleMap.simulateCameraGesture(CameraUpdateFactory.newLatLngZoom(new LatLng(12.95, 77.6), 15f)));
        ShadowLooper.idleMainLooper();
        assertEquals("12.950000, 77.600000", ((TextView) picker.findViewById(R.id.text_view_place_coordinates)).getText().toString());
        picker.findViewById(R.id.place_chosen_button).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(areas).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("12.95", lat.getText().toString());

        add.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> Store.first("ChildTracking", "AreaName", "School") != null);
        assertEquals("9600000002", Store.text(Store.first("ChildTracking", "AreaName", "School"), "ChildMobile"));
        RecyclerView list = areas.findViewById(R.id.rec_tracking_area);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // the area's own map, from its row
        row(list, 0).findViewById(R.id.txt_ask_lcation).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent fence = started(areas);
        assertEquals("12.95", fence.getStringExtra("lat"));
        // the child's phone has uploaded where it is today
        JsonObject point = new JsonObject();
        point.addProperty("CreatedBy", "9600000002");
        point.addProperty("Lat", AES.Encrypt("12.96", AES.KEY));
        point.addProperty("Long", AES.Encrypt("77.6", AES.KEY));
        point.addProperty("Date", DateUtils.getSysCurrentDate());
        point.addProperty("Time", "10:30");
        point.addProperty("eventno", "1");
        JsonArray points = new JsonArray();
        points.add(point);
        RetrofitClient.getClient().create(SOSAPIService.class).postLocation(points).execute();
        ActivityGeoFence geoFence = Robolectric.buildActivity(ActivityGeoFence.class, fence).setup().get();
        TextView status = geoFence.findViewById(R.id.txtv_status);
        waitFor(() -> status.getText().toString().startsWith("Asha is "));
        assertEquals("Asha is 1106 m from the tracking area (10:30)", status.getText().toString());
        ((MapView) geoFence.findViewById(R.id.map_view)).getMapAsync(googleMap ->
                assertEquals(new LatLng(12.95, 77.6), googleMap.getMarkers().get(0).getPosition()));
        ShadowLooper.idleMainLooper();

        // and on the home's map for that child
        ActivityChildSafety hub = Robolectric.buildActivity(ActivityChildSafety.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((MapView) hub.findViewById(R.id.map_live_location)).getMapAsync(googleMap ->
                assertEquals(200.0, googleMap.getCircles().get(0).getRadius(), 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void editingAnAreaKeepsItsPlace() {
        setUp("9600000021", "9600000022");
        ChildTracking school = new ChildTracking();
        school.setParent_mobile("9600000021");
        school.setChild_mobile("9600000022");
        school.setChild_name("Asha");
        school.setArea_name("School");
        school.setRadious("200");
        school.setLatitute("12.95");
        school.setLongitute("77.6");
        school.setServerid("0");
        new ParentDetailsManager(app).insertChildSafetyDetailsData(List.of(school), 0, "0", "0");
        ActivityChildTrackingArea areas = openFromHub();
        row(areas.findViewById(R.id.rec_tracking_area), 0).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("12.95", ((EditText) edit.findViewById(R.id.edt_lat)).getText().toString());
        assertEquals("77.6", ((EditText) edit.findViewById(R.id.edt_lon)).getText().toString());
    }

    @Test
    public void anAreaWithoutAChildIsNotSaved() {
        signIn("9600000031", "Ravi");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityChildTrackingArea areas = Robolectric.buildActivity(ActivityChildTrackingArea.class).setup().get();
        areas.findViewById(R.id.fab_add).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.edt_area_name)).setText("School");
        ((EditText) add.findViewById(R.id.edt_rds)).setText("200");
        ((EditText) add.findViewById(R.id.edt_lat)).setText("12.9");
        ((EditText) add.findViewById(R.id.edt_lon)).setText("77.5");
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("Add a child first", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());
    }

    @Test
    public void anAreaWithoutANameIsNotSaved() {
        setUp("9600000011", "9600000012");
        ActivityChildTrackingArea areas = openFromHub();
        areas.findViewById(R.id.fab_add).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.edt_rds)).setText("200");
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("Add Area Name", ((EditText) add.findViewById(R.id.edt_area_name)).getError().toString());
        assertEquals("", ((EditText) add.findViewById(R.id.edt_area_name)).getText().toString());
        assertTrue(add.isShowing());
        assertTrue(Store.find("ChildTracking", "ParentMobile", "9600000011").isEmpty());
    }
}
