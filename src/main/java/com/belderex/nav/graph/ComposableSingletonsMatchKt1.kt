/*
 * Builds the match details destination by reading a parcelled Match and four boolean flags from
 * the back stack entry. It exposes the competition and match ids through composition locals, maps
 * the Match into a MatchDetailsNavModel, and passes that model with the flags to
 * MatchDetailsScreen. The Match is remembered per arguments bundle, so the parcel is not read
 * again on every recomposition.
 */
package com.belderex.nav.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import com.belderex.core.intOrNegativeOne
import com.belderex.core.listOrEmpty
import com.belderex.core.longOrNegativeOne
import com.belderex.core.models.Match
import com.belderex.core.models.toUniversalDomainModel
import com.belderex.core.navigation.MatchDetailsNavModel
import com.belderex.core.stringOrEmpty
import com.belderex.matchdetails.compose.MatchDetailsScreen
import com.cyreza.core.ui.compositionlocals.competitionIdLocal
import com.cyreza.core.ui.compositionlocals.matchIdLocal
import timber.log.Timber

internal object ComposableSingletonsMatchKt1 {
  @Composable
  @JvmStatic
  fun invoke(
    animatedContentScope: AnimatedContentScope,
    it: NavBackStackEntry,
  ) {
    // Keyed on the arguments reference: a new bundle re-reads the parcel, while a plain
    // recomposition reuses the earlier Match. Without an initialMatch entry, a Match built from 0L
    // is used instead.
    val match: Match = remember(it.arguments) {
      it.arguments?.getParcelable<Match>("initialMatch") ?: Match(0L)
    }
    // Both locals are visible to every composable inside the block, MatchDetailsScreen included.
    // The match id is narrowed to Int here, while the nav model below keeps it as a Long.
    CompositionLocalProvider(competitionIdLocal provides it.arguments?.getInt("competitionId").intOrNegativeOne(),
        matchIdLocal provides match.matchId.longOrNegativeOne().toInt()) {
      // Logs on every run of this block, including recompositions.
      Timber.d("matchDetailsNavModel.kickOff: " + match.kickOffTime)
      val matchDetailsNavModel: MatchDetailsNavModel = MatchDetailsNavModel(it.arguments?.getInt("competitionId").intOrNegativeOne(),
          match.matchId.longOrNegativeOne(), match.kickOffTime.longOrNegativeOne(),
          match.homeTeamName.stringOrEmpty(), match.homeTeamGoals, match.awayTeamName,
          match.awayTeamGoals, match.status, match.periodTime, match.winner,
          match.hasTicker, match.hasLineup, match.hasTable, match.hasStats,
          match.roundTitle.stringOrEmpty(), match.roundOrder.intOrNegativeOne(), match.homeTeamId, match.awayTeamId,
          match.groupNumber.intOrNegativeOne(), match.roundOrder.intOrNegativeOne(), "", match.isTopMatchInCountries.listOrEmpty(),
          homeTeamPenalties = match.homeTeamPenalties, awayTeamPenalties = match.awayTeamPenalties,
          contentAd = match.contentAd?.toUniversalDomainModel(), roundId = match.roundId, headerType = null, groupText = match.groupText.stringOrEmpty(),
          homeTeamAggregateGoals = match.homeTeamAggregateGoals, awayTeamAggregateGoals = match.awayTeamAggregateGoals)
      val showTicker: Boolean = it.arguments?.getBoolean("showTicker") ?: false
      val showLineup: Boolean = it.arguments?.getBoolean("showLineup") ?: false
      val showTable: Boolean = it.arguments?.getBoolean("showTable") ?: false
      val showStats: Boolean = it.arguments?.getBoolean("showStats") ?: false
      MatchDetailsScreen(matchDetailsNavModel, showTicker, showLineup, showTable, showStats)
    }
  }
}
