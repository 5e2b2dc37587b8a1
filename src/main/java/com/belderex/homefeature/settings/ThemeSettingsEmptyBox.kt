/*
 * Takes a BoxScope so it fits a box content slot, yet adds no children.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object ThemeSettingsEmptyBox {

    @Composable
    fun renderEmptyBoxContent(scope: BoxScope) {
        // Renders nothing inside the card.
    }
}
