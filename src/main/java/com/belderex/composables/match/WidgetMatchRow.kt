/*
 * Renders one match as a Glance widget row: the home logo and name on the left, a centre column
 * with title or time, score or date and subtitle, and the away side on the right. Two weighted
 * spacers place the centre column between the sides. Tapping the row starts the activity from
 * createMatchWidgetIntent. A separate ticker line below starts createMatchTickerIntent and appears
 * only when ticker text exists, the view isn't compact and showTicker is set. isCompact shrinks
 * icons and name styles and hides the ticker.
 */
package com.belderex.composables.match

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentWidth
import androidx.glance.text.Text
import com.belderex.actioncallbacks.createMatchTickerIntent
import com.belderex.actioncallbacks.createMatchWidgetIntent
import com.belderex.composables.drawableId
import com.belderex.composables.toGlanceStyle
import com.belderex.composables.toTeamNameShort
import com.belderex.model.WidgetMatchData
import com.belderex.theme.CyrezaGlanceTheme
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun WidgetMatchRow(
    state: WidgetMatchData,
    isCompact: Boolean,
    showShortTeamName: Boolean,
    showExtraInfo: Boolean
) {
    // Both logos share this size, 28dp compact or 48dp otherwise, so the two sides stay the same
    // height.
    val sizeIcon = if (isCompact) 28.dp else 48.dp

    Column(
        modifier = GlanceModifier
    ) {
        Row(
            modifier = GlanceModifier
                .clickable(actionStartActivity(createMatchWidgetIntent(state)))
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With short names, both side columns are fixed at 100dp, so the centre column doesn't
            // shift with name length; otherwise each side wraps its content.
            Column(
                modifier = if (showShortTeamName) GlanceModifier.width(100.dp) else GlanceModifier,
                horizontalAlignment = Alignment.Start
            ) {
                Image(
                    provider = ImageProvider(state.teamLogos.home.drawableId()),
                    contentDescription = "Team Icon",
                    modifier = GlanceModifier.size(sizeIcon)
                )
                Spacer(modifier = GlanceModifier.height(8.dp))
                RenderTeamNameHome(state, showShortTeamName, isCompact)
            }

            // Both spacers have zero width and the same default weight, so they split the leftover
            // width equally and put the centre column midway between the team columns.
            Spacer(modifier = GlanceModifier.width(0.dp).defaultWeight())
            Column(
                modifier = GlanceModifier.wrapContentWidth(),
                horizontalAlignment = Alignment.Start
            ) {
                WidgetMatchTitleOrTime(isCompact = isCompact, data = state)

                // state.showDate is passed as isFuture, so the callee decides from that flag
                // whether a score or a date is shown.
                WidgetMatchScoreOrDate(
                    state = state,
                    compact = isCompact,
                    isFuture = state.showDate
                )

                WidgetMatchSubtitle(
                    isCompact = isCompact,
                    data = state
                )
            }


            Spacer(modifier = GlanceModifier.width(0.dp).defaultWeight())
            Column(
                modifier = if (showShortTeamName) GlanceModifier.width(100.dp) else GlanceModifier,
                horizontalAlignment = Alignment.Start
            ) {
                Image(
                    provider = ImageProvider(state.teamLogos.away.drawableId()),
                    contentDescription = "Team Icon",
                    modifier = GlanceModifier.size(sizeIcon)
                )
                Spacer(modifier = GlanceModifier.height(8.dp))
                // The away name mirrors RenderTeamNameHome. For example, if away has no division
                // and home has "A", away gets "" and both columns have two lines; if both are
                // null, neither column gets a division line.
                WidgetMatchRowTeamName(
                    name = if (showShortTeamName) state.awayTeam.toTeamNameShort() else state.awayTeamName,
                    // An empty division line keeps both sides aligned when only the other team has one
                    division = state.awayTeamDivision ?: (if (state.homeTeamDivision != null) "" else null),
                    isSmallView = isCompact
                )
            }
        }

        //Ticker
        if (state.tickerText != null && !isCompact && state.showTicker) {
            // This clickable is separate from the match row above, so a tap on the ticker opens
            // the ticker intent rather than the match intent.
            Row(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .clickable(actionStartActivity(createMatchTickerIntent(state)))
                    .padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A 40dp by 2dp box filled with the primary colour draws a vertical bar beside the
                // ticker text.
                Box(
                    modifier = GlanceModifier
                        .height(40.dp)
                        .width(2.dp)
                        .background(CyrezaGlanceTheme.colors.primary)
                ) {
                    Row {}
                }
                Spacer(modifier = GlanceModifier.width(8.dp))
                // The enclosing check smart-casts tickerText to non-null; fromHtml with flag 0
                // parses it as HTML, and toString drops the spans, so only plain text is shown,
                // cut to two lines.
                Text(
                    text = HtmlCompat.fromHtml(state.tickerText, 0).toString(),
                    style = CyreZaTheme.typography.textTicker.toGlanceStyle(CyrezaGlanceTheme.colors.onSurface),
                    maxLines = 2
                )
            }
        }
    }
}

/**
 * Chooses the short or full home name. The division falls back to "" only when the away team has a
 * division, and otherwise stays null.
 */
@Composable
private fun RenderTeamNameHome(
    state: WidgetMatchData,
    showShortTeamName: Boolean,
    isCompact: Boolean,
) {
    WidgetMatchRowTeamName(
        name = (if (showShortTeamName) state.homeTeam
            .toTeamNameShort() else state.homeTeamName),
        // An empty division line keeps both sides aligned when only the other team has one
        division = state.homeTeamDivision ?: (if (state.awayTeamDivision != null) "" else null),
        isSmallView = isCompact
    )
}

@Composable
private fun WidgetMatchRowTeamName(
    name: String,
    division: String?,
    isSmallView: Boolean,
) {
    Column(
        verticalAlignment = Alignment.Vertical.CenterVertically,
        horizontalAlignment = Alignment.Horizontal.Start
    ) {
        // The name uses the smaller medium style in the compact view and the regular medium style
        // otherwise, and is kept to one line.
        val mainTeamStyle = if (isSmallView) CyreZaTheme.typography.widgetTeamNameMediumSmallView.toGlanceStyle(CyrezaGlanceTheme.colors.onSurface) else CyreZaTheme.typography.widgetTeamNameMedium.toGlanceStyle(CyrezaGlanceTheme.colors.onSurface)
        Text(text = name, style = mainTeamStyle, maxLines = 1)

        // An empty-string division still renders a blank line here, which is what keeps the two
        // team columns the same height.
        if (division != null) {
            Text(
                text = division,
                style = CyreZaTheme.typography.widgetDivisionMedium.toGlanceStyle(CyrezaGlanceTheme.colors.onSurfaceVariant),
                maxLines = 1
            )
        }
    }
}
