package com.lanrano.alerto_sos.circle.useractivityrecog

import com.lanrano.alerto_sos.circle.trasaction.ActivityTransitionsUtil

/**
 * Readable names of activity transition events for the logging receivers of this package: the
 * names ActivityTransitionsUtil gives.
 */
object UserActivityTransitionManager {
    fun getActivityType(activity: Int): String = ActivityTransitionsUtil.toActivityString(activity)

    fun getTransitionType(transitionType: Int): String = ActivityTransitionsUtil.toTransitionType(transitionType)
}
