/*
 * Wraps the card content in a Glance Column and forwards the modifier and content to
 * WidgetNewsCardColumnContent.
 */
package com.belderex.ui.composables.news

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Column

internal class WidgetNewsCardColumnSlot(
    private val modifier: GlanceModifier,
    private val content: @Composable () -> Unit,
) {

    @Composable
    fun renderColumnSlot() {
        Column {
            // renderColumn needs the Column's ColumnScope as its receiver.
            with(WidgetNewsCardColumnContent(modifier, content)) {
                renderColumn()
            }
        }
    }
}
