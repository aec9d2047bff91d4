/*
 * Shows on a Google map the recorded locations of one user, whose number and name come from the
 * launching intent. On start it asks DownloadLocationTask for the user's events. The list that
 * reaches onLocationDownload is sorted newest first and put in the spinner, and the spinner's
 * first entry downloads that event's points. Those points reach onEventLocationDownload, are kept
 * in locationTrackings and are drawn as markers, a fitted camera and a connecting polyline. The
 * map loads asynchronously, so both onMapReady and showOnMap call loadMap, and the points are
 * drawn by whichever of the two happens last.
 */
package com.lanrano.alerto_sos.sos.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.AES;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.sos.adapter.AdapterLocationTrackEvent;
import com.lanrano.alerto_sos.sos.models.LocationTracking;
import com.lanrano.alerto_sos.sos.services.DownloadLocationTask;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class ActivityLocationTrack extends BaseActivity implements OnMapReadyCallback, DownloadLocationTask.OnDownloadEventWiseLocation, DownloadLocationTask.OnEventWiseLocation {

    /**
     * Null until onMapReady runs; showOnMap checks it before drawing.
     */
    private GoogleMap googleMap;
    private Spinner eventSpinner;
    private Button btnDownload;
    /**
     * Latest downloaded points of the selected event; null until the first event download arrives,
     * and loadMap draws nothing while it is null or empty.
     */
    private List<LocationTracking> locationTrackings;
    /**
     * Updated when the spinner's first entry is selected; otherwise it is read only by the toast
     * in downloadEvents.
     */
    private String selectedEvent = "event 1"; // Default event

    String UserNumber,userName;
    SupportMapFragment mapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_location_track);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getStringExtra gives null for a missing extra; UserNumber is passed unchanged to both
        // kinds of download.
        UserNumber = getIntent().getStringExtra("UserNumber");
        userName = getIntent().getStringExtra("userName");
        setTitle(userName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.baseline_arrow_white_24);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView);
        // The map arrives later in onMapReady, possibly after the locations have already been
        // downloaded.
        mapFragment.getMapAsync(this);

        setupEventSpinner();

        btnDownload = findViewById(R.id.btnDownload);
        btnDownload.setOnClickListener(v -> download());

        // Starts the event list download; the spinner has no adapter until that completes, which
        // is why download guards against a null selection.
        downloadEvents();


    }

    private void setupEventSpinner() {
        eventSpinner = findViewById(R.id.eventSpinner);

        eventSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the first entry triggers an automatic download
                if (position <= 0) {
                    LocationTracking locationTracking = (LocationTracking) eventSpinner.getSelectedItem();
                    selectedEvent = locationTracking.getEventno();
                    download();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Initialize the map
        this.googleMap = googleMap;
        loadMap();
    }

    private void loadMap() {
        if (locationTrackings != null && !locationTrackings.isEmpty()) {
            // Removes earlier markers and lines so a newly selected event does not overlay the
            // previous one.
            googleMap.clear();
            ArrayList<LatLng> latLngs = new ArrayList<>();

            for (int i = 0; i < locationTrackings.size(); i++) {
                try {
                    // Coordinates are stored encrypted; a null result for either value skips that
                    // point.
                    String latStr = AES.Decrypt(locationTrackings.get(i).getLat(), AES.KEY);
                    String longStr = AES.Decrypt(locationTrackings.get(i).getLong(), AES.KEY);
                    if (latStr == null || longStr == null) {
                        continue;
                    }
                    double latitude = Double.parseDouble(latStr);
                    double longitude = Double.parseDouble(longStr);

                    LatLng point = new LatLng(latitude, longitude);

                    googleMap.addMarker(new MarkerOptions().position(point)
                            .title(locationTrackings.get(i).getTime()));
                    latLngs.add(point);

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Move camera to show all markers
            if (latLngs.size() > 0) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng latLng : latLngs) {
                    builder.include(latLng);
                }
                LatLngBounds bounds = builder.build();
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
            }

            // Draw polyline connecting all points
            if (latLngs.size() > 1) {
                PolylineOptions polylineOptions = new PolylineOptions()
                        .addAll(latLngs)
                        .width(12)
                        .color(ContextCompat.getColor(this.getApplicationContext(), R.color.primary_dark))
                        .geodesic(true);

                googleMap.addPolyline(polylineOptions);
            }

            /**MapView settings*/
            if(googleMap != null){
                UiSettings uiSettings = googleMap.getUiSettings();
                uiSettings.setZoomControlsEnabled(true);
            }
        }

    }

    /**
     * Download the locations of the event selected in the spinner
     */
    public void download() {
        // Returns null while the spinner has no adapter yet, that is, before the event list has
        // been delivered.
        LocationTracking locationTracking = (LocationTracking) eventSpinner.getSelectedItem();
        if (locationTracking == null) {
            Toast.makeText(this, "Event not loaded yet", Toast.LENGTH_SHORT).show();
            return;
        }

        String eventno = locationTracking.getEventno();
        DownloadLocationTask downloadLocationTask = new DownloadLocationTask();
        // This activity is passed as the listener, so the result returns through its callback
        // methods.
        downloadLocationTask.download(UserNumber, eventno, this);

    }

    /**
     * Download all events
     */
    public void downloadEvents() {
        Toast.makeText(this, "Downloading data for " + selectedEvent, Toast.LENGTH_SHORT).show();
        DownloadLocationTask downloadLocationTask = new DownloadLocationTask();
        // This activity is the listener that receives the event list or the failure message.
        downloadLocationTask.setEventDownload(UserNumber, this);
    }

    private void showSpinner(List<LocationTracking> locationTrackings) {
        // Sorts in place by the time-of-day string, latest first, so 18:30:00 comes before
        // 09:15:00. Only hours, minutes and seconds are compared, so entries with the same clock
        // time on different days rank equal, and a time that fails to parse also compares as
        // equal.
        Collections.sort(locationTrackings, new Comparator<LocationTracking>() {
            @Override
            public int compare(LocationTracking l1, LocationTracking l2) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                try {
                    Date time1 = format.parse(l1.getTime());
                    Date time2 = format.parse(l2.getTime());
                    return time2.compareTo(time1);
                } catch (ParseException e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        });
        // The adapter gets the sorted list, so the spinner's index 0 is the latest event.
        AdapterLocationTrackEvent adapterLocationTrackEvent = new AdapterLocationTrackEvent(locationTrackings, this);
        eventSpinner.setAdapter(adapterLocationTrackEvent);
    }
    private void showOnMap(List<LocationTracking> locationTrackings) {
        // Stored even while the map is not ready, so onMapReady can draw it later.
        this.locationTrackings = locationTrackings;
        if(googleMap != null){
            loadMap();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back, and the call still continues to the superclass.
        if (item.getItemId() == android.R.id.home)
            this.onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onEventLocationDownload(List<LocationTracking> locationList) {
        showOnMap(locationList);
    }

    @Override
    public void onEventLocationDownloadFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onLocationDownload(List<LocationTracking> locationList) {
        showSpinner(locationList);
    }

    @Override
    public void onLocationDownloadFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

    }
}
