/*
 * Holds composable lambdas built once and shared: button labels, text-field placeholders and
 * geofencing content. Both BoxScope lambdas ignore their permission-list argument and end in
 * GeofencingControls. geofencingPermissionContent first checks the API level to decide whether
 * background location must be requested through PermissionBox.
 */
package com.lanrano.alerto_sos.circle.geofence

import android.Manifest
import android.os.Build
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanrano.alerto_sos.circle.trasaction.PermissionBox

internal object ComposableSingletons {
    val addPlacesButtonText: @Composable (RowScope.() -> Unit) = { Text(text = "Add Places", modifier = Modifier.padding(8.dp)) }

    val yesButtonText: @Composable (RowScope.() -> Unit) = { Text(text = "Yes") }

    val cancelButtonText: @Composable (RowScope.() -> Unit) = { Text(text = "Cancel") }

    val backgroundLocationGrantedContent: @Composable BoxScope.(List<String>) -> Unit = @Composable {
        GeofencingControls()
    }
    val geofencingPermissionContent: @Composable BoxScope.(List<String>) -> Unit = @Composable {
        // Background location is a separate runtime permission from API 29 on
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            // From API 29 on, GeofencingControls is passed only as the content of a PermissionBox
            // for background location; older versions show it directly.
            PermissionBox(permissions = listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                GeofencingControls()
            }
        } else {
            GeofencingControls()
        }
    }

    val textPlaceholder: @Composable (() -> Unit) = { Text(text = "Enter text here") }

    val radiusPlaceholder: @Composable (() -> Unit) = { Text(text = "Enter Radius here") }
}
