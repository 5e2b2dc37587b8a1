/*
 * Flattens match groups into list rows. Within each group that has both competitions and
 * todayKickOff, every competition adds a header row followed by its match card, in order.
 */
package com.cyreza.favoriteteam.ui

import com.belderex.core.models.coredata.ResponseData
import com.belderex.ui.universal_list.UniversalListItem
import com.cyreza.favoriteteam.ui.components.FavoriteTeamHeaderListItem
import com.cyreza.favoriteteam.ui.components.FavoriteTeamMatchesCardListItem

fun buildListItems(data: MutableList<ResponseData>?): MutableList<UniversalListItem> {
    val uiModels = mutableListOf<UniversalListItem>()
    data?.forEach {
        val competitions = it.competitions
        val todayKickOff = it.todayKickOff
        // A missing scrollTo counts as false.
        val scrollTo = it.scrollTo ?: false

        val competitionUiModels = mutableListOf<UniversalListItem>()

        // Groups that lack either field add no rows, and a null data list gives an empty result.
        if (competitions != null && todayKickOff != null) {
            competitions.forEach {
                // The header gets todayKickOff, the hash of this competition's matches, and the
                // group's scrollTo flag.
                competitionUiModels.add(
                    FavoriteTeamHeaderListItem(
                        todayKickOff,
                        it.matches.hashCode(),
                        scrollTo
                    )
                )
                competitionUiModels.add(
                    FavoriteTeamMatchesCardListItem(
                        it,
                        todayKickOff
                    )
                )
            }
        }

        uiModels.addAll(competitionUiModels)
    }

    return uiModels
}
