/*
 * Draws a full-width horizontal line, one dp tall, in the theme's divider color.
 */
package com.belderex.ui.composables.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import com.belderex.ui.theme.CyrezaGlanceTheme

@Composable
internal fun Divider() {
    // The Box has no children, so the height and background alone make the visible line.
    Box(
        modifier = GlanceModifier
            .height(1.dp)
            .fillMaxWidth()
            .background(
                CyrezaGlanceTheme.colors.divider
            )
    ) {
    }
}
