/*
 * Fills the title slot of a match widget with one of three things: the running match time (plus
 * any overtime), a title string resource for the match state, or nothing. WidgetMatchTitleOrTime
 * makes that choice and hands off to WidgetMatchTimeBlock or WidgetMatchTitle. Both of those read
 * their colours and typography from the shared Glance and design-system themes.
 */
package com.belderex.ui.composables.match

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.text.Text

import com.belderex.ui.composables.toGlanceTextStyle
import com.belderex.ui.model.WidgetMatchData
import com.belderex.ui.theme.CyrezaGlanceTheme
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.belderex.widget.ui.R

@Composable
fun WidgetMatchTitleOrTime(
    modifier: GlanceModifier = GlanceModifier,
    compact: Boolean,
    state: WidgetMatchData,
) {
    // Compact mode takes the shorter title resource. The value matters only when showMatchTime is
    // false, because the time branch never reads it.
    val matchStateTitle =
        if (compact) state.matchStateCompactTitle else state.matchStateTitle
    // Time wins over the state title. For example, a state with showMatchTime true and overtime 2
    // shows the time block, and any title id is ignored.
    if (state.showMatchTime) {
        WidgetMatchTimeBlock(
            title = state.matchTimeString,
            overtime = state.matchOvertime,
        )
    } else if (matchStateTitle != -1) {
        // -1 means there is no title resource for this match state
        WidgetMatchTitle(
            title = LocalContext.current.getString(matchStateTitle),
            highlighted = state.subtitleColor
        )
    }
}

@Composable
fun WidgetMatchTitle(
    title: String,
    highlighted: Boolean
) {
    // The highlighted flag comes from subtitleColor, so the title and the subtitle change colour
    // together.
    Text(
        text = title,
        style = CyreZaTheme.typography.headingSmall
            .toGlanceTextStyle(
                color =
                    if (highlighted) CyrezaGlanceTheme.colors.highlight else CyrezaGlanceTheme.colors.textPrimary,
            ),
    )
}

@Composable
fun WidgetMatchTimeBlock(title: String = "", overtime: Int? = null) {
    Row(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            style = CyreZaTheme.typography.paragraphSmall
                .toGlanceTextStyle(color = CyrezaGlanceTheme.colors.textPrimary),
        )
        // Overtime is appended only when it is positive. For instance, overtime 3 fills
        // widget_overtime with "3" next to the time, while null or 0 shows the time alone.
        if (overtime != null && overtime > 0) {
            Text(
                text = LocalContext.current.getString(R.string.widget_overtime, overtime.toString()),
                style = CyreZaTheme.typography.paragraphSmall
                    .toGlanceTextStyle(color = CyrezaGlanceTheme.colors.textPrimary),
            )
        }
    }
}
