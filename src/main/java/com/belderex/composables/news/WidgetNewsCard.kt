/*
 * Wraps caller-supplied Glance content in a full-size box with 8dp rounded corners, nesting it
 * inside a column and a row.
 */
package com.belderex.composables.news

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize

@Composable
internal fun WidgetNewsCard(
    modifier: GlanceModifier = GlanceModifier,
    content: @Composable () -> Unit,
) {
    // The caller's modifier is not applied to this box. It reaches only the inner Row, with
    // fillMaxSize appended, so the rounded full-size box is unaffected by whatever modifier is
    // passed.
    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .cornerRadius(8.dp),
    ) {
        Column(
            content = {
                Row(
                    modifier = modifier.fillMaxSize(),
                    content = { content() },
                )
            },
        )
    }
}
