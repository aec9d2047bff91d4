/*
 * Stand-in for maps-compose's Marker and MarkerState (com.google.maps.android.compose): while in
 * composition, a marker kept on the map of the enclosing stand-in GoogleMap composable, following
 * its state and parameters.
 */
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position: LatLng by mutableStateOf(position)
}

@Composable
fun Marker(
    state: MarkerState = remember { MarkerState() },
    title: String? = null,
    snippet: String? = null,
    icon: BitmapDescriptor? = null,
) {
    val map = LocalMap.current ?: return
    val marker = remember(map) { map.addMarker(MarkerOptions().position(state.position)) }
    DisposableEffect(marker) {
        onDispose { marker.remove() }
    }
    SideEffect {
        marker.position = state.position
        marker.title = title
        marker.snippet = snippet
        marker.setIcon(icon)
    }
}
