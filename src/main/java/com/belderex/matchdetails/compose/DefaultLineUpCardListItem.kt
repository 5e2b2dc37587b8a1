/*
 * Wraps a LineUps value as a parcelable list item that draws DefaultLineupCard.
 */
package com.belderex.matchdetails.compose

import androidx.compose.runtime.Composable
import com.belderex.core.models.LineUps
import com.cyreza.core.universallist.old_universal_list.UniversalListItem
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class DefaultLineUpCardListItem(
    private val lineUps: LineUps,
) : UniversalListItem(), Parcelable {

    @Composable
    override fun ListComposable() {
        DefaultLineupCard(lineup = lineUps)
    }

    override fun uniqueKey(): String {
        // Items whose LineUps values have equal hash codes get the same key.
        return "default_lineup_${lineUps.hashCode()}"
    }
}
