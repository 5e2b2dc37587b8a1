/*
 * Feeds the today list and can narrow it to running matches. The live filter value comes from the
 * base class. liveCompetitions pairs the day's competitions with it and, when it is true, removes
 * matches that are not running and competitions left empty. applyInitialFilter sets the filter
 * once, reloadWithOrigin toggles it, and both refresh and toggle events are tracked as live or
 * all.
 */
package com.belderex.homefeature.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.belderex.core.UserHomeSettingsRepository
import com.belderex.core.models.coredata.ResponseData
import common.DayType
import common.Resource
import common.zipWith
import listitems.ListItemGenerator
import repositories.ConfigRepository
import repositories.SingleDayRepository
import tracking.Analytics

class TodayViewModel(
    application: Application,
    singleDayRepository: SingleDayRepository,
    userHomeSettingsRepository: UserHomeSettingsRepository,
    configRepository: ConfigRepository,
    listItemGenerator: ListItemGenerator,
    val analytics: Analytics,
) : DayListViewModel(application, singleDayRepository, userHomeSettingsRepository, configRepository, listItemGenerator) {

    override val type: DayType.DayKind
        get() = DayType.DayKind.TODAY

    override fun trackRefresh() {
        analytics.trackEvent("today", "refresh", data = if (liveFilter().value == true) "live" else "all")
    }

    var itemCount: Int = 0

    /**
     * Stays null until applyInitialFilter runs; after that, later calls are ignored.
     */
    private var initialLiveFilter: Boolean? = null

    fun applyInitialFilter(shouldShowLive: Boolean) {
        if (initialLiveFilter == null) {
            initialLiveFilter = shouldShowLive
            setLiveFilter(shouldShowLive)
        }
    }

    fun reloadWithOrigin(origin: String = "filter") {
        // A null filter counts as live, so the first toggle switches to showing all.
        val shouldShowAll = !(liveFilter().value ?: true)
        setLiveFilter(shouldShowAll)
        analytics.trackEvent("today", origin, data = if (liveFilter().value == true) "live" else "all")
    }

    override val liveCompetitions: LiveData<Resource<List<ResponseData>>>
        get() {
            // Each access builds a new mapped LiveData.
            return dayCompetitions().zipWith(liveFilter()).map { zip ->
                val res = zip.first
                val showOnlyLiveMatches = zip.second
                // Counts the unfiltered list and keeps the previous count when data is null.
                itemCount = res.data?.count() ?: itemCount
                if (res.data != null && showOnlyLiveMatches == true) {
                    val filteredData = res.data!!.map { responseData ->
                        if (responseData.competition != null) {
                            val comp = responseData.competition!!

                            // Each match group keeps only running matches; for example, three
                            // matches with one running leaves one.
                            val filteredMatches = comp.matches.map { matches ->
                                val filteredByLive = matches.matches.filter { match ->
                                    match.isRunning
                                }
                                matches.copy(matches = filteredByLive)
                            }

                            val filteredComp = comp.copy(matches = filteredMatches)
                            responseData.copy(competition = filteredComp)
                        } else {
                            responseData
                        }
                    }.filter { competition ->
                            // Drop competitions that have no running match left
                            competition.competition?.matches?.any { it.matches.isNotEmpty() } ?: true
                    }

                    Resource(res.state, filteredData, res.error)
                } else {
                    // With the filter off or no data, the state, data and error pass through
                    // unchanged.
                    Resource(res.state, res.data, res.error)
                }
            }
        }
}
