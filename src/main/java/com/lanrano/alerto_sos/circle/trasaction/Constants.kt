/*
 * Holds the request codes, a notification id and a storage key string shared by the
 * activity-transition code.
 */
package com.lanrano.alerto_sos.circle.trasaction

object Constants {
    // Request Codes
    const val REQUEST_CODE_INTENT_ACTIVITY_TRANSITION = 122
    const val REQUEST_CODE_ACTIVITY_TRANSITION = 123
    // Notification Id
    const val ACTIVITY_TRANSITION_NOTIFICATION_ID = 111
    const val ACTIVITY_TRANSITION_STORAGE = "ACTIVITY_TRANSITION_STORAGE"
}
