/*
 * Lists the saved geofence spots of one circle from the local database, and lets the user add,
 * refresh and delete them. The circle id arrives through getInstance's argument bundle and keys
 * every database, dialog and server call. A refresh downloads spots through GeofenceManager,
 * registers a geofence for each stored center, then rebuilds the list. New spots come through
 * AddGeofenceDialog, and deletes go to the server first when the spot has a server id. Item clicks
 * are passed on to the host activity captured in onAttach.
 */
package com.lanrano.alerto_sos.circle.geofence;

import android.app.ProgressDialog;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.community.apis.APIServices;
import com.lanrano.alerto_sos.community.apis.RetrofitClient;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.UploadCircleSpotResoponce;
import com.lanrano.alerto_sos.sos.Interfaces.OnItemClickListener;
import com.lanrano.alerto_sos.subscribe.UI.MyDialogPopup;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlacesFragment extends Fragment implements AdapterPlaces.OntemClickListener, AddGeofenceDialog.OnAddGeofenceSelectedListener{

    LinearLayout btnAddPerson;
    private RecyclerView recycler_View_circle;
    private ImageView btnRefreshPlaces;
    private ImageView btn_refresh_top_places;
    private LinearLayout btn_add_spot;
    int communityID;
    ArrayList<GeoFenceBean> geoFenceBeans;
    private AdapterPlaces adapter;
    DatabaseHelper databaseHelper;
    /**
     * Holds the host activity, not this fragment; onItemClick passes each click on to it.
     */
    private AdapterPlaces.OntemClickListener onItemClickListener;
    private boolean hasLoadedFromServer = false;

    public static PlacesFragment getInstance(int communityID){
        PlacesFragment placesFragment=new PlacesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("communityId", communityID);
        placesFragment.setArguments(bundle);
        return placesFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Needs the "communityId" argument set by getInstance.
        communityID = getArguments().getInt("communityId");
        return inflater.inflate(R.layout.fragment_places, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnAddPerson=view.findViewById(R.id.btn_add_person);
        recycler_View_circle=view.findViewById(R.id.recyclerView);
        btnRefreshPlaces=view.findViewById(R.id.btn_refresh_places);
        btn_refresh_top_places=view.findViewById(R.id.btn_refresh_top_places);
        btn_add_spot=view.findViewById(R.id.btn_add_spot);

        recycler_View_circle.setLayoutManager(new LinearLayoutManager(getContext()));
        databaseHelper = new DatabaseHelper(getContext());
        // Fetch the saved geofences of this circle from the local database
        geoFenceBeans = databaseHelper.getSpotesByCircleId(communityID);
        SharePref sharePref = new SharePref(requireContext());
        String phone = sharePref.getUserLogin();
        // The adapter receives the logged-in user's phone along with the list of spots.
        adapter = new AdapterPlaces(geoFenceBeans, getContext(), this, phone);
        recycler_View_circle.setAdapter(adapter);
        Log.d(PlacesFragment.class.getName(), "Community Id " +communityID);
        btn_add_spot.setOnClickListener(view1 -> {
            // An empty phone is passed here, whereas the members list opens the dialog with a
            // member's phone.
            AddGeofenceDialog dialog = AddGeofenceDialog.newInstance(communityID, "");
            dialog.show(getChildFragmentManager(), "Add");
        });

        // Only refresh from server on first load (no saved state)
        if (savedInstanceState == null) {
            refreshPlaces();
        }

        btnRefreshPlaces.setOnClickListener(v -> refreshPlaces());
        btn_refresh_top_places.setOnClickListener(v -> refreshPlaces());
    }

    /**
     * Refresh places from server (downloads spots and updates UI). Used for manual refresh.
     */
    public void refreshPlaces() {
        // A new GeofenceManager, bound to this circle, is created for each refresh.
        GeofenceManager geofenceManager = new GeofenceManager(requireContext(), communityID);
        ProgressDialog progress = new ProgressDialog(requireContext());
        progress.setMessage("Refreshing places...");
        progress.setCancelable(false);
        progress.show();
        // Both callbacks are Kotlin function types, so each must return Unit.INSTANCE. Each one
        // closes the progress dialog.
        geofenceManager.DownloadSpots(communityID, () -> {
                    progress.dismiss();
                    return Unit.INSTANCE;
                }, () -> {
                    // Each stored center is rebuilt as a Location and registered with its radius
                    // and the value 30 * 60 * 1000 = 1,800,000 ms, i.e. 30 minutes. The
                    // no-argument addGeofence call comes after all of them.
                    List<Geofence> geofences = geofenceManager.getGeofenceCenters(communityID);
                    for (Geofence geofence : geofences) {
                        Location location = new Location("");
                        location.setLatitude(geofence.getLatLng().latitude);
                        location.setLongitude(geofence.getLatLng().longitude);
                        geofenceManager.addGeofence(geofence.getName(), location, (float) geofence.getRadius(), 30 * 60 * 1000L);
                    }
                    geofenceManager.addGeofence();
                    progress.dismiss();
                    // This callback can run after the user has left the screen, and updateList
                    // calls requireContext, which throws once the fragment is detached.
                    if (isAdded()) {
                        updateList();
                    }
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Builds a new AdapterPlaces over a fresh query instead of notifying the old one, so the list
     * always matches what the database holds.
     */
    public void updateList() {
        SharePref sharePref = new SharePref(requireContext());
        geoFenceBeans = databaseHelper.getSpotesByCircleId(communityID);
        adapter = new AdapterPlaces(geoFenceBeans, getContext(), this, sharePref.getUserLogin());
        recycler_View_circle.setAdapter(adapter);
    }

    @Override
    public void onItemClick(GeoFenceBean geoFenceBean, int position) {
        // Forward the click to the hosting activity
        onItemClickListener.onItemClick(geoFenceBean, position);
    }

    @Override
    public void onAddGeofenceSelected() {
        if (isAdded()) { // safeguard to ensure fragment is attached
            updateList();
        }
    }

    @Override
    public void onRequestLocationPermission() {
        // Not used in this fragment
    }

    @Override
    public void onDeleteClick(GeoFenceBean geoFenceBean, int position) {
        // Nothing is deleted until the user confirms in the popup.
        MyDialogPopup dialog = new MyDialogPopup(getActivity(), "Delete spot", "Are you sure you want to delete this spot?", new OnItemClickListener() {
            @Override
            public void OnClick(int pos, int child) {
                Integer serverId = geoFenceBean.getServerId();
                // Spots with a server id above zero are deleted on the server first. A spot whose
                // id is null or not positive is removed only from the local database.
                if (serverId != null && serverId > 0) {
                    ProgressDialog progress = new ProgressDialog(requireContext());
                    progress.setMessage("Deleting...");
                    progress.setCancelable(false);
                    progress.show();
                    JsonArray deleteArray = new JsonArray();
                    JsonObject obj = new JsonObject();
                    // The server receives a one-element JSON array holding the server id as a
                    // string and the adding user under KEY_ADDED_BY.
                    obj.addProperty("ServerId", String.valueOf(serverId));
                    obj.addProperty("KEY_ADDED_BY", geoFenceBean.getAdded_by());
                    deleteArray.add(obj);
                    APIServices apiServices = RetrofitClient.getClient().create(APIServices.class);
                    apiServices.DeleteCircleSpots(deleteArray).enqueue(new Callback<UploadCircleSpotResoponce>() {
                        @Override
                        public void onResponse(Call<UploadCircleSpotResoponce> call, Response<UploadCircleSpotResoponce> response) {
                            progress.dismiss();
                            if (response.isSuccessful() && response.body() != null && response.body().getDeleteCircleSpotsResult() != null && !response.body().getDeleteCircleSpotsResult().isEmpty()) {
                                String status = response.body().getDeleteCircleSpotsResult().get(0).getKey_status();
                                // Only the first result's status is read. "NotFound" keeps the
                                // local row and shows a not-authorized message, and any other
                                // status removes the local row and reloads the list.
                                if ("NotFound".equals(status)) {
                                    Toast.makeText(getContext(), "You are not authorized to delete this spot", Toast.LENGTH_SHORT).show();
                                } else {
                                    databaseHelper.deleteSpot(serverId);
                                    if (isAdded()) {
                                        updateList();
                                        Toast.makeText(getContext(), "Spot deleted", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                // A non-2xx reply, an empty body or an empty result list all end
                                // here and leave the local row in place.
                                Toast.makeText(getContext(), "Delete failed", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<UploadCircleSpotResoponce> call, Throwable t) {
                            progress.dismiss();
                            Toast.makeText(getContext(), "Delete failed", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    databaseHelper.deleteSpot(serverId);
                    updateList();
                }
            }
        });
        dialog.showPopUp();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement AdapterPlaces.OntemClickListener; otherwise attaching throws a
        // RuntimeException.
        if (context instanceof AdapterPlaces.OntemClickListener) {
            onItemClickListener = (AdapterPlaces.OntemClickListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnDataUpdateListener");
        }
    }
}
