/*
 * Holds the per-team push notification switches for one push group and reports whether
 * notifications may currently show. Calling selectGroup sets groupParams, which reloads groupInfo
 * through switchMap. Each groupInfo emission reloads the stored settings into settingsArray, and
 * the toggle methods edit, save and mirror that list into settingsState for Compose. syncIfNeeded
 * compares settingsArray with the syncedSettings snapshot and notifies the notification service
 * only when they differ.
 */
package com.belderex.homefeature.viewmodels

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.belderex.core.Constants
import com.belderex.core.NotificationService
import com.belderex.core.PermissionManager
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.CyreZaViewModel
import com.belderex.core.base.util.booleanLiveData
import com.belderex.core.base.util.zipWith
import com.belderex.core.models.PushGroupCompetition
import com.belderex.core.models.PushGroupInfoParams
import com.belderex.core.repositories.ConfigRepository
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.repositories.PushGroupRepository
import com.belderex.core.repositories.UserPushSettingsRepository
import com.belderex.core.repositories.environmentLongLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@HiltViewModel
class PushGroupViewModel @Inject constructor(
    private val pushGroupRepository: PushGroupRepository,
    private val userPushSettingsRepository: UserPushSettingsRepository,
    sharedPreferences: SharedPreferences,
    private val environmentProfilesRepository: EnvironmentProfilesRepository,
    private val notificationService: NotificationService,
    private val configRepository: ConfigRepository,
    val analytics: CyreZaAnalytics,
    private val permissionManager: PermissionManager,
    private val scope: CoroutineScope
) : CyreZaViewModel() {


    /**
     * Working list indexed by team bit; the toggle methods write 1 for enabled and 0 for disabled.
     */
    private val settingsArray = arrayListOf<Int>()
    /**
     * Snapshot of the settings as of the last sync; syncIfNeeded compares it element by element
     * with settingsArray.
     */
    private val syncedSettings = arrayListOf<Int>()
    /**
     * Compose-observable copy that is cleared and refilled after every change to settingsArray, so
     * the UI recomposes.
     */
    val settingsState = mutableStateListOf<Int>()

    /**
     * A stored empty string maps to 0L and any other value maps to Long.MAX_VALUE.
     */
    private val muteDuration = sharedPreferences.environmentLongLiveData("PREF_ITEM_NOTIFICATION_MUTE_DURATION") {
        if (it == "") 0L else Long.MAX_VALUE
    }

    /**
     * Mute check against epoch seconds: 0 is always below now, so not muted; Long.MAX_VALUE never
     * is, so muted. The result is true only when permission is granted and the app is not muted.
     */
    val notificationsAllowed: LiveData<Boolean> = permissionManager.notificationsEnabled.zipWith(
        muteDuration.map { it < System.currentTimeMillis() / 1000 }
    )
        .map { it.first && it.second }

    private val groupParams = MutableLiveData<PushGroupInfoParams>()
    /**
     * Every assignment to groupParams, even of an equal value, starts a new repository query.
     */
    var groupInfo = groupParams.switchMap { params ->
        pushGroupRepository.getPushGroup(params)
    }
        private set
    /**
     * Stays -1 until selectGroup runs.
     */
    private var pushGroupId = -1

    private val debugActivateAllTeams = booleanLiveData(
        sharedPreferences,
        environmentProfilesRepository.prefixKey(
            "DEBUG_KEY_ACTIVATE_ALL_TEAMS"
        ),
        false
    )

    init {
        // The emitted group info is ignored; settings are read by pushGroupId and then replace
        // settingsArray, each element converted through its string form to an Int.
        groupInfo.observe(this) {
            userPushSettingsRepository.getPushGroupSettings(pushGroupId).doOnSuccess { settings ->
                settingsArray.clear()
                settings.forEachIndexed { index, c -> settingsArray.add(index, c.toString().toInt()) }

                // Only the first load seeds the snapshot, so later reloads don't hide unsynced
                // local edits.
                if(syncedSettings.isEmpty()) {
                    syncedSettings.addAll(settingsArray)
                }

                settingsState.clear()
                settingsState.addAll(settingsArray)
            }.subscribe()
        }
        observeLiveData(groupInfo)
    }

    fun getDebugActivateAllTeams() = debugActivateAllTeams
    fun getConfig() = configRepository.coreDataLiveData

    private fun saveSettings(settings: List<Int>) {
        userPushSettingsRepository.saveActiveTeams(settings, pushGroupId)
    }

    fun selectGroup(pushGroupId: Int) {
        this.pushGroupId = pushGroupId
        // avoid double refresh
        PushGroupInfoParams(pushGroupId).let {
            // Selecting the group that is already selected doesn't trigger a second load.
            if(groupParams.value != it) {
                groupParams.value = it
            }
        }
    }

    fun refresh() {
        if(groupParams.value != null) {
            // Reassigning the current value re-emits it, which forces switchMap to reload the
            // group.
            groupParams.value = groupParams.value
        }
    }

    fun syncIfNeeded() {
        if(syncedSettings != settingsArray) {
            // Runs on the injected scope rather than viewModelScope. The snapshot is updated only
            // after the sync call returns.
            scope.launch {
                val profile = environmentProfilesRepository.getProfileName()
                notificationService.syncSettings("changed_settings", "custom_push_settings", "team", profile)

                syncedSettings.clear()
                syncedSettings.addAll(settingsArray)
            }
        }
    }

    fun toggleAllTeamsEnabled(pushGroupCompetition: PushGroupCompetition, isChecked: Boolean) {
        // Every team of the competition gets the same value, then the whole list is saved once and
        // one analytics event is logged.
        viewModelScope.launch {
            pushGroupCompetition.teams.map { it.bitValue }.forEach {
                // As in setTeamEnabled, a bitValue beyond settingsArray pads it with zeros first.
                while (settingsArray.lastIndex < it) {
                    settingsArray.add(0)
                }
                settingsArray[it] = if (isChecked) 1 else 0
            }
            saveSettings(settingsArray)

            settingsState.clear()
            settingsState.addAll(settingsArray)

            analytics.logSettingsEvent(
                if (isChecked) "select_all_push_teams" else "deselect_all_push_teams",
                "all_teams_switch", pushGroupCompetition.id.toString(), pushGroupCompetition.pushGroupNumber
            )
        }
    }

    fun setTeamEnabled(teamId: Int, teamBit: Int, isChecked: Boolean) {

        // An out-of-range bit is recorded as a non-fatal exception but still handled. For example,
        // with size 3 and teamBit 5, three zeros are appended, giving size 6.
        if (teamBit > settingsArray.lastIndex) {
            FirebaseCrashlytics.getInstance()
                .recordException(IndexOutOfBoundsException("settingsArray is ${settingsArray.size} while trying to access $teamBit "))
        }
        while (settingsArray.lastIndex < teamBit) {
            settingsArray.add(0)
        }

        settingsArray[teamBit] = if (isChecked) 1 else 0
        saveSettings(settingsArray)

        settingsState.clear()
        settingsState.addAll(settingsArray)

        // The event label comes from the checked state, and the event also carries the team id,
        // group and bit.
        analytics.logSettingsEvent(
            Constants.Analytics.toLabel(isChecked),
            "team",
            teamId.toString(),
            pushGroupId,
            teamBit
        )
    }
}
