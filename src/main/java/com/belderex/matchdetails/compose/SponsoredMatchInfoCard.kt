/*
 * Renders a card with a title, subtitle, remotely loaded icon and an optional colored
 * call-to-action pill, plus a small ad label pinned to its bottom-end corner. Impressions are
 * reported through onImpression from inside WithinBounds, and the tracking data is handed to
 * MatchInfoTrackingUrl. Tapping the list row gives long-press haptic feedback and then calls
 * onClick with the current Context.
 */
package com.belderex.matchdetails.compose

import android.content.Context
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.belderex.core.R
import com.cyreza.core.match.ui.model.TrackingUrlData
import com.belderex.ui.basics.SimpleListItem
import com.belderex.ui.basics.SquareCard
import com.belderex.ui.basics.WithinBounds
import com.belderex.ui.basics.toImageRequest
import com.cyreza.core.ui.components.DividerHorizontal
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.contrastingTextColor

/**
 * color fills the call-to-action background and also sets the text color drawn over it; a blank
 * ctaTitle, such as "  ", drops the pill entirely.
 */
@Composable
fun SponsoredMatchInfoCard(
    title: String,
    subtitle: String,
    iconUrl: String,
    ctaTitle: String,
    color: Color,
    showDivider: Boolean,
    trackingUrlData: TrackingUrlData,
    onImpression: () -> Unit,
    onClick: (Context) -> Unit
) {
    // The content lambda must have a BoxScope receiver, because the ad label at the end uses
    // align(Alignment.BottomEnd).
    SquareCard {
        // Reports the impression once the card has entered the visible bounds
        WithinBounds(Modifier, 1.dp) {
            // Keyed on Unit, the effect runs once when this content enters composition and not
            // again on later recompositions. Leaving composition and entering it again starts the
            // effect again.
            LaunchedEffect(Unit) {
                onImpression()
            }
        }

        // MatchInfoTrackingUrl receives trackingUrlData on every composition of the card, whether
        // or not the impression effect has run.
        MatchInfoTrackingUrl(trackingUrlData)

        //Straight Divider
        if (showDivider) {
            DividerHorizontal()
        }

        //Card
        val hapticFeedback = LocalHapticFeedback.current
        val context = LocalContext.current
        // The lambda is cached and rebuilt only when the haptic handler, onClick or Context
        // changes. A caller that passes a fresh onClick lambda on each recomposition therefore
        // causes a rebuild each time.
        val onClickTip: () -> Unit = remember(hapticFeedback, onClick, context) {
            {
                // Haptic feedback fires before onClick runs, so the feedback happens even if
                // onClick moves the user away from this screen.
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                // The Context is captured from LocalContext at composition time rather than read
                // during the click, which is why it is one of the remember keys.
                onClick(context)
            }
        }

        SimpleListItem(
            modifier = Modifier.clickable(onClick = onClickTip),
            title = title,
            subTitle = subtitle,
            icon = {
                Image(
                    painter = rememberAsyncImagePainter(iconUrl.toImageRequest()),
                    contentDescription = "",
                    modifier = Modifier.size(27.dp)
                )
            },
            action = {
                if (ctaTitle.isNotBlank()) {
                    // Height is fixed at 32 dp and the text gets 8 dp of horizontal padding, so
                    // the pill's width grows with the length of ctaTitle.
                    Box(
                        modifier = Modifier
                            .height(32.dp)
                            .background(
                                color = color,
                                shape = RoundedCornerShape(6.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The text color is derived from the same color as the background, so the
                        // two change together.
                        Text(
                            text = ctaTitle,
                            modifier = Modifier.padding(horizontal = 8.dp),
                            color = color.contrastingTextColor(),
                            style = CyreZaTheme.typography.button
                        )
                    }
                }
            },
            highlighted = true
        )

        //Ad indicator
        Text(
            text = stringResource(id = R.string.ad_indicator),
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(2.dp),
            style = CyreZaTheme.typography.caption.copy(fontSize = 8.sp)
        )
    }
}
