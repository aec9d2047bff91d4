/*
 * Stand-in for Google Play services' LocationCallback (play-services-location): receives the fixes
 * that the stand-in FusedLocationProviderClient gets from the platform's LocationManager.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
