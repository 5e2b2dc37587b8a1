/*
 * A Parcelable list entry that shows a kick-off time header. Its key mixes matchesHash with
 * kickOffTime, so headers with the same time stay distinct across different match sets.
 */
package com.cyreza.favoriteteam.ui.components

import androidx.compose.runtime.Composable
import com.belderex.ui.list_items.TimeHeaderTitle
import com.belderex.ui.universal_list.UniversalListItem
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FavoriteTeamHeaderListItem(private val kickOffTime: Long, private val matchesHash: Int, val scrollTo: Boolean) : UniversalListItem(),
    Parcelable {
    @Composable
    override fun ListComposable() {
        TimeHeaderTitle(kickOffTime)
    }

    override val key: String
        get() = "seasonal_time_header_${matchesHash}_$kickOffTime"
}
