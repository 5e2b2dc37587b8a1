/*
 * Wraps TickerEntryPlayerCard as a parcelable item for the universal list. uniqueKey returns the
 * entry id, and ListComposable renders the card with a click that forwards tickerType and the
 * current match status to TickerViewModel. Both view models are obtained with hiltViewModel inside
 * the composable, so they come from the surrounding ViewModel store owner.
 */
package com.belderex.matchdetails.compose.ticker

import android.os.Parcelable

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.belderex.matchdetails.view_models.MatchDetailsViewModel
import com.belderex.matchdetails.view_models.TickerViewModel
import com.cyreza.core.universallist.old_universal_list.UniversalListItem
import com.cyreza.core.ui.util.noRippleClickable

import kotlinx.parcelize.Parcelize

@ExperimentalAnimationApi
@ExperimentalComposeUiApi
@Parcelize
data class TickerEntryPlayerCardListItem(
    val tickerType: String,
    val id: String,
    val name: String,
    val image: String,
    val team: String,
    val card: Int,
    val showDivider: Boolean
) : UniversalListItem(), Parcelable {

    val key: String
        get() = id
    val payload: String
        get() = type

    /**
     * payload returns this constant, so every instance reports the same payload whatever its data.
     */
    private val type = "TICKER_PLAYER_CARD"

    override fun uniqueKey(): String = key

    @Composable
    override fun ListComposable() {
        val viewModel = hiltViewModel<TickerViewModel>()
        val matchDetailsViewModel = hiltViewModel<MatchDetailsViewModel>()
        TickerEntryPlayerCard(
            modifier = Modifier.noRippleClickable { onClickTicker(viewModel, matchDetailsViewModel) },
            name = name,
            image = image,
            team = team,
            card = card,
            showDivider = showDivider,
        )
    }

    private fun onClickTicker(tickerViewModel: TickerViewModel, matchDetailsViewModel: MatchDetailsViewModel) {
        val selectedType = tickerType
        // If match.value or its data is null, the status passed on is null, but the click is still
        // forwarded.
        val match = matchDetailsViewModel.match.value?.data

        tickerViewModel.onTickerEntryClick(selectedType, match?.status)
    }
}
