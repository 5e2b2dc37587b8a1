/*
 * Holds the team-matches screen state in a StateFlow and reloads it through the matches use case.
 * setTeam settles the team id and name, falling back to the eagerly collected favorite team, then
 * starts a load. onIntent sends the three manual refresh intents and auto refresh into refresh,
 * which logs a page impression only when manual, and passes every other intent to the shared list
 * handler. Each load sets the refreshing flag, fetches matches for the team id held in state, maps
 * the items to UI models and writes them back with the resource.
 */
package com.cyreza.favoriteteam.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belderex.core.RemoteConfigService
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.repositories.ConfigRepository
import com.belderex.feature.home.ui.model.AutoRefresh
import com.belderex.feature.home.ui.model.PullToRefresh
import com.belderex.feature.home.ui.model.RefreshBtn
import com.cyreza.core.universallist.ui.model.RefreshErrorBtn
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.team.domain.usecase.FetchTeamMatchesUseCase
import com.cyreza.core.team.domain.usecase.GetFavoriteTeamUseCase
import com.cyreza.core.team.ui.model.FavoriteTeamUiModel
import com.cyreza.core.universallist.domain.model.UniversalListDomainModelMapper
import com.cyreza.core.universallist.domain.usecase.HandleUniversalListIntentUseCase
import com.cyreza.favoriteteam.ui.model.TeamScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TeamViewModel @Inject constructor(
    val configRepository: ConfigRepository,
    val analytics: CyreZaAnalytics,
    private val remoteConfigService: RemoteConfigService,
    private val mapper: UniversalListDomainModelMapper,
    getFavoriteTeamUseCase: GetFavoriteTeamUseCase,
    private val fetchTeamMatchesUseCase: FetchTeamMatchesUseCase,
    private val handleUniversalListIntentUseCase: HandleUniversalListIntentUseCase
) : ViewModel() {

    private val _state = MutableStateFlow(TeamScreenState())
    val state: StateFlow<TeamScreenState> = _state.asStateFlow()

    /**
     * Collected eagerly from construction so setTeam can read it synchronously; it is null until
     * the first emission, and then setTeam falls back to the existing state.
     */
    private val favoriteTeam: StateFlow<FavoriteTeamUiModel?> =
        getFavoriteTeamUseCase().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private fun loadTeams(isManualRefresh: Boolean) {
        viewModelScope.launch {
            // Snapshot of the configured competition ids, empty when core data or its competitions
            // are null.
            val competitionIds = configRepository.coreDataState.value?.competitions?.map { it.id } ?: emptyList()
            // Manual refreshes show the refreshing indicator; auto refresh and setTeam loads pass
            // false.
            _state.update { it.copy(isRefreshing = isManualRefresh) }
            // The team id is read from state at fetch time, so setTeam must write the new id
            // before calling loadTeams.
            val resource = fetchTeamMatchesUseCase(state.value.teamUUID)
            val items = resource.data?.items
            if (items != null) {
                // Keeps team competition info items whose competition id is not among the
                // configured ids.
                val teamCompetitionInfos = items.filter {
                    it is UniversalDomainModel.TeamCompetitionInfo && !competitionIds.contains(it.competitionId)
                }
                val list = mapper.mapToUiModels(items, screenId = "team_matches")
                _state.update {
                    it.copy(
                        listItems = list,
                        resource = resource,
                        isRefreshing = false,
                        refreshTime = resource.data?.refreshTime ?: 30
                    )
                }
            } else {
                // Without items the previous list stays on screen; only the resource and the
                // refreshing flag change.
                _state.update { it.copy(resource = resource, isRefreshing = false) }
            }
        }
    }

    /** Analytics-Origin abhängig vom aktuellen Screen und der vorherigen Origin */
    fun getOrigin(): String = if (
        analytics.currentScreenName == "pushgroup"
        && analytics.getPreviousOrigin() == "go_back"
    ) {
        "all_competitions"
    } else if (
        analytics.currentScreenName == "settings"
        && analytics.getPreviousOrigin() == "go_back"
    ) {
        "choose_favorite_team"
    } else if (
        analytics.currentScreenName == "match_details"
        && analytics.getPreviousOrigin() != "go_back"
    ) {
        "match_details"
    } else if (
        analytics.currentScreenName == "match_standings"
        && analytics.getPreviousOrigin() != "go_back"
    ) {
        "match_standings"
    } else if (
        analytics.currentScreenName == "competition_standings"
        && analytics.getPreviousOrigin() != "go_back"
    ) {
        "competition_standings"
    } else if (
        analytics.currentScreenName == "pushgroup"
        && analytics.getPreviousOrigin() != "go_back"
    ) {
        "pushgroup"
    } else {
        // Any other combination returns the previous origin unchanged, e.g. screen "match_details"
        // with previous "go_back" yields "go_back".
        analytics.getPreviousOrigin()
    }

    fun onIntent(intent: UniversalListIntent) {
        // Each manual refresh intent is mapped to an analytics origin label, and RefreshErrorBtn
        // falls to the default "refresh".
        if (intent == PullToRefresh || intent == RefreshBtn || intent == RefreshErrorBtn) {
            refresh(
                true,
                when (intent) {
                    PullToRefresh -> "pull_to_refresh"
                    RefreshBtn -> "refresh_btn"
                    else -> "refresh"
                }
            )
        } else if (intent == AutoRefresh) {
            // Auto refresh logs no page impression and keeps the refreshing flag false.
            refresh(false)
        } else {
            // Every other intent goes to the shared handler, tagged with this screen's id.
            handleUniversalListIntentUseCase(intent, "team_matches")
        }
    }

    /** Leere Werte fallen auf das Lieblingsteam bzw. den bisherigen Zustand zurück */
    fun setTeam(teamGuid: String, teamName: String) {
        val current = state.value
        // Each value takes the first non-empty source, e.g. an empty teamGuid plus an empty
        // favorite uuid keeps the current state's id.
        val guid = teamGuid.takeIf { it.isNotEmpty() }
            ?: favoriteTeam.value?.teamUuid?.takeIf { it.isNotEmpty() }
            ?: state.value.teamUUID
        val name = teamName.takeIf { it.isNotEmpty() }
            ?: favoriteTeam.value?.teamName?.takeIf { it.isNotEmpty() }
            ?: state.value.teamName
        // Built from the snapshot taken before the fallbacks, then written before the load so the
        // fetch sees the new id.
        _state.value = current.copy(teamUUID = guid, teamName = name)
        loadTeams(false)
    }

    fun refresh(isManualRefresh: Boolean = true, origin: String = "refresh") {
        if (isManualRefresh) {
            // Only manual refreshes record a page impression, tagged with the origin passed in.
            analytics.logPageImpression("team_matches", origin)
        }
        loadTeams(isManualRefresh)
    }
}
