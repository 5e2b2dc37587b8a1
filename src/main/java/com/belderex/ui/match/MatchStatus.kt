/*
 * Renders one match's status cell: it gets status info from the older Match model or, failing
 * that, from UniversalDomainModel.Match, then either prints a kickoff text or draws a ScoreBox.
 * The info's showDate flag chooses between those two paths. The showDate parameter then picks the
 * date layout: a multi-line kickoff with its last line bold, or a two-line date built from the
 * kickOffTime parameter. Both text layouts share one bold, centered style.
 */
package com.belderex.ui.match

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.base.util.TodayUtils
import com.belderex.core.models.Match
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.theme.designsystem.multiWeightFamily
import timber.log.Timber

@Composable
fun MatchStatus(
    modifier: Modifier = Modifier,
    match: Match? = null,
    newMatch: UniversalDomainModel.Match? = null,
    width: Dp,
    height: Float,
    progress: Float,
    scoreTextColor: Color,
    scoreBoxBackground: Color,
    fontSize: TextUnit,
    scale: Float = 1.0f,
    kickOffTime: Long = 0,
    showDate: Boolean = false,
    animateSubtitle: Boolean = true,
    showMinute: Boolean = false
) {

    // The older Match wins: newMatch is asked only when match is null or its getScoreBoxInfo
    // returns null, so when both give info, newMatch is ignored.
    var scoreBoxInfo = if(match != null) match.getScoreBoxInfo() else null
    if (scoreBoxInfo == null) {
        scoreBoxInfo = if (newMatch != null) newMatch.getScoreBoxInfo() else null
    }

    Box(
        modifier = modifier.defaultMinSize(minWidth = width)
    ) {

        Timber.d("match: $match")
        Timber.d("newmatch: $newMatch")
        Timber.d("scoreBoxInfo: $scoreBoxInfo")

        // This flag comes from the info, not from the showDate parameter; the parameter below only
        // chooses which date text is shown.
        if (scoreBoxInfo != null && scoreBoxInfo.showDate) {

            val style = TextStyle(
                color = CyreZaTheme.colors.textPrimary,
                fontSize = fontSize,
                fontWeight = FontWeight.Bold,
                fontFamily = multiWeightFamily,
                textAlign = TextAlign.Center
            )

            if (showDate) {

                // Kickoff comes from match when it has one, otherwise from newMatch; if neither
                // supplies it, 0 is passed to the formatter.
                var gameTime: Long = 0
                if (match != null && match.kickOffTime != null) {
                    gameTime = match.kickOffTime!!
                } else if (newMatch != null) {
                    gameTime = newMatch.kickOff
                }

                // The formatted text is broken into lines at ". " and ", ", keeping the dot, so a
                // text shaped like "A. B, C" becomes the lines "A.", "B" and "C" before trim
                // removes outer whitespace.
                val dateText = TodayUtils.formatKickOffTime(
                    gameTime,
                    true,
                    LocalContext.current.resources,
                    true,
                )
                    .replace(". ", ".\n")
                    .replace(", ", "\n")
                    .trim()
                val dateSegments = dateText.split("\n")

                // Only the last line is shown in bold
                val annotatedString = buildAnnotatedString {
                    // Earlier segments get their newline back because split removed it; a text
                    // with no separator is a single bold segment.
                    dateSegments.forEachIndexed { index, segment ->
                        if (index == dateSegments.lastIndex) {
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(segment)
                            }
                        } else {
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) {
                                append(segment + "\n")
                            }
                        }
                    }
                }
                Text(
                    text = annotatedString,
                    modifier = Modifier.scale(scale).align(Alignment.Center),
                    style = style
                )

            } else {

                // Unlike the branch above, this reads the kickOffTime parameter rather than the
                // match; each space starts a new line, and maxLines = 2 cuts off any third line.
                val timeText = TodayUtils.formatDate(kickOffTime)
                    .replace(" ", "\n")

                Text(
                    text = timeText,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .width(width)
                        .align(Alignment.Center),
                    maxLines = 2,
                    style = style
                )
            }

        } else {

            // Horizontal padding is 8dp only when the showDate parameter is false; with no info at
            // all, an empty MatchStatusInfo still lets ScoreBox draw with blank text.
            ScoreBox(
                modifier = Modifier.padding(horizontal = (if (!showDate) 8 else 0).dp),
                scoreBoxInfo = scoreBoxInfo ?: MatchStatusInfo(scoreText = ""),
                width = width,
                height = height.dp,
                textSize = fontSize,
                color = scoreTextColor,
                barHeight = 2.dp,
                enabled = true,
            )
        }
    }
}
