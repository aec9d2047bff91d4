/*
 * Composable screen that shows a circle member's map with geofence pins and registers those
 * geofences with a GeofenceManager. A coroutine first finds a starting location: it asks the
 * manager for the member's stored location, and if there is none it falls back to the device's
 * last known fused location. It then loads the geofence centers, downloading them first when none
 * are stored, and passes each one to the manager. The map is only drawn once a location exists,
 * and only the member who is the current user gets a button that registers the geofences and then
 * calls finished.
 */
package com.lanrano.alerto_sos.secondsos

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.location.Location
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.lanrano.alerto_sos.circle.geofence.Geofence
import com.lanrano.alerto_sos.circle.geofence.GeofenceManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.rememberCameraPositionState

@Composable
fun MemberScreen(
    circleId: Int,
    userno: String,
    modifier: Modifier,
    finished: () -> Unit
) {
    // Compose state, so any write (from the effect, the location listener or the map's onChange)
    // triggers recomposition.
    var geofenceCenters by remember { mutableStateOf<List<Geofence>>(emptyList()) }
    var defaultLocation by remember { mutableStateOf<LatLng?>(null) }
    val context = LocalContext.current
    // remember has no keys, so the manager is built once and is not rebuilt if circleId changes
    // later.
    val geofenceManager = remember { GeofenceManager(context, circleId) }

    // Keyed on Unit, this runs once when the screen enters composition and does not rerun for a
    // new circleId or userno.
    LaunchedEffect(Unit) {

            defaultLocation =
                geofenceManager.getMemberCurrentLocation(circleId,userno)
        if(defaultLocation==null){
            val fusedLocationClient: FusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(context)

            try {
                val locationTask = fusedLocationClient.lastLocation
                // The listener fires asynchronously, so geofence loading below goes on before the
                // location arrives; a null result leaves defaultLocation null and the map never
                // appears.
                locationTask.addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        defaultLocation = LatLng(location.latitude, location.longitude)
                    }
                }
            } catch (e: SecurityException) {
                // With no permission, defaultLocation stays null, so nothing below the effect is
                // drawn.
                Log.e("MapWithGeofence", "Location permission is missing")
            }

        }
        geofenceCenters = geofenceManager.getGeofenceCenters(circleId,userno)
        // An empty list means nothing is stored yet; the success callback reloads the list after
        // the download and registers it the same way as the else branch.
        if (geofenceCenters.isEmpty()) {
            geofenceManager.DownloadSpots(
                circleId, userno,
                { Toast.makeText(context, "Failed to addGeofence", Toast.LENGTH_SHORT).show() },
                {
                    Toast.makeText(context, "Geofence Downloaded", Toast.LENGTH_SHORT).show()
                    geofenceCenters = geofenceManager.getGeofenceCenters(circleId, userno)
                    for (geofenceCenter in geofenceCenters) {
                        val lat = geofenceCenter.latLng.latitude;
                        val lng = geofenceCenter.latLng.longitude
                        val friendlyLocation = geofenceCenter.name;
                        // The Location object only carries latitude and longitude into
                        // addGeofence.
                        val location = Location("")
                        location.latitude = lat
                        location.longitude = lng
                        // Each center's name is used as the id, and its radius is converted to
                        // Float.
                        geofenceManager.addGeofence(
                            id = friendlyLocation,
                            location = location, radius = geofenceCenter.radius.toFloat(),
                            transitionDuration = 1800000,
                        )
                    }
                    // The no-argument addGeofence is called once, after every center has been
                    // passed in.
                    geofenceManager.addGeofence()
                }
            )

        } else {
            // Centers were already stored, so they are passed to the manager right away, with no
            // download.
            for (geofenceCenter in geofenceCenters) {
                val lat = geofenceCenter.latLng.latitude;
                val lng = geofenceCenter.latLng.longitude
                val friendlyLocation = geofenceCenter.name;
                val location = Location("")
                location.latitude = lat
                location.longitude = lng
                geofenceManager.addGeofence(
                    id = friendlyLocation,
                    location = location, radius = geofenceCenter.radius.toFloat(),
                    transitionDuration = 1800000,
                )
            }
            geofenceManager.addGeofence()
        }

    }

    // Nothing is composed until a location is known, from the member lookup or the device
    // fallback.
    if (defaultLocation != null) {
        // The initializer runs only on the first composition, so later changes to defaultLocation
        // do not move the camera.
        val cameraPositionState = rememberCameraPositionState {
            position = CameraPosition.fromLatLngZoom(defaultLocation!!, 12f)
        }
        Column {
            val geofenceCentersPin = geofenceCenters;
            val loc = defaultLocation
            val pinSizeInDp = 28.dp
            // The pin size is converted using screen density: at density 2.0, 28dp is 56 px, so
            // the circle has radius 28 centered at (28, 28) and fills the bitmap.
            val pinSizeInPx = with(LocalDensity.current) { pinSizeInDp.toPx() }
            // This bitmap is created again on every recomposition.
            val bitmap = Bitmap.createBitmap(pinSizeInPx.toInt(), pinSizeInPx.toInt(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint()
            paint.color = Color.RED
            canvas.drawCircle(
                pinSizeInPx / 2,
                pinSizeInPx / 2,
                pinSizeInPx / 2,
                paint
            )

            // onChange appends new centers to the state list, which recomposes with the longer
            // list; the last argument says whether this member is the current user.
            createMap(cameraPositionState, geofenceManager, geofenceCentersPin, loc, bitmap, modifier = Modifier.weight(1f),
                onChange = {
                    geofenceCenters = geofenceCenters+ it
                },geofenceManager.isMemberIsYou(userno))
            // Only the current user's own screen can register geofences.
            if (geofenceManager.isMemberIsYou(userno)) {
                Button(
                    onClick = {
                        geofenceManager.registerGeofence(
                            {
                                // On success the user sees a toast, then finished() hands control
                                // back to the caller.
                                Toast.makeText(context, "Geofence Added", Toast.LENGTH_SHORT)
                                    .show()
                                finished()
                            },
                            {
                                Toast.makeText(context, "Failed to addGeofence", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp)
                ) {
                    ComposableSingletons.lambda(this)
                }
            }
        }
    }
}
