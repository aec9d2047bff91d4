/*
 * Stand-in for maps-compose's GoogleMap composable (com.google.maps.android.compose), whose map
 * needs the Google Play services app that the host lacks. It lays out the stand-in MapView (a plain
 * box, no map drawn) and, once its stand-in GoogleMap is ready, composes the content (Marker,
 * Circle ...) onto that map. A tap reaches onMapClick (a test: GoogleMap.simulateMapClick on the
 * MapView's map); the camera follows cameraPositionState both ways.
 */
package com.google.maps.android.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.GoogleMap as MapsGoogleMap

/** The map that Marker and Circle add themselves to. */
internal val LocalMap = staticCompositionLocalOf<MapsGoogleMap?> { null }

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    onMapClick: (LatLng) -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    val context = LocalContext.current
    val mapView = remember { MapView(context).apply { onCreate(null) } }
    var map by remember { mutableStateOf<MapsGoogleMap?>(null) }
    val currentOnMapClick by rememberUpdatedState(onMapClick)

    DisposableEffect(mapView) {
        mapView.getMapAsync { map = it }
        onDispose { mapView.onDestroy() }
    }

    Box(modifier) {
        AndroidView(factory = { mapView }, modifier = Modifier.matchParentSize())
        map?.let { readyMap ->
            DisposableEffect(readyMap, cameraPositionState) {
                readyMap.setOnMapClickListener { currentOnMapClick(it) }
                readyMap.setOnCameraIdleListener { cameraPositionState.settle(readyMap.cameraPosition) }
                cameraPositionState.map = readyMap
                onDispose {
                    cameraPositionState.map = null
                    readyMap.setOnMapClickListener(null)
                    readyMap.setOnCameraIdleListener(null)
                }
            }
            CompositionLocalProvider(LocalMap provides readyMap) {
                content()
            }
        }
    }
}
