/*
 * Stand-in for Google Play services' GeofencingClient (play-services-location), which needs the
 * Google Play services app that the host lacks. Geofences are kept by GeofenceMonitor, which
 * works out enter and exit from the fixes of the platform's LocationManager and sends them through
 * the app's PendingIntent. Adding needs ACCESS_FINE_LOCATION and location turned on.
 */
package com.google.android.gms.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GeofencingClient {

    private final Context context;

    GeofencingClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Tasks.forException(new ApiException(
                    new Status(GeofenceStatusCodes.GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION)));
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isLocationEnabled()) {
            return Tasks.forException(new ApiException(new Status(GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE)));
        }
        GeofenceMonitor.get(context).add(request, pendingIntent);
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        GeofenceMonitor.get(context).remove(pendingIntent);
        return Tasks.forResult(null);
    }
}
