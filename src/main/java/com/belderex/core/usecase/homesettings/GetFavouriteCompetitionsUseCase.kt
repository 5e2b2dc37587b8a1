/*
 * Exposes favourite competitions as LiveData by zipping the core-data stream with the stored
 * favourites string for the current environment. Each pair is resolved separately. An error with
 * no data becomes an error result. With data, the source depends on whether the
 * environment-prefixed favourites key exists in preferences. Otherwise the state and error pass
 * through with a null list.
 */
package com.belderex.core.usecase.homesettings

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.belderex.core.base.util.Resource
import com.belderex.core.base.util.zipWith
import com.belderex.core.models.coredata.Competition
import com.belderex.core.models.coredata.CoreData
import com.belderex.core.repositories.ConfigRepository
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.repositories.environmentStringLiveData

class GetFavouriteCompetitionsUseCase(
    configRepository: ConfigRepository,
    private val sharedPreferences: SharedPreferences,
    private val environmentsRepository: EnvironmentProfilesRepository,
    private val fetchFavouriteCompetitionsFromCoreDataUseCase: FetchFavouriteCompetitionsFromCoreDataUseCase,
    private val fetchFavouriteCompetitionsFromSharedPrefsUseCase: FetchFavouriteCompetitionsFromSharedPrefsUseCase
) {
    @Suppress("UNCHECKED_CAST")
    private val configLiveData = configRepository.coreDataLiveData.map { it as Resource<CoreData> }
    private fun resolveFavouriteCompetitions(res: Pair<Resource<CoreData>, String?>): Resource<List<Competition>?> =
        when {
            // The error is force-unwrapped, so an ERROR state must carry one.
            res.first.state == Resource.Companion.State.ERROR && res.first.data == null -> Resource.error(
                res.first.error!!, null
            )
            res.first.data != null -> {
                // Only the key's presence counts, not its value. A stored empty string still
                // selects the preferences path, which yields an empty list rather than the
                // defaults.
                if (!sharedPreferences.contains(environmentsRepository.prefixKey("PREF_ITEM_FAVORITE_COMPETITIONS"))) {
                    fetchFavouriteCompetitionsFromCoreDataUseCase.fetchFavouriteCompetitions(res.first)
                } else {
                    fetchFavouriteCompetitionsFromSharedPrefsUseCase.fetchFavouriteCompetitions(res)
                }
            }
            else -> Resource(res.first.state, null, res.first.error)
        }

    /**
     * The preference stream starts from an empty string when no value is stored.
     */
    fun getFavouriteCompetitions(): LiveData<Resource<List<Competition>?>> = configLiveData.zipWith(
        sharedPreferences.environmentStringLiveData(
            "PREF_ITEM_FAVORITE_COMPETITIONS", ""
        )
    ).map {
        resolveFavouriteCompetitions(it)
    }
}
