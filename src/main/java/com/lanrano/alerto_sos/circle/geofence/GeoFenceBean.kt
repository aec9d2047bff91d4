/*
 * Holds one geofence record as Gson maps it from JSON: each property reads the key named in its
 * SerializedName, and a key that is absent leaves its property null.
 */
package com.lanrano.alerto_sos.circle.geofence

import com.google.gson.annotations.SerializedName

data class GeoFenceBean(
    @SerializedName("KEY_ID") val id: Int? = null,
    @SerializedName("KEY_LATITUDE") val latitude: Double? = null,
    @SerializedName("KEY_LONGITUDE") val longitude: Double? = null,
    @SerializedName("KEY_RADIUS") val radius: Float? = null,
    @SerializedName("KEY_EXPIREINTIME") val expireInTime: Long? = null,
    @SerializedName("KEY_CIRCLE_NAME") val name: String? = null,
    @SerializedName("KEY_CIRCLE_STATUS") val status: Int? = null,
    @SerializedName("KEY_CIRCLE_ID") val circleid: Int? = null,
    @SerializedName("KEY_CREATED_AT") val created_at: String? = null,
    @SerializedName("KEY_UPDATED_AT") val updated_at: String? = null,
    @SerializedName("KEY_UPDATED_STATUS") var updated_status: Int? = null,
    @SerializedName("KEY_ADDED_BY") val added_by: String? = null,
    @SerializedName("Address") val address: String? = null,
    @SerializedName("KEY_SERVERID") var serverId: Int? = null,
    @SerializedName("LocalId") val localId: Int? = null,
    @SerializedName("Error") val error: String? = null,
    @SerializedName("NoData") val noData: String? = null,
    @SerializedName("ServerId") val serverIdS: Int? = null,
    @SerializedName("KEY_STATUS")  val key_status:String? = null
) {
}
