/*
 * Wraps the four CoachesCard strings as a parcelable list entry whose key joins them and whose
 * ListComposable draws CoachesCard from them.
 */
package com.belderex.matchdetails.compose

import android.os.Parcelable

import androidx.compose.runtime.Composable

import com.cyreza.core.universallist.old_universal_list.UniversalListItem

import kotlinx.parcelize.Parcelize

@Parcelize
public data class CoachesCardListItem(
    private val homeTeam: String,
    private val homeCoach: String,
    private val awayTeam: String,
    private val awayCoach: String
) : UniversalListItem(), Parcelable {

    /**
     * Recomputed on each read by plain concatenation with no separators, e.g.
     * "Reds","X","Blues","Y" gives "RedsXBluesY".
     */
    val key: String
        get() = "$homeTeam$homeCoach$awayTeam$awayCoach"

    /**
     * The list identifies this entry by the joined key.
     */
    override fun uniqueKey(): String = key

    @Composable
    override fun ListComposable() {
        CoachesCard(
            homeTeam,
            homeCoach,
            awayTeam,
            awayCoach
        )
    }
}
