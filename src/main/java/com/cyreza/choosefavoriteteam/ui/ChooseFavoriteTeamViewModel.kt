/*
 * Drives a screen where the user picks one favorite team, searches the teams, and then continues
 * or resets the choice. Teams are loaded once at construction into favoriteTeams, and only teams
 * in a competition reported by getCompetitionsUseCase are kept. setDefaultCompetition then picks
 * the competition filter. uiState combines that filter, the loaded teams, the search query and the
 * chosen team into the rows shown, marking each row enabled, selected or disabled. Intents from
 * the UI change these flows, or they save the favorite, enable push bits, log analytics and
 * navigate through UIManager.
 */
package com.cyreza.choosefavoriteteam.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belderex.core.UserHomeSettingsRepository
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.manager.UIManager
import com.belderex.core.pushsettings.domain.model.PushSetting
import com.belderex.core.pushsettings.domain.usecase.EnablePushBitsForTeamInPushGroups
import com.belderex.core.pushsettings.domain.usecase.enablePushBits
import com.belderex.core.stringOrEmpty
import com.belderex.core.universalist.OpenTeamSeasonalScreen
import com.belderex.core.util.containsLocaleEqualSubstring
import com.belderex.core.util.extensions.trimLeadingSpace
import com.belderex.navigation.ScreenRoutes
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyreza.choosefavoriteteam.ui.model.ChooseFavoriteTeamIntent
import com.cyreza.choosefavoriteteam.ui.model.ChooseFavoriteTeamUiModel
import com.cyreza.choosefavoriteteam.ui.model.ChooseFavoriteTeamUiState
import com.cyreza.choosefavoriteteam.ui.model.ChooseTeamNavGraph
import com.cyreza.choosefavoriteteam.ui.model.FavoriteTeamState
import com.cyreza.choosefavoriteteam.ui.model.toDataModel
import com.cyreza.choosefavoriteteam.ui.model.toUiModel
import com.cyreza.core.association.domain.usecase.GetAssociationsUseCase
import com.cyreza.core.association.ui.model.AssociationUiModel
import com.cyreza.core.competition.domain.model.CompetitionDomainModel
import com.cyreza.core.competition.domain.usecase.GetCompetitionsUseCase
import com.cyreza.core.competition.ui.model.toCompetitionUiModel
import com.cyreza.core.team.data.local.FavoriteTeamRepository
import com.cyreza.core.team.domain.model.FavoriteTeamDomainModel
import com.cyreza.core.team.domain.model.toFavoriteTeamDomainModel
import com.cyreza.core.team.domain.usecase.GetFavoriteTeamUseCase
import com.cyreza.core.team.domain.usecase.RemoveFavoriteTeamUseCase
import com.cyreza.core.team.domain.usecase.SetFavoriteTeamUseCase
import com.cyreza.core.team.ui.model.toTeamUiModel
import com.cyreza.core.ui.util.toHexString
import com.cyreza.feature.choosefavoriteteam.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Constructor parameters without val are used only to build the flows declared below.
 */
