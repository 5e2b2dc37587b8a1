/*
 * Shows a live match minute centred in a row, cross-fading when its text changes, with an
 * added-time badge beside it. A state string is seeded from Match.formatMinute over
 * CompetitionUtils.getMatchMinute. A looping effect bumps a timestamp every three seconds, and a
 * second effect keyed on that timestamp and the inputs recomputes the string. The badge expands in
 * or shrinks out depending on the sanitized overtime count.
 */
package com.belderex.matchdetails.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belderex.core.base.util.CompetitionUtils
import com.belderex.core.models.Match
import com.belderex.matchdetails.R
import com.cyreza.core.match.ui.extensions.sanitizeMinute
import com.cyreza.core.ui.components.selectByTheme
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import kotlinx.coroutines.delay

/**
 * The kickOffTime, half and duration inputs feed getMatchMinute as periodTime, status and minute,
 * and half is also passed to formatMinute; overtime only drives the badge.
 */
@Composable
fun MatchMinute(
    kickOffTime: Long,
    half: Int,
    duration: Int,
    overtime: Int = 0,
) {
    // Seeded at first composition so the first frame already shows a minute. This remember has no
    // keys, so later input changes reach it only through the effect keyed on them below.
    var minuteText by remember {
        mutableStateOf(
            Match.formatMinute(
                minute =
                    CompetitionUtils.getMatchMinute(
                        periodTime = kickOffTime,
                        status = half,
                        minute = duration,
                    ),
                half = half,
            ),
        )
    }
    // Used only as an effect key: its value never enters the minute calculation, and each new
    // value just restarts the recomputing effect.
    var timeMillis by remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Keyed on overtime, so sanitizeMinute reruns only when overtime changes, not on every tick.
    val addedMinutes = remember(overtime) { overtime.sanitizeMinute() }

    // Ticks the clock every 3 seconds so the displayed minute is recalculated.
    LaunchedEffect(Unit) {
        // The first delay comes before the loop because the initial text is already computed. The
        // loop ends only when the effect is cancelled as MatchMinute leaves composition.
        delay(3000L)
        while (true) {
            timeMillis = System.currentTimeMillis()
            delay(3000L)
        }
    }
    // Runs on entry and again after each tick or input change. If the new string equals the old
    // one, the default structural-equality state policy leaves the state unchanged, so nothing
    // re-animates.
    LaunchedEffect(timeMillis, kickOffTime, half, duration) {
        minuteText =
            Match.formatMinute(
                minute =
                    CompetitionUtils.getMatchMinute(
                        periodTime = kickOffTime,
                        status = half,
                        minute = duration,
                    ),
                half = half,
            )
    }
    // Both the new and old text fade over 200 ms at the same time, with no delay.
    AnimatedContent(
        targetState = minuteText,
        transitionSpec = {
            fadeIn(animationSpec = tween(200, delayMillis = 0), initialAlpha = 0f) togetherWith
                fadeOut(
                    animationSpec = tween(200, delayMillis = 0),
                    targetAlpha = 0f,
                )
        },
        label = "",
    ) { text ->
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            Text(
                text = text,
                color = CyreZaTheme.colors.textPrimary,
            )
            // Shown only when the sanitized overtime is above zero; it grows from the start edge
            // and shrinks horizontally when hidden.
            AnimatedVisibility(
                visible = addedMinutes > 0,
                enter = expandHorizontally(expandFrom = Alignment.Start),
                exit = shrinkHorizontally(),
            ) {
                Row {
                    Spacer(modifier = Modifier.width(4.dp))
                    // The background and text colour each come from selectByTheme over a pair of
                    // colours, giving a contrasting chip. The test tag lets UI tests find this
                    // badge.
                    Text(
                        text = stringResource(id = R.string.overtime_minutes, addedMinutes),
                        modifier =
                            Modifier
                                .testTag("OvertimeText")
                                .background(
                                    selectByTheme(
                                        Color.Black.copy(alpha = 0.56f),
                                        Color.White.copy(alpha = 0.56f),
                                    ),
                                ).padding(horizontal = 2.dp),
                        color =
                            selectByTheme(
                                Color.White,
                                Color.Black.copy(alpha = 0.87f),
                            ),
                        style = CyreZaTheme.typography.badgeText,
                    )
                }
            }
        }
    }
}
