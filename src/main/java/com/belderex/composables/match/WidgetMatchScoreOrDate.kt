/*
 * Renders the centre cell of a match in a Glance app widget, showing an emoji image, a kickoff
 * date or a score box. WidgetMatchScoreOrDate chooses among them from the match data and the
 * compact and isFuture flags, and the other composables draw each choice. The date composables
 * turn a formatted string into separate lines and emit one Text per line. The score box stacks the
 * score text above a thin vertical bar whose maximum height equals the box height.
 */
package com.belderex.composables.match

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.GlanceModifier
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.unit.ColorProvider

import com.belderex.composables.formatDate
import com.belderex.composables.toGlanceTextStyle
import com.belderex.core.base.util.TodayUtils
import com.belderex.model.WidgetMatchData
import com.belderex.theme.CyrezaGlanceTheme
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.theme.designsystem.fontFamily

@Composable
fun MatchProgressBar(progress: Float, maxHeight: Float) {
    var context = LocalContext.current
    var resources = context.getResources()
    var displayMetrics = resources.getDisplayMetrics()
    var real = displayMetrics.density
    var barHeight = (maxHeight.times(progress)).dp

    Box(
        modifier = GlanceModifier
            .height(barHeight)
            .width(3.dp)
            .background(CyrezaGlanceTheme.colors.primary)
    ) { }
}

@Composable
fun WidgetMatchCompactDate(
    millis: Long,
) {
    var context = LocalContext.current
    var datePart = formatDate(millis, context)
    // Every space in the formatted time becomes a line break, so each space-separated piece of the
    // time is drawn as its own Text below the date.
    var timePart = TodayUtils.formatTime(millis).replace(" ", "\n")

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,

        ) {
        Text(
            text = datePart,
            style = CyreZaTheme.typography.titleMedium
                .toGlanceTextStyle(color = CyrezaGlanceTheme.colors.onSurfaceVariant),
            modifier = GlanceModifier.padding(horizontal = 8.dp),
            maxLines = 2
        )

        // One Text per piece lets each part of the time sit centred on its own row in the column.
        for (line in timePart.split("\n")) {
            Text(
                text = line,
                style = CyreZaTheme.typography.bodyMedium
                    .toGlanceTextStyle(color = CyrezaGlanceTheme.colors.onSurface),
                modifier = GlanceModifier.padding(horizontal = 8.dp),
                maxLines = 2
            )
        }
    }
}

@Composable
fun WidgetMatchEmoji(
    state: WidgetMatchData,
    compact: Boolean,
) {

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The non-null assertion relies on WidgetMatchScoreOrDate calling this only after checking
        // emojiRes, so a direct call with a null emojiRes throws NullPointerException.
        Image(
            provider = ImageProvider(state.emojiRes!!),
            contentDescription = "",
            modifier = GlanceModifier.size(24.dp)
        )
    }
}

@Composable
fun WidgetMatchFullDate(millis: Long) {
    var resources = LocalContext.current.resources
    // ". " becomes ".\n", which keeps the dot, and ", " becomes a plain break, so a string shaped
    // like "A. B, C" yields the lines "A.", "B" and "C"; trim drops surrounding whitespace.
    var normalizedDate = TodayUtils
        .formatDate(millis, true, resources, true)
        .replace(". ", ".\n")
        .replace(", ", "\n")
        .trim()
    
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        for (line in normalizedDate.split("\n")) {
            Text(
                text = line,
                style = if (":" in line || line == "AM" || line == "PM") {
                    CyreZaTheme.typography.bodyMedium
                } else {
                    CyreZaTheme.typography.titleSmall
                }.toGlanceTextStyle(color = CyrezaGlanceTheme.colors.onSurface)
            )
        }
    }
}

@Composable
fun WidgetMatchScoreOrDate(
    state: WidgetMatchData,
    compact: Boolean = false,
    isFuture: Boolean = false,
) {
    // Priority order: a set emojiRes always wins, then a future match shows its kickoff date
    // (compact or full), and otherwise the score box is drawn.
    if (state.emojiRes != null) {
        WidgetMatchEmoji(state, compact)
    } else if (isFuture) {
        if (compact) WidgetMatchCompactDate(state.kickoffMillis) else WidgetMatchFullDate(state.kickoffMillis)
    } else {
        WidgetScoreBox(state, compact)
    }
}

@Composable
fun WidgetScoreBox(
    state: WidgetMatchData,
    compact: Boolean,
 ) {
    // These sizes are in dp and set both the box height and the bar's maximum height, so a full
    // bar at progress 1 is as tall as the box.
    val TEAM_LOGO_SIZE_COMPACT = 52f
    val TEAM_LOGO_SIZE_NORMAL = 72f

    val boldStyle = if (compact) {
        CyreZaTheme.typography.displaySmall.copy(
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily(),
            textAlign = TextAlign.Center
        )
    } else {
        CyreZaTheme.typography.displayMedium.copy(
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily(),
            textAlign = TextAlign.Center
        )
    }

    var imageSize = if (compact) TEAM_LOGO_SIZE_COMPACT else TEAM_LOGO_SIZE_NORMAL
    var textColor = if (state.isHighlighted) {
        CyrezaGlanceTheme.colors.primary
    } else {
        CyrezaGlanceTheme.colors.onSurface
    }
    // Finished matches get the secondaryContainer background and all others get surfaceVariant.
    var backgroundColor = if (state.isFinished) {
        CyrezaGlanceTheme.colors.secondaryContainer
    } else if (!state.isFinished) {
        CyrezaGlanceTheme.colors.surfaceVariant
    } else {
        ColorProvider(Color.Transparent)
    }

    Column(
        modifier = GlanceModifier
            .background(backgroundColor)
            .height(imageSize.dp)
    ) {
        // The score is aligned to the start of the first row, and the bar is aligned to the end of
        // the second row below it.
        Row(modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Horizontal.Start
        ) {
            Text(
                text = state.scoreText,
                style = boldStyle.toGlanceTextStyle(color = textColor)
            )
        }
        Row(modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Horizontal.End
        ) {
            MatchProgressBar(state.progress, imageSize)
        }
    }
}
