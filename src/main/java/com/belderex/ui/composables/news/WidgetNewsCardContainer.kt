/*
 * Outermost news card layer: a full-size Box rounded to 8.dp that starts the column, row and
 * content chain.
 */
package com.belderex.ui.composables.news

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize

internal class WidgetNewsCardContainer(
    private val modifier: GlanceModifier,
    private val content: @Composable () -> Unit,
) {

    @Composable
    fun renderCard() {
        Box(
            modifier = GlanceModifier
                .fillMaxSize()
                .cornerRadius(8.dp),
        ) {
            // The caller's modifier is not applied to this Box; it is passed down to the inner
            // Row.
            WidgetNewsCardColumnSlot(modifier, content).renderColumnSlot()
        }
    }
}
