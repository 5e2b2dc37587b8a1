/*
 * Builds the upper slot for one side of a match widget, which shows either a match time or a team
 * title. WidgetMatchTitleOrTime checks state.showsTime first, and when it is set the time block
 * appears on both sides whatever isHome says. Otherwise the side's title resource is resolved and
 * drawn in title typography through WidgetMatchTitle. The time block always uses the secondary
 * color.
 */
package com.belderex.composables.match

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.text.Text

import com.belderex.composables.styleWithColor
import com.belderex.model.WidgetMatchData
import com.belderex.theme.CyrezaGlanceTheme
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.belderex.widget.ui.R

@Composable
fun WidgetMatchTimeBlock(
    text: String = "",
    extraMinutes: Int? = null,
) {
    Row(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = text,
            style = CyreZaTheme.typography.body.styleWithColor(
                color = CyrezaGlanceTheme.colors.secondary,
            ),
        )
        // A second text is added only for positive minutes, so null, 0 or negative values leave
        // just the main time; for 3, the resource is formatted with "3" and placed after the time
        // in the same row.
        extraMinutes?.takeIf { it > 0 }?.let {
            val extraTimeText = LocalContext.current.getString(R.string.o, it.toString())
            Text(
                text = extraTimeText,
                style = CyreZaTheme.typography.body.styleWithColor(
                    color = CyrezaGlanceTheme.colors.secondary,
                ),
            )
        }
    }
}

@Composable
fun WidgetMatchTitle(
    title: String,
    isHighlighted: Boolean,
) {
    // This follows the same highlight rule as the subtitle, with primary when highlighted and
    // secondary otherwise.
    val textColor = if (isHighlighted) {
        CyrezaGlanceTheme.colors.primary
    } else {
        CyrezaGlanceTheme.colors.secondary
    }
    Text(
        text = title,
        style = CyreZaTheme.typography.title.styleWithColor(
            color = textColor,
        ),
    )
}

@Composable
fun WidgetMatchTitleOrTime(
    modifier: GlanceModifier = GlanceModifier,
    isHome: Boolean,
    state: WidgetMatchData,
) {
    // The side's title id is picked up front but is only used when no time is shown.
    val teamTitleResId = if (isHome) {
        state.homeTitleRes
    } else {
        state.awayTitleRes
    }

    // The time takes priority, so a title resource is ignored while showsTime is true.
    if (state.showsTime) {
        WidgetMatchTimeBlock(
            text = state.timeText,
            extraMinutes = state.extraMinutes,
        )
    } else if (teamTitleResId != -1) {
        // Reached only for ids other than -1, since -1 marks a side with no title, and then
        // nothing is drawn.
        val titleText = LocalContext.current.getString(teamTitleResId)
        WidgetMatchTitle(
            title = titleText,
            isHighlighted = state.isHighlighted,
        )
    }
}
