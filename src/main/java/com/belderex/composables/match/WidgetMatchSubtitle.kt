/*
 * Renders the line under one team of a Glance match widget. It uses the home or away subtitle
 * resource, according to isHome. The text is drawn in the primary color when the match is
 * highlighted and in the secondary color otherwise. A second line with the penalty result is added
 * only when the match status equals the ENDED_AFTER_PENALTIES value.
 */
package com.belderex.composables.match

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextAlign

import com.belderex.composables.styleWithColor
import com.belderex.composables.styleWithColorAndAlign
import com.belderex.core.models.Match
import com.belderex.model.WidgetMatchData
import com.belderex.theme.CyrezaGlanceTheme
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun WidgetMatchSubtitle(
    isHome: Boolean,
    state: WidgetMatchData,
) {
    // The subtitle resource is nullable, and null skips only the subtitle text, so a penalty
    // result can still appear on its own.
    val subtitle = if (isHome) {
        state.homeSubtitleRes
    } else {
        state.awaySubtitleRes
    }
    val textColor = if (state.isHighlighted) {
        CyrezaGlanceTheme.colors.primary
    } else {
        CyrezaGlanceTheme.colors.secondary
    }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.Top,
    ) {
        subtitle?.let {
            // The home side stretches to full width and the away side is fixed at 100dp, so an
            // away subtitle wraps sooner; both are centered and cut at two lines.
            val subtitleTextAlignment = if (isHome) {
                GlanceModifier.fillMaxWidth()
            } else {
                GlanceModifier.width(100.dp)
            }
            // The resource id is resolved to a string through the widget's context while
            // composing.
            val subtitleText = LocalContext.current.getString(subtitle)
            Text(
                text = subtitleText,
                modifier = subtitleTextAlignment,
                style = CyreZaTheme.typography.body.styleWithColorAndAlign(
                    color = textColor,
                    align = TextAlign.Center,
                ),
                maxLines = 2,
            )
        }
        // Extra line only shown for matches decided by a penalty shootout
        if (state.matchStatus == Match.Companion.State.ENDED_AFTER_PENALTIES.value) {
            // The penalty line shares the subtitle's color but sets no width or line limit.
            Text(
                text = state.penaltyResult,
                style = CyreZaTheme.typography.body.styleWithColor(
                    color = textColor,
                ),
            )
        }
    }
}
