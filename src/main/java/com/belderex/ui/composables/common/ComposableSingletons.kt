/*
 * Holds one shared composable lambda that draws a 20 dp refresh icon tinted with the theme's icon
 * color.
 */
package com.belderex.ui.composables.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.size
import com.belderex.ui.theme.CyrezaGlanceTheme
import com.belderex.widget.ui.R

internal object ComposableSingletons {
    /**
     * Being a val on an object, it is built once, and every caller reuses the same lambda.
     */
    val refreshIcon: @Composable () -> Unit = {
        Image(
            provider = ImageProvider(R.drawable.ic_refresh),
            contentDescription = "refresh",
            modifier = GlanceModifier.size(20.dp),
            colorFilter = ColorFilter.tint(CyrezaGlanceTheme.colors.icon),
        )
    }
}
