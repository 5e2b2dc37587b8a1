/*
 * Loads the selected favourite team's matches and drops every competition whose id is not in the
 * core-data competitions. Setting teamGuid makes switchMap fetch that team's matches. selectedTeam
 * supplies the guid when selectTeam gets an empty string and when refresh reloads. refreshing
 * turns true on a manual refresh and false again only when a non-loading result passes through
 * filteredMatches while it is observed.
 */
package com.cyreza.favoriteteam.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.belderex.core.RemoteConfigService
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.util.Resource
import com.belderex.core.models.coredata.CoreData
import com.belderex.core.models.coredata.ResponseData
import com.belderex.core.models.coredata.UniversalDataResponse
import com.belderex.core.repositories.ConfigRepository
import com.belderex.core.repositories.FavoriteMatchesRepository
import com.cyreza.core.team.domain.usecase.GetFavoriteTeamUseCase
import com.cyreza.core.team.ui.model.FavoriteTeamUiModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class FavoriteTeamViewModel @Inject constructor(
    configRepository: ConfigRepository,
    val remoteConfigService: RemoteConfigService,
    private val favoriteMatchesRepository: FavoriteMatchesRepository,
    val analytics: CyreZaAnalytics,
    private val getFavoriteTeamUseCase: GetFavoriteTeamUseCase,
) : ViewModel() {

/**
 * Eager sharing starts collecting at construction, so the guid is usually ready before it is read;
 * it stays null until the use case first emits.
 */
val selectedTeam: StateFlow<FavoriteTeamUiModel?> =
    getFavoriteTeamUseCase().stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        initialValue = null,
    )

    /**
     * Each value set here, even a repeated one, makes switchMap call fetchMatches again.
     */
    private val teamGuid = MutableLiveData<String?>()

    private val favoriteMatches: LiveData<Resource<UniversalDataResponse>> =
        teamGuid.switchMap { fetchMatches(it) }

    private val coreData: LiveData<Resource<Set<Int>>> = configRepository.coreData.map {
        toCompetitionIds(it)
    }

    private val refreshing = MutableStateFlow(false)
    val refreshingState = refreshing.asStateFlow()

    /**
     * Falls back to 120 before the first result, and also when a result has no data or no
     * refreshTime.
     */
    val refreshTime: StateFlow<Int> =
        favoriteMatches.asFlow()
            .map { it.data?.refreshTime ?: 120 }
            .stateIn(
                viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = 120
            )

    // Keeps only the competitions that are known in the core data
    val filteredMatches: LiveData<Resource<List<ResponseData>?>> =
        favoriteMatches.switchMap { resMatches ->
            coreData.map { resCompetitions ->
                if (resMatches.state != Resource.Companion.State.LOADING) {
                    // Any non-loading result ends the refresh indicator, and the emit is launched
                    // because the map lambda cannot suspend.
                    viewModelScope.launch {
                        refreshing.emit(false)
                    }
                }

                val previousData = resMatches.data?.data?.toMutableList()

                // With core ids {1, 2}, competitions 1 and 3 leave only 1, and a null list stays
                // null. Until coreData has data, every competition is dropped.
                previousData?.forEachIndexed { index, data ->
                    previousData[index] =
                        data.copy(
                            competitions = data.competitions?.filter {
                                resCompetitions.data.orEmpty().contains(it.competitionId)
                            }?.toCollection(ArrayList())
                        )
                }

                // State and error pass through unchanged, so a loading or failed result still
                // carries its filtered data.
                Resource(resMatches.state, previousData, resMatches.error)
            }
        }

    private fun fetchMatches(teamAreaGuid: String?): LiveData<Resource<UniversalDataResponse>> {
        return favoriteMatchesRepository.loadFavoriteMatches(teamAreaGuid!!)
    }

    fun selectTeam(teamGuid: String?) {
val guid = when {
    // An empty guid means reuse the current team. If none has arrived yet, a coroutine waits for
    // the first non-null guid and sets it, and the return skips the assignment below.
    teamGuid != null && teamGuid.isEmpty() -> selectedTeam.value?.guid ?: run {
        viewModelScope.launch {
            this@FavoriteTeamViewModel.teamGuid.value = selectedTeam.mapNotNull { it?.guid }.first()
        }
        return
    }
    else -> teamGuid
}
this.teamGuid.value = guid
}

    fun refresh(manualRefresh: Boolean) {
        viewModelScope.launch {
            if (manualRefresh) {
                analytics.trackEvent("team_matches", "refresh")
                refreshing.emit(true)
            }
            // This only reloads after a team has been chosen, and reassigning the guid triggers
            // the fetch again.
            if (teamGuid.value != null) {
                teamGuid.value = selectedTeam.value?.guid
            }
        }
    }

    /**
     * Missing core data becomes an empty set that keeps the same state and error.
     */
    private fun toCompetitionIds(resCoreData: Resource<CoreData>): Resource<Set<Int>> {
        return Resource(resCoreData.state,
            resCoreData.data?.competitions?.map { it.id }?.toSet().orEmpty(),
            resCoreData.error)
    }
}
