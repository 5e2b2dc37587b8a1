/*
 * For each push setting, reads its push group's stored digit string on the IO dispatcher, sets the
 * digit at the setting's index to 1 and saves the list back. A failure for one setting is recorded
 * and the loop goes on, and one sync follows at the end.
 */
package com.belderex.core.pushsettings.domain.usecase

import com.belderex.core.pushsettings.domain.model.PushSetting
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Enables the push bit of each setting in its push group, then syncs the changed settings
suspend fun enablePushBits(
    pushSettings: List<PushSetting>,
    enablePushBitsForTeamInPushGroups: EnablePushBitsForTeamInPushGroups,
) {
    pushSettings.forEach { setting ->
        try {
            val settingsSingle = withContext(Dispatchers.IO) {
                // blockingGet waits on the IO thread for the Single and rethrows its error, so
                // that error reaches the catch below.
                enablePushBitsForTeamInPushGroups.settingsUseCaseOf.getSettingsSingle(setting.id)
                    .blockingGet()
            }
            settingsSingle?.let { settings ->
                val settingsIntArray = settings.map { it.toString().toInt() }.toMutableList()

                // Each character became one int, so "0100" with index 2 gives [0, 1, 1, 0]; an
                // index past the end throws and is caught.
                settingsIntArray[setting.index] = 1
                enablePushBitsForTeamInPushGroups.pushSettingsRepositoryOf.saveActiveTeams(
                    settings = settingsIntArray,
                    pushGroupId = setting.id,
                )
            }
        } catch (ex: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }
    // Runs once, after the loop, even when every setting failed.
    enablePushBitsForTeamInPushGroups.notificationServiceOf.syncSettings(
        analyticsReason = "changed_settings",
        appOrigin = "leagues",
        analyticsSettingType = "team",
        profileName = enablePushBitsForTeamInPushGroups.environmentProfilesRepositoryOf.getProfileName(),
    )
}
