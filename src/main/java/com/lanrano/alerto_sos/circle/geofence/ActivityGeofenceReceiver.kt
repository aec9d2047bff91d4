/*
 * Handles geofence broadcasts from Play services location. Each broadcast logs its extras, parses
 * the event, and stops on null or error events before branching on the transition type. Enter and
 * exit pass the triggering location to FirstLocationUploader once per broadcast. Then, for each
 * triggered geofence, they send an alert through SendAlert, save a record to SharedPreferences and
 * post a notification titled with the user's own community name. Dwell and any other transition
 * are only logged.
 */
package com.lanrano.alerto_sos.circle.geofence

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.util.Log
import com.lanrano.alerto_sos.circle.trasaction.FirstLocationUploader
import com.lanrano.alerto_sos.community.apis.SharePref
import com.lanrano.alerto_sos.community.database.DatabaseHelper
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent

class ActivityGeofenceReceiver : BroadcastReceiver() {

    companion object {
        private const val TAG = "ActivityGeofenceReceiver"
    }

    override fun onReceive(context: Context, intent: Intent) {
        Log.d(TAG, "=== Geofence broadcast received ===")
        Log.d(TAG, "Intent action: ${intent.action}")
        intent.extras?.let { extras ->
            for (key in extras.keySet()) {
                Log.d(TAG, "Extra: $key = ${extras.get(key)}")
            }
        }
        
        // fromIntent gives null when the intent carries no geofencing data, and the broadcast is
        // then dropped.
        val event = GeofencingEvent.fromIntent(intent) ?: kotlin.run {
            Log.e(TAG, "GeofencingEvent is null")
            return
        }
        
        if (event.hasError()) {
            val errorMessage =
                GeofenceStatusCodes.getStatusCodeString(event.errorCode)
            Log.e(TAG, "Geofencing error: $errorMessage")
            return
        }
        
        // Get the transition type
        val geofenceTransition = event.geofenceTransition
        Log.d(TAG, "Transition type: ${getTransitionString(geofenceTransition)}")
        
        // Test if this is an actual geofence trigger
        when (geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER,
            Geofence.GEOFENCE_TRANSITION_EXIT -> {
                // This runs once, before the per-geofence loop; when the event has no triggering
                // location, uploadOnce gets only the context.
                val triggerLoc = event.triggeringLocation
                if (triggerLoc != null) {
                    FirstLocationUploader.uploadKnownLocation(context.applicationContext, triggerLoc.latitude, triggerLoc.longitude)
                } else {
                    FirstLocationUploader.uploadOnce(context.applicationContext)
                }
                // Get the geofences that were triggered
                val triggeringGeofences = event.triggeringGeofences
                // A null list skips the loop, so there is no alert, saved record or notification
                // even though the location step already ran.
                triggeringGeofences?.forEach { geofence ->
                    val geofenceId = geofence.requestId
                    val transitionType = getTransitionString(geofenceTransition)
                    val location = event.triggeringLocation
                    
                    // Handle the transition
                    handleGeofenceTransition(context, geofenceId, geofenceTransition, location)
                    val pref = SharePref(context)
                    val userLogin = pref.userLoginName
                    getCircleName(context)
                    // Every transition reaching this point other than enter is an exit, so for
                    // example login "user1" leaving geofence "home" gives "user1 Left from home".
                    val circleActivityLog =
                            if(geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER){
                                "$userLogin Entered at $geofenceId"
                            }else{
                                "$userLogin Left from $geofenceId"
                            }
                    showNotification(context, getCircleName(context), circleActivityLog)
                }
            }
            else -> {
                Log.w(TAG, "Invalid transition type: $geofenceTransition")
            }
        }
    }
    
