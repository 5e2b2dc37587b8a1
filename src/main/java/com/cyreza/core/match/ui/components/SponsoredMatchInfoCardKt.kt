package com.cyreza.core.match.ui.components

import com.cyreza.core.universallist.ui.model.UniversalListIntent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.belderex.core.R
import com.belderex.core.universalist.OnClickSponsoredMatchInfoCard
import com.belderex.core.universalist.OnImpressionSponsoredMatchInfoCard
import com.belderex.ui.basics.autoInvertUrl
import com.belderex.ui.basics.SimpleListItem
import com.cyreza.core.match.ui.model.MatchInfoUiState
import com.cyreza.core.ui.components.WithinBounds
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.intToColor
import com.cyreza.core.ui.util.pickContrastingColor

/**
 * Renders one sponsored match entry: it reports an impression, passes the state to the
 * tracking-URL composable, shows a clickable list row with an optional call-to-action chip, and
 * overlays a label in the top-end corner. All user and analytics events leave through onIntent.
 */
@Composable
fun SponsoredMatchInfoCard(
    state: MatchInfoUiState,
    onIntent: (UniversalListIntent) -> Unit
) {
    SquareCard {
        // Reports the impression once the card is within the visible bounds
        WithinBounds(Modifier, 1.dp) {
            // Keyed on Unit, this effect is not restarted by recomposition. A new state with a
            // different adReference therefore sends no second impression while this content stays
            // composed.
            LaunchedEffect(Unit) {
                onIntent(OnImpressionSponsoredMatchInfoCard(state.analyticsKey, state.adReference))
            }
        }
        // Gets the same state and onIntent, so any events it raises go through the same channel as
        // the impression and the click.
        MatchInfoTrackingUrl(state, onIntent)

        val hapticFeedback = LocalHapticFeedback.current
        val context = LocalContext.current
        // Haptic feedback runs before the intent is sent, so the user feels the tap even if
        // handling the intent takes time. The click carries adReference and ctaUrl, while the
        // impression carries analyticsKey and adReference.
        val onClick: () -> Unit = {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            onIntent(OnClickSponsoredMatchInfoCard(state.adReference, state.ctaUrl))
        }

        // Only this row is clickable, so taps on the corner label that is drawn later do not fire
        // onClick.
        SimpleListItem(
            modifier = Modifier.clickable(onClick = onClick),
            title = state.title,
            subtitle = state.subtitle,
            leadingContent = {
                Image(
                    painter = rememberAsyncImagePainter(autoInvertUrl(state.iconUrl)),
                    contentDescription = "",
                    modifier = Modifier.size(27.dp)
                )
            },
            trailingContent = {
                if (state.ctaTitle.isNotBlank()) {
                    // The chip is left out entirely when ctaTitle is empty or whitespace, so no
                    // empty colored box is shown.
                    Box(
                        modifier = Modifier
                            .height(32.dp)
                            .background(
                                color = state.ctaColor.intToColor(),
                                shape = RoundedCornerShape(6.dp)
                            ), contentAlignment = Alignment.Center
                    ) {
                        // The text color comes from the same ctaColor as the chip background, so
                        // both change together when the state changes.
                        Text(
                            text = state.ctaTitle,
                            modifier = Modifier.padding(horizontal = 8.dp),
                            style = CyreZaTheme.typography.label,
                            color = state.ctaColor.intToColor().pickContrastingColor(),
                        )
                    }
                }
            },
        )
        // Modifier.align(Alignment) is a BoxScope extension, so SquareCard's content lambda must
        // give a BoxScope receiver. Because it is emitted last, this label is drawn over the list
        // item.
        Text(
            text = stringResource(R.string.c),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(2.dp),
            style = CyreZaTheme.typography.title
        )
    }
}
