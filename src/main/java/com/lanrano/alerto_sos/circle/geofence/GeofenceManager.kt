/*
 * Keeps the geofences of one circle in two in-memory collections: Play services Geofence objects
 * keyed by request id, which get registered with the device, and GeoFenceBean records, which get
 * saved and synced. registerGeofence builds a request from the keyed map and registers it under
 * one shared broadcast PendingIntent. When that succeeds, it saves the pending beans to the local
 * database, clears them, and uploads the unsynced spots, then writes the returned server ids back.
 * Callers must fill the map through addGeofence first, because an empty map makes registration
 * fail. The DownloadSpots overloads pull spots from the server into the database, and the
 * remaining helpers read spots and member positions from the database for display.
 */
package com.lanrano.alerto_sos.circle.geofence

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.util.Log

import androidx.core.app.ActivityCompat

import com.lanrano.alerto_sos.Utility.DateUtils
import com.lanrano.alerto_sos.community.apis.APIServices
import com.lanrano.alerto_sos.community.apis.RetrofitClient
import com.lanrano.alerto_sos.community.database.DatabaseHelper
import com.lanrano.alerto_sos.community.module.UploadCircleSpotResoponce
import com.lanrano.alerto_sos.login.Model.SharedPrefManager
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson

import kotlinx.coroutines.tasks.await

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * circleid is stamped on every bean built by addNew, and context backs the geofencing client, the
 * database helper, the preferences and the pending intent.
 */
class GeofenceManager(val context: Context, val circleid:Int) {
    private val TAG = "GeofenceManager"
    private val client = LocationServices.getGeofencingClient(context)
    /**
     * Keyed by request id, so adding the same id again replaces the earlier geofence instead of
     * registering a duplicate.
     */
    val geofenceList = mutableMapOf<String, Geofence>()
    /**
     * Beans waiting to be saved, cleared only after registration succeeds; if registration fails
     * they stay here, and the next success saves them together with any added since.
     */
    var geofenceList_ = mutableListOf<GeoFenceBean>()
    val db = DatabaseHelper(context)
    val sharedPrefManager = SharedPrefManager(context)

