/*
 * Keeps the request params in a LiveData, and each assignment, even of an equal value, makes
 * switchMap ask the repository again for today's matches. The first response with data starts an
 * interval timer whose delay is the response's refreshTime in seconds, and later responses only
 * change that delay. Each tick calls refresh, which reassigns the params and so starts a new load.
 * The exposed matches are the same resource mapped to its list, with competition entries cut down
 * to the favourite ids when that filter is on. Nothing loads until loadTodaysMatches sets the
 * first params.
 */
package com.belderex.homefeature

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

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

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable

import java.util.concurrent.TimeUnit

/**
 * Loads today's matches for the current params, optionally limited to the favourite
 * competitions, and refreshes them on a timer whose delay comes from the response's refresh time.
 */
class OldTodayViewModel(application: Application) : CyreZaAndroidViewModel(application) {

    private val params = MutableLiveData<CoreDataParams>()

    private val preferences: SharedPreferences =
        application.getSharedPreferences(
            "ta4PrefFile",
            Context.MODE_PRIVATE
        )

    /**
     * This is read from preferences each time, so a change made by filterFavourites applies to the
     * next mapped value.
     */
    val favouritesOn: Boolean
        get() = preferences.getBoolean(
            "PREF_ITEM_TODAY_ONLY_FAVORITE_CMP",
            false
        )

    /**
     * Returns early on a null payload, so the timer only starts once real data arrives. Example: a
     * first refreshTime of 30 starts a 30 s timer, and a later 60 resets it to 60 s.
     */
    private val observer: Observer<Resource<UniversalDataResponse>> = object : Observer<Resource<UniversalDataResponse>> {
        override fun onChanged(value: Resource<UniversalDataResponse>) {
            if (value.data == null) return


            if (timer == null) {
                this@OldTodayViewModel.timer = LifecycleIntervalTimerProvider(this@OldTodayViewModel).create(value.data!!.refreshTime.toLong(), TimeUnit.SECONDS).apply {
                    // The action runs refresh on the main thread, since LiveData setValue must be
                    // called there.
                    setAction {
                        Completable.fromAction {
                            this@OldTodayViewModel.refresh()
                        }.subscribeOn(AndroidSchedulers.mainThread())
                    }
                    start()
                }
            } else {
                val newDelay = value.data!!.refreshTime.toLong()
                val currentDelay = timer!!.currentDelay
                if (currentDelay.delay != newDelay) {
                    timer?.setDelay(newDelay, TimeUnit.SECONDS)
                }
            }
        }
    }

    private val todaysData = params.switchMap { AppModule.singleDayMatchesRepo.getSingleDayMatches(it, TodayUtils.SingleDay.TODAY) }

    private var todaysMatches: LiveData<Resource<List<ResponseData>>>


    init {
        todaysData.observe(this, observer)

        register(todaysData)
        todaysMatches = todaysData.map {
            val observedData: Resource<List<ResponseData>>
            // While loading, or with no payload, only the state and error are passed on, with a
            // null list.
            if (it.data == null || it.state == Resource.Companion.State.LOADING) {
                observedData = Resource(it.state, null, it.error)
            } else {
                // Filtering needs both the flag and a stored id string; otherwise the unfiltered
                // list is passed through.
                if (favouritesOn && preferences.contains("PREF_ITEM_FAVORITE_COMPETITIONS")) {

                    // Ids are stored comma-separated; for example "12,40" keeps competitions 12
                    // and 40 and drops 7, because ids are compared as strings.
                    val favoriteCompetitionIds = preferences.getString(
                        "PREF_ITEM_FAVORITE_COMPETITIONS",
                        ""
                    )!!
                    val favCompetitionArray =
                        favoriteCompetitionIds.split(",")

                    val list: MutableList<ResponseData> = mutableListOf()

                    it.data!!.data.forEach { responseData ->
                        if (responseData.type == "competitions") {
                            // Only entries of type "competitions" are rebuilt. A null kick-off
                            // becomes 0, and a null competitions list stays null.
                            list.add(
                                ResponseData(
                                    type = responseData.type,
                                    todayKickOff = responseData.todayKickOff ?: 0L,
                                    scrollTo = responseData.scrollTo!!,
                                    competitions = responseData.competitions?.filter { data ->
                                        favCompetitionArray.contains(data.competitionId.toString())
                                    }
                                )
                            )

                        } else {
                            // All other entry types are kept unchanged and stay in their original
                            // order.
                            list.add(responseData)
                        }
                    }

                    observedData = Resource(it.state, list, it.error)

                } else {
                    observedData = Resource(it.state, it.data?.data, it.error)
                }
            }
            observedData
        }

    }

    fun loadTodaysMatches(
        country: String,
        deviceType: Int,
        language: String,
        versionCode: Long
    ) {
        val proposedConfig = CoreDataParams(country, deviceType, language, versionCode)
        // Params that are equal to the current ones are not reassigned, so repeated calls, for
        // example on each screen start, do not start a reload.
        if (this.params.value != proposedConfig) {
            this.params.value = proposedConfig
        }
    }

    fun getMatches(): LiveData<Resource<List<ResponseData>>> {
        return todaysMatches
    }

    internal var timer: LifecycleIntervalTimer? = null

    /**
     * Reassigning the current value still notifies observers, so switchMap fetches again; before
     * the first loadTodaysMatches this does nothing.
     */
    fun refresh() {
        if (this.params.value != null) {
            this.params.value = this.params.value
        }
    }

    /**
     * Does nothing until the first response with data has created the timer.
     */
    fun pauseAutoRefresh() {
        timer?.pause()
    }

    fun resumeAutoRefresh() {
        timer?.start()
    }


    /**
     * Preferences apply() updates the in-memory value at once, so the refresh right after it
     * already sees the new flag.
     */
    fun filterFavourites(favouritesOn: Boolean) {
        preferences.edit().putBoolean(
            "PREF_ITEM_TODAY_ONLY_FAVORITE_CMP",
            favouritesOn
        )
            .apply()
        refresh()
    }

}
