/*
 * Backs a theme settings screen: it reorders the configured push groups so the device country's
 * group comes first, picks a default push group id, and builds the theme choices for a selected
 * push group. Core data flows into pushGroupInfosLiveData, which is turned into a flow and
 * combined with the current theme to give availableGroupsFlow. Separately, selectPushGroup feeds
 * pushGroupData, whose switchMap loads one push group from the repository, and
 * themeOptionsLiveData is derived from that result. Save, track and toggle actions delegate to
 * themeRepository and log an analytics settings event.
 */
package com.belderex.homefeature.viewmodels

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.belderex.core.Constants
import com.belderex.core.NotificationService
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.CyreZaViewModel
import com.belderex.core.base.util.Resource
import com.belderex.core.base.util.Utils
import com.belderex.core.base.util.sharedPreferencesBooleanLiveData
import com.belderex.core.base.util.sharedPreferencesIntLiveData
import com.belderex.core.models.PushGroupCompetition
import com.belderex.core.models.PushGroupData
import com.belderex.core.models.PushGroupInfoParams
import com.belderex.core.models.Theme
import com.belderex.core.models.coredata.CoreData
import com.belderex.core.models.coredata.PushGroupInfo
import com.belderex.core.replaceEnWithGb
import com.belderex.core.repositories.ConfigRepository
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.repositories.PushGroupRepository
import com.belderex.core.repositories.ThemeRepository
import com.belderex.core.repositories.prefixWithProfile
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class ThemeSettingsViewModel @Inject constructor(
    configRepository: ConfigRepository,
    private val preferences: SharedPreferences,
    private val themeRepository: ThemeRepository,
    val analytics: CyreZaAnalytics,
    private val pushGroupRepository: PushGroupRepository,
    private val environmentRepository: EnvironmentProfilesRepository,
    private val scope: CoroutineScope,
    private val notificationService: NotificationService
) : CyreZaViewModel() {

    /**
     * Reads "theme_team_id" from the injected preferences, with -1 given as the default.
     */
    val teamIdLiveData =
        preferences.sharedPreferencesIntLiveData("theme_team_id", -1)
    val showTeamLiveData =
        preferences.sharedPreferencesBooleanLiveData("theme_show_team", false)
    private val coreDataLiveData = configRepository.coreDataLiveData

    // push groups and their ids for the selected country/language
    // we filter by the country to display the favorite country group first
    private val pushGroupInfosLiveData =
        coreDataLiveData.map { res: Resource<CoreData?> ->
            val source = res.data?.pushGroupInfos
            // This stays null when there is no core data.
            // When no group matches the device country, the source order is kept.
            var origin: MutableList<PushGroupInfo>? = source?.toMutableList()
            // When there is no core data, origin stays null. It is passed on as null data, and
            // downstream code treats null data as having no valid groups.
            if (source != null) {
                // Each shortcut goes through replaceEnWithGb before it is compared with the
                // default locale's country code. Only the first match is moved.
                val defaultGroup =
                    source.firstOrNull { it.shortcut.replaceEnWithGb() == Utils.getCountryCode(Locale.getDefault()) }
                // Example: with [A, B, C] where B matches, the result is [B, A, C]. minus drops
                // only the first element equal to B.
                if (defaultGroup != null) {
                    // add all groups (minus the default one)
                    origin = (listOf(defaultGroup) + source.minus(defaultGroup)).toMutableList()
                }
            }
            // Only the data is replaced; the loading state and error pass through unchanged.
            Resource(res.state, origin, res.error)
        }


    /**
     * Init blocks and property initializers run in declaration order, so this block must stay
     * below the property it observes, or it would see null.
     */
    init {
        observeLiveData(pushGroupInfosLiveData)
    }

    private val pushGroupData = MutableLiveData<PushGroupInfoParams>()
    /**
     * Nothing is loaded until selectPushGroup sets a value. Each new value switches to a fresh
     * repository source and drops the previous one.
     */
    private val pushGroupInfoLiveData = pushGroupData.switchMap {
         pushGroupRepository.getPushGroup(it)
    }
    init {
        observeLiveData(pushGroupInfoLiveData)
    }

    private val selectedThemeFlow = themeRepository.theme
    private val configurationFlow = pushGroupInfosLiveData.asFlow()

    /**
     * Emits the push group id to preselect, again whenever the groups or the theme change. The
     * choice goes in this order: the group holding the theme's competition, then the group holding
     * the first favorite competition with team settings, then the first group with a non-negative
     * id.
     */
    val availableGroupsFlow =
        configurationFlow.combine(
            selectedThemeFlow
        ) { pushInfoRes, selectedTheme ->
            if (pushInfoRes.data?.any { it.id >= 0 } == true) {

                // the push group of the theme's competition
                val competitionId = themeRepository.competitionId
                Resource(pushInfoRes.state,
                    pushInfoRes.data!!.firstOrNull { it.pushGroupCompetitions.contains(competitionId) }?.id ?: -1,
                      pushInfoRes.error).let {
                    if (it.data != -1) it
                    else {
                        // Reads the current coreDataLiveData value at emission time. Example:
                        // favorites [7, 3], where only 3 has team settings, gives 3.
                        val favoriteWithTeams = getFavoriteCompetitionIds().firstOrNull { id ->
                            coreDataLiveData.value?.data?.competitions?.any {
                                it.id == id && it.hasTeamSettings
                            } == true
                        } ?: -1
                        // otherwise a favorite competition with team settings or the first valid group
                        val favoritePushGroup = pushInfoRes.data!!.firstOrNull { pi: PushGroupInfo ->
                            pi.pushGroupCompetitions.contains(favoriteWithTeams)
                        }?.id ?: -1
                        if (favoritePushGroup == -1) Resource(
                            pushInfoRes.state, pushInfoRes.data!!.first { it.id >= 0 }.id,
                            pushInfoRes.error
                        ) else Resource(pushInfoRes.state,
                            favoritePushGroup, pushInfoRes.error)
                    }
                }
            } else
                Resource(pushInfoRes.state, -1, pushInfoRes.error)
        }

    /**
     * The list always starts with a default Theme(), followed by one Theme per team of the chosen
     * competition. When teams is null, only the default is present.
     */
    val themeOptionsLiveData = pushGroupInfoLiveData.map { listResults ->
        val result: MutableList<Theme> = mutableListOf()

        listResults.data.let { data ->
            result.add(Theme())

            // data can be null; findFavoriteCompetition then returns null and no teams are added.
            findFavoriteCompetition(data)?.let { competition ->
                competition.teams?.map {
                    Theme(
                        it.id, competitionId = competition.id,
                        teamGuid = it.teamGuid ?: "",
                        teamName = it.name,
                        primaryColor = it.getPrimaryColor(),
                        secondaryColor = it.getSecondaryColor()
                    )
                }
            }?.let { result.addAll(it) }
        }

        Resource(listResults.state, result, listResults.error)
    }

    /**
     * Returns null only when detail, its data, or that data list is empty.
     */
    private fun findFavoriteCompetition(detail: PushGroupData?): PushGroupCompetition? {
        var pushGroup: PushGroupCompetition? = null

        // get the theme's competition
        val competitionId = themeRepository.competitionId
        pushGroup = detail?.data?.firstOrNull { it.id == competitionId }

        // otherwise the first one in the favorites list or failing that the first one
        if (pushGroup == null) {
            // select from favorites
            val favoriteComp =
                getFavoriteCompetitionIds().firstOrNull {
                    // Example: favorites [7, 3] and competitions [3, 5] give 3, because 7 is
                    // absent.
                    detail?.data?.firstOrNull { pc: PushGroupCompetition -> pc.id == it } != null
                } ?: -1

            pushGroup = detail?.data?.firstOrNull { it.id == favoriteComp }

            // select the first available one
            if (pushGroup == null)
                pushGroup = detail?.data?.firstOrNull()
        }

        return pushGroup
    }


    /**
     * get the favorite competition ids so we can take the first of these
     * if its shown in the selected push group
     */
    private fun getFavoriteCompetitionIds(): List<Int> {
        // The key goes through prefixWithProfile with the current environment profile name. A
        // missing value becomes "".
        val compSubscribed: String =
            preferences.getString(
                "PREF_ITEM_FAVORITE_COMPETITIONS".prefixWithProfile(environmentRepository.getProfileName()),
                ""
            ) ?: ""

        // Example: "12,,empty,5" gives [12, 5]. Any other non-numeric entry makes toInt throw
        // NumberFormatException.
        return compSubscribed.split(",")
            .asSequence()
            .filter { it != "" && it != "empty" }
            .map { if (it.isNotEmpty()) it.toInt() else -1 }.toList()
    }

    fun selectPushGroup(favoriteCompetitionId: Int) {
        val params = PushGroupInfoParams(favoriteCompetitionId)
        // Assigning only on change keeps switchMap from reloading the same push group when the
        // value compares equal.
        if (pushGroupData.value != params) {
            pushGroupData.value = params
        }
    }

    fun clearThemeSelection() {
        themeRepository.reloadTheme()
    }

    fun saveAndApplyTheme(theme: Theme) {
        // The theme is set, then saved, then its colors are saved, before the event is logged with
        // the team id.
        themeRepository.setTheme(theme)
        themeRepository.saveTheme(theme)
        themeRepository.saveColors()
        analytics.logSettingsEvent("select", "custom_theme", theme.teamId.toString())

        // Runs in the injected scope, so this method returns before the sync finishes.
        scope.launch {
            notificationService.syncSettings("custom_theme_settings", "theming_changed", "general")
        }
    }

    /**
     * saves the colors and tracks the selected one
     */
    fun trackSelectedColor(isPrimary: Boolean) {
        themeRepository.saveColors()
        // A null theme yields an empty label. The chosen color's string loses a leading "0xff" if
        // one is present.
        val theme = themeRepository.theme.value
        val themeColor =
            theme?.let { (if (isPrimary) it.primaryColor else it.secondaryColor).toString() }
                ?.removePrefix("0xff") ?: ""

        analytics.logSettingsEvent("select", "custom_theme", themeColor)
    }

    fun setShowTeamMatches(showFavoriteTeam: Boolean) {
        themeRepository.setShowFavoriteTeam(showFavoriteTeam)
        // The first event argument comes from Constants.Analytics.toLabel applied to the new flag.
        analytics.logSettingsEvent(
            Constants.Analytics.toLabel(showFavoriteTeam), "custom_theme",
            "show_team_matches_button"
        )
    }

    /**
     * Both colors default to 0 when omitted.
     */
    fun saveColors(primaryColor: Int = 0, secondaryColor: Int = 0) {
        themeRepository.applyUserTheme(primaryColor, secondaryColor)
    }
}
