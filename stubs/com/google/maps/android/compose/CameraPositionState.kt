/*
 * Stand-in for maps-compose's CameraPositionState (com.google.maps.android.compose): the camera of
 * the stand-in GoogleMap composable as Compose state. Setting position moves the map's camera; a
 * camera that settles (after a move or the user's drag) is written back.
 */
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class CameraPositionState(
    position: CameraPosition = CameraPosition.fromLatLngZoom(LatLng(0.0, 0.0), 0f)
) {
    private var current by mutableStateOf(position)

    internal var map: GoogleMap? = null
        set(value) {
            field = value
            value?.moveCamera(CameraUpdateFactory.newCameraPosition(current))
        }

    var position: CameraPosition
        get() = current
        set(value) {
            current = value
            map?.moveCamera(CameraUpdateFactory.newCameraPosition(value))
        }

    internal fun settle(position: CameraPosition) {
        current = position
    }
}

@Composable
fun rememberCameraPositionState(init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    remember { CameraPositionState().apply(init) }
