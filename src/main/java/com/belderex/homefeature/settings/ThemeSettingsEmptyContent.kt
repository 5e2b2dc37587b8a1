/*
 * Fills a required composable slot while emitting no UI nodes.
 */
package com.belderex.homefeature.settings

import androidx.compose.runtime.Composable

internal object ThemeSettingsEmptyContent {
    @Composable
    fun renderEmptyContent() {
        // Renders nothing.
    }
}
