/*
 * Chooses a light and dark drawable pair for a match highlight from its typeV2Qualifier and passes
 * both to DarkLightImage, with the first of each pair as the light image and the second as the
 * dark one.
 */
package com.cyreza.core.match.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyreza.core.match.ui.model.MatchHighlightUiState
import com.cyreza.core.ui.R
import com.cyreza.core.ui.components.DarkLightImage
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun MatchEventIcon(
    modifier: Modifier = Modifier,
    highlight: MatchHighlightUiState,
    isHome: Boolean = CyreZaTheme.colors.isDark
) {
    // Qualifier 3 also checks typeV2: a highlight with qualifier 3 and typeV2 3 gets the type-3
    // variant, and qualifier 3 with any other typeV2 gets the plain one. Every qualifier outside 2
    // to 6 falls to the default pair.
    val iconPair = when (highlight.typeV2Qualifier) {
        2 -> Pair(R.drawable.ic_highlight_qualifier_2_light, R.drawable.ic_highlight_qualifier_2_dark)
        3 -> {
            if (highlight.typeV2 == 3) {
                Pair(R.drawable.ic_highlight_qualifier_3_type_3_light, R.drawable.ic_highlight_qualifier_3_type_3_dark)
            } else {
                Pair(R.drawable.ic_highlight_qualifier_3_light, R.drawable.ic_highlight_qualifier_3_dark)
            }
        }
        4 -> Pair(com.belderex.ui.R.drawable.ic_highlight_qualifier_4_light, com.belderex.ui.R.drawable.ic_highlight_qualifier_4_dark)
        5 -> Pair(com.belderex.ui.R.drawable.ic_highlight_qualifier_5_light, com.belderex.ui.R.drawable.ic_highlight_qualifier_5_dark)
        6 -> Pair(com.belderex.ui.R.drawable.ic_highlight_qualifier_6_light, com.belderex.ui.R.drawable.ic_highlight_qualifier_6_dark)
        else -> Pair(com.belderex.core.R.drawable.ic_highlight_default_light, com.belderex.core.R.drawable.ic_highlight_default_dark)
    }

    DarkLightImage(
        modifier = modifier,
        lightImage = iconPair.first,
        darkImage = iconPair.second,
    )
}
