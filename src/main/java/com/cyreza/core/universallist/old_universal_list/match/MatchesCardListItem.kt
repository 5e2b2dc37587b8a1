/*
 * Carries the arguments of one match card as a parcelable list item; its composable hands them to
 * MatchesCard, and its key comes from the match list.
 */
package com.cyreza.core.universallist.old_universal_list.match

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.belderex.core.models.Match
import com.cyreza.core.universallist.old_universal_list.UniversalListItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchesCardListItem(
    private val matches: List<Match>,
    val kickOff: Long,
    private val competitionId: Int,
    val groupText: String,
    private val showGroup: Boolean,
    private val trailingText: String,
    val scrollTo: Boolean,
    private val roundId: Int,
    private val roundOrder: Int,
    private val groupNumber: Int
) : UniversalListItem(), Parcelable {

    @Composable
    override fun ListComposable() {
        MatchesCard(
            matches = matches,
            kickOff = kickOff,
            competitionId = competitionId,
            groupText = groupText,
            showGroup = showGroup,
            trailingText = trailingText,
            roundOrder = roundOrder,
            groupNumber = groupNumber
        )
    }

    /**
     * List.hashCode combines the element hashes in order. So two items with equal match lists get
     * the same key whatever their kickOff or group fields, and every empty list gives one shared
     * key.
     */
    override fun uniqueKey(): String {
        return "matches_card_" + matches.hashCode()
    }

}
