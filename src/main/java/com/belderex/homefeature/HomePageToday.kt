/*
 * Presents one day's matches from a SingleDayViewModel: loadItem asks the view model to load
 * matches for the locale's country and language, and its match LiveData fills todayResponse. An
 * error with no data sets errorEncountered and reports completion, while non-null data refreshes
 * competitionStates, replaces the list and calls loadingComplete. Pausing and resuming auto
 * refresh go to the view model.
 */
package com.belderex.homefeature

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.belderex.core.util.Resource
import com.belderex.core.util.Utils
import com.belderex.core.util.distinct
import com.belderex.core.util.map
import com.belderex.models.coredata.MoreButton
import com.belderex.models.coredata.ResponseData
import java.util.ArrayList

class HomePageToday(
        private val todayViewModel: SingleDayViewModel,
        val favorites: List<Int>,
        val onlyFavorites: Boolean,
        private val lifecycleOwner: LifecycleOwner,
        todayTitle: String,
        maxDelay: Int,
        val moreButton: MoreButton?,
        subScreenName: String,
        val day: Int,
        update: () -> Unit
) : HomePageItem(maxDelay, subScreenName, update) {

    var competitionStates: HashMap<Int, Boolean> = HashMap()

    override val isEmpty: Boolean
        get() = todayResponse.isEmpty()


    var todayResponse: MutableList<ResponseData> = ArrayList()

    init {
        title = todayTitle
        todayViewModel.getMatches()
                .map {

                    // Posting completion here lets the page stop waiting on this item even though
                    // no list arrives; the null returned below is skipped by the observer.
                    if(it.state == Resource.Companion.State.ERROR && it.data == null) {
                        errorEncountered = true;
                        complete.postValue(true)
                        update()
                    }


                    it.data
                }
                .distinct
                .observe(lifecycleOwner, Observer { result ->
                    result?.let {
                        errorEncountered = false;
                        // Expanded states are fetched from the view model each time new matches
                        // arrive, keeping them in step with the new list.
                        competitionStates = todayViewModel.getCompetitionExpandedStates()
                        todayResponse.clear()
                        todayResponse.addAll(it)
                        loadingComplete()
                    }
                })
    }

    override fun loadItem() {

        val country = Utils.getCountry(locale)
        todayViewModel.loadTodaysMatches(country,
                1,
                Utils.getLanguage(locale),
                Utils.versionCode)
    }

    override fun pauseAutoRefresh() {
        todayViewModel.pauseAutoRefresh();
    }

    override fun resumeAutoRefresh() {
        todayViewModel.resumeAutoRefresh()
    }
}
