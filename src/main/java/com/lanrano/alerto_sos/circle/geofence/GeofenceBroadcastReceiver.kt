/*
 * A composable that, while it stays in composition, registers a runtime receiver for systemAction,
 * reads each broadcast as a geofencing event and reports error-free events through systemEvent.
 * Registration lives in a DisposableEffect keyed on the context and the action. Changing either
 * one unregisters the old receiver and registers a new one, and leaving composition unregisters
 * it.
 */
package com.lanrano.alerto_sos.circle.geofence

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent

@Composable
fun GeofenceBroadcastReceiver(systemAction: String, systemEvent :(String) ->Unit){

    val TAG="GeofenceReceiver"
    val context= LocalContext.current
    // The receiver is built once per effect, and this delegated state lets it call the latest
    // systemEvent after recomposition without registering again.
    val currentSystemOnEvent by rememberUpdatedState(newValue = systemEvent)

    DisposableEffect(key1 = context, key2 =systemAction){
        val intentFilter= IntentFilter(systemAction)
        val broadcast=object :BroadcastReceiver(){
            override fun onReceive(context: Context?, intent: Intent?) {

                intent?.let {
                    val geofenceEvent=GeofencingEvent.fromIntent(intent)
                    // Null intents, and intents that GeofencingEvent.fromIntent yields null for,
                    // are dropped without any log.
                    geofenceEvent?.apply {
                        if (hasError()){
                            val errorMessage =GeofenceStatusCodes.getStatusCodeString(errorCode)
                            Log.e(TAG, "onReceive: $errorMessage", )
                            // This returns from onReceive, so an error event gives only a log
                            // line, with no toast and no callback.
                            return
                        }else{
                            val triggerGeofences=triggeringGeofences
                            val transition= geofenceTransition
                            // The triggering geofence list and the integer transition code are
                            // embedded as they stand, and the same string goes to the log, the
                            // toast and the callback.
                            val alertString="Geofence Alert : Trigger $triggerGeofences Transition $transition"
                            Log.d(TAG, alertString)
                            Toast.makeText(context,alertString, Toast.LENGTH_SHORT).show()
                            currentSystemOnEvent(alertString)

                        }
                    }
                }
            }

        }

        // From API 26 the three-argument overload registers the receiver as not exported, so
        // broadcasts from other apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(broadcast, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(broadcast, intentFilter)
        }
        // This pairs with the registration above, so the receiver never outlives the effect that
        // created it.
        onDispose {
            context.unregisterReceiver(broadcast)
        }


    }
}
