/*
 * Stand-in for maps-compose's Circle (com.google.maps.android.compose): while in composition, a
 * circle kept on the map of the enclosing stand-in GoogleMap composable. Colours, stroke and
 * clickability only concern the drawing, which the stand-in does not make.
 */
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng

@Composable
fun Circle(
    center: LatLng,
    clickable: Boolean = false,
    fillColor: Color = Color.Transparent,
    radius: Double = 0.0,
    strokeColor: Color = Color.Black,
    strokeWidth: Float = 10f,
) {
    val map = LocalMap.current ?: return
    val circle = remember(map) { map.addCircle(CircleOptions().center(center).radius(radius)) }
    DisposableEffect(circle) {
        onDispose { circle.remove() }
    }
    SideEffect {
        circle.center = center
        circle.radius = radius
    }
}
