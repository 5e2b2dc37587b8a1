/*
 * Wraps widget content in a full-width card with a background drawable tinted in the theme's card
 * color, and lays the content out in one row.
 */
package com.belderex.ui.composables.common

import androidx.compose.runtime.Composable
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import com.belderex.ui.theme.CyrezaGlanceTheme
import com.belderex.widget.ui.R

@Composable
internal fun WidgetCardContent(
    modifier: GlanceModifier,
    content: @Composable () -> Unit,
) {
    // The caller's modifier is not applied here but on the inner Row, so it shapes the content
    // area rather than the card background.
    Box(
        modifier = GlanceModifier
            .fillMaxWidth()
            .background(
                imageProvider = ImageProvider(R.drawable.widget_card_background),
                colorFilter = ColorFilter.tint(CyrezaGlanceTheme.colors.cardBackground)
            )
    ) {
        Column {
            Row(modifier = modifier.fillMaxWidth()) {
                content()
            }
        }
    }
}
