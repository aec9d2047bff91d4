/*
 * Builds the Compose screens for placing a circle's geofences on a map. GeofencingScreen shows its
 * content behind a location permission request. MapWithGeofence does the main work: it reads the
 * device's last location to center the camera, loads the circle's geofence centers from a
 * GeofenceManager or downloads them when none are stored, stages each one with addGeofence and
 * then calls the no-argument addGeofence. Points added on the map are appended to the shared
 * geofenceCenters state, and the button commits the staged set through registerGeofence.
 * SimpleAlertDialog collects a name and a radius, and GeofenceList stages one fixed point.
 */
package com.lanrano.alerto_sos.circle.geofence

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.location.Location
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.lanrano.alerto_sos.circle.trasaction.PermissionBox
import com.lanrano.alerto_sos.secondsos.createMap
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.rememberCameraPositionState

@Composable
fun GeofencingScreen(
) {


    // Requests both coarse and fine location, but only coarse is listed in requiredPermissions.
    PermissionBox(
        permissions = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ),
        requiredPermissions = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,

            ),
        onGranted = {
            ComposableSingletons.geofencingPermissionContent(this, it)
        },

        )
}

@Composable
internal fun GeofencingControls() {

}



@Composable
fun MapWithGeofence(circleId:Int,modifier: Modifier,finished: () -> Unit) {

        var geofenceTransitionEventInfo by remember {
            mutableStateOf("")
        }
    // Keeps the text of the latest transition event received for this action string; each new
    // event overwrites the previous one.
    GeofenceBroadcastReceiver(systemAction = "GEOFENCE-TRANSITION-INTENT-ACTION") { event ->
        geofenceTransitionEventInfo = event
    }



    val context = LocalContext.current

    val coroutineScope = rememberCoroutineScope()


    // remember has no key, so one manager lives for the whole composition and its staged geofences
    // survive recompositions; a different circleId on a later recomposition does not create a new
    // manager.
    val geofenceManager = remember { GeofenceManager(context,circleId) }
    // Read by the map and written by the load step and by the map's add callback; the list is
    // replaced rather than mutated, which is what triggers recomposition.
    var geofenceCenters by remember { mutableStateOf(emptyList<Geofence>()) }


    var currentLocation by remember { mutableStateOf<LatLng?>(null) }
    // Lets the map show at a fallback position when there is no last fix, while currentLocation
    // stays null.
    var defaultLocation by remember { mutableStateOf<LatLng?>(null) }

    // Get the last known location
    DisposableEffect(Unit) {
        // A SecurityException here is only logged, leaving both locations null, so the map below
        // is never composed in this run.
        fun fetchLocation() {
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
            try {
                val task = fusedLocationClient.lastLocation
                // lastLocation can yield null when no recent fix exists; then the map opens at a
                // fixed default position, with no current-location marker.
                task.addOnSuccessListener { location ->
                    location?.let {
                        currentLocation = LatLng(it.latitude, it.longitude)
                        defaultLocation = LatLng(it.latitude, it.longitude) // Update default too
                    } ?: run { defaultLocation = LatLng(28.6139, 77.2090) }
                }
            } catch (e: SecurityException) {
                Log.e("MapWithGeofence", "Location permission is missing")
            }
        }

        fetchLocation()

        onDispose {
        }
    }



    // Runs once when the screen enters composition. Stored centers are staged directly; only an
    // empty result starts a download, and the success callback reads the centers from the manager
    // again so the staging loop sees the downloaded data.
    LaunchedEffect(Unit) {

         geofenceCenters = geofenceManager.getGeofenceCenters(circleId)

        if (geofenceCenters.isEmpty()){
            geofenceManager.DownloadSpots(circleId,
                Failed =  {
                    Toast.makeText(context,"Failed to addGeofence", Toast.LENGTH_SHORT).show()

                }, OnDownloadSuccess =   {
                    Toast.makeText(context,"Geofence Downloaded", Toast.LENGTH_SHORT).show()


                    geofenceCenters = geofenceManager.getGeofenceCenters(circleId)

                    geofenceCenters.forEach {
                        val latitude = it.latLng.latitude
                        val longitude = it.latLng.longitude
                        val id = it.name

                        val location = Location("").apply {
                            setLatitude(latitude)
                            setLongitude(longitude)
                        }

                        // Each center is staged with its name as the id, and the loop ends with
                        // the no-argument addGeofence call, as in the branch for stored centers.
                        geofenceManager.addGeofence(
                            id = id,
                            location = location,
                            radius = it.radius.toFloat(), // this should be in meters
                            transitionDuration = 1800000L
                        )

                    }
                    geofenceManager.addGeofence()


                })

        } else {

            // Same staging loop as in the download path, run directly on the stored centers.
            geofenceCenters.forEach {
                val latitude = it.latLng.latitude
                val longitude = it.latLng.longitude
                val id = it.name

                val location = Location("").apply {
                    setLatitude(latitude)
                    setLongitude(longitude)
                }

                geofenceManager.addGeofence(
                    id = id,
                    location = location,
                    radius = it.radius.toFloat(), // this should be in meters
                    transitionDuration = 1800000L
                )
            }
            // Called once after every center is staged, so it runs against the full set.
            geofenceManager.addGeofence()

        }




    }

    (currentLocation ?: defaultLocation)?.run {

        // Nothing below is composed until the location callback sets a position. The initializer
        // runs only when the state is first created, so the camera starts at the first known
        // position at zoom 12 and does not follow later location changes.
        val cameraPositionState = rememberCameraPositionState {
            position = CameraPosition.fromLatLngZoom(this@run, 12f)

        }


        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // With a density of 2.0 this is 56f, giving a 56 by 56 bitmap with a red circle of
            // radius 28 centered at (28, 28).
            val circleSize = with(LocalDensity.current) { 28.dp.toPx() }

            val circleBitmap = Bitmap.createBitmap(
               circleSize.toInt(), circleSize.toInt(), Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(circleBitmap)
            val paint = Paint().apply { color = android.graphics.Color.RED }
            canvas.drawCircle(circleSize /2,circleSize /2,
                circleSize /2, paint)

            // weight(1F) gives the map the column height left over after the button. The callback
            // appends a newly created geofence, so the list and the map redraw with it.
            createMap(cameraPositionState, geofenceManager,
                geofenceCenters, currentLocation, circleBitmap,Modifier.weight(1F),{
                    geofenceCenters =  geofenceCenters +  it
                }, true   )




            // Commits what the manager has staged; finished() runs only on success, so after a
            // failure the user stays on this screen and can press again.
            Button(
                onClick = {
                    geofenceManager.registerGeofence(
                        OnSuccess = {
                            Toast.makeText(context,"Geofence Added", Toast.LENGTH_SHORT).show()
                            finished()
                        },
                        Failed = {
                            Toast.makeText(context,"Failed to addGeofence", Toast.LENGTH_SHORT).show()
                        }
                    )

                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
            ) {
                ComposableSingletons.addPlacesButtonText(this)

            }

        }

    }

}

/**
 * Asks for a name and a radius and hands both to onConfirmation. Neither button closes the dialog
 * itself, so the caller must hide it from onConfirmation or onDismissRequest. The radius starts at
 * 10.0; rdInput holds the raw text and rdText holds the last value that parsed.
 */
@Composable
fun SimpleAlertDialog(
    dialogTitle: String,
    dialogSubTitle: String,
    onDismissRequest: () -> Unit,
    onConfirmation: (String,Double) -> Unit

) {

    var inputText by remember { mutableStateOf("") }
    var rdText by remember { mutableStateOf(10.0) }
    var rdInput by remember { mutableStateOf(rdText.toString()) }
    val modifier=Modifier.fillMaxWidth(0.92f)
    // usePlatformDefaultWidth = false lets the 92% width modifier take effect in place of the
    // platform's fixed dialog width.
    val properties=DialogProperties(dismissOnBackPress = true,
        dismissOnClickOutside = true,usePlatformDefaultWidth = false,
        decorFitsSystemWindows = true
    )
    val shape = RoundedCornerShape(20.dp)

    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            TextButton(
                onClick = {


                    onConfirmation(inputText,rdText)
                }
            ) {
                ComposableSingletons.yesButtonText(this)
            }
        },

        modifier = modifier,

        dismissButton = {
            TextButton(
                onClick = {
                    onDismissRequest()
                }
            ) {
                ComposableSingletons.cancelButtonText(this)
            }
        },
        title = {


           Text(dialogTitle, fontSize = 18.sp )

                },
        text = {
            Column(

                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(dialogSubTitle)
                Spacer(Modifier.height(8.dp))
                TextField(

                    value = inputText,
                    onValueChange = { inputText = it },
                    modifier = Modifier
                        .fillMaxWidth(),
                    placeholder={
                        ComposableSingletons.textPlaceholder()


                    },

                    singleLine = true

                )
                // Example: deleting "10.0" one character at a time gives "10." (10.0), "10"
                // (10.0), "1" (1.0), then "", which does not parse, so rdText stays 1.0 and that
                // is the radius confirmation sends.
                TextField(

                    value = rdInput,
                    // Input that is not a number leaves the radius unchanged
                    onValueChange = { rdInput = it; it.toDoubleOrNull()?.let { value -> rdText = value } },
                    modifier = Modifier
                        .fillMaxWidth(),
                    placeholder={
                        ComposableSingletons.radiusPlaceholder()


                    },
                    keyboardOptions =  KeyboardOptions(keyboardType = KeyboardType.Decimal),

                    singleLine = true

                )


            }
        },
        shape = shape,
        properties=properties
    )
}

/**
 * Stages a single geofence at fixed coordinates under a literal id, leaving the other parameters
 * to the defaults that addGeofence declares; it shows no UI.
 */
@Composable
fun GeofenceList(geofenceManager: GeofenceManager) {



    // MARK: - Geofence Location
    val location = Location("").apply {
        latitude = 40.689403968838015
        longitude = -74.04453795094359
    }

// MARK: - Add the geofence
    geofenceManager.addGeofence("statue_of_liberty",location)





}
