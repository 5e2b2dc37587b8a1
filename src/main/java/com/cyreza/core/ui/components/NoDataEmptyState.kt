/*
 * Renders a padded empty-state screen, with text from string resources and an illustration chosen
 * from the theme's dark-mode and customized flags; its action button sends RefreshErrorBtn through
 * the supplied intent callback.
 */
package com.cyreza.core.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cyreza.core.universallist.ui.model.RefreshErrorBtn
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.ui.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun NoDataEmptyState(onIntent: (UniversalListIntent) -> Unit) {
    val title = stringResource(R.string.no_data_title)
    val message = stringResource(R.string.no_data_message)
    val buttonLabel = stringResource(R.string.no_data_button)

    // Picks the illustration variant from the two theme flags
    val imageRes = with(CyreZaTheme.colors) {
        // There are four drawables, one per flag combination; for example, dark mode with
        // customized set gives empty_state_dark_accent.
        if (isDarkMode) {
            if (customized) R.drawable.empty_state_dark_accent else R.drawable.empty_state_dark
        } else {
            if (customized) R.drawable.empty_state_light_accent else R.drawable.empty_state_light
        }
    }

    // The click lambda is remembered against onIntent, so recompositions with the same callback
    // reuse one lambda, and a new callback gets a fresh one instead of a stale capture.
    EmptyState(
        modifier = Modifier.padding(horizontal = 16.dp),
        imageRes = imageRes,
        title = title,
        subtitle = message,
        actionLabel = buttonLabel,
        onAction = remember(onIntent) { { onIntent(RefreshErrorBtn) } },
    )
}
