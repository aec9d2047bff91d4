/*
 * A composable that, while it stays in composition, registers a receiver for the given action. The
 * receiver turns each activity-transition broadcast into a text summary and hands it to the
 * caller's callback.
 */
package com.lanrano.alerto_sos.circle.useractivityrecog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.google.android.gms.location.ActivityTransitionResult

@Composable
fun UserActivityBroadcastReceiver(
    systemAction : String,
    systemEvent : (String) -> Unit,
){
    val context = LocalContext.current
    // The receiver is created once per context and action, yet it always calls the latest lambda
    // without needing to re-register.
    val currentSystemOnEvent = rememberUpdatedState(systemEvent)

    // A change of context or action disposes of the old receiver and registers a new one.
    DisposableEffect(context,systemAction) {
        val intentFilter = IntentFilter(systemAction)
        val broadcast = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent?.let {
                    val result = ActivityTransitionResult.extractResult(it)
                    if (result != null) {
                        var resultStr = ""
                        // Entries are joined with no separator, for example "A - BC - D" for two
                        // events.
                        for (event in result.transitionEvents) {
                            resultStr += "${
                                UserActivityTransitionManager.getActivityType(event.activityType)
                            } - ${UserActivityTransitionManager.getTransitionType(event.transitionType)}"
                        }
                        Log.d("UserActivityReceiver", "onReceive: $resultStr")
                         // The callback fires only when the intent carries a transition result;
                         // other intents are ignored.
                         currentSystemOnEvent.value(resultStr)
                    }
                }
            }
        }

        ContextCompat.registerReceiver(
            context,
            broadcast,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        onDispose {  context.unregisterReceiver(broadcast)  }
    }

}
