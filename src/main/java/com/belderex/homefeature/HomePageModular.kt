/*
 * Loads one modular home section: loadItem builds request parameters from the default locale and
 * sets them on params, which switchMap turns into repository data for path. Results go through
 * ModularDataMapper; an error with no data sets errorEncountered and reports completion, while
 * non-null data replaces modularResponse and calls loadingComplete. A positive refreshTime in a
 * response starts an interval timer that reruns loadItem, or retunes its delay when the value
 * changes.
 */
package com.belderex.homefeature

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.belderex.AppModule
import com.belderex.core.timer.LifecycleIntervalTimer
import com.belderex.core.timer.LifecycleIntervalTimerProvider
import com.belderex.core.util.Resource
import com.belderex.core.util.Utils
import com.belderex.core.util.distinct
import com.belderex.core.util.map
import com.belderex.core.util.switchMap
import com.belderex.models.coredata.CoreDataParams
import com.belderex.models.coredata.ResponseData
import com.belderex.models.coredata.UniversalDataResponse
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class HomePageModular(
    private val lifecycleOwner: LifecycleOwner,
    moduleTitle: String,
    path : String,
    maxDelay: Int,
    subScreenName: String,
    update: () -> Unit
) : HomePageItem(maxDelay, subScreenName, update) {
    private var timer: LifecycleIntervalTimer? = null

    override val isEmpty: Boolean
        get() = modularResponse.isEmpty()

    val modularResponse : MutableList<ResponseData> = ArrayList()

    private val params = MutableLiveData<CoreDataParams>()

    // Starts or adjusts the auto refresh timer from the refresh time of the response
    private val observer = Observer<Resource<UniversalDataResponse>> {
            response ->


        response.data?:return@Observer
        // A refreshTime of zero or less leaves any existing timer running at its old delay.
        if (response.data!!.refreshTime > 0) {

            // The timer is created lazily from the first positive refreshTime; for example,
            // refreshTime 30 gives a 30 second interval whose action reruns loadItem.
            if (timer == null) {

                timer = LifecycleIntervalTimerProvider(lifecycleOwner)
                        .create(response.data!!.refreshTime.toLong(), TimeUnit.SECONDS)

                timer?.let {
                    it.setAction {

                        Completable.fromAction {
                            loadItem()
                        }.subscribeOn(AndroidSchedulers.mainThread())
                    }
                    it.start()
                }

            } else {
                val delay = response.data!!.refreshTime.toLong()
                // Later responses only retune the delay, so a change from 30 to 60 calls
                // setDelay(60, SECONDS), and an equal value leaves the timer untouched.
                if (timer!!.currentDelay.delay != delay) {

                    timer?.let {
                        it.setDelay(delay, TimeUnit.SECONDS)
                    }
                }
            }

        }
    }

    private var currentData: LiveData<Resource<UniversalDataResponse>>? = null

    private val logObserver = Observer<Resource<UniversalDataResponse>> {
        Log.d("PRINT_","switchMap:modularRes(${it.state} : ${it.error}, ${it.error?.message})")
    }

    private val modularRes: LiveData<Resource<UniversalDataResponse>> = params.switchMap {
        params ->
        Log.d("PRINT_","switchMap")
        // Both observers are detached from the previous repository LiveData before a new one is
        // fetched, so an older request no longer drives the timer or the log.
        currentData?.removeObserver(logObserver)
        currentData?.removeObserver(observer)
        val data = AppModule.modularHomeItemRepo.getDynamicItem(params,path)
                    .also { it.observe(lifecycleOwner, logObserver) }
                .also { it.observe(lifecycleOwner, observer) }
        currentData = data


        data
    }

    private val modularData = modularRes.map { ModularDataMapper()(it) }

    init {
        title = moduleTitle
        // An error response with no data maps to null, which the result observer below skips, so
        // the old list stays in place.
        modularData.map {

            if(it.state == Resource.Companion.State.ERROR && it.data == null) {
                errorEncountered = true;

                complete.postValue(true)
                update()
            }
            it.data

        }.distinct
            .observe(lifecycleOwner, Observer { result ->
                result?.let {
                    errorEncountered = false;
                    // The list is refilled in place because isEmpty reads this same instance.
                    modularResponse.clear()
                    modularResponse.addAll(it)
                    loadingComplete()
                }
            })

    }

    override fun loadItem() {

        val country = Utils.getCountry(locale)
        val lang = Utils.getLanguage(locale)
        val appVersion = Utils.versionCode

        val params = CoreDataParams(country, 1, lang, appVersion)

        // setValue must run on the main thread, which the timer action's subscribeOn(mainThread)
        // provides; each assignment feeds the switchMap above.
        this.params.value = params
    }


    override fun pauseAutoRefresh() {
        timer?.pause()
    }

    override fun resumeAutoRefresh() {
        timer?.start()
    }

}
