package com.lanrano.alerto_sos.circle.trasaction

import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.lanrano.alerto_sos.R

/**
 * Shows onGranted, with the permissions held, once every required permission is granted;
 * until then a note and a button that asks for all the permissions.
 */
@Composable
fun PermissionBox(
    permissions: List<String>,
    requiredPermissions: List<String> = permissions,
    onGranted: @Composable BoxScope.(List<String>) -> Unit,
) {
    val context = LocalContext.current
    fun held() = permissions.filter {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }
    var granted by remember { mutableStateOf(held()) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        granted = held()
    }
    Box(modifier = Modifier.fillMaxSize()) {
        if (granted.containsAll(requiredPermissions)) {
            onGranted(granted)
        } else {
            Column(
                modifier = Modifier.align(Alignment.Center).padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(stringResource(R.string.permission_needed_for_places))
                Button(onClick = { launcher.launch(permissions.toTypedArray()) }) {
                    Text(stringResource(R.string.grant_permission))
                }
            }
        }
    }
}
