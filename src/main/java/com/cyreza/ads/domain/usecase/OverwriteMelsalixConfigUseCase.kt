package com.cyreza.ads.domain.usecase

import android.content.Context
import com.belderex.core.helpers.RemoteConfigHelper
import com.melsalix.adIntegration.ExternalConfiguration.SharedPreferencesConfigurationStorage
import javax.inject.Singleton

/**
 * Overwrites the melsalix config stored by [SharedPreferencesConfigurationStorage] with the one from remote config.
 * The ad configuration cache is cleared first, and nothing happens if the given fetch time was already applied.
 */
@Singleton
class OverwriteMelsalixConfigUseCase(
    private val remoteConfigHelper: RemoteConfigHelper,
    private val clearAdConfigurationCacheUseCase: ClearAdConfigurationCacheUseCase
) {
    /**
     * Volatile makes a value written on one thread visible to calls on other threads.
     */
    @Volatile
    private var cachedFetchTime = 0L

    fun overwriteConfig(lastFetchTime: Long, context: Context) {
        // The initial value is 0, so a fetch time of 0 never triggers an overwrite.
        if (lastFetchTime != cachedFetchTime) {
            val configString = remoteConfigHelper.mockMelsalixConfig
            val configStorage = SharedPreferencesConfigurationStorage(context)
            // The cache is cleared before the new JSON is stored. The fetch time is recorded only
            // after both steps finish.
            clearAdConfigurationCacheUseCase()
            configStorage.storeJsonConfig(configString)
            cachedFetchTime = lastFetchTime
        }
    }
}
