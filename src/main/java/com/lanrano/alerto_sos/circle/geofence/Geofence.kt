/*
 * Holds a named circle: a map centre point and its radius.
 */
package com.lanrano.alerto_sos.circle.geofence

import com.google.android.gms.maps.model.LatLng

data class Geofence(
    val latLng: LatLng,
    val radius: Double,
    val name: String,
){

}
