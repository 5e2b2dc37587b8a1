/*
 * Draws the middle slot of a match row in a Glance app widget. It shows one of three things: an
 * image, the kickoff date, or the current score with a progress bar under it.
 * WidgetMatchScoreOrDate picks the branch in a fixed order. A non-null emoji wins first, then
 * showDate, and the score box is the fallback. The compact flag is passed down to choose narrower
 * widths and smaller type styles. The date variants read resources from LocalContext to format the
 * kickoff timestamp. The score box passes its own width to the progress bar, so a full bar matches
 * the box.
 */
package com.belderex.ui.composables.match

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceComposable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.unit.ColorProvider
import com.belderex.core.base.util.TodayUtils
import com.belderex.ui.composables.formatDate
import com.belderex.ui.composables.toGlanceTextStyle
import com.belderex.ui.model.WidgetMatchData
import com.belderex.ui.theme.CyrezaGlanceTheme
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.theme.designsystem.multiWeightFamily

@GlanceComposable
@Composable
fun WidgetMatchScoreOrDate(
    state: WidgetMatchData,
    compact: Boolean = false,
    showDate: Boolean = false
) {
    // The emoji is checked first, so it overrides both the date and the score. WidgetMatchEmoji
    // depends on this order because it dereferences emoji with !!.
    if (state.emoji != null) {
        WidgetMatchEmoji(
            state = state,
            compact = compact
        )
    } else if (showDate) {
        if (!compact) {
            WidgetMatchFullDate(state.kickOff)
        } else {
            WidgetMatchCompactDate(state.kickOff)
        }
    } else {
        WidgetScoreBox(
            state = state,
            compact = compact
        )
    }
}

/**
 * Draws a 3dp strip in the live accent colour whose width is the fraction progress of maxWidth.
 * For example, progress 0.5 with maxWidth 72.dp gives a 36.dp strip.
 */
@GlanceComposable
@Composable
fun MatchProgressBar(progress: Float, maxWidth: Dp) {
    val context = LocalContext.current
    val density = context.resources.displayMetrics.density
    val width = maxWidth * progress
    Box(
        modifier = GlanceModifier
            .width(width)
            .height(3.dp)
            .background(CyrezaGlanceTheme.colors.liveAccent)
    ) {}
}

@GlanceComposable
@Composable
fun WidgetMatchEmoji(
    state: WidgetMatchData,
    compact: Boolean
) {
    Column(
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The !! only holds because WidgetMatchScoreOrDate calls this function just when emoji is
        // non-null. Calling it from anywhere else needs the same check.
        Image(
            provider = ImageProvider(state.emoji!!),
            contentDescription = "",
            modifier = GlanceModifier.size(24.dp)
        )
    }
}

@GlanceComposable
@Composable
fun WidgetMatchFullDate(dateFrom: Long) {
    val resources = LocalContext.current.resources
    // The formatted kickoff text is broken into stacked lines. Each ". " becomes a line break that
    // keeps the period, and each ", " becomes a plain line break. For example, a text like "Mon. 5
    // May, 18:00" would become "Mon.", "5 May" and "18:00".
    val formatText = TodayUtils.formatKickOffTime(dateFrom, true, resources, true)
        .replace(". ", ".\n").replace(", ", "\n").trim()

    Column(
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each piece gets its own Text row. A piece that contains a colon, or is exactly "AM" or
        // "PM", counts as part of the time and gets the smaller labelSmall style. Every other
        // piece gets labelLarge.
        formatText.split("\n")
            .forEach { v ->
                Text(
                    v,
                    style = if (v.contains(":") || v == "AM" || v == "PM")
                        CyreZaTheme.typography.labelSmall.toGlanceTextStyle(
                            CyrezaGlanceTheme.colors.textPrimary
                        )
                    else
                        CyreZaTheme.typography.labelLarge.toGlanceTextStyle(
                            CyrezaGlanceTheme.colors.textPrimary
                        )
                )
            }
    }
}

@GlanceComposable
@Composable
fun WidgetMatchCompactDate(
    dateFrom: Long
) {
    val context = LocalContext.current
    // The context-based date format is shown as one secondary-coloured line above the rest.
    val compactDate = dateFrom.formatDate(context)
    // The TodayUtils date is split on every space, so each word becomes its own single-line row in
    // the primary colour.
    val formatText = TodayUtils.formatDate(dateFrom).replace(" ", "\n")

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            compactDate,
            modifier = GlanceModifier.padding(horizontal = 8.dp),
            style = CyreZaTheme.typography.labelXSmall.toGlanceTextStyle(
                CyrezaGlanceTheme.colors.textSecondary
            ),
            maxLines = 1
        )

        formatText.split("\n").forEach { str ->
            Text(
                str,
                modifier = GlanceModifier.padding(horizontal = 8.dp),
                style = CyreZaTheme.typography.labelSmall.toGlanceTextStyle(
                    CyrezaGlanceTheme.colors.textPrimary
                ),
                maxLines = 1
            )
        }

    }
}

@GlanceComposable
@Composable
fun WidgetScoreBox(state: WidgetMatchData, compact: Boolean) {
    // The box is 52dp wide in compact mode and 72dp otherwise. The same value is passed as the
    // progress bar's maxWidth.
    val width = (if (compact) 52 else 72).dp

    // The score text uses the live accent colour only when liveScoreColor is set. Otherwise it
    // uses the primary text colour.
    val scoreTextColor = if (state.liveScoreColor)
        CyrezaGlanceTheme.colors.liveAccent else CyrezaGlanceTheme.colors.textPrimary

    val textStyle = if (!compact) {
        CyreZaTheme.typography.headingLarge.copy(
            textAlign = TextAlign.Center,
            fontFamily = multiWeightFamily,
            fontWeight = FontWeight.Bold,
        ).toGlanceTextStyle(scoreTextColor)
    } else {
        CyreZaTheme.typography.headingSmall.copy(
            textAlign = TextAlign.Center,
            fontFamily = multiWeightFamily,
            fontWeight = FontWeight.Bold,
        ).toGlanceTextStyle(scoreTextColor)
    }

    // A set liveBackgroundColor flag selects the live background, and a cleared flag selects the
    // regular score background.
    val backgroundColor = when {
        state.liveBackgroundColor -> CyrezaGlanceTheme.colors.liveBackground
        !state.liveBackgroundColor -> CyrezaGlanceTheme.colors.scoreBackground
        else -> ColorProvider(Color.Transparent)
    }

    Column(
        modifier = GlanceModifier.background(backgroundColor).width(width),
    ) {
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Horizontal.CenterHorizontally
        ) {
            Text(
                state.currentScore,
                style = textStyle
            )
        }
        // The bar's row is aligned to the End, so the strip is anchored to that edge and extends
        // toward the start as progress grows.
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Horizontal.End
        ) {
            MatchProgressBar(
                progress = state.progress,
                maxWidth = width
            )
        }
    }
}
