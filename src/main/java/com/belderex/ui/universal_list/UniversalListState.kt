/*
 * Holds the state of one list screen: per-competition expand and favorite flags keyed by id, two
 * group visibility flags, ad helpers and a refresh event stream. putState, setExpanded and
 * setExpandedForGroup change the map and its entries in place, then write the same map back into
 * the LiveData. The observer registered in init then recomputes each group's visibility flag.
 * getFilteredStates exposes those flags, and isExpandedFor reports the last stored group toggle.
 */
package com.belderex.ui.universal_list

import android.content.SharedPreferences

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map

import com.belderex.core.AdjustService
import com.belderex.core.ExternalDeviceIdManager
import com.belderex.core.GlobalAdsRepository
import com.belderex.core.RemoteConfigService
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.util.combineWith
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.repositories.ThemeRepository
import com.belderex.ui.global_ads.GlobalAdsController
import com.cyreza.ads.domain.usecase.contentads.ShowContentAdUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class UniversalListState(
    globalAdsRepository: GlobalAdsRepository,
    consentManager: SourcePointConsentManager,
    remoteConfigService: RemoteConfigService,
    analytics: CyreZaAnalytics,
    adjustService: AdjustService,
    externalDeviceIdManager: ExternalDeviceIdManager,
    themeRepository: ThemeRepository,
    sharedPreferences: SharedPreferences,
    environmentProfilesRepository: EnvironmentProfilesRepository,
    owner: LifecycleOwner,
    private val scope: CoroutineScope,
    screenName: String,
    showContentAdUseCase: ShowContentAdUseCase
) {
    private val adsController = GlobalAdsController(globalAdsRepository, scope, screenName, owner, analytics)
    private val adState = ListAdState(consentManager, remoteConfigService, analytics, adjustService, externalDeviceIdManager, themeRepository, sharedPreferences, environmentProfilesRepository, scope, screenName, showContentAdUseCase)
    /**
     * No replay is set, so an event emitted while nothing collects is lost, and emitRefresh
     * suspends until current collectors receive it.
     */
    val refreshEvents = MutableSharedFlow<Unit>()

    private val competitionStates: MutableLiveData<HashMap<Int, CompetitionState>> = MutableLiveData(hashMapOf())
    /**
     * Holds the last group toggle for each filter; the null key stands for a toggle that covered
     * both groups.
     */
    private val expandedByFavoriteFilter = hashMapOf<Boolean?, Boolean>()

    private val favoritesVisible = MutableLiveData(true)
    private val nonFavoritesVisible = MutableLiveData(false)

    val states: LiveData<HashMap<Int, CompetitionState>>
        get() = competitionStates

    fun resetAds() {
        adState.clear()
    }

    suspend fun emitRefresh() {
        refreshEvents.emit(Unit)
    }

    fun getAdState(): ListAdState {
        return adState
    }

    fun getAdsController(): GlobalAdsController {
        return adsController
    }

    fun getColumnCount(): Int {
        // A null value counts as narrow and yields 2.
        return if (adsController.isWideLayout.value == true) 4 else 2
    }

    fun getFilteredStates(isFavorite: Boolean?): LiveData<Boolean> {
        // Null asks for both groups; the result is the AND of the two flags, so it is true only
        // while both groups are visible.
        return when (isFavorite) {
            true -> favoritesVisible
            false -> nonFavoritesVisible
            else -> favoritesVisible
                .combineWith(nonFavoritesVisible)
                .map { (a, b) -> a && b }
        }
    }

    // Falls back to the filter value itself when no group toggle was stored yet
    fun isExpandedFor(forFavorites: Boolean): Boolean {
        // For example, before any toggle, true gives true and false gives false; a toggle stored
        // under the null key is never read here.
        return expandedByFavoriteFilter[forFavorites] ?: forFavorites
    }

    fun setExpandedForGroup(
        expanded: Boolean,
        toggleFavorites: Boolean?
    ) {
        val currentStates = competitionStates.value
        // A null toggleFavorites matches every entry; otherwise only entries whose favorite flag
        // equals it change.
        currentStates?.keys?.forEach { key ->
            if (currentStates[key]?.isFavorite == toggleFavorites || toggleFavorites == null) {
                currentStates[key]?.isExpanded = expanded
            }
        }
        // Reassigning the same map is what notifies the observer; the entries were already changed
        // in place.
        competitionStates.value = currentStates
        expandedByFavoriteFilter[toggleFavorites] = expanded
    }

    fun setExpanded(
        id: Int,
        expanded: Boolean
    ) {
        val currentStates = competitionStates.value

        // An unknown id changes nothing, but the map is still reassigned and observers run again.
        competitionStates.value = currentStates.apply {
            this?.get(id)?.isExpanded = expanded
        }
    }

    fun putState(
        id: Int,
        expanded: Boolean,
        isFavorite: Boolean
    ) {
        val currentStates = competitionStates.value
        competitionStates.value = currentStates.apply {
            if (this == null) return@apply
            // A new id takes the given expanded flag; a known id keeps its expanded flag and only
            // its favorite flag changes, so repeated calls do not undo a toggle.
            if (!containsKey(id)) {
                put(id, CompetitionState(expanded, isFavorite))
            } else {
                get(id)?.isFavorite = isFavorite
            }
        }
    }

    private fun allCollapsed(list: List<CompetitionState>) = list.all { !it.isExpanded }
    private fun allExpanded(list: List<CompetitionState>) = list.all { it.isExpanded }

    // Syncs the group toggles once every competition of a group shares the same expanded state
    private fun updateVisibility(state: UniversalListState, states: HashMap<Int, CompetitionState>) {
        val list = ArrayList<CompetitionState>()
        states.keys.forEach {key ->
            states[key]?.let { list.add(it) }
        }
        val favoritesList = list.filter { it.isFavorite }
        val nonFavorites = list.filter { !it.isFavorite }

        // all() is true on an empty list, so without this guard an empty group would be set true
        // and then false.
        if (favoritesList.isNotEmpty()) {
            if (state.allExpanded(favoritesList)) {
                favoritesVisible.value = true
            }
            if (state.allCollapsed(favoritesList)) {
                favoritesVisible.value = false
            }
        }

        if (nonFavorites.isNotEmpty()) {
            if (state.allExpanded(nonFavorites)) {
                nonFavoritesVisible.value = true
            }
            if (state.allCollapsed(nonFavorites)) {
                nonFavoritesVisible.value = false
            }
        }
    }

    private val stateObserver =
        Observer<HashMap<Int, CompetitionState>> { updateVisibility(this, it) }

    /**
     * Must stay below stateObserver, because initializers run in declaration order and the
     * observer would otherwise still be null here.
     */
    init {
        competitionStates.observe(owner, stateObserver)
    }

    class CompetitionState(
        var isExpanded: Boolean,
        var isFavorite: Boolean
    )
}
