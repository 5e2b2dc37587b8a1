/*
 * Inside a Column scope, lays out a full-size Row that hosts the card content through
 * WidgetNewsCardRowContent.
 */
package com.belderex.ui.composables.news

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize

internal class WidgetNewsCardColumnContent(
    private val modifier: GlanceModifier,
    private val content: @Composable () -> Unit,
) {

    @Composable
    fun ColumnScope.renderColumn() {
        Row(
            modifier = modifier
                .fillMaxSize(),
        ) {
            // with() brings the RowScope member extension renderRow into reach inside the Row
            // lambda.
            with(WidgetNewsCardRowContent(content)) {
                renderRow()
            }
        }
    }
}
