/*
 * A Parcelable list entry that draws one card for a competition: the competition header on top,
 * then one MatchRow per match, each with a divider. Every row gets the card's single kickOffTime
 * and the competition's id.
 */
package com.cyreza.favoriteteam.ui.components

import android.os.Parcelable
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.belderex.core.models.TodayCompetition
import com.belderex.ui.basics.SquareCard
import com.belderex.ui.match.MatchRow
import com.belderex.ui.universal_list.UniversalListItem
import kotlinx.parcelize.Parcelize

@ExperimentalAnimationApi
@Parcelize
data class FavoriteTeamMatchesCardListItem(
    val competition: TodayCompetition,
    val kickOffTime: Long
) : UniversalListItem(),
    Parcelable {

    @Composable
    override fun ListComposable() {
        SquareCard {
            Column {
                // No model is passed here, so the header gets its FavoriteTeamViewModel from
                // hiltViewModel().
                com.cyreza.favoriteteam.ui.components.FavoriteTeamCompetitionHeader(competition)
                // When matches is empty, the card shows only the header.
                competition.matches.forEach { match ->
                    MatchRow(
                        match = match,
                        competitionId = competition.competitionId,
                        kickOffTime = kickOffTime,
                        divider = true,
                        combine = false
                    )
                }
            }
        }

    }

    /**
     * The key comes only from the hashCode of the match list, so kickOffTime and the competition's
     * name don't change it.
     */
    override val key: String
        get() = "seasonal_matches_card_${competition.matches.hashCode()}"
}
