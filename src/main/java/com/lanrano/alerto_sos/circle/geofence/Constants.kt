/*
 * Action strings and distinct request codes that tag geofence-transition and
 * user-activity-detection intents.
 */
package com.lanrano.alerto_sos.circle.geofence

const val CUSTOM_INTENT_GEOFENCE = "GEOFENCE-TRANSITION-INTENT-ACTION"
const val CUSTOM_INTENT_USER_ACTION = "USER-ACTIVITY-DETECTION-INTENT-ACTION"
const val CUSTOM_REQUEST_CODE_USER_ACTION = 1000
const val CUSTOM_REQUEST_CODE_GEOFENCE = 1001
