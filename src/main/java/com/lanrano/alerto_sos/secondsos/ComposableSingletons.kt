/*
 * Keeps one composable lambda that fits any RowScope content slot and draws the text "Add Places"
 * with 8 dp padding.
 */
package com.lanrano.alerto_sos.secondsos

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletons {

    val lambda: @Composable RowScope.() -> Unit = { Text("Add Places", modifier = Modifier.padding(8.dp)) }

}
