/*
 * Holds composable lambdas with hard-coded inputs: a resource-backed label and a full sample
 * penalty row for PenaltyRowContent, and four PenaltyDot states. Each lambda is a val on a nested
 * object, so it is built once and shared by every caller.
 */
package com.belderex.matchdetails.compose.penaltydetails

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import com.belderex.matchdetails.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

object ComposableSingletons {


    object PenaltyRowContentKt{
        /**
         * The AnimatedVisibilityScope receiver lets this lambda be passed as animated-visibility
         * content. The string is read through the current Context and styled with the theme's
         * primary text colour and bodyMedium.
         */
        val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
            val context = LocalContext.current
            Text(
                text = context.getString(R.string.f),
                color = CyreZaTheme.colors.textPrimary,
                style = CyreZaTheme.typography.bodyMedium,
            )
        }

        /**
         * In this sample, home scores 4 of 6 and away scores 5 of 7, which matches the "4 : 5"
         * score string. Only the first away shot is flagged as the last event.
         */
        val lambda2: @Composable () -> Unit = {
            val shots = Pair(
                listOf(
                    PenaltyShotData(true, 1, wasLastEvent = false),
                    PenaltyShotData(false, 1, wasLastEvent = false),
                    PenaltyShotData(false, 1, wasLastEvent = false),
                    PenaltyShotData(true, 1, wasLastEvent = false),
                    PenaltyShotData(true, 1, wasLastEvent = false),
                    PenaltyShotData(true, 1, wasLastEvent = false)
                ),
                listOf(
                    PenaltyShotData(true, 2, wasLastEvent = true),
                    PenaltyShotData(true, 1, wasLastEvent = false),
                    PenaltyShotData(false, 1, wasLastEvent = false),
                    PenaltyShotData(false, 1, wasLastEvent = false),
                    PenaltyShotData(true, 1, wasLastEvent = false),
                    PenaltyShotData(true, 1, wasLastEvent = false),
                    PenaltyShotData(true, 1, wasLastEvent = false)
                ))
            PenaltyRowContent(
                teamsPenaltyData = shots,
                penaltiesScore = "4 : 5",
                showLastShot = true,
                scoreColor = CyreZaTheme.colors.highlight,
                scoreVisible = true,
            )
        }
    }

    object PenaltyDotKt{
        /**
         * The four variants are: no result, no result with animation, a goal labelled 7 and a miss
         * labelled 4.
         */
        val lambda1: @Composable () -> Unit = {
            PenaltyDot(
                isGoal = null,
            )
        }

        val lambda2: @Composable () -> Unit = {
            PenaltyDot(
                isGoal = null,
                animate = true,
            )
        }

        val lambda3: @Composable () -> Unit = {
            PenaltyDot(
                isGoal = true,
                label = "7"
            )
        }

        val lambda4: @Composable () -> Unit = {
            PenaltyDot(
                isGoal = false,
                label = "4",
            )
        }
    }
}
