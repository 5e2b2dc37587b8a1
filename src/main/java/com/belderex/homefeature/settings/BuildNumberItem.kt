/*
 * Builds a lazy-list item showing a centred build-number line in a full-width box 85dp tall.
 * Tapping anywhere in the box, not just on the text, calls copyDebugInfo on the view model and
 * then shows a snackbar confirmation.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.composition_locals.SnackbarController
import com.cyreza.core.ui.util.noRippleClickable

/**
 * Returns a composable lambda with a LazyItemScope receiver, so callers place it inside a lazy
 * list item instead of composing it directly.
 */
internal fun BuildNumberItem(
    model: DebugSettingsViewModel,
    controller: SnackbarController
): @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .noRippleClickable {
                // The copy runs inside the click handler before the snackbar call, so the message
                // appears only after copyDebugInfo returns.
                model.copyDebugInfo()
                controller.show("Build number copied to clipboard.")
            }
            .height(85.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            " Build number: 202506262",
            textAlign = TextAlign.Center
        )
    }
}
