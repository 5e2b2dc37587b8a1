/*
 * Immutable state for the match statistics screen. It holds the match ids and status, the list
 * rows, the load result the rows came from, and layout padding. Derived flags read only `resource`
 * and `matchStatus`, both fixed per instance. So each copy() with new data works them out again.
 */
package com.belderex.matchdetails.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.a_newstructure.domain.model.universallist.UniversalWrapperDomainModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.models.Match

data class MatchStatisticsPageUiState(
    val competitionId: Int = -1,
    val matchId: Long = -1,
    val matchStatus: Int = -1,
    val screenName: String = "match_stats",
    val listItems: List<UniversalListUIModel> = emptyList(),
    val resource: DataResource<UniversalWrapperDomainModel> = DataResource.Loading(),
    val isRefreshing: Boolean = false,
    val refreshTime: Int = 30,
    val bottomPadding: Dp = 0.dp,
) {
    /**
     * Evaluated lazily once per instance and true only while the resource is the Loading variant.
     */
    val isLoading by lazy {
        resource is DataResource.Loading
    }
    /**
     * Wraps the check in Compose derived state, built on first access, so readers in composition
     * track its value.
     */
    private val hasStatsLazy by lazy { derivedStateOf { hasStats() } }
    private val runningLazy by lazy { derivedStateOf { isRunning() } }

    // True when at least one stats block has a non-zero sum of percentages
    private fun hasStats(): Boolean {
        // Null data or null items make the chain null, which gives false. For example, a stats
        // block with pairs 40/60 and 0/0 sums to 100 and counts, but a block whose pairs are all
        // 0/0 sums to 0 and does not.
        return resource.data?.items
            ?.firstOrNull {
                it is UniversalDomainModel.MatchStats && it.stats.fold(0f) { sum, stat -> sum + (stat.awayTeamPercentage + stat.homeTeamPercentage) } > 0f
            } != null
    }

    /**
     * True for the listed in-play, break, ended, interrupted, cancelled and awaiting states, so it
     * covers finished matches and not only live ones. Any status value outside this list gives
     * false.
     */
    private fun isRunning(): Boolean = this.matchStatus == Match.Companion.State.HALF1.value
            || this.matchStatus == Match.Companion.State.HALF2.value
            || this.matchStatus == Match.Companion.State.EXTRA1.value
            || this.matchStatus == Match.Companion.State.EXTRA2.value
            || this.matchStatus == Match.Companion.State.RUNNING_WITHOUT_LIVE_DATA.value
            || this.matchStatus == Match.Companion.State.ENDED.value
            || this.matchStatus == Match.Companion.State.ENDED_AFTER_EXTRA_TIME.value
            || this.matchStatus == Match.Companion.State.ENDED_AFTER_PENALTIES.value
            || this.matchStatus == Match.Companion.State.BREAK.value
            || this.matchStatus == Match.Companion.State.EXTRA_BREAK.value
            || this.matchStatus == Match.Companion.State.PENALTIES.value
            || this.matchStatus == Match.Companion.State.INTERRUPTED.value
            // others
            || this.matchStatus == Match.Companion.State.CANCELED_DURING_GAME.value
            || this.matchStatus == Match.Companion.State.AWAITING_EXTRA_TIME.value
            || this.matchStatus == Match.Companion.State.AWAITING_PENALTIES.value
}
