/*
 * A broadcast receiver that extracts activity-transition events from an incoming intent and logs
 * them as a single summary string. The result is only logged and is not passed on.
 */
package com.lanrano.alerto_sos.circle.useractivityrecog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.google.android.gms.location.ActivityTransitionResult

class UserActivityBroadcastReceiverNew: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        var resultStr = ""
        if ( intent == null){
            Toast.makeText(context,"resultStr",Toast.LENGTH_SHORT).show()
        }

            intent?.let {
                val result = ActivityTransitionResult.extractResult(it)
                if ( result !== null){
                    for(event in result.transitionEvents){
                        // This uses the same "activity - transition" format as the composable
                        // receiver, with entries concatenated without any separator.
                        resultStr += "${UserActivityTransitionManager.getActivityType(event.activityType)} - ${UserActivityTransitionManager.getTransitionType(event.transitionType)}"
                    }
                    Log.d("UserActivityReceiver", "onReceive: $resultStr")

                }

            }

    }
}
