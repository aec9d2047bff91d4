package com.lanrano.alerto_sos.circle.geofence

import com.google.android.gms.maps.model.LatLng

/**
 * Radius is a Double here, unlike the Float radius in GeoFenceBean.
 */
data class Geofence(
    val LatLng: LatLng,
    val Radius: Double,
    val name: String,
){

}
