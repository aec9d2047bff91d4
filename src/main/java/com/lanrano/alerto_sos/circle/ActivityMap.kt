/*
 * Shows one of two full-screen composables, chosen by the boolean intent extra "flag". When it is
 * true, MemberScreen gets the circle id and the user number. Otherwise MapWithGeofence gets the
 * circle id. Both get the scaffold padding and a callback that finishes the activity.
 */
package com.lanrano.alerto_sos.circle

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Modifier
import com.lanrano.alerto_sos.circle.geofence.MapWithGeofence
import com.lanrano.alerto_sos.secondsos.MemberScreen

class ActivityMap : ComponentActivity() {
    /**
     * onCreate overwrites this before setContent reads it, so the true default never reaches the
     * UI; a missing extra gives false.
     */
    var flag = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        flag = intent.getBooleanExtra("flag",false)
        setContent {
            Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding ->
                if(flag) {
                    // A missing circle id becomes 0 and a missing user number becomes an empty
                    // string.
                    MemberScreen(intent.getIntExtra("circleid",0), intent.getStringExtra("userno") ?: "" , Modifier.padding(innerPadding)) { finish() }
                } else{
                    MapWithGeofence(
                        intent.getIntExtra("circleid", 0), Modifier.padding(innerPadding)
                    ) { finish() }

                }

            }
        }
    }
}
