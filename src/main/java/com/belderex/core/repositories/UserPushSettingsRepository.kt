/*
 * Keeps per-profile push notification settings in SharedPreferences as digit strings, one digit
 * per position, and builds a JSON view of a profile's settings.
 * activateAllNotificationsInACompetition waits for push group data and reads the group's current
 * digit string. It then overwrites the digit at each team bitValue of the matching competition,
 * saves the result and launches a settings sync on the shared scope. Reads fall back from the
 * active-teams key to a per-group default key, and every key carries a profile prefix.
 */
package com.belderex.core.repositories

import android.content.SharedPreferences

import com.belderex.core.NotificationService
import com.belderex.core.base.util.Utils
import com.belderex.core.base.util.observeUntil
import com.belderex.core.models.PushGroupData
import com.belderex.core.models.PushGroupInfoParams
import com.belderex.core.models.coredata.Competition
import com.belderex.core.pushsettings.domain.usecase.GetPushGroupSettingsAsJsonArrayUseCase
import com.belderex.core.pushsettings.domain.usecase.GetSettingsForPushGroupUseCase
import com.belderex.core.usecase.pushcategories.RefreshDefaultPushTypeSettingsUseCase
import com.google.gson.JsonObject

import io.reactivex.Single

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Singleton
class UserPushSettingsRepository(
    private val configRepository: ConfigRepository,
    private val environmentProfilesRepository: EnvironmentProfilesRepository,
    private val preferences: SharedPreferences,
    private val pushGroupRepository: PushGroupRepository,
    private val notificationService: NotificationService,
    private val scope: CoroutineScope,
    private val getPushGroupSettingsAsJsonArrayUseCase: GetPushGroupSettingsAsJsonArrayUseCase,
    private val getSettingsForPushGroupUseCase: GetSettingsForPushGroupUseCase,
    private val refreshDefaultPushTypeSettingsUseCase: RefreshDefaultPushTypeSettingsUseCase,
) {

    fun activateAllNotificationsInACompetition(
        pushGroupId: Int,
        competition: Competition,
        bit: Int,
    ) {
        // The first lambda decides when the resource carries PushGroupData, and the second lambda
        // handles that resource.
        pushGroupRepository.getPushGroup(
            PushGroupInfoParams(pushGroupId)
        ).observeUntil(
            { (it?.data as? PushGroupData) != null },
            { pushGroupDataResource ->
                (pushGroupDataResource.data as PushGroupData?)?.let { pushGroupData ->
                    pushGroupData.data?.let { pushGroups ->
                        getPushGroupSettings(
                            pushGroupId
                        ).doOnSuccess { settings ->
                            // One digit per team bit position
                            val allStringsSplit = settings.map { it.toString().toInt() }.toMutableList()
                            // The competition is matched to a push group whose id equals
                            // competition.id; with no match nothing is saved or synced.
                            pushGroups.firstOrNull { it.id == competition.id }
                                ?.let { pushGroupCompetition ->
                                    pushGroupCompetition.teams.map { it.bitValue }.forEach { bitValue ->
                                        // A bit beyond the stored digits pads them with zeros first.
                                        while (allStringsSplit.lastIndex < bitValue) {
                                            allStringsSplit.add(0)
                                        }
                                        // Example: stored "101", a team with bitValue 4 and bit 1
                                        // gives [1,0,1,0,1], which is saved as "10101".
                                        allStringsSplit[bitValue] = bit
                                    }
                                    // The sync below is launched on scope after the synchronous
                                    // save call and does not block this callback.
                                    saveActiveTeams(allStringsSplit, pushGroupId)
                                    scope.launch {
                                        notificationService.syncSettings(
                                            analyticsReason = "changed_settings",
                                            appOrigin = "leagues",
                                            analyticsSettingType = "team",
                                            profileName = environmentProfilesRepository.profileName
                                        )
                                    }
                                }
                        }.subscribe()
                    }
                }
            }
        )
    }

    suspend fun getAllNotificationSettingsForProfile(
        profileName: String,
        reloadConfigData: Boolean,
    ): JsonObject? {
        val data = JsonObject()
        // Another profile's config comes straight from the network, while the current profile
        // waits for the load job and then reads the cached state.
        val config = if (profileName != environmentProfilesRepository.profileName) {
            configRepository.fetchConfigDataFromNetwork()
        } else {
            configRepository.loadConfigData(reloadConfigData).join()
            configRepository.coreDataState.value
        }
        // Groups with id -1 are skipped, and each remaining group's JSON array is stored under its
        // id as a string key.
        config?.pushGroupInfos?.filter { it.id != -1 }
            ?.forEach {
                val groupJsonData = getPushGroupSettingsAsJsonArrayUseCase.getSettingsAsJsonArray(
                    pushGroupInfo = it, profileName = profileName
                )
                data.add(it.id.toString(), groupJsonData)
            }
        val settingsListFromPrefs =
            Utils.getNotificationSettingsList(
                this@UserPushSettingsRepository.preferences, profileName)
        // Defaults are refreshed only when the profile has no stored settings list, after the JSON
        // has been built; data is returned either way.
        if (settingsListFromPrefs.isEmpty()) {
            this@UserPushSettingsRepository.refreshDefaultPushTypeSettings(profileName)
        }
        return data
    }

    fun getNotificationCategorySettings(profile: String): List<Int> {
        // split("") yields empty strings at both ends, which the filter drops, so "101" becomes
        // [1,0,1]. Any non-numeric piece throws and yields an empty list.
        return Utils.getNotificationSettingsList(preferences, profile).ifEmpty {
            try {
                preferences.getString(
                    "PREF_ITEM_DEFAULT_NOTIFICATION_CATEGORY_SETTINGS".prefixWithProfile(profile), ""
                )?.split("")
                    ?.filter { it.isNotEmpty() }
                    ?.map { it.toInt() } ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        }

    }

    private suspend fun refreshDefaultPushTypeSettings(profileName: String) {
        refreshDefaultPushTypeSettingsUseCase.refreshDefaultPushSettings(profileName)
    }

    /**
     * A blank active-teams value falls back to the default key, and "0110" becomes [0,1,1,0]. A
     * null from the first read skips the fallback and returns an empty list, and a non-digit
     * character also returns empty.
     */
    fun getActiveTeams(pushgroupId: Int, profileName: String): List<Int> {
        var settings = preferences.getString(
            "PREF_ITEM_ACTIVE_TEAMS_$pushgroupId".prefixWithProfile(profileName), ""
        )
        if (settings != null && settings.isBlank()) {
            settings = preferences.getString(
                "PREF_ITEM_DEFAULT_PUSHGROUP_SETTINGS$pushgroupId".prefixWithProfile(profileName), ""
            )
        }
        if (settings.isNullOrBlank()) {
            return emptyList()
        }

        return try {
            settings.map { it.digitToInt() }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * The default profile is read when the call is made, so it follows the current environment
     * profile.
     */
    fun getPushGroupSettings(id: Int, profileName: String = environmentProfilesRepository.profileName): Single<String> {
        return getSettingsForPushGroupUseCase.getSettingsSingle(id, profileName)
    }

    fun saveActiveTeams(
        settings: List<Int>,
        pushGroupId: Int,
    ) {
        // The key is prefixed for the current environment profile, not a caller-given one, and
        // apply() persists asynchronously.
        preferences.edit()
            .putString(
                environmentProfilesRepository.prefixKey(
                    "PREF_ITEM_ACTIVE_TEAMS_$pushGroupId"
                ), settings.joinToString("")
            )
            .apply()
    }

}
