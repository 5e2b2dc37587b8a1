/*
 * Shows the competition highlights empty state at full width with a 190 dp image, a title and a
 * message, choosing one of four drawables from the theme's customized and dark-mode flags.
 */
package com.belderex.ui.emptystates

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belderex.ui.R
import com.cyreza.core.ui.components.EmptyState
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun CompetitionHighlightsEmptyState() = EmptyState(
    modifier = Modifier.fillMaxWidth(),
    image = if (CyreZaTheme.colors.customized)
        if (!CyreZaTheme.colors.isDarkMode) R.drawable.empty_state_highlights_alternative_light else R.drawable.empty_state_highlights_alternative_dark
    else {
        // A theme that is not customized uses the standard pair, so customized false with dark
        // mode on gives empty_state_highlights_dark.
        if (!CyreZaTheme.colors.isDarkMode) R.drawable.empty_state_highlights_light else R.drawable.empty_state_highlights_dark
    },
    title = stringResource(R.string.competition_highlights_empty_state_title),
    text = stringResource(R.string.competition_highlights_empty_state_message),
    imageSize = 190.dp,
)
