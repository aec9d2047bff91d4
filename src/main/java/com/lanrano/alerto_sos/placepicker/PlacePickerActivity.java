package com.lanrano.alerto_sos.placepicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.databinding.ActivityPlacePickerBinding;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

/**
 * Picks a place by moving the map under a fixed centre marker. The place chosen is the map's
 * centre when the choose button is pressed.
 */
public class PlacePickerActivity extends BaseActivity {

    private ActivityPlacePickerBinding binding;
    private MapView mapView;
    private GoogleMap map;
    private LatLng start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlacePickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        start = new LatLng(intent.getDoubleExtra(PlacePicker.LATITUDE, 0), intent.getDoubleExtra(PlacePicker.LONGITUDE, 0));
        float zoom = intent.getFloatExtra(PlacePicker.ZOOM, 14f);
        binding.textViewPlaceCoordinates.setVisibility(intent.getBooleanExtra(PlacePicker.SHOW_LAT_LONG, false) ? View.VISIBLE : View.GONE);
        binding.markerShadowImageView.setVisibility(intent.getBooleanExtra(PlacePicker.HIDE_MARKER_SHADOW, false) ? View.GONE : View.VISIBLE);
        int markerColor = intent.getIntExtra(PlacePicker.MARKER_COLOR, 0);
        if (markerColor != 0) {
            binding.markerImageView.setColorFilter(ContextCompat.getColor(this, markerColor));
        }
        boolean showAddress = intent.getBooleanExtra(PlacePicker.ADDRESS_REQUIRED, false)
                && !intent.getBooleanExtra(PlacePicker.ONLY_COORDINATES, false);

        mapView = findViewById(R.id.map_view);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(googleMap -> {
            map = googleMap;
            map.setMapType(intent.getIntExtra(PlacePicker.MAP_TYPE, GoogleMap.MAP_TYPE_NORMAL));
            map.setOnCameraIdleListener(() -> {
                LatLng centre = map.getCameraPosition().target;
                binding.textViewPlaceCoordinates.setText(String.format(Locale.US, "%.6f, %.6f", centre.latitude, centre.longitude));
                if (showAddress) {
                    binding.textViewPlaceAddress.setText(Utilities.getAddressFromLatLong(this, centre.latitude, centre.longitude));
                }
            });
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(start, zoom));
        });
        binding.myLocationButton.setOnClickListener(v -> {
            if (map != null) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(start, map.getCameraPosition().zoom));
            }
        });
        binding.placeChosenButton.setOnClickListener(v -> {
            if (map == null) {
                return;
            }
            LatLng centre = map.getCameraPosition().target;
            setResult(RESULT_OK, new Intent().putExtra(PlacePicker.EXTRA_ADDRESS, new AddressData(centre.latitude, centre.longitude)));
            finish();
        });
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
}
