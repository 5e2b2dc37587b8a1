package com.belderex.core.pushsettings.domain.usecase

import android.content.SharedPreferences
import com.belderex.core.repositories.ConfigRepository
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.repositories.prefixWithProfile
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

class GetSettingsForPushGroupUseCase(
    private val preferences: SharedPreferences,
    private val configRepository: ConfigRepository,
    private val scope: CoroutineScope,
    private val initialSettingsUseCase: GetInitialPushGroupSettingsUseCase,
    private val environmentProfilesRepository: EnvironmentProfilesRepository,
) {
    fun getSettingsSingle(
        id: Int,
        profileName: String = environmentProfilesRepository.getProfileName(),
    ): Single<String> {
        // The work runs on subscription; a stored value is emitted on the subscribing thread.
        return Single.create { emitter ->
            if (preferences.contains("PREF_ITEM_ACTIVE_TEAMS_$id".prefixWithProfile(profileName))) {
                // contains() was checked first, so "" is used only when the stored value is null.
                val settings = preferences.getString("PREF_ITEM_ACTIVE_TEAMS_$id".prefixWithProfile(profileName), "") ?: ""
                emitter.onSuccess(settings)
            } else {
                // Nothing stored yet: load the config and emit the initial settings of this push group
                scope.launch {
                    // Wait for the fetch so config.value holds the fetched data before it is read.
                    configRepository.loadConfigData().join()
                    configRepository.resourceFlow.value.data?.pushGroupInfos
                        ?.firstOrNull { it.id == id }?.let { info ->
                            val country = Locale.getDefault().country
                            // The initial value is not stored here.
                            emitter.onSuccess(initialSettingsUseCase.getInitialSettings(info, country))
                        }
                        // No config, or none that lists a push group with this id: end with an error.
                        ?: emitter.onError(NoSuchElementException("No push group $id in the config"))
                }
            }
        }
    }
}
