/*
 * Uploads the device location once. It asks for a fresh high-accuracy fix, or falls back to the
 * last known one, and stores that point locally. It then posts every unsynced local location row,
 * with encrypted coordinates, to the server. Rows the server acknowledges are deleted locally. The
 * class is a static utility; all work is asynchronous and nothing is returned to the caller.
 */
package com.lanrano.alerto_sos.circle.trasaction;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.lanrano.alerto_sos.Utility.AES;
import com.lanrano.alerto_sos.Utility.DateUtils;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.login.Model.RetrofitClient;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.personalsafety.LocationBean;
import com.lanrano.alerto_sos.sos.models.LocationTracking;
import com.lanrano.alerto_sos.sos.models.LocationTrackingResponse;
import com.lanrano.alerto_sos.sos.models.SOSAPIService;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirstLocationUploader {

    private static final String TAG = "FirstLocationUploader";

    private FirstLocationUploader() {}

    public static void uploadOnce(Context context) {
        // The application context keeps the location and network callbacks from holding a
        // reference to an Activity.
        Context appContext = context.getApplicationContext();

        // Only fine location permission is checked. Without it, the method logs and returns
        // without uploading, including any rows still stored.
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "No location permission, skipping");
            return;
        }

        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(appContext);

        // 1) Try active fresh read (works even if lastLocation is null)
        CancellationTokenSource cts = new CancellationTokenSource();
        // A null fix triggers the lastLocation fallback. A failed request only logs and does not
        // try lastLocation.
        client.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cts.getToken())
                .addOnSuccessListener(loc -> {
                    if (loc != null) {
                        uploadKnownLocation(appContext, loc.getLatitude(), loc.getLongitude());
                    } else {
                        // 2) Fallback: quick shot on lastLocation
                        client.getLastLocation().addOnSuccessListener(last -> {
                            if (last != null) uploadKnownLocation(appContext, last.getLatitude(), last.getLongitude());
                            else Log.d(TAG, "No location available");
                        });
                    }
                })
                .addOnFailureListener(e -> Log.e(TAG, "getCurrentLocation failed: " + e.getMessage()));
    }

    /**
     * The new point is saved before the network call. If the upload fails, the row stays unsynced
     * and is sent again in a later batch.
     */
    public static void uploadKnownLocation(Context context, double lat, double lng) {
        SOSManager db = new SOSManager(context);

        // save locally first
        db.insertLocationDetails(new LocationBean(
                DateUtils.getSysCurrentDateTime(), lat, lng, 0, 1, "STILL", DateUtils.getSysCurrentTime()));

        // The batch holds every unsynced row, including rows left over from earlier failed
        // attempts, not just the point inserted above.
        List<LocationBean> unsynced = db.getUnSyncLocationBeans();
        String selfPhone = new SharedPrefManager(context).getUserLogin().getPhoneNumber();

        JsonArray array = new JsonArray();
        for (LocationBean b : unsynced) {
            JsonObject o = new JsonObject();
            // Coordinates are sent as AES-encrypted strings of their decimal values. Id is the
            // local row id, which the server returns as localId for deletion.
            o.addProperty("Long", AES.Encrypt(String.valueOf(b.getLng()), AES.KEY));
            o.addProperty("Lat", AES.Encrypt(String.valueOf(b.getLat()), AES.KEY));
            o.addProperty("Id", b.getId());
            o.addProperty("CreatedBy", selfPhone);
            o.addProperty("CreatedDate", b.getDate());
            o.addProperty("Time", b.getTime());
            o.addProperty("Date", b.getDate());
            o.addProperty("ModifiedBy", selfPhone);
            o.addProperty("ModifiedDate", b.getTime());
            o.addProperty("eventno", b.getEvent_no());
            o.addProperty("type", b.getType());
            o.addProperty("state", b.getActivity_type());
            array.add(o);
        }

        SOSAPIService api = RetrofitClient.getClient().create(SOSAPIService.class);
        api.postLocation(array).enqueue(new Callback<LocationTrackingResponse>() {
            @Override
            public void onResponse(Call<LocationTrackingResponse> call, Response<LocationTrackingResponse> response) {
                Log.d("MemberDebug", "first upload code=" + response.code());
                if (response.isSuccessful() && response.body() != null) {
                    List<LocationTracking> upload = response.body().getUploadLocationTrackingResult();
                    // Deletion depends on the first result alone. If it reports noData or an
                    // error, nothing is deleted and every row stays queued for the next attempt.
                    if (upload != null && !upload.isEmpty()
                            && upload.get(0).getNoData() == null
                            && upload.get(0).getError() == null) {
                        for (LocationTracking r : upload) {
                            // Only rows whose local ids come back in the response are removed, so
                            // rows the server does not echo remain unsynced.
                            db.deleteLocation(r.getLocalId());
                        }
                    }
                }
            }
            // A network failure only logs, and all rows stay in the local table for a later call.
            @Override public void onFailure(Call<LocationTrackingResponse> call, Throwable t) {
                Log.e("MemberDebug", "first upload failed: " + t.getMessage());
            }
        });
    }
}
