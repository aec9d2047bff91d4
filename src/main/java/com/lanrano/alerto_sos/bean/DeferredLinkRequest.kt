/*
 * Request payload with a device fingerprint, app id, intended destination and UTM parameters.
 */
package com.lanrano.alerto_sos.bean

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer for all four properties.
 */
@Serializable
data class DeferredLinkRequest(
    val deviceFingerprint: String,
    val appId: String,
    val intendedDestination: String,
    val utmParameters: Map<String, String>
)
