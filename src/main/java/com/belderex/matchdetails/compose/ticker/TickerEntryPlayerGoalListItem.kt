/*
 * Wraps one player-goal ticker event as a parcelable universal-list item. ListComposable gets the
 * ticker and match-details view models through Hilt and renders TickerEntryPlayerGoal, and a tap
 * reports the item's tickerType with the match status read at tap time.
 */
package com.belderex.matchdetails.compose.ticker

import android.os.Parcelable

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

import com.belderex.core.base.util.Resource
import com.belderex.core.models.Match
import com.belderex.matchdetails.view_models.MatchDetailsViewModel
import com.belderex.matchdetails.view_models.TickerViewModel
import com.cyreza.core.universallist.old_universal_list.UniversalListItem
import com.cyreza.core.ui.util.noRippleClickable

import kotlinx.parcelize.Parcelize

@ExperimentalAnimationApi
@ExperimentalComposeUiApi
@Parcelize
data class TickerEntryPlayerGoalListItem(
    private val tickerType: String,
    private val id: String,
    private val name: String,
    private val image: String,
    private val team: String,
    private val eventType: Int,
    private val eventQualifier: Int,
) : UniversalListItem(), Parcelable {
    /**
     * Declared in the body, not the constructor, so Parcelize does not write it and the data
     * class's equals and hashCode ignore it; getPayload returns it.
     */
    private val itemType = "TICKER_PLAYER_GOAL"

    @Composable
    override fun ListComposable() {
        val tickerModel: TickerViewModel = hiltViewModel()
        val matchModel: MatchDetailsViewModel =  hiltViewModel()
        val onClick =
            remember(tickerModel, this, matchModel) {
                {
                    // Read inside the remembered lambda, so the status is the one current at click
                    // time; a null resource or null data passes a null status to
                    // onTickerEventClicked.
                    val resource: Resource<Match>? = matchModel.match.value
                    tickerModel.onTickerEventClicked(tickerType, resource?.data?.status)
                }
            }
        TickerEntryPlayerGoal(
            Modifier.noRippleClickable(onClick = onClick),
            name,
            image,
            team,
            eventType,
            eventQualifier,
        )
    }

    override fun uniqueKey() = id

    fun getPayload() = itemType
}