    // On Android 12+ (API 31), use FLAG_MUTABLE or FLAG_IMMUTABLE explicitly
    val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }
    /**
     * Created lazily once per manager, so addGeofences and removeGeofences get the same
     * PendingIntent, and removal matches exactly what registration attached.
     */
    private val geofencingPendingIntent: PendingIntent by lazy {

        val intent = Intent(context, ActivityGeofenceReceiver::class.java)
        PendingIntent.getBroadcast(
            context, // Context
            CUSTOM_REQUEST_CODE_GEOFENCE,    // request code (use a unique one)
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE // Must be mutable for geofencing on Android 12+
        )
    }

    /**
     * Only records the geofence in the map; nothing reaches the device until registerGeofence or
     * the no-argument addGeofence runs. The radius defaults to 100 metres.
     */
    fun addGeofence(
        id: String,
        location: Location,
        radius: Float = 100f,
        transitionDuration: Long = 30 * 60 * 1000
    ) {
        geofenceList[id] = createGeofence(id, location, radius, transitionDuration)
    }

    /**
     * Builds a bean with server id 0, the current date as both timestamps and the logged-in user's
     * phone number as added_by; nothing touches the database until registerGeofence succeeds.
     */
    fun addNew(
        id: String,
        location: Location,
        radiusInMeters: Float = 100f,
        expirationTimeInMillis: Long = 30 * 60 * 1000,
        address: String
    ) {
        geofenceList_.add(
            GeoFenceBean(
                0,
                location.latitude,
                location.longitude,
                radiusInMeters,
                expirationTimeInMillis,
                id,
                1,
                circleid,
                DateUtils.getSysCurrentDate(),
                DateUtils.getSysCurrentDate(),
                0,
                added_by = sharedPrefManager.userLogin.phoneNumber,
                address = address,
                serverIdS = 0
            )
        )
    }

    fun removeGeofence(key: String) {
        geofenceList.remove(key)
    }

    @SuppressLint("MissingPermission")
    fun registerGeofence(OnSuccess: () -> Unit, Failed: () -> Unit) {
        // Without fine location permission the method returns without calling OnSuccess or Failed,
        // so a caller waiting on either callback hears nothing.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val request = createGeofencingRequest()
        if (request != null) {
            val task = client.addGeofences(request, geofencingPendingIntent)
            task.addOnSuccessListener {
                Log.d(TAG, "registerGeofence: SUCCESS")
                // Saving must come before clearing and uploading, because uploadData reads
                // unsynced spots from the database rather than from geofenceList_.
                db.addSpotes(
                    geofenceList_
                )
                geofenceList_.clear()
                uploadData(OnSuccess,Failed)
            }.addOnFailureListener { e ->
                e.printStackTrace()
                Log.d(TAG, "registerGeofence: Failure\n$e")
                Failed()
            }
        } else {
            // This check prevents the IllegalArgumentException crash
            Log.e(TAG, "GeofencingRequest was null. Check if geofenceList has data.")
            Failed()
        }
    }

    /**
     * Registers the current map again with no database write or upload; a failure is only printed,
     * and an empty map or missing permission silently does nothing.
     */
    @SuppressLint("MissingPermission")
    fun addGeofence(){
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val geo =  createGeofencingRequest()
        if(geo!=null) {
            val task = client.addGeofences(geo, geofencingPendingIntent)

            task.addOnSuccessListener {
                Log.d(TAG, "registerGeofence: SUCCESS")
            }.addOnFailureListener { e ->
                e.printStackTrace()
            }
        }
    }

    /**
     * Serializes the unsynced spots to a JSON array with Gson and posts them. For example, if the
     * server returns [{localId 5, serverIdS 101}, {localId 6, serverIdS 102}], two rows get their
     * server ids updated before OnSuccess runs.
     */
    private fun uploadData(OnSuccess: () -> Unit,Failed: () -> Unit) {
        val geofence= db.getUnSyncSpotesByCircleId()

        val gson = Gson()
        val jsonElement = gson.toJsonTree(geofence)
        val jsonArray = jsonElement.asJsonArray
        val apiServices = RetrofitClient.getClient().create(APIServices::class.java)
        apiServices.UploadCircleSpots(jsonArray).enqueue(object : Callback<UploadCircleSpotResoponce> {
                override fun onResponse(call: Call<UploadCircleSpotResoponce>, response: Response<UploadCircleSpotResoponce>) {
                    if (response.isSuccessful) {
                        val responsebody = response.body()
                        if (responsebody == null) {
                            Failed()
                        } else {
                            val uploadedSpots = responsebody.uploadGeoFenceBeanResult
                            // Only the first result element carries the status, and an error or
                            // noData there fails the whole upload with no ids written back.
                            if (uploadedSpots[0].error != null || uploadedSpots[0].noData != null) {
                                Failed()
                            } else {
                                for (i in uploadedSpots.indices) {
                                    // Both ids are force-unwrapped, so an element lacking either
                                    // throws inside the callback.
                                    db.updateSpotesByCircle(uploadedSpots[i].localId!!,uploadedSpots[i].serverIdS!!)
                                }
                                OnSuccess()
                            }
                        }
                    } else {
                        Failed()
                    }
                }
                override fun onFailure(call: Call<UploadCircleSpotResoponce>, t: Throwable) {
                    Failed()
                }
            })
    }
    /**
     * Replaces the community's local spots with the server copy, and any HTTP, transport or
     * server-reported error maps to Failed.
     */
    fun DownloadSpots(communityid: Int,Failed: () -> Unit,OnDownloadSuccess: () -> Unit){
        val apiServices = RetrofitClient.getClient().create(APIServices::class.java)
        apiServices.DownloadCircleSpots(communityid).enqueue(object :
            Callback<UploadCircleSpotResoponce> {
            override fun onResponse(
                call: Call<UploadCircleSpotResoponce>,
                response: Response<UploadCircleSpotResoponce>
            ) {

                if (response.isSuccessful) {

                    val responsebody = response.body()
                    if (responsebody == null) {
                        Failed()
                    } else {

                        val downloadedSpots = responsebody.downloadGeoFenceBeandetailsResult
                        if (downloadedSpots[0].error != null) {
                            Failed()
                        } else if (downloadedSpots[0].noData != null
                        ) {
                            // Here an empty reply from the server counts as a circle with
                            // no spots. Local spots are still cleared, and the call reports
                            // success.
                            db.deleteSpotsByCircleId(communityid)
                            OnDownloadSuccess()
                        } else {
                            // Deleting before inserting keeps the server list from landing on top
                            // of older rows for the same community.
                            db.deleteSpotsByCircleId(communityid)
                            for (i in downloadedSpots.indices) {

                                // The server's id is copied into serverId, and updated_status is
                                // set to 1 before insert, so the stored row carries the server's
                                // identity and that status.
                                downloadedSpots[i].serverId = downloadedSpots[i].id
                                downloadedSpots[i].updated_status = 1
                                db.addSpotes(downloadedSpots[i])
                            }
                            OnDownloadSuccess()
                        }
                    }
                } else {
                    Failed()
                }
            }

            override fun onFailure(call: Call<UploadCircleSpotResoponce>, t: Throwable) {
                Failed()
            }

        })

    }
    /**
     * Unlike the other overload, this one deletes nothing and only inserts the creator's spots,
     * and a noData reply counts as failure rather than an empty success.
     */
    fun DownloadSpots(communityid: Int, createdby: String,Failed: () -> Unit,OnDownloadSuccess: () -> Unit){
        val apiServices = RetrofitClient.getClient().create(APIServices::class.java)
        apiServices.DownLoadCirclespotsByCircleIdANDCreatedBy(communityid, createdby).enqueue(object :
            Callback<UploadCircleSpotResoponce> {
            override fun onResponse(
                call: Call<UploadCircleSpotResoponce>,
                response: Response<UploadCircleSpotResoponce>
            ) {

                if (response.isSuccessful) {

                    val responsebody = response.body()
                    if (responsebody == null) {
                        Failed()
                    } else {

                        val downloadedSpots = responsebody.downLoadCirclespotsByCircleIdANDCreatedByResult
                        if (downloadedSpots[0].error != null ||
                            downloadedSpots[0].noData != null
                        ) {
                            Failed()
                        } else {
                            // Rows are added one by one, so calling this twice for the same
                            // creator inserts the same server spots again unless the database
                            // helper prevents it.
                            for (i in downloadedSpots.indices) {
                                downloadedSpots[i].serverId = downloadedSpots[i].id
                                downloadedSpots[i].updated_status = 1
                                db.addSpotes(downloadedSpots[i])
                            }
                            OnDownloadSuccess()
                        }
                    }
                } else {
                    Failed()
                }
            }

            override fun onFailure(call: Call<UploadCircleSpotResoponce>, t: Throwable) {
                Failed()
            }

        })
    }

    /**
     * runCatching turns any removal error into a failed Result; the await throws before the map is
     * cleared, so the map is emptied only when removal succeeded, and geofenceList_ is left alone.
     */
    suspend fun deregisterGeofence() = kotlin.runCatching {
        client.removeGeofences(geofencingPendingIntent).await()
        geofenceList.clear()
    }


    @SuppressLint("MissingPermission")
    private fun createGeofencingRequest():GeofencingRequest? {
        // Snapshots the map's values so the request holds a fixed list even if the map changes
        // afterwards.
        val geofences = geofenceList.values.toList()

        // BEST PRACTICE: Always check if the list is empty before building the request
        if (geofences.isEmpty()) {
            Log.e("GeofenceManager", "Cannot create request: Geofence list is empty!")
            return null // Return null instead of crashing
        }

        return GeofencingRequest.Builder().apply {
            // INITIAL_TRIGGER_ENTER makes a device that is already inside a fence report an enter
            // right after registration.
            setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            addGeofences(geofences)
        }.build()
    }

    /**
     * Each fence reports enter and exit transitions but not dwell, and is set to never expire.
     */
    private fun createGeofence(
        key: String,
        location: Location,
        radiusInMeters: Float,
        expirationTimeInMillis: Long
    ): Geofence {
        return Geofence.Builder()
            .setRequestId(key)
            .setCircularRegion(
                location.latitude,
                location.longitude,
                radiusInMeters
            )
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setTransitionTypes(
                Geofence.GEOFENCE_TRANSITION_ENTER or
                        Geofence.GEOFENCE_TRANSITION_EXIT
            )
            .build()
    }
    /**
     * Converts the circle's stored spots into map models of centre, radius in metres as a Double,
     * and name; the force-unwraps throw if any stored spot lacks one of these.
     */
    fun getGeofenceCenters(circleId: Int): List<com.lanrano.alerto_sos.circle.geofence.Geofence>{

         val list= db.getSpotesByCircleId(circleId)
         var latlong = arrayListOf<com.lanrano.alerto_sos.circle.geofence.Geofence>()
        for(i in list){
            latlong.add(
                com.lanrano.alerto_sos.circle.geofence.Geofence(LatLng(i.latitude!!,i.longitude!!),i.radius!!.toDouble(),i.name!!)
            )
        }
        return latlong
    }
    /**
     * Same conversion as above, but the database query also filters by the given user number.
     */
    fun getGeofenceCenters(circleId: Int, userno:String): List<com.lanrano.alerto_sos.circle.geofence.Geofence>{

        val list= db.getSpotesByCircleId(circleId,userno)
        var latlong = arrayListOf<com.lanrano.alerto_sos.circle.geofence.Geofence>()
        for(i in list){
            latlong.add(
                com.lanrano.alerto_sos.circle.geofence.Geofence(LatLng(i.latitude!!,i.longitude!!),i.radius!!.toDouble(),i.name!!)
            )
        }
        return latlong
    }

    fun getMemberCurrentLocation(circleId:Int, userno:String): LatLng? {
        val member = db.getCommunityMemberByPhone(userno,circleId)?:return null
        if(member.latitude!=null && member.langitude!=null)
            return LatLng(member.latitude!!.toDouble(),member.langitude!!.toDouble())

        return null
    }

    /**
     * Compares the given number with the logged-in user's stored phone number exactly, so any
     * difference in number formatting counts as someone else.
     */
    fun isMemberIsYou(userno: String):Boolean{
        return userno== sharedPrefManager.userLogin.phoneNumber
    }



}
