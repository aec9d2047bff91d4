/*
 * Response payload pairing a found flag with app id, destination and UTM parameters.
 */
package com.lanrano.alerto_sos.bean

import kotlinx.serialization.Serializable

@Serializable
data class DeferredLinkResponse(
    val found: Boolean,
    val appId: String,
    val intendedDestination: String,
    val utmParameters: Map<String, String>
)
