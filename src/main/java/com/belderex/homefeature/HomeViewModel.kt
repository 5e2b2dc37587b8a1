/*
 * Supplies the home screen's core data and the lists derived from it, all driven by one parameters
 * LiveData. Nothing is fetched until loadCoreData or forceLoadCoreData sets those parameters.
 * Favourites combine each core data result with a comma-separated id string in a private
 * preferences file. storeFavourites and toggleFavoriteCompetition write that same string back.
 * Competition groups and push groups are reordered so the group matching the device locale's
 * country comes first.
 */
package com.belderex.homefeature

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belderex.AppModule
import com.belderex.core.CyreZaAndroidViewModel
import com.belderex.core.util.Resource
import com.belderex.core.util.Utils
import com.belderex.core.util.getStringLiveData
import com.belderex.core.util.map
import com.belderex.core.util.switchMap
import com.belderex.core.util.zip
import com.belderex.homefeature.models.CompetitionGroup
import com.belderex.models.coredata.Competition
import com.belderex.models.coredata.CoreData
import com.belderex.models.coredata.CoreDataParams
import com.belderex.models.coredata.PushGroupInfo

import java.util.Locale

class HomeViewModel(application: Application) : CyreZaAndroidViewModel(application) {
    companion object {
        private const val PREF_USER_SETTINGS_KEY = "ta4PrefFile"
    }

    /**
     * The same file name is opened again from the caller's Context in toggleFavoriteCompetition,
     * so both calls reach the same stored settings.
     */
    private val preferences = application.getSharedPreferences(PREF_USER_SETTINGS_KEY, Context.MODE_PRIVATE)
    private val params = MutableLiveData<CoreDataParams>()
    /**
     * Each new params value runs a fresh repository request, so the loaders below decide whether a
     * request happens at all.
     */
    val coreData: LiveData<Resource<CoreData>> = this.params.switchMap { AppModule.coreDataRepo.getCoreData(it, false) }
    val favourites: LiveData<Resource<List<Competition>>>

    init {
        register(coreData)

        // Pairs every core data result with the current favourites string, so the list is rebuilt
        // both when data arrives and when storeFavourites rewrites the preference.
        favourites = coreData.zip(
            preferences.getStringLiveData(
                "PREF_ITEM_FAVORITE_COMPETITIONS",
                ""
            )
        ).map { (coreDataResource, payload) ->
            when {
                // An error result is passed on with its error and no list; the !! expects the
                // repository to set error whenever state is ERROR.
                coreDataResource.state == Resource.Companion.State.ERROR -> {
                    Resource.error(coreDataResource.error!!, null)
                }
                coreDataResource.state != Resource.Companion.State.ERROR && coreDataResource.data != null -> {
                    // No favourites stored yet: use every competition shown on home for the current country
                    if (!preferences.contains("PREF_ITEM_FAVORITE_COMPETITIONS")) {
                        // The filter is computed from the country of the last loaded params, and
                        // only competitions whose onHome contains it become the default
                        // favourites.
                        val countryFilter = Utils.getCountryFilter(params.value!!.country)
                        val competitions = coreDataResource.data!!.competitions.filter { competition -> competition.onHome.contains(countryFilter) }
                        AppModule.imageLoaderService.setCompetitionsToPrefetch(competitions)
                        return@map Resource(
                            coreDataResource.state,
                            competitions,
                            coreDataResource.error
                        )
                    }

                    // A stored key holding an empty string means the user cleared every favourite,
                    // so an empty list is returned instead of the country defaults; storing an
                    // empty list joins to exactly that string.
                    if (payload!!.isBlank()) {
                        AppModule.imageLoaderService.setCompetitionsToPrefetch(emptyList())
                        return@map Resource(
                            coreDataResource.state, listOf(), coreDataResource.error
                        )
                    }

                    // Example: "12,empty,7" drops "empty", parses 12 and 7 as ids and keeps the
                    // matching competitions in stored order. Ids missing from the current core
                    // data are dropped silently.
                    val competitionList = payload
                        .split(",")
                        .asSequence()
                        .filter { it != "" && it != "empty" }
                        .map { if (it.isEmpty()) null else coreDataResource.data!!.competitions.find { c -> c.id == it.toInt() } }
                        .filterNotNull().toList()
                    AppModule.imageLoaderService.setCompetitionsToPrefetch(competitionList)

                    Resource(coreDataResource.state, competitionList, null)
                }
                else -> {
                    // Reached when the state is not ERROR but there is no data yet, such as while
                    // loading; the state is passed on with a null list.
                    Resource(coreDataResource.state, null, null)
                }
            }
        }
    }

