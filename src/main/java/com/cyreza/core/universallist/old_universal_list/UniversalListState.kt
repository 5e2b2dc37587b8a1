/*
 * Holds per-screen list state. It builds a GlobalAdsController and a ListAdState from the injected
 * services, sharing one scope and screenName. It also derives the grid column count and exposes a
 * refresh SharedFlow. Per-competition expand and favorite state lives in a LiveData map observed
 * through the owner's lifecycle, and every update of that map recomputes the two summary flags.
 */
package com.cyreza.core.universallist.old_universal_list

import android.content.SharedPreferences

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.belderex.core.AdjustService
import com.belderex.core.ExternalDeviceIdManager
import com.belderex.core.GlobalAdsRepository
import com.belderex.core.RemoteConfigService
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.repositories.ThemeRepository
import com.cyreza.ads.domain.usecase.contentads.ShowContentAdUseCase
import com.cyreza.core.universallist.old_universal_list.global_ads.GlobalAdsController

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
    showContentAdUseCase: ShowContentAdUseCase)
{
    val globalAdsController = GlobalAdsController(
        globalAdsRepository = globalAdsRepository,
        scope = scope,
        screenName = screenName,
        owner = owner,
        analytics = analytics
    )

    val listAdState = ListAdState(
        consentManager = consentManager,
        remoteConfigService = remoteConfigService,
        analytics = analytics,
        adjustService = adjustService,
        externalDeviceIdManager = externalDeviceIdManager,
        themeRepository = themeRepository,
        sharedPreferences = sharedPreferences,
        environmentProfilesRepository = environmentProfilesRepository,
        scope = scope,
        screenName = screenName,
        showContentAdUseCase = showContentAdUseCase
    )

    /**
     * 4 columns when the wide-layout value is true; 2 when it is false or not yet set.
     */
    val columnCount: Int
        get() = if (globalAdsController.isWideLayout.value == true) 4 else 2

    /**
     * isExpanded is fixed at construction. Only the favorite flag can change afterwards.
     */
    class CompetitionState(
        private var isExpanded: Boolean,
        private var isFavorite: Boolean
    ) {
        fun isExpanded() = isExpanded

        fun isFavorite() = isFavorite

        fun setFavorite(isFavorite: Boolean) {
            this.isFavorite = isFavorite
        }
    }

    /**
     * Updates change this same map and then reassign it, so observers fire on every call.
     */
    private val competitionStates = MutableLiveData<HashMap<Int, CompetitionState>?>(hashMapOf())
    private val pendingCompetitionStates = hashMapOf<Int, CompetitionState>()

    /**
     * hasExpandedCompetitions follows the favorites and hasCollapsedCompetitions follows the
     * non-favorites. They start as true and false.
     */
    private val hasExpandedCompetitions = MutableLiveData<Boolean?>(true)
    private val hasCollapsedCompetitions = MutableLiveData<Boolean?>(false)

    private val competitionsObserver = Observer<HashMap<Int, CompetitionState>?> {
        checkCompetitionStatesIfAllCollapsedOrExpanded(it!!)
    }

    init {
        // Because observation is tied to owner, recomputation runs only while the owner is active
        // and stops when it is destroyed.
        competitionStates.observe(owner, competitionsObserver)
    }

    /**
     * A flag changes only when its group is all expanded or all collapsed. For favorites
     * [expanded, collapsed], hasExpandedCompetitions keeps its previous value. An empty group
     * leaves its flag untouched.
     */
    private fun checkCompetitionStatesIfAllCollapsedOrExpanded(competitionStates: HashMap<Int, CompetitionState>) {
        val collapsedAndExpanded = competitionStates.keys.mapNotNull { competitionStates[it] }
        val favourites = collapsedAndExpanded.filter { it.isFavorite() }
        // CompetitionState does not override equals, so minus removes the favorite entries by
        // identity.
        val nonFavourites = collapsedAndExpanded.minus(favourites.toSet())

        if (favourites.isNotEmpty()) {
            if (favourites.allExpanded()) {
                hasExpandedCompetitions.value = true
            }
            if (favourites.allCollapsed()) {
                hasExpandedCompetitions.value = false
            }
        }

        if (nonFavourites.isNotEmpty()) {
            if (nonFavourites.allExpanded()) {
                hasCollapsedCompetitions.value = true
            }
            if (nonFavourites.allCollapsed()) {
                hasCollapsedCompetitions.value = false
            }
        }
    }

    private fun List<CompetitionState>.allExpanded() = all { it.isExpanded() }
    private fun List<CompetitionState>.allCollapsed() = all { it.isExpanded().not() }

    /**
     * Ads are disposed through listAdState only. Global ads and competition state are kept.
     */
    fun resetAds() {
        listAdState.disposeAll()
    }

    /**
     * With no replay or buffer, emit suspends until every current collector has taken the value,
     * and a refresh emitted with no collectors is dropped.
     */
    val refreshFlow = MutableSharedFlow<Unit>()

    suspend fun emitRefresh() {
        refreshFlow.emit(Unit)
    }

    /**
     * For a known competitionId, only the favorite flag is updated and isExpanded is ignored. For
     * example, calling (7, false, true) after (7, true, false) leaves 7 expanded but favorite.
     */
    fun updateCompetitionState(competitionId: Int, isExpanded: Boolean, isFavorite: Boolean) {
        competitionStates.value = competitionStates.value?.apply {
            if (containsKey(competitionId)) {
                get(competitionId)?.setFavorite(isFavorite)
            } else {
                put(competitionId, CompetitionState(isExpanded, isFavorite))
            }
        }
    }
}
