/*
 * Wraps caller content in a full-size Glance card with a background image tinted by the theme's
 * surface color. The content is laid out horizontally in a Row nested inside a Column.
 */
package com.belderex.composables.common

import androidx.compose.runtime.Composable
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import com.belderex.theme.CyrezaGlanceTheme
import com.belderex.widget.ui.R

@Composable
fun WidgetCard(
    modifier: GlanceModifier = GlanceModifier,
    content: @Composable () -> Unit
) {
    // The outer Box always fills the available space. The caller's modifier reaches only the inner
    // Row, with fillMaxSize chained after it.
    Box(
        modifier =
            GlanceModifier
                .fillMaxSize()
                .background(
                    imageProvider = ImageProvider(R.drawable.m),
                    colorFilter = ColorFilter.tint(CyrezaGlanceTheme.colors.surface)
                )
    ) {
        Column {
            Row(
                modifier = modifier.fillMaxSize()
            ) {
                content()
            }
        }
    }
}
