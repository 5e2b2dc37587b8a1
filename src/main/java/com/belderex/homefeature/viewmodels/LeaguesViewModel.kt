/*
 * Builds the state for an all-leagues screen from two sources: the user's favourite competitions
 * and the config core data. The init block combines them into SortedLeagues and then refreshes
 * three flows in a fixed order: the list structure, the top competitions and the locally ordered
 * favourites. Reordering is two steps: moveFavorites only swaps position values, and
 * reorderFavorites saves the competitions sorted by those positions. Group expansion is kept in a
 * map keyed by association id; an id missing from the map falls back to the group's
 * initiallyExpanded flag.
 */
package com.belderex.homefeature.viewmodels

import androidx.compose.ui.text.intl.Locale
import androidx.lifecycle.viewModelScope
import com.belderex.core.FavoritesToggleAction
import com.belderex.core.RemoteConfigService
import com.belderex.core.UserHomeSettingsRepository
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.CyreZaViewModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.intOrNegativeOne
import com.belderex.core.models.coredata.Association
import com.belderex.core.models.coredata.Competition
import com.belderex.core.repositories.ConfigRepository
import com.belderex.core.repositories.UserPushSettingsRepository
import com.belderex.core.stringOrEmpty
import com.belderex.homefeature.leagues.ui.model.AllLeaguesFavoriteObject
import com.belderex.homefeature.leagues.ui.model.LeagueListItem
import com.belderex.homefeature.models.AssociationGroup
import com.belderex.homefeature.models.SortedLeagues
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LeaguesViewModel @Inject constructor(
    private val userHomeSettingsRepository: UserHomeSettingsRepository,
    private val configRepository: ConfigRepository,
    private val userPushSettingsRepository: UserPushSettingsRepository,
    val remoteConfigService: RemoteConfigService,
    val analytics: CyreZaAnalytics,
) : CyreZaViewModel() {

    // StateFlow for direct access to the favourite competitions' state
    val leaguesState: StateFlow<DataResource<List<Competition>>> = userHomeSettingsRepository.favouriteCompetitions()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = DataResource.Initial()
        )

    /**
     * Flipped only by toggleEditMode, and analyticsMode reads its current value; it is exposed as
     * a SharedFlow view of a StateFlow, so new collectors still get the latest value.
     */
    private val _editMode = MutableStateFlow(false)
    val editModeFlow = _editMode.asSharedFlow()

    /**
     * Fed only by changeFavorite, and only for competitions with team settings; with no replay, an
     * event emitted while nothing collects is dropped.
     */
    private val _favoriteChanges = MutableSharedFlow<Pair<Competition, FavoritesToggleAction>>()
    val favoriteChangesFlow = _favoriteChanges.asSharedFlow()


    // StateFlow for list items
    private val _listItemsFlow = MutableStateFlow<List<LeagueListItem>>(listOf())
    val listItemsFlow = _listItemsFlow.asStateFlow()

    /**
     * Holds mutable objects whose position and competition fields are rewritten in place by
     * updateLocalFavoriteCompetitions and moveFavorites.
     */
    private val _allLeaguesFavoritesStateFlow = MutableStateFlow<List<AllLeaguesFavoriteObject>>(
        listOf()
    )
    val favoritesFlow = _allLeaguesFavoritesStateFlow.asStateFlow()

    /**
     * Top competitions that are not already favourites, as computed in buildSortedLeagues.
     */
    private val _topCompetitionsFlow = MutableStateFlow<List<Competition>>(
        listOf()
    )
    val topCompetitionsFlow = _topCompetitionsFlow.asStateFlow()

    /**
     * Set to true once favourites or top leagues arrive; nothing in this class sets it back to
     * false.
     */
    private val _allLeaguesFavoritesDidUpdateStateFlow =
        MutableStateFlow<Boolean>(false)
    val favoritesUpdatedFlow = _allLeaguesFavoritesDidUpdateStateFlow.asStateFlow()

    /**
     * An absent key means "use the group's initiallyExpanded", so an empty map shows only the
     * first group open.
     */
    private val _expandedAssociationsStateFlow =
        MutableStateFlow<Map<Int, Boolean>>(mapOf())
    val expandedAssociationsFlow = _expandedAssociationsStateFlow.asStateFlow()

    init {
        // Automatically collect and process favourite leagues when data changes
        viewModelScope.launch {
            // combine emits only after both flows have produced a value, and again whenever either
            // changes; a null core data yields empty association and competition lists.
            leaguesState
                .combine(configRepository.coreDataState) { listDataResource, configCoreData ->
                    val associations = configCoreData?.associations ?: listOf()
                    val allCompetitions = configCoreData?.competitions ?: listOf()
                    val currentFavorites =
                        listDataResource.data ?: listOf()
                    buildSortedLeagues(
                        associations,
                        allCompetitions,
                        currentFavorites
                    )
                }
                .collect { sortedLeagues ->
                    updateListStructure(sortedLeagues)
                    // The list structure is refreshed before the favourites, so on every emission
                    // the groups are settled before the favourites change.
                    _topCompetitionsFlow.emit(sortedLeagues.topLeagues.toMutableList())
                    updateLocalFavoriteCompetitions(sortedLeagues)
                }
        }
    }

    /**
     * Groups are ordered by ascending association id here, which replaces the order that
     * buildSortedLeagues produced.
     */
    private fun updateListStructure(sortedLeagues: SortedLeagues) {
        val sortedGroups =
            sortedLeagues.otherLeagues.sortedBy { it.association.id }

        // Example: if the association orders ids [5, 3] and the group holds [3, 5, 9], the sort
        // keys are 1, 0 and Int.MAX_VALUE, giving [5, 3, 9].
        val orderedGroups = sortedGroups.map { group ->
            // Competitions follow the association's order; unknown ones go last
            val orderedCompetitions = group.competitions.sortedBy { competition ->
                group.association.getOrderedCompetitions().indexOf(competition.id)
                    .takeIf { it != -1 }
                    ?: Int.MAX_VALUE
            }
            AssociationGroup(
                group.association,
                orderedCompetitions
            )
        }


        // The list is rebuilt only when the number of groups changes, so edits inside groups that
        // keep the same count leave the current items untouched.
        if (_listItemsFlow.value.isNotEmpty() && _listItemsFlow.value.filterIsInstance<LeagueListItem.OtherLeaguesGroup>().size == orderedGroups.size) {
            return
        }

        // Build the complete list
        val newList = mutableListOf<LeagueListItem>()

        // Favorites section
        newList.add(LeagueListItem.FavoritesHeader)
        newList.add(LeagueListItem.FavoritesSection)

        // Top leagues section
        newList.add(LeagueListItem.TopLeaguesHeader)
        newList.add(LeagueListItem.TopLeaguesSection)

        // Other leagues sections - the first association is expanded initially
        if (orderedGroups.isNotEmpty()) {
            // The other-leagues header is added only when at least one non-empty group exists.
            newList.add(LeagueListItem.OtherLeaguesHeader)

            // Only index 0 starts expanded, and this flag matters only while the expansion map has
            // no entry for that association.
            orderedGroups.forEachIndexed { index, group ->
                newList.add(
                    LeagueListItem.OtherLeaguesGroup(
                        associationGroup = group,
                        initiallyExpanded = index == 0
                    )
                )
            }
        }

        _listItemsFlow.update{
            newList
        }
    }

    /**
     * Merges the new favourites into the existing local objects rather than replacing them. Trace:
     * with local [A(0), B(1)] and favourites [B, A], B sits at index 1 instead of 0, so it is
     * removed and reinserted at 0, giving [B, A]. A is then already at index 1, so only its fields
     * are refreshed. Entries that are no longer favourites are filtered out, and duplicates are
     * dropped.
     */
    private suspend fun updateLocalFavoriteCompetitions(sortedLeagues: SortedLeagues) {
        val local = _allLeaguesFavoritesStateFlow.value.toMutableList()

        // Update or add items
        sortedLeagues.favorites.forEachIndexed { index, competition ->
            val existingIndex = local.indexOfFirst { it.competition.id == competition.id }

            // A competition that is new to the list is appended at the end, whatever its index;
            // its position field still records the index.
            if (existingIndex == -1) {
                // Add new item
                local.add(
                    AllLeaguesFavoriteObject(
                        position = index,
                        competition = competition
                    )
                )
            } else if (existingIndex != index) {
                // Move item to correct position
                local.removeAt(existingIndex)
                // After the removal the list may be shorter than index, so the item is appended
                // instead of inserted.
                if (index < local.size) {
                    local.add(
                        index,
                        AllLeaguesFavoriteObject(
                            position = index,
                            competition = competition
                        )
                    )
                } else {
                    local.add(
                        AllLeaguesFavoriteObject(
                            position = index,
                            competition = competition
                        )
                    )
                }
            }

            // Update competition data if it exists
            local.find { it.competition.id == competition.id }?.let { obj ->
                obj.competition = competition
                // toMutableList copies only the list, so these field writes also change the
                // objects held by the previous state value.
                obj.position = index
            }
        }

        // Remove items that are no longer in favorites
        val filteredLocal = local.filter { local ->
            sortedLeagues.favorites.any { it.id == local.competition.id }
        }

        // Remove duplicates by competition ID
        val distinctLocal = filteredLocal.distinctBy { it.competition.id }

        _allLeaguesFavoritesStateFlow.emit(distinctLocal.toMutableList())

        // Mark as updated if we had data
        if (sortedLeagues.favorites.isNotEmpty() || sortedLeagues.topLeagues.isNotEmpty()) {
            // Stays false while favourites and top leagues are both empty.
            _allLeaguesFavoritesDidUpdateStateFlow.emit(true)
        }
    }

    /**
     * Builds sorted leagues organized into groups: favorites, top leagues, and other leagues by association
     */
    private fun buildSortedLeagues(
        associations: List<Association>,
        allCompetitions: List<Competition>,
        favouriteCompetitions: List<Competition>
    ): SortedLeagues {
        // Get favorite IDs for fast lookup
        val favoriteIds = favouriteCompetitions.map { it.id }.toSet()
        // Each group keeps the competitions whose id the association lists, in the order of
        // allCompetitions; updateListStructure sorts them later.
        var associationGroups = associations.map {
            val orderedIds = it.getOrderedCompetitions()
            AssociationGroup(
                it,
                allCompetitions.filter { orderedIds.contains(it.id) }
            )
        }
        // Matches the association whose shortcut equals the device's current language code.
        val languageAssociation =
            associationGroups.firstOrNull { it.association.shortcut.stringOrEmpty() == Locale.current.language }
        // List minus removes that group, and the group is then placed at the front.
        if (languageAssociation != null) {
            // Reorder: put the language-specific association first
            associationGroups = listOf(languageAssociation) + (associationGroups - languageAssociation)
        }

        val filteredGroups = associationGroups.map { group ->
            group.copy(
                competitions = group.competitions
            )
        }

        // Remove empty association groups
        val nonEmptyGroups = filteredGroups.filter { it.competitions.isNotEmpty() }

        // Get top competitions (not already in favorites)
        val topLeagues = allCompetitions.filter { competition ->
            competition.isTopCompetition == true && !favoriteIds.contains(competition.id)
        }

        // Favourites are excluded only from topLeagues; they still appear in their association
        // groups.
        return SortedLeagues(
            favorites = favouriteCompetitions,
            topLeagues = topLeagues,
            otherLeagues = nonEmptyGroups
        )
    }


    /**
     * An explicit toggle stored in the map wins over the caller's initiallyExpanded.
     */
    fun isAssociationExpanded(
        associationId: Int,
        initiallyExpanded: Boolean
    ): Boolean {
        return _expandedAssociationsStateFlow.value[associationId] ?: initiallyExpanded
    }


    /**
     * Swaps the positions of the entries at positions oldIndex and newIndex by mutating them in
     * place; list order is untouched, and if only one entry is found only that one moves.
     */
    fun moveFavorites(
        oldIndex: Int,
        newIndex: Int,
    ) {
        val current = _allLeaguesFavoritesStateFlow.value
        // Look up both entries before swapping their positions
        val movedLeague = current.firstOrNull { it.position == oldIndex }
        val displacedLeague = current.firstOrNull { it.position == newIndex }
        // Example: with oldIndex 0 and newIndex 2, the entry at 0 gets position 2 and the entry at
        // 2 gets 0; the entry at 1 is untouched.
        movedLeague?.let {
            it.position = newIndex
        }
        displacedLeague?.let {
            it.position = oldIndex
        }
        // The same list instance that was mutated above is emitted.
        viewModelScope.launch {
            _allLeaguesFavoritesStateFlow.emit(current)
        }
    }

    fun refreshConfig() {
        configRepository.loadConfigData()
    }

    /**
     * Saves the favourites in position order, so it should follow the moveFavorites calls whose
     * result is meant to be kept.
     */
    fun reorderFavorites() {
        val sortedFavorites =
            _allLeaguesFavoritesStateFlow.value.sortedBy { it.position }
        userHomeSettingsRepository.saveFavourites(sortedFavorites.map { it.competition })
    }

    /**
     * If every group is expanded, all groups collapse; otherwise all expand. Example: with three
     * groups and one collapsed, all three become expanded.
     */
    fun toggleAllAssociations() {
        val groups =
            _listItemsFlow.value.filterIsInstance<LeagueListItem.OtherLeaguesGroup>().map {
                it.associationGroup.association.id.intOrNegativeOne()
            }
        if (groups.isEmpty()) {
            return
        }
        // Read before the map update, because the new value and the analytics label both depend on
        // the old state.
        val allExpanded = allAssociationsExpanded()
        val newValue = !allExpanded
        _expandedAssociationsStateFlow.update {
            it.toMutableMap().apply {
                groups.forEach { associationId ->
                    put(associationId, newValue)
                }
            }
        }

        // The label reports the action just taken: "expanded_all" when the groups were not all
        // expanded before.
        analytics.logExpandCard(
            "association_competitions",
            "all_competitions",
            if (!allExpanded) "expanded_all" else "collapsed_all"
        )

    }

    /**
     * Waits for a config reload to finish before reading the core data. It then uses the first
     * push group whose competitions include this one; if no group matches, nothing is sent to the
     * repository.
     */
    fun toggleAllTeamsInCompetition(
        competition: Competition,
        state: Int
    ) {
        viewModelScope.launch {
            configRepository.loadConfigData().join()
            // If core data is still null after the reload, the coroutine ends without any change.
            val configCoreData = configRepository.coreDataState.value ?: return@launch
            val pushGroup = configCoreData.pushGroupInfos
                ?.firstOrNull { it.pushGroupCompetitions.contains(competition.id) }
            val pushGroupId = pushGroup?.id ?: -1
            if (pushGroupId != -1) {
                userPushSettingsRepository.activateAllNotificationsInACompetition(
                    pushGroupId,
                    competition,
                    state
                )
            }
        }
    }


    fun toggleAssociationExpanded(
        associationId: Int
    ) {
        val groups =
            _listItemsFlow.value.filterIsInstance<LeagueListItem.OtherLeaguesGroup>()
        // The group is looked up only to supply the fallback when the map has no entry for this
        // id.
        val group = groups.firstOrNull { it.associationGroup.association.id.intOrNegativeOne() == associationId }
        // Fallback order: the stored toggle, then the group's initiallyExpanded, then false when
        // the id matches no group.
        val isCurrentlyExpanded = _expandedAssociationsStateFlow.value[associationId]
            ?: group?.initiallyExpanded
            ?: false

        val newValue = !isCurrentlyExpanded
         _expandedAssociationsStateFlow.update {
            it.toMutableMap().apply {
                put(associationId, newValue)
            }
        }

        analytics.logExpandCard(
            "association_competitions",
            "all_competitions",
            if (!isCurrentlyExpanded) "expanded" else "collapsed",
            associationId
        )
    }

    /**
     * analyticsMode is read after the flip, so the impression logs the mode being entered.
     */
    fun toggleEditMode() {
        _editMode.value = !_editMode.value
        analytics.logPageImpression(
            "all_competitions",
            "filter",
            filter = analyticsMode
        )
    }

    val analyticsMode: String
        get() = if (_editMode.value) "edit" else "default"

    /**
     * Returns false when there are no groups, so toggleAllAssociations would expand rather than
     * collapse in that case.
     */
    fun allAssociationsExpanded(): Boolean {
        val groups =
            _listItemsFlow.value.filterIsInstance<LeagueListItem.OtherLeaguesGroup>()
        if (groups.isEmpty()) {
            return false
        }
        return groups.all { group ->
            val id = group.associationGroup.association.id.intOrNegativeOne()
            val value = _expandedAssociationsStateFlow.value[id]
            value ?: group.initiallyExpanded
        }
    }

    /**
     * The repository decides whether the competition was added or removed. Only competitions with
     * team settings produce an event on favoriteChangesFlow, and an Unchanged result does nothing
     * here.
     */
    fun changeFavorite(competition: Competition) {
        val action = userHomeSettingsRepository.toggleFavourite(competition)
        when(action) {
            FavoritesToggleAction.AddedToFavorites -> {
                if (competition.hasTeamSettings) {
                    viewModelScope.launch {
                        _favoriteChanges.emit(Pair(competition, action))
                    }
                }
            }
            FavoritesToggleAction.RemovedFromFavorites -> {
                if (competition.hasTeamSettings) {
                    viewModelScope.launch {
                        _favoriteChanges.emit(Pair(competition, action))
                    }
                }
            }

            FavoritesToggleAction.Unchanged -> {

            }
        }
    }
}
