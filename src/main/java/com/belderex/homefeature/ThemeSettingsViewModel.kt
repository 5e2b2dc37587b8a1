/*
 * Backs a theme settings screen: it keeps an editable copy of the stored theme, builds a list of
 * selectable themes from team colors, and picks which push group to show first. Core data
 * requested through loadCoreData becomes a reordered push group list and then the current-id
 * stream. loadPushGroupData drives a separate chain that turns one push group's teams into themes,
 * placed after the default theme. Favorite competitions from shared preferences steer both the id
 * choice and which push group's teams are used. init must run before the theme list emits, and the
 * color setters and saveCurrentTheme need a value in localTheme first.
 */
package com.belderex.homefeature

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color

import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belderex.AppModule
import com.belderex.core.CyreZaAndroidViewModel
import com.belderex.core.util.Resource
import com.belderex.core.util.Utils
import com.belderex.core.util.map
import com.belderex.core.util.switchMap
import com.belderex.core.util.zip
import com.belderex.models.PushGroupData
import com.belderex.models.PushGroupInfoParams
import com.belderex.models.TeamTheme
import com.belderex.models.Theme
import com.belderex.models.CyreZaTheme
import com.belderex.models.UserTheme
import com.belderex.models.coredata.CoreData
import com.belderex.models.coredata.CoreDataParams
import com.belderex.models.coredata.PushGroupInfo

import java.util.Locale

class ThemeSettingsViewModel(application: Application) : CyreZaAndroidViewModel(application) {

    private val preferences: SharedPreferences =
        application.getSharedPreferences(
            "ta4PrefFile", Context.MODE_PRIVATE
        )

    private val theme: LiveData<Theme> = AppModule.themeRepo.getTheme()
    private val teamThemes: LiveData<List<TeamTheme>> = AppModule.themeRepo.getTeamThemes()

    private lateinit var cyreZaTheme: CyreZaTheme

    /**
     * Working copy that the UI edits; saveCurrentTheme writes it back to the repository.
     */
    private val localTheme = MutableLiveData<Theme>()
    private val _theme: LiveData<Theme> =
        theme.switchMap {
            // Each new stored theme overwrites the local copy, so unsaved edits are replaced
            // whenever the repository emits again.
            localTheme.value = it
            localTheme
        }

    private val params: MutableLiveData<CoreDataParams> = MutableLiveData()
    private var coreData: LiveData<Resource<CoreData>> = params.switchMap { AppModule.coreDataRepo.getCoreData(it, false) }.also(::register)
    private var pushGroupList: LiveData<Resource<List<PushGroupInfo>>> = coreData.map {
    var mutList = it.data?.pushGroupInfos?.toMutableList()
        // Move the push group of the device's country to the front
        val selectedElement =
            mutList?.firstOrNull { pushGroupInfo ->
                with(Utils) { pushGroupInfo.shortcut.correctCountryCode() } == Utils.getCountry(Locale.getDefault())
            }

        // remove drops the first equal element before it is reinserted at index 0, so [A, B, C]
        // with C matching becomes [C, A, B].
        if (selectedElement != null) {
            mutList?.remove(selectedElement)
            mutList?.add(0, selectedElement)
        }

        // State and error pass through unchanged, so a loading or failed result still reaches the
        // id stream, with null data when core data had none.
        Resource(it.state, mutList?.toList(), it.error)
    }.also(::register)

    private val idParams: MutableLiveData<Int> = MutableLiveData()
    private var id: LiveData<Resource<Int>> =
        pushGroupList.zip(idParams).map {
            when {
                "ta" == "br" -> Resource(
                    it.first.state,
                    303,
                    it.first.error
                )
                "ta" == "mx" -> Resource(
                    it.first.state,
                    311,
                    it.first.error
                )
                else -> {
                    if (it.first.state == Resource.Companion.State.SUCCESS && it.first.data != null) {
                        // Push groups with negative ids are skipped when choosing a default.
                        val initialId = it.first.data!!.firstOrNull { pushGroupInfo -> pushGroupInfo.id >= 0 }?.id
                        if (initialId != null) {
                            // Picks the first favorite competition that appears in the loaded core
                            // data with hasTeamSettings set, or -1 when none does.
                            val finalId = getFavoriteCompetitions().firstOrNull { competitionId ->
                                coreData.value?.data?.competitions?.firstOrNull { competition ->
                                    competition.id == competitionId && competition.hasTeamSettings
                                } != null
                            } ?: -1
                            // Looks for the push group whose competition list contains that
                            // favorite; otherwise favId falls back to -1.
                            val favId = it.first.data!!.firstOrNull { pushGroup -> pushGroup.pushGroupCompetitions.contains(finalId) }?.id ?: -1
                            if (favId == -1) {
                                // No favorite matched, so the first push group with a non-negative
                                // id is used, the same one found for initialId.
                                Resource(
                                    it.first.state, it.first.data!!.first { pushGroupInfo -> pushGroupInfo.id >= 0 }.id,
                                    it.first.error
                                )
                            } else {
                                Resource(
                                    it.first.state, favId,
                                    it.first.error
                                )
                            }
                        } else {
                            // Data exists but every push group id is negative, so -1 is reported
                            // with the original state.
                            Resource(it.first.state, -1, it.first.error)
                        }
                    } else {
                        // Not yet successful or no data: -1 is emitted while state and error still
                        // tell the observer why.
                        Resource(it.first.state, -1, it.first.error)
                    }
                }
            }
        }

