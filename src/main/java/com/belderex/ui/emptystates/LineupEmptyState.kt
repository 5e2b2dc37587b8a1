/*
 * Shows the lineup empty state with fixed title, text and CTA strings and a theme-chosen
 * illustration, all passed to NewEmptyStateContent with 16.dp padding and a 200.dp image.
 */
package com.belderex.ui.emptystates

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belderex.ui.R
import com.cyreza.core.ui.components.NewEmptyStateContent
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun LineupEmptyState(
    onClick: () -> Unit = {  }
) {
    val title = stringResource(id = R.string.lineup_empty_state_title)
    val text = stringResource(id = R.string.lineup_empty_state_text)
    // Two flags pick one of four drawables: isDarkTheme chooses dark or light, then customized
    // chooses the _alt variant, so a dark, customized theme gets lineup_empty_state_dark_alt.
    val img = when {
        CyreZaTheme.colors.isDarkTheme -> {
            if (CyreZaTheme.colors.customized) {
                R.drawable.lineup_empty_state_dark_alt
            } else {
                R.drawable.lineup_empty_state_dark
            }
        }
        else -> {
            if (CyreZaTheme.colors.customized) {
                R.drawable.lineup_empty_state_light_alt
            } else {
                R.drawable.lineup_empty_state_light
            }
        }
    }
    NewEmptyStateContent(
        outerModifier = Modifier.fillMaxSize(),
        contentModifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        title = title,
        text = text,
        img = img,
        ctaButton = stringResource(id = R.string.lineup_empty_state_cta),
        imageHeight = 200.dp,
        textStyle = CyreZaTheme.typography.body,
        onClickCTA = onClick
    )
}