    /**
     * Routes to the enter or exit handler; any other type does nothing, though onReceive only
     * passes these two.
     */
    private fun handleGeofenceTransition(
        context: Context,
        geofenceId: String,
        transitionType: Int,
        location: Location?
    ) {
        when (transitionType) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> {
                Log.d(TAG, "ENTERED geofence: $geofenceId")
                onGeofenceEnter(context, geofenceId, location)
            }
            Geofence.GEOFENCE_TRANSITION_EXIT -> {
                Log.d(TAG, "EXITED geofence: $geofenceId")
                onGeofenceExit(context, geofenceId, location)
            }
        }
    }
    
    /**
     * The ids gym, work and home only add a log line; every entry, matching or not, sends an
     * "Arrived" alert and saves an ENTER record.
     */
    private fun onGeofenceEnter(context: Context, geofenceId: String, location: Location?) {
        // Handle specific geofence at the moment
        when (geofenceId) {
            "gym" -> {
                Log.d(TAG, "Arrived at gym")
            }
            "work" -> {
                Log.d(TAG, "Arrived at work")
            }
            "home" -> {
                Log.d(TAG, "Arrived home")
            }
        }
        
        // Send alert for any geofence entry
        val iamHere = SendAlert(context)
        iamHere.sendAlert("Arrived", geofenceId, location,Geofence.GEOFENCE_TRANSITION_ENTER)
        
        // Save the event locally
        saveGeofenceEvent(context, geofenceId, "ENTER", location)
    }
    
    /**
     * As with entry, the named ids only log; every exit sends a "Left" alert and saves an EXIT
     * record.
     */
    private fun onGeofenceExit(context: Context, geofenceId: String, location: Location?) {
        // Handle specific geofence exit
        when (geofenceId) {
            "gym" -> {
                Log.d(TAG, "Left gym")
            }
            "work" -> {
                Log.d(TAG, "Left work")
            }
            "home" -> {
                Log.d(TAG, "Left home")
            }
        }
        
        // Send alert for any geofence exit
        val iamHere = SendAlert(context)
        iamHere.sendAlert("Left", geofenceId, location,Geofence.GEOFENCE_TRANSITION_EXIT)
        
        saveGeofenceEvent(context, geofenceId, "EXIT", location)
    }
    
    /**
     * Stores one pipe-delimited record per event under a millisecond key in the "geofence_events"
     * preferences file. A null location is written as 0.0, 0.0, so for example a "home" exit with
     * no location gives "home|EXIT|0.0|0.0|" followed by the timestamp.
     */
    private fun saveGeofenceEvent(
        context: Context,
        geofenceId: String,
        transition: String,
        location: Location?
    ) {
        val timestamp = System.currentTimeMillis()
        val lat = location?.latitude ?: 0.0
        val lng = location?.longitude ?: 0.0
        
        Log.d(TAG, "Saving event: $geofenceId - $transition at ($lat, $lng) at $timestamp")
        
        // Save to SharedPreferences for simple tracking
        val prefs = context.getSharedPreferences("geofence_events", Context.MODE_PRIVATE)
        // The key comes from a second clock read, so it can differ slightly from timestamp. Two
        // events in the same millisecond would share a key, so the next free millis value is used.
        var keyMillis = System.currentTimeMillis()
        while (prefs.contains(keyMillis.toString())) keyMillis++
        val eventKey = keyMillis.toString()
        val eventValue = "$geofenceId|$transition|$lat|$lng|$timestamp"
        // apply updates the in-memory preferences at once and writes to disk later, so the
        // contains check for a following event already sees this key.
        prefs.edit().putString(eventKey, eventValue).apply()
    }
    
    private fun showNotification(context: Context, title: String, message: String) {
        val channelId = "geofence_channel"
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        
        // Create notification channel (Android 8.0+)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = android.app.NotificationChannel(
                channelId,
                "Geofence Notifications",
                android.app.NotificationManager.IMPORTANCE_DEFAULT
            )
            // Re-creating a channel with an existing id keeps the user's changed settings, so this
            // can run before every notification.
            notificationManager.createNotificationChannel(channel)
        }
        
        val notification = androidx.core.app.NotificationCompat.Builder(context, channelId)
            .setSmallIcon(com.lanrano.alerto_sos.R.drawable.app_icon)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(androidx.core.app.NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .build()
        
        // The id is the current time cut to an Int, so successive notifications usually get
        // different ids and stack rather than replace each other; the cut value may be negative.
        notificationManager.notify(System.currentTimeMillis().toInt(), notification)
    }

    /**
     * Looks up the community owned by the logged-in user and falls back to the title "Circle" when
     * there is none.
     */
    private fun getCircleName(context: Context):String{
        val dpHelper = DatabaseHelper(context)
        val circle = dpHelper.getOwnCommunity(SharePref(context).userLogin)
        return circle?.name ?: "Circle"
    }
    /**
     * Used only for log text; an unexpected value keeps its number, so 8 becomes "UNKNOWN: 8".
     */
    private fun getTransitionString(transitionType: Int): String {
        return when (transitionType) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> "ENTER"
            Geofence.GEOFENCE_TRANSITION_EXIT -> "EXIT"
            Geofence.GEOFENCE_TRANSITION_DWELL -> "DWELL"
            else -> "UNKNOWN: $transitionType"
        }
    }
}
