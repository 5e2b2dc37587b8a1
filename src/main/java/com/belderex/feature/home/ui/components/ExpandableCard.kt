/*
 * Draws a card whose header row shows an icon, a title, a details marker that fades in and out, an
 * optional subtitle with a divider, and a count, then passes the header, the body content and the
 * expanded flag to BaseExpandableCard. The function holds no state of its own. The caller owns
 * expanded and showDetails, and the header follows them on each recomposition.
 */
package com.belderex.feature.home.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import com.belderex.ui.basics.BaseExpandableCard
import com.belderex.ui.basics.SquareCard
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * A blank subtitle hides both the subtitle text and its divider; count and showCount are only
 * forwarded to ExpandableCardHeaderCount.
 */
@Composable
internal fun ExpandableCard(
    expanded: Boolean,
    icon: @Composable () -> Unit,
    onClick: (() -> Unit)? = null,
    leadingHeaderTitle: String,
    headerClick: () -> Unit,
    subtitle: String = "",
    count: Int,
    showCount: Boolean = false,
    showDetails: Boolean = false,
    content: @Composable (() -> Unit)
) {
    SquareCard(
        modifier = Modifier
            .padding(vertical = 4.dp)
    ) {
        BaseExpandableCard(header = {
            Row(
                modifier = Modifier
                    .clickable {
                        // When the inner leading row is clickable, the innermost clickable takes
                        // the press, so taps on that row go to onClick and only taps elsewhere in
                        // the header reach headerClick.
                        headerClick()
                    }
                    .height(52.dp)
                    .padding(end = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        // Only clickable while expanded and an onClick is given
                        .composed {
                            // Returning this unchanged adds no click handling, so taps on the
                            // leading row fall through to the outer row's headerClick.
                            if (expanded && onClick != null) {
                                this.clickable { onClick.invoke() }
                            } else {
                                this
                            }
                        }
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier.size(20.dp)
                    ) {
                        icon()
                    }
                    Spacer(Modifier.size(8.dp))
                    Text(
                        text = leadingHeaderTitle,
                        color = CyreZaTheme.colors.onSurface,
                        style = CyreZaTheme.typography.titleMedium
                    )
                    // The fade-in waits 400 ms and then runs for 300 ms, so the marker is fully
                    // shown 700 ms after showDetails turns true; the fade-out starts at once and
                    // lasts 300 ms.
                    AnimatedVisibility(
                        showDetails, enter = fadeIn(
                            tween(durationMillis = 300, delayMillis = 400)
                        ),
                        exit = fadeOut(tween(durationMillis = 300))
                    ) {
                        ExpandableCardDetailsIcon()
                    }
                }
                // The weighted Box takes all leftover width, which pushes the subtitle and count
                // to the row's end.
                Box(modifier = Modifier.weight(1f))
                // isNotBlank treats a whitespace-only subtitle as absent.
                if (subtitle.isNotBlank()) {
                    Text(
                        text = subtitle,
                        color = CyreZaTheme.colors.onSurface,
                        style = CyreZaTheme.typography.titleMedium
                    )
                    // Draws a thin vertical divider, 1 dp by 9 dp, with 8 dp of space on each
                    // side.
                    Box(modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp)
                        .width(1.dp)
                        .height(9.dp)
                        .background(CyreZaTheme.colors.onSurface)
                    )
                }
                // The flag is inverted, so the count receives true while the card is collapsed.
                ExpandableCardHeaderCount(expanded = !expanded, count, showCount)
            }
        }, content = content, expanded = expanded
        )
    }
}