    private val pushGroupParams: MutableLiveData<PushGroupInfoParams> = MutableLiveData()
    private var pushGroupData: LiveData<Resource<PushGroupData>> =
            pushGroupParams.switchMap { AppModule.getPushGroupRepo().getPushGroupData(it) }.also(::register)

    private val themeList: LiveData<Resource<List<Theme>>> =
            pushGroupData
                    .map {
                        val list = mutableListOf<Theme>()
                        // cyreZaTheme is lateinit, so init must run before pushGroupData emits.
                        // The default theme is always first in the list.
                        list.add(cyreZaTheme)

                        // Here the favorite ids are compared with the push group ids themselves,
                        // not with their competition lists.
                        val finalId =
                            getFavoriteCompetitions().firstOrNull { competitionId ->
                                it.data?.data?.any { pushGroup -> pushGroup.id == competitionId } == true
                            } ?: -1
                        var competition = it.data?.data?.firstOrNull { pushGroup -> pushGroup.id == finalId }
                        if (competition == null) {
                            // Without a favorite match, the first push group in the response
                            // supplies the teams.
                            competition = it.data?.data?.first()
                        }

                        // Each team becomes one TeamTheme, appended after the default theme in
                        // response order.
                        competition?.teams?.forEach { team ->

                            val primaryColor: Int = team.primaryColor.takeUnless{ color -> color.isNullOrBlank() }
                                    ?.let(Color::parseColor)
                                    ?: Color.BLACK


                            // Without a secondary color, white is chosen when its contrast with
                            // the primary exceeds 1.5, else black; a black primary gives 21
                            // (white), a pure yellow primary about 1.07 (black).
                            val secondaryColor = team.secondaryColor.takeUnless { color -> color.isNullOrBlank() }
                                    ?.let(Color::parseColor) ?: if (ColorUtils.calculateContrast(Color.WHITE, primaryColor) > 1.5) Color.WHITE else Color.BLACK

                            // A missing teamGuid becomes an empty string, and the primary and
                            // secondary colors are each passed twice.
                            list.add(TeamTheme(team.id, team.teamGuid ?: "", team.name, primaryColor, secondaryColor, primaryColor, secondaryColor))
                        }

                        Resource(it.state, list, it.error)
                    }

    fun getTheme(): LiveData<Theme> = _theme

    fun loadCoreData(country: String,
                     deviceType: Int,
                     language: String,
                     versionCode: Long) {
        val newParams = CoreDataParams(country, deviceType, language, versionCode)
        // Only a changed value is posted, so repeating the same arguments does not request core
        // data again.
        if (params.value != newParams) {
            params.value = newParams
        }
    }

    fun getThemeList(): LiveData<Resource<List<Theme>>> = themeList

    fun getCurrentId(): LiveData<Resource<Int>> = id

    fun loadPushGroupData(country: String,
                          deviceType: Int,
                          language: String,
                          versionCode: Long,
                          pushGroupId: Int) {
        val newParams = PushGroupInfoParams(CoreDataParams(country, deviceType, language, versionCode), pushGroupId)
        // Same guard as loadCoreData: equal parameters do not reload the push group data.
        if (pushGroupParams.value != newParams) {
            pushGroupParams.value = newParams
        }
    }

    fun setPrimaryColor(color: Int) {
        // Requires a theme already in localTheme, or the !! throws; each setter replaces the
        // current theme with a UserTheme, so editing a team theme turns it into a user theme.
        with(localTheme.value!!) {
            localTheme.value = UserTheme(color, secondaryColor, appBarColor, accentColor)
        }
    }

    fun setSecondaryColor(color: Int) {
        with(localTheme.value!!) {
            localTheme.value = UserTheme(primaryColor, color, appBarColor, accentColor)
        }
    }

    fun setAppBarColor(color: Int) {
        with(localTheme.value!!) {
            localTheme.value = UserTheme(primaryColor, secondaryColor, color, accentColor)
        }
    }

    fun setAccentColor(color: Int) {
        with(localTheme.value!!) {
            localTheme.value = UserTheme(primaryColor, secondaryColor, appBarColor, color)
        }
    }


    /**
     * Must run before push group data arrives, since themeList reads cyreZaTheme; setting idParams
     * gives the id stream its second input.
     */
    fun init(context: Context) {
        cyreZaTheme = AppModule.themeRepo.createDefaultTheme(context)
        idParams.value = 0
    }

    fun setTheme(theme: Theme) {
        // Skipping equal values avoids re-notifying observers of the same theme.
        if (localTheme.value != theme) {
            localTheme.value = theme
        }
    }

    fun saveCurrentTheme() {
        // Persists the edited copy; throws if no theme has been emitted or set yet.
        AppModule.themeRepo.setTheme(localTheme.value!!)
    }

    private fun getFavoriteCompetitions(): List<Int> {
        // The preference holds comma-separated competition ids; "12,empty,,7" yields [12, 7], and
        // a missing value yields an empty list.
        val favCompetitionString: String? = preferences.getString("PREF_ITEM_FAVORITE_COMPETITIONS", "")

        return favCompetitionString.orEmpty()
            .split(",")
            .filter { competitionId -> competitionId != "" && competitionId != "empty" }
            .map { competitionId -> if (competitionId.isNotEmpty()) competitionId.toInt() else -1 }
    }



}
