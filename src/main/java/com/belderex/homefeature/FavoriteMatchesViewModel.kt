/*
 * Loads favourite matches for the current request parameters and refreshes them on a timer whose
 * period follows the server. Assigning params starts a repository fetch through switchMap. The
 * view model observes that result itself: the first response with data creates and starts the
 * timer, and later responses only adjust its delay. Each timer tick calls refresh, which reassigns
 * the current parameters so the fetch runs again. favoriteMatches exposes the fetched list, with
 * the data hidden while loading, and pause and resume do nothing until the timer exists.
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
import com.belderex.core.util.map
import com.belderex.core.util.switchMap
import com.belderex.models.coredata.CoreDataParams
import com.belderex.models.coredata.ResponseData
import com.belderex.models.coredata.UniversalDataResponse
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class FavoriteMatchesViewModel(application: Application) : CyreZaAndroidViewModel(application) {

    /**
     * Holds the last request, and refresh reassigns it to fetch again.
     */
    private val params = MutableLiveData<CoreDataParams>()
    /**
     * Stays null until a response carrying data arrives, so pauseAutoRefresh and resumeAutoRefresh
     * are no-ops before then.
     */
    private var timer: LifecycleIntervalTimer? = null

    private val preferences: SharedPreferences =
            application.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)

    /**
     * Fetch result for the latest params. switchMap moves to a new repository call each time
     * params emits.
     */
    private val favoriteMatchesData: LiveData<Resource<UniversalDataResponse>> =
            params.switchMap(
                    { AppModule.getFavoriteMatchesRepo().getMatches(it) }
            )

    // Starts the auto-refresh timer on the first data and keeps its delay in sync with the server's refresh time
    private val observer = Observer<Resource<UniversalDataResponse>> { res ->
        if(res.data == null) {
            return@Observer
        }

        val currentTimer = timer
        if(currentTimer == null) {
            // refreshTime is read as seconds, so a value of 30 makes the timer call refresh every
            // 30 seconds.
            val refreshTime = res.data!!.refreshTime
            timer = LifecycleIntervalTimerProvider(this).create(refreshTime.toLong(), TimeUnit.SECONDS)
                    .apply {
                        setAction {
                            Completable.fromAction {
                                refresh()
                            }.subscribeOn(AndroidSchedulers.mainThread())
                        }
                        start()
                    }
        } else {
            val refreshTime = res.data!!.refreshTime
            // Resets the delay only when the server's value differs from the running one, so an
            // unchanged refreshTime leaves the timer alone.
            if(currentTimer.currentDelay.delay != refreshTime.toLong()) {
                timer?.setDelay(refreshTime.toLong(), TimeUnit.SECONDS)
            }
        }
    }


    init {
        // Observing with the view model as owner lets the timer logic run even when no screen
        // observes favoriteMatches.
        favoriteMatchesData.observe(this, observer)
        register(favoriteMatchesData)
    }

    val favoriteMatches : LiveData<Resource<List<ResponseData>>> =
            favoriteMatchesData.map {
                // Emits null data while loading or when nothing came back, so a stale list is not
                // shown. Otherwise it unwraps the inner list.
                if(it.data == null || it.state == Resource.Companion.State.LOADING) {
                    Resource(it.state, null, it.error)
                } else {
                    Resource(it.state, it.data?.data, it.error)
                }
            }

    fun loadFavoriteMatches(country: String, deviceType: Int, language: String, versionCode: Long) {
        val newParams = CoreDataParams(country, deviceType, language, versionCode)
        // Equal parameters are skipped, so repeated calls with the same values do not trigger a
        // new fetch.
        if (params.value != newParams) {
            params.value = newParams
        }
    }

    fun refresh() {
        if(params.value != null) {
            // Reassigning the same value re-emits params and repeats the fetch. It does nothing
            // before the first load.
            params.value = params.value
        }
    }

    fun pauseAutoRefresh() {
        timer?.pause()
    }

    fun resumeAutoRefresh() {
        timer?.start()
    }

}
