/*
 * Stand-in for Google Play services' LocationServices (play-services-location), which needs the
 * Google Play services app that the host lacks. It hands out the stand-in clients, whose work
 * goes to the platform's LocationManager.
 */
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient(context);
    }
}
