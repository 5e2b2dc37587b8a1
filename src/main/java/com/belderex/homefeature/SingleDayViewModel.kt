/*
 * Fetches one day's matches and keeps reloading them on a timer. loadTodaysMatches stores request
 * params, and each params emission runs the repository query for getDay() through switchMap. The
 * first result that carries data creates an interval timer whose period is the response's
 * refreshTime in seconds. Each tick calls refresh, which re-emits the current params to trigger a
 * new fetch, and later results only change the timer period when refreshTime differs. Expanded or
 * collapsed states of competitions are kept in a separate map.
 */
package com.belderex.homefeature

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.belderex.AppModule
import com.belderex.core.CyreZaAndroidViewModel
import com.belderex.core.timer.LifecycleIntervalTimer
import com.belderex.core.timer.LifecycleIntervalTimerProvider
import com.belderex.core.util.Resource
import com.belderex.core.util.TodayUtils
import com.belderex.core.util.map
import com.belderex.core.util.switchMap
import com.belderex.models.coredata.CoreDataParams
import com.belderex.models.coredata.ResponseData
import com.belderex.models.coredata.UniversalDataResponse
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

abstract class SingleDayViewModel(application: Application) : CyreZaAndroidViewModel(application) {

    private val params = MutableLiveData<CoreDataParams>()
    private val todaysData: LiveData<Resource<UniversalDataResponse>>
    private var timer: LifecycleIntervalTimer? = null
    /**
     * Results without data, such as loading or error states, return early, so they neither start
     * the timer nor change its delay.
     */
    private val observer = Observer<Resource<UniversalDataResponse>> { resource ->
        val coreData = resource.data ?: return@Observer
        val timer = timer
        if (timer == null) {
            // Init timer on first update
            this.timer = LifecycleIntervalTimerProvider(this)
                .create(coreData.refreshTime.toLong(), TimeUnit.SECONDS)
                .apply {
                    setAction {
                        Completable.fromAction {
                            // Automatic ticks pass false so isManualRefresh tells them apart from
                            // user-started reloads.
                            refresh(false)
                        }.subscribeOn(AndroidSchedulers.mainThread())
                    }
                    start()
                }
        } else {
            val delayReceived = coreData.refreshTime
            // Both sides are in seconds: with a current delay of 60 and a refreshTime of 30, the
            // delay becomes 30.
            if (timer.currentDelay.delay != delayReceived.toLong()) {
                this.timer?.setDelay(delayReceived.toLong(), TimeUnit.SECONDS)
            }
        }
    }
    private var todaysMatches: LiveData<Resource<List<ResponseData>>>

    private val competitionExpandedStates = HashMap<Int, Boolean>()

    init {
        todaysData = params.switchMap {
            AppModule.singleDayMatchesRepo
                .getSingleDayMatches(it, getDay())
        }
            .also { it.observe(this, observer) }
            .also { register(it) }
        // Keeps the state and error but narrows the data to its inner list, which stays null when
        // the response is null.
        todaysMatches = todaysData.map { resource ->
            Resource(resource.state, resource.data?.data, resource.error)
        }
    }

    abstract fun getDay(): TodayUtils.SingleDay

    fun loadTodaysMatches(
        country: String,
        deviceType: Int,
        language: String,
        versionCode: Long
    ) {
        val params = CoreDataParams(
            country,
            deviceType,
            language,
            versionCode
        )
        this.params.value = params
    }

    open fun getMatches(): LiveData<Resource<List<ResponseData>>> {
        return todaysMatches
    }

    var isManualRefresh = false

    fun refresh(manualRefresh: Boolean) {
        isManualRefresh = manualRefresh
        // Reassigning the same value re-emits it and starts a new fetch; before loadTodaysMatches
        // runs, only the flag is set.
        if (params.value != null) params.value = params.value
    }

    fun pauseAutoRefresh() {
        this.timer?.pause()
    }

    fun resumeAutoRefresh() {
        // The timer is null until the first data arrives, so pausing or resuming before then does
        // nothing.
        this.timer?.start()
    }

    fun setCompetitionState(id: Int, expanded: Boolean) {
        competitionExpandedStates[id] = expanded
    }

    open fun clearCompetitionStates() {
        competitionExpandedStates.clear()
    }

    /**
     * Returns the map itself, so callers' changes affect this state.
     */
    fun getCompetitionExpandedStates(): HashMap<Int, Boolean> = competitionExpandedStates
}
