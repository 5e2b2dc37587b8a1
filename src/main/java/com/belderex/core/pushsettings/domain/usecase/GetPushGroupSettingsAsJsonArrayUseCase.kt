/*
 * Builds a JSON array of ints, one per digit, from a push group's settings for a profile. If
 * active-team settings are stored, a shorter stored string is padded with the tail of the initial
 * settings and saved back. Otherwise the initial settings for the device country are used and
 * saved under the default-settings key.
 */
package com.belderex.core.pushsettings.domain.usecase

import android.content.SharedPreferences
import androidx.core.content.edit
import com.belderex.core.models.coredata.PushGroupInfo
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.repositories.prefixWithProfile
import com.google.gson.JsonArray
import java.util.Locale

class GetPushGroupSettingsAsJsonArrayUseCase(
    private val environmentProfilesRepository: EnvironmentProfilesRepository,
    private val preferences: SharedPreferences,
    private val initialSettingsUseCase: GetInitialPushGroupSettingsUseCase,
) {

    private fun saveDefaultSettings(settings: String, id: Int, user: String) {
        preferences.edit {
            putString(
                ("PREF_ITEM_DEFAULT_PUSHGROUP_SETTINGS" + id).prefixWithProfile(user),
                settings
            )
        }
    }

    private fun saveActiveTeamSettings(settings: String, id: Int, user: String) {
        preferences.edit {
            putString("PREF_ITEM_ACTIVE_TEAMS_$id".prefixWithProfile(user), settings)
        }
    }

    fun getSettingsAsJsonArray(pushGroupInfo: PushGroupInfo, profileName: String): JsonArray {
        val jsonArray = JsonArray()
        val country = Locale.getDefault().country
        if (preferences.contains("PREF_ITEM_ACTIVE_TEAMS_${pushGroupInfo.id}".prefixWithProfile(profileName))) {
            var settings = preferences.getString("PREF_ITEM_ACTIVE_TEAMS_${pushGroupInfo.id}".prefixWithProfile(profileName), "")!!
            val initialSettings = initialSettingsUseCase.getInitialSettings(pushGroupInfo, country)

            // Example: stored "11" and initial "0100" give "11" + "00" = "1100"; a stored string
            // as long or longer is kept as is.
            if (initialSettings.length > settings.length) {
                settings += initialSettings.subSequence(settings.length, initialSettings.length)
                saveActiveTeamSettings(settings, pushGroupInfo.id, profileName)
            }

            for (element in settings) {
                // Each character is parsed as a number, so a non-digit character throws
                // NumberFormatException.
                jsonArray.add(element.toString().toInt())
            }
        } else {
            // Get the initial settings and convert them to an integer array.
            val initialSettings = initialSettingsUseCase.getInitialSettings(pushGroupInfo, country)
            for (setting in initialSettings) {
                jsonArray.add(setting.toString().toInt())
            }
            // Saved under the default key, not the active-teams key, so the next call takes this
            // branch again.
            saveDefaultSettings(initialSettings, pushGroupInfo.id, profileName)
        }

        return jsonArray
    }
}
