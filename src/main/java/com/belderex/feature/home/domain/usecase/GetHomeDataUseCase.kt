/*
 * Builds the home screen's UI model by combining six sources: home data, favourite competitions, a
 * live-only flag, the active global ad id, the favourite team and universal list updates. Every
 * emission of any source rebuilds the model on the Default dispatcher. Day pages and the date
 * range come from PopulateHomeDataByDay. Any throw while building gives an empty HomeUiModel
 * instead. The live flag is shared state set through emitIsLive, and each change re-runs the
 * combine.
 */
package com.belderex.feature.home.domain.usecase

import com.belderex.core.GlobalAdsRepository
import com.belderex.core.UserHomeSettingsRepository
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.intOrNegativeOne
import com.belderex.core.listOrEmpty
import com.belderex.core.models.coredata.Competition
import com.belderex.core.models.coredata.asDomain
import com.belderex.core.util.isToday
import com.belderex.feature.home.data.HomeRepository
import com.belderex.feature.home.domain.model.HomeDomainModel
import com.belderex.feature.home.ui.model.HomeUiModel
import com.cyreza.core.team.domain.usecase.GetFavoriteTeamUseCase
import com.cyreza.core.team.ui.model.FavoriteTeamUiModel
import com.cyreza.core.universallist.domain.usecase.GetUniversalListUpdatesUseCase
import com.cyreza.core.universallist.old_universal_list.global_ads.getAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

class GetHomeDataUseCase(
    private val globalAdsRepository: GlobalAdsRepository,
    private val homeRepo: HomeRepository,
    private val favouriteRepo: UserHomeSettingsRepository,
    private val populateHomeDataByDay: PopulateHomeDataByDay,
    private val getFavoriteTeamUseCase: GetFavoriteTeamUseCase,
    private val getUniversalListUpdatesUseCase: GetUniversalListUpdatesUseCase,
    private val scope: CoroutineScope,
) {
    /**
     * Starts false, so the first model is built in non-live mode until emitIsLive is called.
     */
    private val mutableIsLive = MutableStateFlow(false)
    private val isLive = mutableIsLive.asStateFlow()

    suspend fun emitIsLive(isLive: Boolean) {
        mutableIsLive.emit(isLive)
    }

    /**
     * Created once at construction from the ad for the "home" placement, keeping only its id.
     */
    private val activeGlobalAdIdFlow = getActiveGlobalAdIdFlow()

    private fun getActiveGlobalAdIdFlow(): Flow<Int> = globalAdsRepository
        .getAd("home")
        .map { it.id }

    /**
     * combine emits only after every source has emitted once. The universal list updates are
     * turned into a StateFlow with a null initial value, so that source never delays the first
     * model. Each call to invoke starts a new eager share in scope.
     */
    operator fun invoke(): Flow<HomeUiModel> =
        combine(
            homeRepo.homeFlow,
            favouriteRepo.favouriteCompetitions(),
            isLive,
            activeGlobalAdIdFlow,
            getFavoriteTeamUseCase(),
            getUniversalListUpdatesUseCase().stateIn(
                scope,
                SharingStarted.Eagerly,
                null,
            ),
        ) { values ->
            withContext(Dispatchers.Default) {
                try {
                    // Values are read by position, matching the order of sources in combine.
                    // Reordering the sources makes these casts throw, and the catch then returns
                    // an empty model.
                    val homeData = values[0] as HomeDomainModel
                    val leagues = values[1] as DataResource<List<Competition>>
                    val isLive = values[2] as Boolean
                    val activeGlobalAdId = values[3] as Int
                    // A safe cast, so a missing team becomes null rather than an error.
                    val favoriteTeam = values[4] as? FavoriteTeamUiModel
                    val dateRange = populateHomeDataByDay.buildDateRange(homeData)
                    val populatedData = populateHomeDataByDay.populateDays(
                        homeData = homeData,
                        isLive = isLive,
                        favouriteCompetitions = leagues,
                        globalAdId = activeGlobalAdId,
                    )
                    // todayPageIndex is -1 when no day in dateRange is today.
                    HomeUiModel(
                        favoriteTeam = favoriteTeam,
                        favoriteCompetitions = leagues.data?.map { it.asDomain() }.listOrEmpty(),
                        days = populatedData,
                        dates = dateRange,
                        todayPageIndex = dateRange.indexOfFirst { day -> isToday(day) },
                        showMoreButtonAfter = findShowMoreButtonIndex(homeData),
                        refreshTime = homeData.refreshTime,
                        globalAdId = activeGlobalAdId,
                    )
                } catch (t: Throwable) {
                    // Fall back to an empty model when the combined data cannot be built
                    HomeUiModel()
                }
            }
        }

    /**
     * Takes the first OtherMatchesSection in the structure. If there is no such section, null is
     * passed to intOrNegativeOne.
     */
    private fun findShowMoreButtonIndex(homeData: HomeDomainModel): Int =
        homeData
            .structure
            .filterIsInstance<UniversalDomainModel.OtherMatchesSection>()
            .firstOrNull()
            ?.showMoreButtonAfter
            .intOrNegativeOne()
}
