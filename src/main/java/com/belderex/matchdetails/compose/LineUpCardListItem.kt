/*
 * Wraps a LineUps value as a parcelable list item that draws it with LineupCard.
 */
package com.belderex.matchdetails.compose

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.belderex.core.models.LineUps
import com.cyreza.core.universallist.old_universal_list.UniversalListItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class LineUpCardListItem(private val lineup: LineUps) : UniversalListItem(), Parcelable {

    @Composable
    override fun ListComposable() {
        LineupCard(lineup = lineup)
    }

    /**
     * Returns the same key for every instance, whatever lineup it holds.
     */
    override fun uniqueKey(): String {
        return "lineup"
    }
}
