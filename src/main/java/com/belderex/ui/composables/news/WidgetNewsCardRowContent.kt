/*
 * Innermost card layer: invokes the card content inside the enclosing Row's scope.
 */
package com.belderex.ui.composables.news

import androidx.compose.runtime.Composable
import androidx.glance.layout.RowScope

internal class WidgetNewsCardRowContent(
    private val content: @Composable () -> Unit,
) {

    @Composable
    fun RowScope.renderRow() {
        content()
    }
}
