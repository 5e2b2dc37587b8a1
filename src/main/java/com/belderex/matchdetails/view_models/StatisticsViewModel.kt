/*
 * Loads a match's statistics for the view-based screen. loadStatistics puts the competition and
 * match ids into a LiveData, and statsList loads from the repository through switchMap on each
 * value set. It then turns the response into a Resource of its inner data. refresh sets the
 * current params again to force a new load, and logs a page impression when the user started it.
 */
package com.belderex.matchdetails.view_models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.models.MatchDetailsParams
import com.belderex.core.models.coredata.ResponseData
import com.belderex.core.repositories.MatchDetailsRepository
import com.belderex.core.util.Resource
import com.cyreza.core.universallist.old_universal_list.UniversalListItemGenerator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Statistics page of the view-based match details: loads a match's stats sections for the
 * parameters set by loadStatistics and reloads them on refresh.
 */
@HiltViewModel
class StatisticsViewModel @Inject constructor(
    application: Application,
    private val matchDetailsRepository: MatchDetailsRepository,
    private val analytics: CyreZaAnalytics,
    private val universalListItemGenerator: UniversalListItemGenerator,
) : AndroidViewModel(application) {

    /**
     * Holds the last requested match; while unset, statsList emits nothing and refresh reloads
     * nothing.
     */
    private val paramsLiveData = MutableLiveData<MatchDetailsParams>()

    /** True while the current load was started by the user (pull to refresh). */
    var isManualRefresh = false
        private set

    private var country: String? = null
    private var language: String? = null

    /**
     * switchMap drops the previous repository source on each new value. The state is copied by
     * name, so valueOf throws IllegalArgumentException if the response's state has no Resource
     * state of the same name.
     */
    val statsList: LiveData<Resource<List<ResponseData>>> = paramsLiveData
        .switchMap { matchDetailsRepository.loadStats(it) }
        .map { response -> Resource(Resource.Companion.State.valueOf(response.state.name), response.data?.data, response.error) }

    fun init(country: String, type: Int, language: String, versionCode: Int) {
        this.country = country
        this.language = language
    }

    fun loadStatistics(competitionId: Int, matchId: Long) {
        isManualRefresh = false
        val params = MatchDetailsParams(competitionId, matchId)
        // Setting a value triggers a load, so a repeated call with params that compare equal is
        // skipped.
        if (paramsLiveData.value != params) {
            paramsLiveData.value = params
        }
    }

    /**
     * A background refresh clears the manual flag left by an earlier pull to refresh.
     */
    fun refresh(manual: Boolean) {
        isManualRefresh = manual
        // Setting the same params again makes switchMap load the stats again
        paramsLiveData.value?.let { paramsLiveData.value = it }
        if (manual) {
            // With no params set, both ids are logged as null. toInt keeps only the low 32 bits,
            // so a match id above Int.MAX_VALUE is logged as a different number.
            analytics.logPageImpression(
                screenName = "match_stats",
                origin = "refresh",
                detailsId = paramsLiveData.value?.matchId?.toInt(),
                competitionId = paramsLiveData.value?.competitionId,
            )
        }
    }
}
