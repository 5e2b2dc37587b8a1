/*
 * Renders one match as a Glance widget row with a home team column, a centre column and an away
 * team column. Two weighted spacers place the centre column between the team columns. The centre
 * column stacks the title or time, the score or date, and a subtitle. Tapping the row starts the
 * activity from createMatchWidgetIntent, built from the same state. An optional ticker row below
 * opens createMatchTickerIntent instead. WidgetMatchRowTeamName draws each name plus an optional
 * detail line, and the callers pad a missing detail so both sides get the same number of lines.
 */
package com.belderex.ui.composables.match

import androidx.compose.runtime.Composable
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
import androidx.glance.layout.wrapContentSize
import androidx.glance.layout.wrapContentWidth
import androidx.glance.text.Text
import com.belderex.ui.actioncallbacks.createMatchTickerIntent
import com.belderex.ui.actioncallbacks.createMatchWidgetIntent
import com.belderex.ui.composables.decodeBitmap
import com.belderex.ui.composables.stripTitleSuffixes
import com.belderex.ui.composables.toGlanceTextStyle
import com.belderex.ui.model.WidgetMatchData
import com.belderex.ui.theme.CyrezaGlanceTheme
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import androidx.compose.ui.unit.dp

/**
 * compact shrinks the icons, passes compact to the name and centre composables, and suppresses the
 * ticker. fullNames switches between full names in fixed-width columns and short names in wrapped
 * columns.
 */
@Composable
fun WidgetMatchRow(state: WidgetMatchData, compact: Boolean, fullNames: Boolean, extra: Boolean) {
    // For example, compact gives 28dp icons and the full layout gives 48dp.
    val iconSize = if (compact) 28.dp else 48.dp
    // Applied only when fullNames is set, so both team columns take the same 100dp whatever the
    // name lengths.
    val teamWidth = 100.dp
    Column(modifier = GlanceModifier) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = GlanceModifier
                .clickable(actionStartActivity(createMatchWidgetIntent(state)))
                .fillMaxWidth(),
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = if (fullNames) {
                    GlanceModifier.width(teamWidth)
                } else {
                    GlanceModifier.wrapContentSize()
                }
            ) {
                // The home icon is decoded to a bitmap because Glance images need an
                // ImageProvider, not raw icon data.
                Image(
                    provider = ImageProvider(state.icons.home.decodeBitmap()),
                    contentDescription = "Team Icon",
                    modifier = GlanceModifier
                        .size(iconSize),
                )
                Spacer(modifier = GlanceModifier.height(8.dp))
                // For example, homeTeamType "U19" with awayTeamType null gives the home side
                // detail "U19" and the away side "". If both are null, neither side gets a detail
                // line.
                WidgetMatchRowTeamName(
                    name = if (fullNames) {
                        state.homeTeamName.stripTitleSuffixes()
                    } else {
                        state.homeTeamShortName
                    },
                    // An empty line keeps both team names aligned when only the other team has a detail
                    detail = state.homeTeamType ?: if (state.awayTeamType != null) "" else null,
                    highlighted = compact
                )
            }
            // A zero base width plus defaultWeight lets this spacer and its twin split the
            // leftover row width equally.
            Spacer(modifier = GlanceModifier.width(0.dp).defaultWeight())
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = GlanceModifier.wrapContentWidth()
            ) {
                // The three centre parts are stacked top to bottom in this order, and each one
                // receives the compact flag.
                WidgetMatchTitleOrTime(
                    compact = compact,
                    state = state
                )
                // Whether a date is shown here is decided by state.showDate, not by this row.
                WidgetMatchScoreOrDate(
                    state = state,
                    compact = compact,
                    showDate = state.showDate
                )
                WidgetMatchSubtitle(
                    state = state,
                    compact = compact,
                )
            }
            Spacer(modifier = GlanceModifier.width(0.dp).defaultWeight())
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = if (fullNames) {
                    GlanceModifier.width(teamWidth)
                } else {
                    GlanceModifier.wrapContentSize()
                }
            ) {
                Image(
                    provider = ImageProvider(state.icons.away.decodeBitmap()),
                    contentDescription = "Team Icon",
                    modifier = GlanceModifier
                        .size(iconSize),
                )
                Spacer(modifier = GlanceModifier.height(8.dp))
                // Uses the same fallback as the home side, mirrored, so both columns end with the
                // same line count.
                WidgetMatchRowTeamName(
                    name = if (fullNames) {
                        state.awayTeamName.stripTitleSuffixes()
                    } else {
                        state.awayTeamShortName
                    },
                    detail = state.awayTeamType ?: if (state.homeTeamType != null) "" else null,
                    highlighted = compact
                )
            }
        }

        // The ticker row appears only when all three hold: ticker text exists, the layout is not
        // compact, and isWithinLiveWindow is true.
        if (state.ticker != null && !compact && state.isWithinLiveWindow) {
            // This row has its own click action, so tapping the ticker opens the ticker intent
            // rather than the match intent.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .clickable(actionStartActivity(createMatchTickerIntent(state)))
                    .padding(top = 16.dp)

            ) {
                // The empty 2dp by 40dp box is drawn only as an accent-coloured vertical bar
                // beside the ticker text.
                Box(modifier = GlanceModifier
                    .height(40.dp)
                    .width(2.dp)
                    .background(CyrezaGlanceTheme.colors.accent)) {

                }
                Spacer(modifier = GlanceModifier.width(8.dp))
                // The HTML is parsed in legacy mode and then flattened with toString, which drops
                // the spans and leaves plain text capped at two lines.
                Text(
                    text = HtmlCompat.fromHtml(state.ticker, HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
                    style = CyreZaTheme.typography.paragraphSmall.toGlanceTextStyle(
                        color = CyrezaGlanceTheme.colors.primaryText
                    ),
                    maxLines = 2
                )
            }
        }
    }
}

/**
 * The name is always drawn on one line. The detail line is drawn only when detail is non-null, and
 * an empty string still takes up a line.
 */
@Composable
private fun WidgetMatchRowTeamName(
    name: String,
    detail: String?,
    highlighted: Boolean
) {
    Column (
        verticalAlignment = Alignment.Vertical.CenterVertically,
        horizontalAlignment = Alignment.Horizontal.Start
    ) {
        // The team name's text style. Callers pass their compact flag as
        // highlighted, so the compact layout gets the compact team-name style.
        val textStyle = if (highlighted) {
            CyreZaTheme.typography.labelSmall
        } else {
            CyreZaTheme.typography.labelMedium
        }
        Text(
            text = name,
            style = textStyle.toGlanceTextStyle(
                color = CyrezaGlanceTheme.colors.primaryText
            ),
            maxLines = 1,
        )
        // A null detail omits the second line entirely. The "" passed by the callers still
        // renders, keeping both team columns the same height.
        if (detail != null) {
            Text(
                text = detail,
                style = CyreZaTheme.typography.paragraphXSmall.toGlanceTextStyle(
                    color = CyrezaGlanceTheme.colors.secondaryText,
                ),
                maxLines = 1,
            )
        }
    }
}
