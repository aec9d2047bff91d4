package com.lanrano.alerto_sos.circle.geofence;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import kotlin.Unit;

/**
 * Adds a place (a geofence spot) to a circle: the user taps the map where the place is, names it
 * and gives its radius; the fence is registered, stored and uploaded through GeofenceManager.
 * The map starts at the member's last known position, else at this device's. The parent fragment,
 * or else the activity, hears of the new place through OnAddGeofenceSelectedListener.
 */
public class AddGeofenceDialog extends DialogFragment {

    private static final float DEFAULT_RADIUS = 100f;
    private static final long TRANSITION_DURATION = 30 * 60 * 1000L;

    public interface OnAddGeofenceSelectedListener {
        void onAddGeofenceSelected();

        void onRequestLocationPermission();
    }

    private int circleId;
    private String memberPhone;
    private MapView mapView;
    private GoogleMap map;
    private LatLng picked;
    private EditText etPlaceName, etRadius;
    private GeofenceManager geofenceManager;

    private final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) savePlace();
            });

    public static AddGeofenceDialog newInstance(int circleId, String memberPhone) {
        AddGeofenceDialog dialog = new AddGeofenceDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("circleId", circleId);
        bundle.putString("memberPhone", memberPhone);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        circleId = requireArguments().getInt("circleId");
        memberPhone = requireArguments().getString("memberPhone", "");
        return inflater.inflate(R.layout.dialog_add_geofence, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        geofenceManager = new GeofenceManager(requireContext(), circleId);
        etPlaceName = view.findViewById(R.id.et_place_name);
        etRadius = view.findViewById(R.id.et_radius);
        Button btnSave = view.findViewById(R.id.btn_save_place);
        Button btnCancel = view.findViewById(R.id.btn_cancel_place);
        mapView = view.findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(googleMap -> {
            map = googleMap;
            map.setOnMapClickListener(this::pick);
            LatLng member = TextUtils.isEmpty(memberPhone) ? null
                    : geofenceManager.getMemberCurrentLocation(circleId, memberPhone);
            if (member != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(member, 15f));
            } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                LocationServices.getFusedLocationProviderClient(requireContext()).getLastLocation()
                        .addOnSuccessListener(location -> {
                            if (location != null && map != null) {
                                map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                        new LatLng(location.getLatitude(), location.getLongitude()), 15f));
                            }
                        });
            }
        });
        btnSave.setOnClickListener(v -> savePlace());
        btnCancel.setOnClickListener(v -> dismiss());
    }

    private void pick(LatLng latLng) {
        picked = latLng;
        map.clear();
        map.addMarker(new MarkerOptions().position(latLng));
        map.addCircle(new CircleOptions().center(latLng).radius(radius()));
    }

    private float radius() {
        try {
            return Float.parseFloat(etRadius.getText().toString().trim());
        } catch (NumberFormatException e) {
            return DEFAULT_RADIUS;
        }
    }

    private void savePlace() {
        String name = etPlaceName.getText().toString().trim();
        if (name.isEmpty()) {
            etPlaceName.setError(getString(R.string.enter_place_name));
            return;
        }
        if (picked == null) {
            Toast.makeText(requireContext(), R.string.tap_map_to_pick_place, Toast.LENGTH_SHORT).show();
            return;
        }
        if (radius() <= 0) {
            etRadius.setError(getString(R.string.enter_radius));
            return;
        }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            OnAddGeofenceSelectedListener listener = listener();
            if (listener != null) listener.onRequestLocationPermission();
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            return;
        }
        Location location = new Location("");
        location.setLatitude(picked.latitude);
        location.setLongitude(picked.longitude);
        String address = Utilities.getAddressFromLatLong(requireContext(), picked.latitude, picked.longitude);
        geofenceManager.addGeofence(name, location, radius(), TRANSITION_DURATION);
        geofenceManager.addNew(name, location, radius(), TRANSITION_DURATION, address);
        geofenceManager.registerGeofence(() -> {
            if (isAdded()) {
                Toast.makeText(requireContext(), R.string.place_added, Toast.LENGTH_SHORT).show();
                OnAddGeofenceSelectedListener listener = listener();
                if (listener != null) listener.onAddGeofenceSelected();
                dismiss();
            }
            return Unit.INSTANCE;
        }, () -> {
            if (isAdded()) {
                Toast.makeText(requireContext(), R.string.failed_to_add_place, Toast.LENGTH_SHORT).show();
            }
            return Unit.INSTANCE;
        });
    }

    private OnAddGeofenceSelectedListener listener() {
        if (getParentFragment() instanceof OnAddGeofenceSelectedListener) {
            return (OnAddGeofenceSelectedListener) getParentFragment();
        }
        if (getActivity() instanceof OnAddGeofenceSelectedListener) {
            return (OnAddGeofenceSelectedListener) getActivity();
        }
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mapView != null) mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) mapView.onResume();
    }

    @Override
    public void onPause() {
        if (mapView != null) mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mapView != null) mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (mapView != null) mapView.onDestroy();
        super.onDestroyView();
    }
}
