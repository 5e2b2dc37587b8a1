/*
 * Loads cup matches for the current request parameters and refreshes them on a server-driven
 * interval. Every emission of params goes through switchMap to one of three repository queries,
 * chosen by cupGroup and roundNumber. The result is also mapped to a bare match list for the UI.
 * An observer creates the interval timer on the first non-null response and then keeps its delay
 * equal to the response's refreshTime. The timer and refresh both work by re-posting the current
 * params.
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
import com.belderex.core.util.map
import com.belderex.core.util.switchMap
import com.belderex.models.coredata.CoreDataParams
import com.belderex.models.coredata.ResponseData
import com.belderex.models.coredata.UniversalDataResponse
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class CupMatchesViewModel(application: Application) : CyreZaAndroidViewModel(application) {

    private val params: MutableLiveData<CoreDataParams> = MutableLiveData()

    private val cupMatchesData: LiveData<Resource<UniversalDataResponse>>
    private val cupMatches: LiveData<Resource<List<ResponseData>>>

    private var timer: LifecycleIntervalTimer? = null

    private var cupGroup = -1

    /**
     * The first assignment away from -1 only stores the value, because no query has been made yet.
     * Later changes store the value and re-run the query, for example 2 then 3 triggers a refresh.
     */
    var roundNumber = -1
        set(value) {
            if(field != -1) {
                field = value
                refresh()
            } else {
                field = value
            }
        }

    // Starts the auto-refresh timer on first data and keeps its delay in sync with the server's refresh time
    private val observer = Observer<Resource<UniversalDataResponse>> {
        if (it.data == null) return@Observer
        if (timer == null) {
            val delta = it.data!!.refreshTime
            timer = LifecycleIntervalTimerProvider(this).create(
                delta.toLong(),
                TimeUnit.SECONDS
            ).apply {
                setAction {
                    Completable.fromAction { refresh() }.subscribeOn(AndroidSchedulers.mainThread())
                }
                start()
            }
        } else {
            val interval = it.data!!.refreshTime
            // The timer is reset only when the server's interval changes, for example from 30 to
            // 60 seconds.
            if(timer!!.currentDelay.delay != interval.toLong()) {
                timer?.setDelay(it.data!!.refreshTime.toLong(), TimeUnit.SECONDS)
            }
        }
    }

    init {
        // cupGroup takes priority over roundNumber: with both set, group matches are loaded. With
        // neither set, all matches are loaded.
        cupMatchesData = params.switchMap { params ->
            when {
                cupGroup != -1 -> {
                    AppModule.cupMatchesRepo.getGroupMatches(params, cupGroup)
                }
                roundNumber != -1 -> {
                    AppModule.cupMatchesRepo.getFinalMatches(params, roundNumber)
                }
                else -> {
                    AppModule.cupMatchesRepo.getMatches(params)
                }
            }
        }.apply {
            observe(this@CupMatchesViewModel, observer)
            register(this)
        }
        // While loading, or when no data arrived, the list is emitted as null and the state and
        // error are kept.
        cupMatches = cupMatchesData.map {
            if (it.data != null && it.state != Resource.Companion.State.LOADING)
                Resource(it.state, it.data?.data, it.error)
            else
                Resource(it.state, null, it.error)
        }
    }

    fun loadCupMatches(country: String, deviceType: Int, language: String, versionCode: Long) {
        val newParams = CoreDataParams(country, deviceType, language, versionCode)
        // Parameters equal to the current ones are ignored, so repeating the call does not trigger
        // another load.
        if (params.value != newParams)
            params.value = newParams
    }

    fun getFavoriteMatches(): LiveData<Resource<List<ResponseData>>> {
        return cupMatches
    }

    /**
     * Posting the unchanged value again makes switchMap re-run the query. Nothing happens before
     * the first loadCupMatches.
     */
    fun refresh() {
        params.value?.let {
            params.value = it
        }
    }

    fun pauseAutoRefresh() {
        timer?.pause()
    }

    fun resumeAutoRefresh() {
        timer?.start()
    }

    /**
     * Does not reload. The new group applies on the next params emission.
     */
    fun setCupGroup(group: Int) {
        cupGroup = group
    }
}
