package com.lanrano.alerto_sos.childSafety.activity;

import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.AES;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.sos.models.LocationTracking;
import com.lanrano.alerto_sos.sos.services.DownloadLocationTask;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

/**
 * A child's tracking area (extras "lat", "longi") on the map beside the child's latest position
 * uploaded today (extra "childNumber"), with the distance between the two.
 */
public class ActivityGeoFence extends BaseActivity implements DownloadLocationTask.OnEventWiseLocation {

    private MapView mapView;
    private GoogleMap map;
    private TextView txtv_status;
    private LatLng area;
    private String childName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geo_fence);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        childName = getIntent().getStringExtra("childName");
        setTitle(childName);
        txtv_status = findViewById(R.id.txtv_status);
        area = new LatLng(Double.parseDouble(getIntent().getStringExtra("lat")), Double.parseDouble(getIntent().getStringExtra("longi")));
        txtv_status.setText("Locating " + childName + "...");

        mapView = findViewById(R.id.map_view);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(googleMap -> {
            map = googleMap;
            map.addMarker(new MarkerOptions().position(area).title("Tracking area"));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(area, 15f));
            new DownloadLocationTask().setEventDownload(getIntent().getStringExtra("childNumber"), this);
        });
    }

    /**
     * The rows come oldest first; the last one whose position decrypts is the child's latest.
     */
    @Override
    public void onLocationDownload(List<LocationTracking> locations) {
        for (int i = locations.size() - 1; i >= 0; i--) {
            try {
                LatLng child = new LatLng(Double.parseDouble(AES.Decrypt(locations.get(i).getLat(), AES.KEY)),
                        Double.parseDouble(AES.Decrypt(locations.get(i).getLong(), AES.KEY)));
                map.addMarker(new MarkerOptions().position(child).title(childName).snippet(locations.get(i).getTime()));
                float[] metres = new float[1];
                Location.distanceBetween(child.latitude, child.longitude, area.latitude, area.longitude, metres);
                txtv_status.setText(childName + " is " + Math.round(metres[0]) + " m from the tracking area ("
                        + locations.get(i).getTime() + ")");
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        onLocationDownloadFailed("No location found");
    }

    @Override
    public void onLocationDownloadFailed(String error) {
        txtv_status.setText("No location of " + childName + " today: " + error);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