    fun loadCoreData(country: String, deviceType: Int, language: String, versionCode: Long) {
        val newParams = CoreDataParams(country, deviceType, language, versionCode)
        // Identical parameters are ignored, so repeated calls (for example on every screen start)
        // do not trigger another request.
        if (params.value != newParams) {
            params.value = newParams
        }
    }

    fun forceLoadCoreData(
        country: String,
        deviceType: Int,
        language: String,
        versionCode: Long
    ) {
        val newParams = CoreDataParams(country, deviceType, language, versionCode)
        // Always assigns, even when equal to the current value, so the repository request runs
        // again.
        params.value = newParams
    }

    /**
     * Example: ids 3 and -5 are stored as "3,-5". The write is skipped when the string is
     * unchanged, and apply() saves without blocking.
     */
    fun storeFavourites(favourites: List<Competition>) {
        val serializedPayload = favourites
            .map { competition -> competition.id }
            .joinToString(",")

        // storing the favorite competition ids
        if (serializedPayload != preferences.getString("PREF_ITEM_FAVORITE_COMPETITIONS", null)) {
            preferences.edit().putString("PREF_ITEM_FAVORITE_COMPETITIONS", serializedPayload)
                .apply()
        }
    }

    /**
     * Returns 1 when the competition was added, -1 when it was removed and 0 when favourites have
     * no data yet, in which case nothing is stored.
     */
    fun toggleFavoriteCompetition(competition: Competition, context: Context): Int {
        val competitions = favourites.value?.data ?: return 0

        val competitionContained = competitions.find { competition.id == it.id } != null
        return if (!competitionContained) {
            storeFavourites(competitions.plus(competition))
            AppModule.firebase.analytics().logSettingsEvent("enabled", "favorites", competition.id.toString())

            // Only negative ids touch the cup deep-link helpers: clearCupDeeplink on add,
            // blockCupDeepLink on remove.
            if (competition.id < 0) {
                Utils.clearCupDeeplink(context.getSharedPreferences(PREF_USER_SETTINGS_KEY, Context.MODE_PRIVATE))
            }

            1
        } else {
            storeFavourites(competitions.filter { it.id != competition.id })
            AppModule.firebase.analytics().logSettingsEvent("disabled", "favorites", competition.id.toString())

            if (competition.id < 0) {
                Utils.blockCupDeepLink(context.getSharedPreferences(PREF_USER_SETTINGS_KEY, Context.MODE_PRIVATE), competition.name)
            }

            -1
        }
    }

    /**
     * Builds one group per push group info, holding the competitions whose ids appear in that
     * group's pushGroupCompetitions, in core data order.
     */
    val competitionGroupList: LiveData<Resource<List<CompetitionGroup>>> = coreData.map {
        if (it.data != null) {
            val competitionGroups = it.data!!.pushGroupInfos.map { info ->
                CompetitionGroup(
                    info.name,
                    it.data!!.competitions.filter { competition ->
                        info.pushGroupCompetitions.contains(competition.id)
                    },
                    info.defaultFor,
                    info.id,
                    info.flagCode,
                    info.shortcut
                )
            }.toMutableList()

            // Only the first group whose corrected shortcut equals the device locale's country is
            // moved to index 0; the others keep their order.
            val deviceCountryGroup = competitionGroups.find { with(Utils) { it.shortcut.correctCountryCode() } == Utils.getCountry(Locale.getDefault()) }
            deviceCountryGroup?.let {
                competitionGroups.remove(it)
                competitionGroups.add(0, it)
            }
            Resource(
                it.state,
                competitionGroups,
                it.error
            )
        } else {
            // no data available
            Resource(
                it.state,
                null,
                it.error
            )
        }
    }

    val pushGroupList: LiveData<Resource<List<PushGroupInfo>>> = coreData.map {
        // Copied to a mutable list so the reordering does not change the list inside the core
        // data.
        val list = it.data?.pushGroupInfos?.toMutableList()
        val deviceCountryGroup = list?.find { group -> with(Utils) { group.shortcut.correctCountryCode() } == Utils.getCountry(Locale.getDefault()) }
        deviceCountryGroup?.let { group ->
            list?.remove(group)
            list?.add(0, group)
        }
        Resource(
            it.state, list
                ?.toList(), it.error
        )
    }.also(::register)
}
