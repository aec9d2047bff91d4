/*
 * Stand-in for the Maps SDK's OnMapReadyCallback (play-services-maps): told when the stand-in map
 * of a MapView or SupportMapFragment is ready.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
