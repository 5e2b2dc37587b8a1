/*
 * Renders a square card that first fires the state's tracking URLs and then shows a list item with
 * the title, the subtitle and a 28 dp leading icon. The icon is loaded from iconUrl when that is
 * not blank and from the local icon otherwise. Both the painter source and the tint depend on the
 * same blank check, so the two branches stay in step.
 */
package com.cyreza.core.match.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.cyreza.core.universallist.ui.model.TrackMatchInfoUrl
import com.belderex.ui.basics.SimpleListItem
import com.belderex.ui.basics.autoInvertUrl
import com.cyreza.core.match.ui.model.MatchInfoUiState
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun MatchInfoCard(
    state: MatchInfoUiState,
    onIntent: (TrackMatchInfoUrl) -> Unit,
) {
    SquareCard {
        // MatchInfoTrackingUrl emits no visible UI here, and putting it inside the card ties the
        // lifetime of its WebViews to this card's composition.
        MatchInfoTrackingUrl(state, onIntent)
        SimpleListItem(
            title = state.title,
            subtitle = state.subtitle,
            leadingContent =
                {
                    Image(
                        painter =
                            rememberAsyncImagePainter(
                                if (state.iconUrl.isNotBlank()) {
                                    // A non-blank iconUrl wins even when icon is also set, so
                                    // iconUrl "a" loads autoInvertUrl("a") and icon is ignored.
                                    autoInvertUrl(state.iconUrl)
                                } else {
                                    state.icon
                                },
                            ),
                        contentDescription = "",
                        modifier =
                            Modifier.size(28.dp),
                        // Only local icons get tinted; remote images keep their own colors
                        colorFilter =
                            if (state.iconUrl.isBlank()) {
                                ColorFilter.tint(CyreZaTheme.colors.textSecondary)
                            } else {
                                null
                            },
                    )
                },
        )
    }
}
