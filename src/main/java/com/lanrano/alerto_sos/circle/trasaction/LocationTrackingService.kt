/*
 * A foreground service that tracks the device location, stores each fix in the local SOS database,
 * and then uploads every stored unsynced location to the server. onCreate must run first, because
 * it sets up the location client, the database and the callback that the later steps use.
 * onStartCommand saves the activity extra, promotes the service to the foreground with a
 * notification, and then registers for updates. Each callback fix is inserted locally with the
 * current activity value and triggers an upload. Rows the server acknowledges are deleted, and
 * onDestroy unregisters the callback.
 */
package com.lanrano.alerto_sos.circle.trasaction

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.lanrano.alerto_sos.R
import com.lanrano.alerto_sos.Utility.AES
import com.lanrano.alerto_sos.Utility.DateUtils
import com.lanrano.alerto_sos.community.database.SOSManager
import com.lanrano.alerto_sos.login.Model.RetrofitClient
import com.lanrano.alerto_sos.login.Model.SharedPrefManager
import com.lanrano.alerto_sos.personalsafety.LocationBean
import com.lanrano.alerto_sos.sos.models.LocationTracking
import com.lanrano.alerto_sos.sos.models.LocationTrackingResponse
import com.lanrano.alerto_sos.sos.models.SOSAPIService
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.Call

class LocationTrackingService :  Service() {

    private val TAG = "LocationTrackingService"
    private lateinit var fusedLocationClient : FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback
    /**
     * Activity label from the most recent start intent, written into every saved row; it stays
     * null until onStartCommand runs, or when the intent has no "activity" extra.
     */
    private var activity : String? =null;
    private lateinit var db : SOSManager;

    private val NOTIFICATION_CHANNEL_ID = "location_tracking_channel"
    private val NOTIFICATION_ID = 12345

    /**
     * 1000 * 180 = 180000 ms, the target interval between location updates.
     */
    val LOCATION_UPDATE_FOR_MOVINGSTATE : Long = 1000* 180// 3 minuits
    override fun onCreate() {
        super.onCreate()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        db = SOSManager(this)
        // Each delivery may batch several fixes, but only lastLocation is saved. It is inserted
        // before uploadLocation runs, so the upload includes this fix as well as any backlog.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                locationResult.lastLocation?.let { location ->
                    Log.d(TAG, "New Location: ${location.latitude}, ${location.longitude}")
                    db.insertLocationDetails(LocationBean(DateUtils.getSysCurrentDateTime(), location.latitude, location.longitude,0,1,activity,DateUtils.getSysCurrentTime()))
                    uploadLocation(location)
                }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
         // With START_STICKY the system can restart the service with a null intent, which resets
         // activity to null for later rows.
         activity = intent?.getStringExtra("activity")
        Log.d(TAG, "Service started")
        // The notification channel and notification are built first, because startForeground needs
        // them before tracking begins.
        startForeground(NOTIFICATION_ID, createNotification())
        // Requesting again with the same callback replaces the earlier request, so repeated start
        // commands do not stack listeners.
        startLocationUpdates()
        return START_STICKY
    }

    private fun startLocationUpdates() {

        // High accuracy at a 180 s target, but fixes may arrive as often as every 30000 ms. Not
        // waiting for an accurate location means the first fix is not held back.
        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            LOCATION_UPDATE_FOR_MOVINGSTATE
        ) // 3 minuits
            .setWaitForAccurateLocation(false)
            .setMinUpdateIntervalMillis(1000*30) //30 sec interval
            .build()
        // Without fine-location permission, the service stops itself after it has already entered
        // the foreground, and no updates are requested.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.e(TAG, "Location permission not granted. Stopping service.")
            stopSelf()
            return
        }

        // Passing the main looper means onLocationResult, along with its database insert, runs on
        // the main thread.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    private fun createNotification(): Notification {
        // Notification channels exist only from API 26. Creating a channel with an existing id
        // again leaves it unchanged, so doing this on every start is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                "Location Tracking",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(channel)
        }

        return NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setContentTitle(getString(R.string.tracking_your_movement))
            .setContentText(getString(R.string.your_location_is_being_tracked_while_you_are_active))
            .setSmallIcon(R.drawable.app_icon)
            .setOngoing(true)
            .build()
    }

    /**
     * Builds the payload from db.unSyncLocationBeans rather than from the passed fix. Every row
     * becomes one JSON object, sent in a single POST.
     */
    private fun uploadLocation(location: Location) {
        // Sends all unsynced locations; rows the server accepts are deleted locally
        val locations : List<LocationBean> = db.unSyncLocationBeans
        val sharedPrefManager = SharedPrefManager(this)
        val userlogin = sharedPrefManager.getUserLogin()
        val locationsArray = JsonArray()
        for (localLocation in locations) {
            val locationTracking =  JsonObject()
            // Only the latitude and longitude strings go through AES.Encrypt; all other fields are
            // sent as stored.
            locationTracking.addProperty("Long", AES.Encrypt(localLocation.lng.toString(), AES.KEY))
            locationTracking.addProperty("Lat",
                AES.Encrypt(localLocation.lat.toString(), AES.KEY)
            )
            // The local row id is sent here, and the response handler deletes local rows by each
            // result's localId.
            locationTracking.addProperty("Id", localLocation.id)
            locationTracking.addProperty("CreatedBy", userlogin.phoneNumber)
            locationTracking.addProperty("CreatedDate", localLocation.date)
            locationTracking.addProperty("Time", localLocation.time)
            locationTracking.addProperty("Date", localLocation.date)
            locationTracking.addProperty("ModifiedBy", userlogin.phoneNumber)
            locationTracking.addProperty("ModifiedDate",  localLocation.time)
            locationTracking.addProperty("eventno", localLocation.event_no)
            locationTracking.addProperty("type", localLocation.type)
            locationTracking.addProperty("state", localLocation.activity_type)
            locationsArray.add(locationTracking)
        }
        val sosAPIService = RetrofitClient.getClient().create(SOSAPIService::class.java)
        val responses = sosAPIService.postLocation(locationsArray)
        // enqueue is asynchronous, so the service keeps collecting fixes while the request is
        // pending.
        responses.enqueue(object : retrofit2.Callback<LocationTrackingResponse?> {
            override fun onResponse(
                call: Call<LocationTrackingResponse?>,
                response: retrofit2.Response<LocationTrackingResponse?>
            ) {
                if(response.isSuccessful){
                    val api_response : LocationTrackingResponse = response.body()!!
                    val upload_response : List<LocationTracking> = api_response.uploadLocationTrackingResult
                    // Success is judged by the first result only. If it has neither noData nor
                    // error, every listed localId is deleted. For example, with results for ids 4
                    // and 5 and a clean first entry, both rows are removed, whereas an empty list
                    // keeps all rows for the next upload.
                    if(upload_response.isNotEmpty() && upload_response[0].noData == null && upload_response[0].error == null){
                        // success
                        for (result in upload_response){
                            var rowId = result.localId
                            db.deleteLocation(rowId)
                        }
                    }
                }
            }

            // Nothing is deleted here, so the rows remain unsynced and are resent with the next
            // fix.
            override fun onFailure(call: Call<LocationTrackingResponse?>, t: Throwable) {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "Service destroyed")
        // Stops the updates; otherwise the client would keep invoking a callback owned by the
        // destroyed service.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
