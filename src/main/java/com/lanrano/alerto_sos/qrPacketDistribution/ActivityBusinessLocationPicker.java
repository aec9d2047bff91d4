/*
 * Lets the user choose a point by panning a map and returns the camera centre to the caller.
 * onCreate asks the map fragment for the map. onMapReady sets the starting camera from the
 * incoming EXTRA_LAT/EXTRA_LNG, the device's last known location or a wide fallback view, then
 * stores the camera target each time the camera stops moving. confirm sends that target back under
 * the same extra keys with RESULT_OK.
 */
package com.lanrano.alerto_sos.qrPacketDistribution;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

public class ActivityBusinessLocationPicker extends BaseActivity implements OnMapReadyCallback {

    /**
     * The same keys pass a starting point in and return the chosen point.
     */
    public static final String EXTRA_LAT = "extra_lat";
    public static final String EXTRA_LNG = "extra_lng";

    /**
     * Fallback camera target, used at zoom 4.5 when no starting point was passed.
     */
    private static final LatLng INDIA_CENTER = new LatLng(20.5937, 78.9629);

    private TextView tvCoords;
    private GoogleMap map;
    /**
     * Camera target from the last idle callback; it stays null until the first one, and confirm
     * checks for that.
     */
    private LatLng selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_business_location_picker);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });

        tvCoords = findViewById(R.id.tvCoords);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btnConfirm).setOnClickListener(v -> confirm());

        SupportMapFragment fragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        // Without the fragment, onMapReady never runs and selected stays null, so confirm only
        // shows its toast.
        if (fragment != null) {
            fragment.getMapAsync(this);
        }
    }

    /**
     * A grant of either fine or coarse location is enough to turn on the my-location layer and the
     * last-location lookup.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The my-location calls below run only after hasLocationPermission returns true.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        map = googleMap;
        map.getUiSettings().setMapToolbarEnabled(false);

        boolean hasPermission = hasLocationPermission();
        if (hasPermission) {
            map.setMyLocationEnabled(true);
            map.getUiSettings().setMyLocationButtonEnabled(true);
        }

        // If a previous location was passed, centre on it. Otherwise centre on
        // the user's current location (needs permission), or the India-wide view
        // if we have no permission / no fix.
        double lat = getIntent().getDoubleExtra(EXTRA_LAT, Double.NaN);
        double lng = getIntent().getDoubleExtra(EXTRA_LNG, Double.NaN);
        // NaN is the default for a missing extra, so both extras must be present; if only
        // EXTRA_LAT is passed, lng is NaN and the fallback view is used.
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 16f));
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(INDIA_CENTER, 4.5f));
            if (hasPermission) {
                // getLastLocation can give null when no fix is cached, which leaves the wide view;
                // the finishing and destroyed check skips moving the map once the activity is
                // gone.
                LocationServices.getFusedLocationProviderClient(this)
                        .getLastLocation()
                        .addOnSuccessListener(loc -> {
                            if (loc != null && !isFinishing() && !isDestroyed()) {
                                map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                                        new LatLng(loc.getLatitude(), loc.getLongitude()), 16f));
                            }
                        });
            }
        }

        // Shows a placeholder while the camera moves, so the coordinate text never shows an old
        // value during a drag.
        map.setOnCameraMoveStartedListener(reason -> tvCoords.setText("Move the map..."));

        map.setOnCameraIdleListener(() -> {
            selected = map.getCameraPosition().target;
            // Locale.US keeps a dot as the decimal separator on every device; the INDIA_CENTER
            // target would read "20.593700, 78.962900".
            tvCoords.setText(String.format(Locale.US, "%.6f, %.6f",
                    selected.latitude, selected.longitude));
        });
    }

    private void confirm() {
        if (selected == null) {
            Toast.makeText(this, "Move the map to choose a location", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_LAT, selected.latitude);
        data.putExtra(EXTRA_LNG, selected.longitude);
        setResult(RESULT_OK, data);
        finish();
    }
}
