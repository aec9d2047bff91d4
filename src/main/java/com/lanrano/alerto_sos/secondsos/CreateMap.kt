/*
 * Shows a Google Map that draws each stored geofence as a blue circle, puts a bitmap marker at the
 * current location, and lets a tap choose the center of a new geofence. A tap stores the point in
 * remembered state and opens a naming dialog only when createFence is true. Confirming the dialog
 * passes a new Geofence to onChange, then registers the same name, point and radius with
 * geofenceManager through addGeofence followed by addNew.
 */
package com.lanrano.alerto_sos.secondsos

import android.graphics.Bitmap
import android.location.Location
import android.util.Log
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.lanrano.alerto_sos.circle.geofence.Geofence
import com.lanrano.alerto_sos.circle.geofence.GeofenceManager
import com.lanrano.alerto_sos.circle.geofence.SimpleAlertDialog
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Circle
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

@Composable
fun createMap(
    cameraPositionState: CameraPositionState,
    geofenceManager: GeofenceManager,
    geofenceCenters:List<Geofence>,
    currentLocation: LatLng?,
    markerBitmap: Bitmap, modifier: Modifier,
    onChange: (Geofence) -> Unit,
    createFence:Boolean
) {
    // Kept across recompositions; until the first tap it holds (0.0, 0.0), so the Geofence Center
    // marker starts there.
    var clickedLatLng by remember { mutableStateOf(LatLng(0.0, 0.0)) }
    // Set by map taps and cleared on dismiss or confirm.
    var showDialog by remember { mutableStateOf(false) }

    // Each tap moves the center marker; showDialog copies createFence, so with createFence false a
    // tap never opens the dialog.
    GoogleMap(
        modifier = modifier.fillMaxWidth(),
        cameraPositionState = cameraPositionState,
        onMapClick = { latLng ->
            clickedLatLng = latLng
            showDialog=createFence
            Log.d("MapClick", "Clicked at: $latLng")
        }
    ) {

        // Circles have clickable set to false, so they never handle taps themselves.
        for(geofence:Geofence in geofenceCenters) {
            Circle(
                center = geofence.latLng,
                radius = geofence.radius,
                fillColor = Color(0x33628AEA),
                strokeColor = Color.Blue,
                strokeWidth = 2f,
                clickable = false
            )
        }
        // Skipped while the location is null, so no current-location marker appears until one is
        // known.
        currentLocation?.let { pos ->
            Marker(
                state = MarkerState(position = pos),
                title = "Current Location",
                snippet = "Lat: ${pos.latitude}, Lng: ${pos.longitude}",
                icon = BitmapDescriptorFactory.fromBitmap(markerBitmap)
            )
        }
        // Marker at the last clicked point
        Marker(
            state = MarkerState(position = clickedLatLng),
            title = "Geofence Center",
            snippet = "Lat: ${clickedLatLng.latitude}, Lng: ${clickedLatLng.longitude}"
        )

        if (showDialog) {
            // The dialog returns a name and a radius; the name is the id for both manager calls,
            // which get the radius as a Float while the Geofence keeps the original value.
            SimpleAlertDialog(
                dialogTitle = "Enter Place Name",
                dialogSubTitle = "Geofence name for tracking",
                onDismissRequest = { showDialog = false },
                onConfirmation = {
                    name,radius->
                    showDialog = false
                    onChange(
                        Geofence(
                            latLng = LatLng(clickedLatLng.latitude, clickedLatLng.longitude),
                            radius = radius,
                            name = name)
                    )
                    geofenceManager.addGeofence(id=name,location= Location("").apply {
                        // The clicked coordinates go into a Location because both manager calls
                        // take a Location rather than a LatLng.
                        latitude = clickedLatLng.latitude
                        longitude = clickedLatLng.longitude
                    },radius.toFloat(),1800000)


                    geofenceManager.addNew(id=name, location = Location("").apply {
                        latitude = clickedLatLng.latitude
                        longitude = clickedLatLng.longitude
                    },radius.toFloat(),1800000,"")
                }
            )
        }
    }
}
