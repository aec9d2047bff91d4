/*
 * Immutable value holding an app id, feature name and UTM parameter map.
 */
package com.lanrano.alerto_sos.bean

data class DeferredLinkData(
    val appId: String,
    val feature: String,
    val utmParameters: Map<String, String>
)