@HiltViewModel
class ChooseFavoriteTeamViewModel @Inject constructor(
    private val userHomeSettingsRepository: UserHomeSettingsRepository,
    private val favoriteTeamRepository: FavoriteTeamRepository,
    private val uiManager: UIManager,
    private val enablePushBitsForTeamInPushGroups: EnablePushBitsForTeamInPushGroups,
    private val context: Context,
    private val analytics: CyreZaAnalytics,
    private val setFavoriteTeamUseCase: SetFavoriteTeamUseCase,
    private val removeFavoriteTeamUseCase: RemoveFavoriteTeamUseCase,
    getFavoriteTeamUseCase: GetFavoriteTeamUseCase,
    getAssociationsUseCase: GetAssociationsUseCase,
    getCompetitionsUseCase: GetCompetitionsUseCase
) : ViewModel() {

    /**
     * Set to true once the seasonal screen is opened; after that, onBackPressed no longer
     * overwrites the analytics previous origin with "go_back".
     */
    private var exploredSeasonalOpened: Boolean = false

    /**
     * Filters the list while the search query is blank; while it is null, no team passes that
     * filter, so the list stays empty until setDefaultCompetition assigns a value.
     */
    private val selectedCompetitionId = MutableStateFlow<Int?>(null)
    /**
     * Null means the teams are still loading, which uiState reports as isLoading; an empty list
     * means loading finished with no usable teams or failed.
     */
    private val favoriteTeams = MutableStateFlow<List<FavoriteTeamDomainModel>?>(null)
    /**
     * Null when nothing is chosen, and then every row is ENABLED.
     */
    private val chosenTeam = MutableStateFlow<ChooseFavoriteTeamUiModel?>(null)
    private val searchQuery = MutableStateFlow("")
    /**
     * Started lazily with an empty list, so consumers see no associations until the first
     * collection.
     */
    private val associations =
        getAssociationsUseCase.observeAssociations()
            .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    private val selectedAssociation = MutableStateFlow<AssociationUiModel?>(null)
    private val competitions: Flow<List<CompetitionDomainModel>> =
        getCompetitionsUseCase.observeCompetitions()

    /**
     * Has no replay, so an event emitted while no collector is active is dropped.
     */
    private val _sharedEvents = MutableSharedFlow<ChooseTeamNavGraph.ExploreSeasonalView>()
    val sharedEvents: SharedFlow<ChooseTeamNavGraph.ExploreSeasonalView> = _sharedEvents.asSharedFlow()

    /**
     * Builds, for the selected association, its competitions, each carrying its loaded teams
     * sorted by name, and drops any competition left with no teams.
     */
    private val competitionItems =
        combine(selectedAssociation, associations, competitions) { association, associations, competitions ->
            val competitionIds = associations.find { it.id == association?.id }
                ?.competitions.orEmpty()
            // Competition ids with no matching competition model become null and are removed by
            // mapNotNull.
            val competitionsById = competitions.associateBy { it.id }
            // favoriteTeams is read as a snapshot, not as a combine input, so these items are
            // recomputed only when the association, the associations or the competitions change;
            // for example, association ids [3, 7], where only 7 is known and has two teams, give
            // one item for 7.
            competitionIds
                .mapNotNull { competitionId ->
                    val teams = favoriteTeams.value
                        ?.filter { it.competitionTeams.any { competitionTeam -> competitionTeam.competitionId == competitionId } }
                        ?.map { it.toTeamUiModel() }
                        ?.sortedBy { it.name }
                        .orEmpty()
                    competitionsById[competitionId]
                        ?.toCompetitionUiModel(teams)
                }.filter { !it.teams.isNullOrEmpty() }
        }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    // Preselects the stored favorite team as the chosen one.
    private val savedFavoriteTeam: StateFlow<Unit?> = getFavoriteTeamUseCase()
        .combine(favoriteTeams) { favoriteTeam, _ ->
            if (favoriteTeam != null) {
                // Runs again on every favoriteTeams emission, so each completed load writes the
                // stored team back into chosenTeam.
                chosenTeam.value = ChooseFavoriteTeamUiModel(
                    teamUuid = favoriteTeam.teamUuid.stringOrEmpty(),
                    teamId = favoriteTeam.teamId.toString().stringOrEmpty(),
                    teamColor = favoriteTeam.teamColor.toHexString(),
                    teamName = favoriteTeam.teamName,
                    state = FavoriteTeamState.SELECTED,
                    alternativeNames = emptyList()
                )
                // The Unit-or-null result is what uiState reads as hasSavedFavoriteTeam;
                // collection starts eagerly, so the preselection happens even before the UI
                // subscribes.
                Unit
            } else null
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Rows are sorted by descending relevanceScore, after filtering and state marking.
     */
    val uiState: StateFlow<ChooseFavoriteTeamUiState> = combine(
        selectedCompetitionId,
        favoriteTeams,
        searchQuery,
        chosenTeam
    ) { competitionId, favoriteTeams, searchQuery, chosen ->
        val items = favoriteTeams.orEmpty()
            .filter { team ->
                if (searchQuery.isBlank()) {
                    // A blank query shows only the teams of the selected competition; a null
                    // competition shows none.
                    competitionId != null &&
                            team.competitionTeams.any { it.competitionId == competitionId }
                } else {
                    // A non-blank query searches every loaded team regardless of competition, with
                    // any leading space trimmed first.
                    team.matchesSearch(
                        searchQuery.trimLeadingSpace()
                    )
                }
            }
            .map { data ->
                data.toUiModel(
                    state = when {
                        // While no team is chosen, every row can be tapped.
                        chosen == null -> FavoriteTeamState.ENABLED
                        // Only the chosen team's row is SELECTED; all others become DISABLED.
                        data.uuid == chosen.teamUuid -> FavoriteTeamState.SELECTED
                        else -> FavoriteTeamState.DISABLED
                    }
                )
            }
            .sortedByDescending { it.relevanceScore }

        // savedFavoriteTeam.value is read as a snapshot, so hasSavedFavoriteTeam changes only when
        // one of the four combined inputs emits.
        ChooseFavoriteTeamUiState(
            teams = items,
            searchQuery = searchQuery,
            chosenTeam = chosen,
            isLoading = favoriteTeams == null,
            hasSavedFavoriteTeam = savedFavoriteTeam.value != null
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = ChooseFavoriteTeamUiState()
    )

    /**
     * Loading starts as soon as the ViewModel is created.
     */
    init {
        fetchTeams()
    }

    private fun FavoriteTeamDomainModel.matchesSearch(query: String): Boolean {
        // A team matches when any one of these fields contains the query, so a match on the code
        // alone is enough even if the name does not contain it.
        val candidates = listOf(name, shortName, code, displayName) + alternativeNames
        return candidates.any {
            it.containsLocaleEqualSubstring(query)
        }
    }

    /**
     * Picks the competition that filters the blank-query list, based on whether a team is already
     * chosen.
     */
    private fun setDefaultCompetition() {
        viewModelScope.launch {
            if (chosenTeam.value == null) {
                val defaultCompetition =
                    userHomeSettingsRepository.favouriteCompetitions().firstOrNull()
                // If the flow ends without emitting, the current filter is left unchanged.
                if (defaultCompetition != null) {
                    selectedCompetitionId.value = defaultCompetition.data?.firstOrNull()?.id
                }
            } else {
                // If the chosen team is not among the loaded teams, this becomes null and the
                // blank-query list is empty.
                selectedCompetitionId.value = favoriteTeams.value
                    ?.find { it.uuid == chosenTeam.value?.teamUuid }
                    ?.competitionTeams?.firstOrNull()?.competitionId
            }
        }
    }

    private fun fetchTeams() {
        viewModelScope.launch {
            // getTeams returns a Result, and exactly one of the two branches below runs.
            favoriteTeamRepository.getTeams()
                .onSuccess { teams ->
                    val competitionIds = competitions.firstOrNull()
                        ?.map { it.id }
                        ?.toSet()

                    // Keeps only teams with at least one competition in the first competitions
                    // emission; for example, with competitions {1, 2}, a team in [2, 5] is kept
                    // and a team in [5] is dropped. If that flow yields nothing, every team is
                    // dropped.
                    this@ChooseFavoriteTeamViewModel.favoriteTeams.value = teams
                        .map { model -> model.toFavoriteTeamDomainModel() }
                        .filter { team ->
                            team.competitionTeams
                                .any { competitionIds != null && it.competitionId in competitionIds }
                        }

                    // Called after favoriteTeams is set, so the chosen-team branch can look up the
                    // team's competitions.
                    setDefaultCompetition()
                }
                .onFailure {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    // Ends the loading state: the screen then shows its no-teams message.
                    favoriteTeams.value = emptyList()
                }
        }
    }

    fun onBackPressed() {
        if (!exploredSeasonalOpened) {
            analytics.previousOrigin = "go_back"
        }
    }

    /**
     * Routes each UI intent either to a direct flow update or to one of the private handlers
     * below.
     */
    fun onIntent(intent: ChooseFavoriteTeamIntent) {
        when (intent) {
            is ChooseFavoriteTeamIntent.SetChosenTeam -> {
                chosenTeam.update { current ->
                    val newTeamUiModel = when {
                        // An explicit team model takes priority; a uuid is resolved against the
                        // loaded teams and yields null if it is not found.
                        intent.team != null -> intent.team
                        intent.uuid != null -> favoriteTeams.value
                            ?.find { it.uuid == intent.uuid }
                            ?.toUiModel()

                        else -> null
                    }

                    // Choosing the team that is already chosen clears the choice: with current
                    // uuid "a", an intent for "a" gives null and an intent for "b" gives b.
                    if (current?.teamUuid != newTeamUiModel?.teamUuid) newTeamUiModel else null
                }
            }

            is ChooseFavoriteTeamIntent.OnSearchQueryChanged -> {
                // Emitting to a StateFlow does not suspend, and an unchanged text is conflated, so
                // uiState does not recompute for it.
                viewModelScope.launch { searchQuery.emit(intent.text) }
            }

            ChooseFavoriteTeamIntent.OnContinueClicked -> onContinueClicked()
            ChooseFavoriteTeamIntent.ExploreSeasonalViewClicked -> onExploreSeasonalViewClicked()
            ChooseFavoriteTeamIntent.OnResetClicked -> onResetClicked()
            ChooseFavoriteTeamIntent.OnCancelClicked -> onCancelClicked()
            ChooseFavoriteTeamIntent.OnMessageUsClicked -> onMessageUsClicked()
            // Logs a page impression on every resume, not only on the first display.
            ChooseFavoriteTeamIntent.OnResumeChooseFavoriteTeamPage -> trackScreenView()
        }
    }

    private fun trackScreenView() {
        analytics.logPageImpression("choose_favorite_team", analytics.getPreviousOrigin())
    }

    private fun onContinueClicked() {
        viewModelScope.launch {
            // Snapshot taken when the click is handled, so later changes to the selection do not
            // affect this save.
            val chosenTeam = chosenTeam.value
            if (chosenTeam != null) {
                // After saving, enables push bits only for the chosen team's enabled competition
                // entries; nothing is enabled if the team is not in the loaded list.
                setFavoriteTeamUseCase(chosenTeam.toDataModel())
                favoriteTeams.value
                    ?.find { it.uuid == chosenTeam.teamUuid }
                    ?.competitionTeams
                    ?.filter { it.isEnabled }
                    ?.map { PushSetting(it.pushGroupId, it.pushBit) }
                    ?.let { enablePushBits(it, enablePushBitsForTeamInPushGroups) }

                analytics.logFavoriteTeamEvent(
                    action = "enabled",
                    source = "favorite_team",
                    id = chosenTeam.teamUuid
                )

                // The UI handles the next navigation step through sharedEvents, unlike the removal
                // branch, which navigates directly.
                _sharedEvents.emit(ChooseTeamNavGraph.ExploreSeasonalView)
            } else {
                // With no team chosen, Continue removes the stored favorite, logs "0" as the id
                // and pops back.
                removeFavoriteTeamUseCase()
                analytics.logFavoriteTeamEvent("disabled", "favorite_team", "0")

                uiManager.navigate(
                    "pop_back_stack",
                    "choose_favorite_team"
                )
            }
        }
    }

    private fun onExploreSeasonalViewClicked() {
        // Set before the navigation coroutine starts, so a back press that follows does not log
        // "go_back".
        exploredSeasonalOpened = true
        viewModelScope.launch { uiManager.navigate(OpenTeamSeasonalScreen(), "choose_favorite_team") }
    }

    private fun onResetClicked() {
        // Every row returns to ENABLED; the competition filter stays as it was.
        chosenTeam.value = null
    }

    private fun onCancelClicked() {
        viewModelScope.launch {
            uiManager.navigate(
                "pop_back_stack",
                "go_back"
            )
        }
    }

    private fun onMessageUsClicked() {
        viewModelScope.launch {
            // The current search query is formatted into string resource R.string.i and passed as
            // the support route's text.
            val recipientsText = context.getString(R.string.i, searchQuery.value)
            val route = ScreenRoutes.supportRoute(text = recipientsText)
            uiManager.navigate(route, "choose_favorite_team")
        }
    }
}
