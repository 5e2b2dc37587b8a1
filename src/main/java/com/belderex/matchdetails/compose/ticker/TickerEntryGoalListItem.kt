/*
 * Describes one goal in a match ticker as a parcelable list item and draws it through
 * TickerEntryGoal. ListComposable gets the ticker and match-details view models from Hilt and
 * turns the stored hex color strings into Compose colors. A click reports the ticker type and the
 * current match status to the ticker view model. A temporary entry also marks itself as seen once
 * it comes within bounds.
 */
package com.belderex.matchdetails.compose.ticker

import android.os.Parcelable
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belderex.matchdetails.view_models.MatchDetailsViewModel
import com.belderex.matchdetails.view_models.TickerViewModel
import com.belderex.ui.basics.WithinBounds
import com.cyreza.core.universallist.old_universal_list.UniversalListItem
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.blendColors
import com.cyreza.core.ui.util.noRippleClickable
import com.cyreza.core.ui.util.parseHexColor
import com.cyreza.core.ui.util.toComposeColor
import kotlinx.parcelize.Parcelize

@ExperimentalComposeUiApi
@ExperimentalAnimationApi
@Parcelize
data class TickerEntryGoalListItem(
    private val tickerType: String,
    private val primaryColor: String,
    private val secondaryColor: String,
    private val patternColor: String?,
    private val isHomeEvent: Boolean,
    private val teamId: Int,
    private val team1Score: Int,
    private val team2Score: Int,
    private val teamName: String,
    private val showDivider: Boolean,
    private val hasTopPadding: Boolean,
    private val isTemp: Boolean,
) : UniversalListItem(), Parcelable {

    /**
     * Public accessor for the private isTemp constructor property.
     */
    fun isTemp(): Boolean = isTemp
    /**
     * Fixed creative label, returned unchanged by getPayload.
     */
    private val creativeType = "TICKER_GOAL_CREATIVE"

    @Composable
    override fun ListComposable() {
        val tickerViewModel: TickerViewModel = hiltViewModel()
        val matchDetailsViewModel: MatchDetailsViewModel = hiltViewModel()

        Box {
            if (isTemp) {
                // Only temporary entries report being seen, and only after WithinBounds calls this
                // lambda at the 1.dp threshold.
                WithinBounds(threshold = 1.dp) { _ ->
                    LaunchedEffect("TickerEntrySeen") {
                        tickerViewModel.markEntrySeen(getKey())
                    }
                }
            }

            val surfaceColor = CyreZaTheme.colors.surface
            // Keyed only on primaryColor, so the hex string is parsed again only when it changes.
            // The surface color is passed along to parseHexColor.
            val primaryColorValue by remember(primaryColor) {
                mutableStateOf(
                    primaryColor.parseHexColor(surfaceColor)
                )
            }

            val onSurfaceColor = CyreZaTheme.colors.onSurface
            // Also keyed on primaryColorValue, so the blended foreground is rebuilt whenever the
            // background color changes.
            val secondaryColorValue by remember(secondaryColor, primaryColorValue) {
                mutableStateOf(
                    secondaryColor.parseHexColor(onSurfaceColor)
                        .blendColors(primaryColorValue)
                )
            }

            TickerEntryGoal(
                modifier = Modifier.noRippleClickable {
                    tickerViewModel.onTickerEventClicked(
                        tickerType,
                        matchDetailsViewModel.matchResource.value?.data?.status
                    )
                },
                backgroundColor = primaryColorValue,
                foregroundColor = secondaryColorValue,
                patternOverlay = patternColor?.let { it.toComposeColor() },
                isHomeEvent,
                teamId,
                team1Score,
                team2Score,
                teamName,
                showDivider,
                hasTopPadding,
                isTemp
            )
        }
    }

    /**
     * For example, scores 2 and 1 with teamId 7 give "GOAL_2_1_7". tickerType, colors and isTemp
     * play no part in the key.
     */
    override fun uniqueKey(): String {
        return "GOAL_${team1Score}_${team2Score}_${teamId}"
    }

    fun getPayload(): String {
        return creativeType
    }
}
