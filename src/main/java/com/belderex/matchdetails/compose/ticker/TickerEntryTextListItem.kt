/*
 * Describes one text entry of the match ticker as a parcelable list item and renders it through
 * TickerEntryTextBody. When composed, it gets the ticker and match-details view models from Hilt.
 * From inside WithinBounds it reports the entry as seen, and it makes the whole body clickable so
 * that a tap sends the entry's ticker type and the match's current status.
 */
package com.belderex.matchdetails.compose.ticker

import android.os.Parcelable
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.belderex.matchdetails.view_models.MatchDetailsViewModel
import com.belderex.matchdetails.view_models.TickerViewModel
import com.belderex.ui.basics.WithinBounds
import com.cyreza.core.universallist.old_universal_list.UniversalListItem
import com.cyreza.core.ui.util.noRippleClickable

import kotlinx.parcelize.Parcelize

@ExperimentalAnimationApi
@ExperimentalComposeUiApi
@Parcelize
data class TickerEntryTextListItem(
    val tickerType: String,
    val title: String,
    val text: String,
    var showDivider: Boolean,
    val timelineText: String,
    val id: String,
    val isWelcomeText: Boolean,
    val largeTitle: Boolean,
    val matchEventId: Int,
    val noPadding: Boolean
) : UniversalListItem(), Parcelable {

    /**
     * payload ignores every constructor field and always returns this same constant.
     */
    private val defaultText = "TICKER_DEFAULT_TEXT"
    val payload: String
        get() = defaultText

    /**
     * The item's list identity comes from id alone, not from any of the other fields.
     */
    override fun uniqueKey(): String = id

    @Composable
    override fun ListComposable() {
        val tickerViewModel: TickerViewModel = hiltViewModel()
        val matchDetailsViewModel: MatchDetailsViewModel = hiltViewModel()
        Box {
            // The effect key is a constant, so the seen report runs once each time this content
            // enters composition, not on every recomposition.
            WithinBounds(Modifier, 1.dp) { _ ->
                LaunchedEffect("TickerEntrySeen") {
                    tickerViewModel.onTickerEntrySeen(id)
                }
            }
            // The item itself is a key, and as a data class it compares by fields, so an equal
            // copy keeps the cached lambda.
            val onClick = remember(tickerViewModel, this@TickerEntryTextListItem, matchDetailsViewModel) {
                {
                    val tickerType = this@TickerEntryTextListItem.tickerType
                    // The status is read when the click happens, not during composition, and it is
                    // null when the match value or its data is absent.
                    val matchStatus = matchDetailsViewModel.match.value?.asData()?.status
                    tickerViewModel.onTickerEventClicked(
                        tickerType,
                        matchStatus
                    )
                }
            }
            TickerEntryTextBody(
                modifier = Modifier.noRippleClickable(onClick),
                title = title,
                text = text,
                showDivider = showDivider,
                timelineText = timelineText,
                isWelcomeText = isWelcomeText,
                largeTitle = largeTitle,
                noPadding = noPadding
            )
        }
    }

}
