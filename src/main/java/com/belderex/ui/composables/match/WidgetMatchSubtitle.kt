/*
 * Renders the subtitle column of a match widget. It picks the compact or full subtitle string
 * resource and colours it with the highlight or primary theme colour, depending on the
 * subtitleColor flag. Below it, the penalties text appears only for matches that ended after
 * penalties.
 */
package com.belderex.ui.composables.match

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

import com.belderex.core.models.Match
import com.belderex.ui.composables.toGlanceTextStyle
import com.belderex.ui.model.WidgetMatchData
import com.belderex.ui.theme.CyrezaGlanceTheme
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun WidgetMatchSubtitle(
    compact: Boolean,
    state: WidgetMatchData,
) {
    // Both subtitle fields are nullable resource ids, resolved through LocalContext further down;
    // a null id skips the subtitle Text, and only the penalties line can still appear.
    val text = if (compact) state.compactSubtitle else state.subtitle
    // This one colour is shared by the subtitle and the penalties line, so both switch to
    // highlight together.
    val color = if (state.subtitleColor) {
        CyrezaGlanceTheme.colors.highlight
    } else {
        CyrezaGlanceTheme.colors.textPrimary
    }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically
    ) {
        text?.let {
            // In full mode, a fixed 100dp width makes centred text wrap into at most two lines.
            // Compact mode lets it take whatever width the parent gives.
            val textModifier = if (!compact) {
                GlanceModifier.width(100.dp)
            } else GlanceModifier.fillMaxWidth()

            Text(
                text = LocalContext.current.getString(it),
                modifier = textModifier,
                style = CyreZaTheme.typography.paragraphSmall
                    .toGlanceTextStyle(color = color, textAlign = TextAlign.Center),
                maxLines = 2,
            )
        }

        // The status field is compared to the enum's raw value rather than the enum itself. Every
        // other status leaves penalties hidden, even if state.penalties holds text.
        if (state.status == Match.Companion.State.ENDED_AFTER_PENALTIES.value) {
            Text(
                text = state.penalties,
                style = CyreZaTheme.typography.paragraphSmall
                    .toGlanceTextStyle(color = color),
            )
        }
    }
}
