/*
 * Holds the user's home-screen competition settings, built from the core config data and the
 * favourite-competitions use case. Core data is mapped into competition groups and push groups,
 * with the device country's group placed first. Favourites are exposed both as LiveData and as a
 * Flow of DataResource. toggleFavourite reads the current favourites value, then saves the new id
 * list, logs an analytics event and records or clears a deselected cup for negative ids.
 */
package com.belderex.core

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.util.DataResource
import com.belderex.core.base.util.Resource
import com.belderex.core.base.util.Utils
import com.belderex.core.models.coredata.Competition
import com.belderex.core.models.coredata.CoreData
import com.belderex.core.models.coredata.PushGroupInfo
import com.belderex.core.repositories.ConfigRepository
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.usecase.homesettings.GetFavouriteCompetitionsUseCase
import java.util.Locale
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Every "EN" becomes "GB", so a shortcut of "EN" compares equal to a country code of "GB" in the
 * sorting below.
 */
fun String.replaceEnWithGb(): String = replace("EN", "GB")

@Singleton
class UserHomeSettingsRepository(
    configRepository: ConfigRepository,
    private val sharedPreferences: SharedPreferences,
    private val analytics: CyreZaAnalytics,
    private val environmentsRepository: EnvironmentProfilesRepository,
    private val getFavouriteCompetitionsUseCase: GetFavouriteCompetitionsUseCase
) {

    // The cast checks only that the value is a Resource; the CoreData type argument is not checked
    // at runtime.
    @Suppress("UNCHECKED_CAST")
    private val coreData: LiveData<Resource<CoreData>> = configRepository.coreDataLiveData.map { it as Resource<CoreData> }

    val favouriteCompetitions: LiveData<Resource<List<Competition>?>> =
        getFavouriteCompetitionsUseCase.getFavouriteCompetitions()

    // When core data is absent, the state and error still pass through with a null list, so
    // loading and error states reach observers.
    private val competitionGroups: LiveData<Resource<List<CompetitionGroup>>> =
        coreData.map { resource ->
            val coreData = resource.data ?: return@map Resource<List<CompetitionGroup>>(
                resource.state,
                null,
                resource.error
            )
            // Each push group pairs its name, id, flag and shortcut with the competitions whose
            // ids appear in its pushGroupCompetitions and with its push-bit countries; a missing
            // list becomes empty.
            val sortedGroups = coreData.pushGroupInfos?.map { pushGroupInfo ->
                CompetitionGroup(
                    pushGroupInfo.name,
                    coreData.competitions?.filter { competition ->
                        pushGroupInfo.pushGroupCompetitions.contains(competition.id)
                    } ?: emptyList(),
                    pushGroupInfo.pushBitsByCountry?.map { pushBitByCountry -> pushBitByCountry.country }
                        ?: emptyList(),
                    pushGroupInfo.id,
                    pushGroupInfo.flagCode,
                    pushGroupInfo.shortcut
                )
            }?.toMutableList()
            // The group of the device's country is moved to the front
            sortedGroups?.firstOrNull { it.shortcut.replaceEnWithGb() == Utils.getCountryCode(Locale.getDefault()) }
                ?.let {
                    // Removing and then inserting at index 0 moves only the first matching group
                    // and keeps the others in order, so [A, B, GB] becomes [GB, A, B].
                    sortedGroups.remove(it)
                    sortedGroups.add(0, it)
                }
            Resource<List<CompetitionGroup>>(resource.state, sortedGroups, resource.error)
        }

    // A null list becomes empty; for example, LOADING with null data gives Loading(emptyList()),
    // and any state besides LOADING and SUCCESS becomes Error, using an IllegalStateException when
    // no error is set.
    private fun <T> Resource<List<T>?>.toDataResource(): DataResource<List<T>> {
        val dataOrEmpty = data ?: emptyList()
        return when (state) {
            Resource.Companion.State.LOADING -> DataResource.Loading(dataOrEmpty)
            Resource.Companion.State.SUCCESS -> DataResource.Success(dataOrEmpty)
            else -> DataResource.Error(error ?: IllegalStateException("No data"), dataOrEmpty)
        }
    }

    private val pushGroups: LiveData<Resource<List<PushGroupInfo>>> =
        coreData.map(::sortPushGroups)

    init {
        // Keeps the push group list active without a lifecycle owner
        pushGroups.observeForever(::noOp)
    }

    private fun sortPushGroups(res: Resource<CoreData>): Resource<List<PushGroupInfo>> {
        val sortedPushGroups = res.data?.pushGroupInfos?.toMutableList()
        if (sortedPushGroups != null && sortedPushGroups.size > 1) {
            // In a descending sort on a Boolean, true comes before false, and the sort is stable,
            // so every matching group moves to the front while the rest keep their order.
            sortedPushGroups.sortByDescending { it.shortcut.replaceEnWithGb() == Utils.getCountryCode(Locale.getDefault()) }
        }
        // A read-only copy is returned, so callers never get the mutable list.
        return Resource(res.state, sortedPushGroups?.toList(), res.error)
    }

    // Gives observeForever a callback; the values themselves are not used.
    private fun noOp(@Suppress("UNUSED_PARAMETER") push: Resource<List<PushGroupInfo>>) {}

    // Each LiveData value is converted with toDataResource before it is emitted on the Flow.
    fun favouriteCompetitions(): Flow<DataResource<List<Competition>>> =
        favouriteCompetitions.map { it.toDataResource() }.asFlow()

    fun pushGroups(): LiveData<Resource<List<PushGroupInfo>>> = pushGroups

    fun saveFavourites(favourites: List<Competition>) {
        val currentFavourites =
            sharedPreferences.getString(
                environmentsRepository.prefixKey("PREF_ITEM_FAVORITE_COMPETITIONS"),
                null
            )
        // Ids are joined with commas, so ids 3 and -1 are stored as "3,-1".
        val newFavourites =
            favourites.map { competition -> competition.id }.joinToString(separator = ",")
        // The write is skipped when the stored string already matches. A missing key reads as null
        // and is always written, so saving no favourites stores an empty list instead of leaving
        // the defaults.
        if (newFavourites != currentFavourites) {
            sharedPreferences.edit()
                .putString(
                    environmentsRepository.prefixKey("PREF_ITEM_FAVORITE_COMPETITIONS"),
                    newFavourites
                )
                .apply()
        }
    }

    fun toggleFavourite(competition: Competition): FavoritesToggleAction {
        // While favourites have not been loaded, nothing is saved or logged and Unchanged is
        // returned.
        val favourites = favouriteCompetitions.value?.data ?: return FavoritesToggleAction.Unchanged
        val competitionIsInFavorites = favourites.find { it.id == competition.id }

        return if (competitionIsInFavorites != null) {
            saveFavourites(favourites.filter { competition.id != it.id })
            analytics.logSettingsEvent(
                "disabled",
                "favorites",
                competition.id.toString()
            )
            // For negative ids, the competition's name is stored as a deselected cup under the
            // current profile name.
            if (competition.id < 0) {
                Utils.saveDeselectedCup(
                    sharedPreferences,
                    competition.name,
                    environmentsRepository.profileName
                )
            }
            FavoritesToggleAction.RemovedFromFavorites
        } else {
            // A newly added competition goes to the end of the saved list.
            saveFavourites(favourites + competition)
            analytics.logSettingsEvent(
                "enabled",
                "favorites",
                competition.id.toString()
            )
            // Adding a negative-id competition clears the profile's stored deselected cup.
            if (competition.id < 0) {
                Utils.clearDeselectedCup(sharedPreferences, environmentsRepository.profileName)
            }
            FavoritesToggleAction.AddedToFavorites
        }
    }
}
