/*
 * Wraps one substitution event as a Parcelable list item for a universal list and renders it with
 * renderTickerEntrySubstitution. The id serves as the item's unique key, and payload returns a
 * fixed type string. On click, the item passes its tickerType and the current match status to a
 * Hilt-provided ticker view model.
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

@Parcelize
@ExperimentalAnimationApi
@ExperimentalComposeUiApi
data class TickerEntrySubstitutionListItem(
    private val tickerType: String,
    private val id: String,
    private val playerInName: String,
    private val playerInSubtitle: String,
    private val playerInImage: String,
    private val playerOutName: String,
    private val playerOutSubtitle: String,
    private val playerOutImage: String,
    private val showDivider: Boolean
) : UniversalListItem(), Parcelable {

    /**
     * Declared in the class body, so it is left out of equals, hashCode, copy and the Parcelize
     * output, and every instance holds the same value.
     */
    private val type: String = "TICKER_SUBSTITUTION"

    val key: String
        get() = id

    val payload: String
        get() = type

    /**
     * Uses the constructor id, so two items with the same id count as the same list entry.
     */
    override fun uniqueKey(): String = key

    @Composable
    override fun ListComposable() {
        // Both view models come from hiltViewModel on each composition and are scoped to the
        // nearest ViewModelStoreOwner, not stored in the item.
        val tickerViewModel: TickerViewModel = hiltViewModel()
        val matchDetailsViewModel: MatchDetailsViewModel = hiltViewModel()
        renderTickerEntrySubstitution(
            modifier = Modifier.noRippleClickable {
                // The status is read when the click happens, not at composition time. It is null
                // whenever match.value or its data is null.
                tickerViewModel.onTickerEventClicked(
                    tickerType = tickerType,
                    status = matchDetailsViewModel.match.value?.data?.status
                )
            },
            playerInName = playerInName,
            playerInSubtitle = playerInSubtitle,
            playerInImage = playerInImage,
            playerOutName = playerOutName,
            playerOutSubtitle = playerOutSubtitle,
            playerOutImage = playerOutImage,
            showDivider = showDivider
        )
    }
}
