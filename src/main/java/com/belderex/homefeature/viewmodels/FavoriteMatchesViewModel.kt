/*
 * Loads favorite matches, refreshes them on a timer, and keeps only the competitions listed in the
 * core config. Setting matchesData starts a fetch through switchMap. matchesObserver uses each
 * response's refresh time to create or retune the timer, and the timer's action calls
 * refresh(false) to fetch again. filteredMatches pairs every fetch with the config's competition
 * ids. refreshMatchesData must run first, because refresh does nothing until matchesData holds a
 * value.
 */
package com.belderex.homefeature.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import base.ViewModelBase
import com.belderex.core.base.timer.LifecycleIntervalTimer
import com.belderex.core.models.coredata.CoreData
import com.belderex.core.models.coredata.ResponseData
import com.belderex.core.models.coredata.UniversalDataResponse
import common.Resource
import ql.b_2
import repositories.ConfigRepository
import repositories.FavoriteMatchesRepository
import sl.a_2
import timers.TimerFactory
import tracking.Analytics
import java.util.concurrent.TimeUnit

class FavoriteMatchesViewModel(
    application: Application,
    configRepository: ConfigRepository,
    private val favoriteMatchesRepository: FavoriteMatchesRepository,
    val analytics: Analytics
) : ViewModelBase(application) {

    /**
     * Null until the first response with data arrives, so startTimer and stopTimer do nothing
     * before that.
     */
    private var timer: LifecycleIntervalTimer? = null
    private val matchesData = MutableLiveData<Unit>()

    private var filteredMatches: LiveData<Resource<List<ResponseData>>>

    private val refreshing = MutableLiveData<Boolean>(false)

    // Starts the refresh timer or adapts it to a changed refresh time
    private val matchesObserver = Observer<Resource<UniversalDataResponse>> { resUniversal ->
        val data = resUniversal.data ?: return@Observer
        // The first response with data creates the timer with its refreshTime in seconds and
        // starts it at once; later responses only change the interval.
        if (timer == null) {
            timer = TimerFactory(this).create(data.refreshTime.toLong(), TimeUnit.SECONDS).apply {
                setRefreshAction(RefreshCompletable(this@FavoriteMatchesViewModel))
                start()
            }
        } else {
            val refreshTime = data.refreshTime.toLong()
            // Retunes only on a change: for example, an interval of 30 and a new refreshTime of 60
            // calls updateInterval(60, SECONDS).
            if (timer!!.interval.duration != refreshTime) {
                timer?.updateInterval(refreshTime, TimeUnit.SECONDS)
            }
        }
    }

    private val competitionsData = matchesData.switchMap {
        favoriteMatchesRepository.favoriteMatches()
    }.also {
        // Observing here means responses reach matchesObserver whether or not a screen observes
        // the filtered results.
        it.observe(this, matchesObserver)
        disposableViewModel(it)
    }

    private val configData = configRepository.coreData().map(CompetitionIdsMapper)

    /**
     * Placed after the competitionsData and configData initializers, which run first in
     * declaration order, so both are set when this switchMap is built.
     */
    init {
        filteredMatches = competitionsData.switchMap { resMatches ->
             configData.map(MatchesWithCompetitionsMapper(resMatches, this))
        }
    }

    fun refresh(force: Boolean) {
        if (force) {
            analytics.trackEvent("team_matches", "refresh")
            refreshing.postValue(true)
        }
        // Writing the same value back still dispatches it, which reruns the switchMap and so makes
        // a new favoriteMatches call. Before refreshMatchesData the value is null and nothing is
        // fetched.
        if (matchesData.value != null) {
            matchesData.value = matchesData.value
        }
    }

    private class RefreshCompletable(val model: FavoriteMatchesViewModel) : () -> b_2 {
        companion object {
            private fun refreshMatches(model: FavoriteMatchesViewModel) {
                model.refresh(false)
            }
        }

        override fun invoke(): b_2 {
            return b_2.k { refreshMatches(model) }.r(a_2.a())
        }
    }

    fun stopTimer() {
        timer?.stop()
    }

    private class MatchesWithCompetitionsMapper(
        private val matches: Resource<UniversalDataResponse>,
        private val model: FavoriteMatchesViewModel
    ) : (Resource<Set<Int>>) -> Resource<List<ResponseData>> {

        override fun invoke(resCompetitions: Resource<Set<Int>>): Resource<List<ResponseData>> {
            // Without config data the set is empty, so every competition is filtered out.
            val competitions = resCompetitions.data ?: setOf<Int>()

            // Any state other than LOADING clears the flag that refresh(true) set.
            if (matches.state != Resource.LoadState.LoadPhase.LOADING) {
                model.refreshing.postValue(false)
            }

            // Filter competitions
            val competitionData = matches.data?.data
            val filteredCompetitionData = competitionData?.toMutableList()

            filteredCompetitionData
                    ?.withIndex()
                    ?.forEach { (i, data) ->
                        filteredCompetitionData[i] = data.copy(
                                competitions = data.competitions?.filterTo(ArrayList()) {
                                    competitions.contains(it.competitionId)
                                })
                    }

            // State and error come from the matches, not from the config.
            return Resource(matches.state, filteredCompetitionData, matches.error)
        }
    }

    private object CompetitionIdsMapper : (Resource<CoreData>) -> Resource<Set<Int>> {

        override fun invoke(resCoreData: Resource<CoreData>): Resource<Set<Int>> {
            val competitions =
                    resCoreData.data?.competitions
                            ?.asSequence()
                            ?.map { it.id }
                            ?.toSet() ?: setOf<Int>()
            return Resource(resCoreData.state, competitions, resCoreData.error)
        }

    }

    fun startTimer() {
        timer?.start()
    }

    fun refreshMatchesData() {
        matchesData.value = Unit
    }

    fun getFilteredMatches(): LiveData<Resource<List<ResponseData>>> {
        return filteredMatches
    }

    fun getRefreshing(): MutableLiveData<Boolean> {
        return refreshing
    }
}
