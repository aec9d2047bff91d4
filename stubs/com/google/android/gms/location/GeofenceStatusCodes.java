/*
 * Stand-in for Google Play services' GeofenceStatusCodes (play-services-location): the error codes
 * of the stand-in GeofencingClient and of its error events.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class GeofenceStatusCodes {

    public static final int GEOFENCE_NOT_AVAILABLE = 1000;
    public static final int GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION = 1004;

    private GeofenceStatusCodes() {
    }

    public static String getStatusCodeString(int statusCode) {
        switch (statusCode) {
            case GEOFENCE_NOT_AVAILABLE:
                return "GEOFENCE_NOT_AVAILABLE";
            case GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION:
                return "GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION";
            default:
                return CommonStatusCodes.getStatusCodeString(statusCode);
        }
    }
}
