/*
 * Request codes and intent action strings, paired for user-activity detection and for geofence
 * transitions.
 */
package com.lanrano.alerto_sos.circle

const val CUSTOM_REQUEST_CODE_USER_ACTION = 1000
const val CUSTOM_INTENT_USER_ACTION =
    "USER-ACTIVITY-DETECTION-INTENT-ACTION"

const val CUSTOM_REQUEST_CODE_GEOFENCE = 1001
const val CUSTOM_INTENT_GEOFENCE =
    "GEOFENCE-TRANSITION-INTENT-ACTION"
