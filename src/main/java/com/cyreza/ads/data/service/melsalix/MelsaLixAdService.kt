package com.cyreza.ads.data.service.melsalix

import android.content.Context
import com.belderex.core.a_newstructure.data.repository.DebugMenuRepository
import com.cyreza.ads.data.service.AdService
import com.melsalix.adIntegration.ExternalConfiguration.ConfigurationManager
import com.melsalix.adIntegration.Melsalix
import javax.inject.Singleton

/**
 * MelsaLix implementation of AdService.
 * Handles MelsaLix-specific ad configuration, targeting, and request setup.
 */
@Singleton
class MelsaLixAdService(
    private val debugMenuRepository: DebugMenuRepository
) : AdService {

    /**
     * Stays null until initialize runs. Calls made before that pass null to the library.
     */
    private var context: Context? = null

    /**
     * Clear the MelsaLix configuration cache to force fresh config on next request
     */
    fun clearConfigCache() {
        Melsalix.clearConfigurationCache(context)
    }

    /**
     * Initialize ad service with essential configuration and targeting
     */
    fun initialize(
        context: Context,
        targetingInfo: Map<String, List<String>>
    ) {
        this.context = context

        // Set before the request builder is read, so targeting is added after the application name
        // is known.
        Melsalix.setApplicationName(context, "cyreza")

        // The builder belongs to the shared Melsalix instance, so targeting added here applies to
        // later requests made through it.
        val requestBuilder = Melsalix.getInstance().adManagerAdRequestBuilder

        // If test ads are enabled, add test targeting
        if (debugMenuRepository.isMelsaLixTestAds) {
            requestBuilder.addCustomTargeting("demo", "uap2")
        }
        
        // Add all targeting information from the targeting map
        val targetingKeys = buildTargetingPairs(targetingInfo)
        targetingKeys.forEach { (key, value) ->
            requestBuilder.addCustomTargeting(key, value)
        }
    }
    
    /**
     * Build targeting key-value pairs from targeting map
     */
    private fun buildTargetingPairs(targetingInfo: Map<String, List<String>>): List<Pair<String, String>> {
        // One pair per value. For example, {"a": ["1", "2"], "b": []} gives [(a, 1), (a, 2)], and
        // a key with an empty list adds nothing.
        return targetingInfo.flatMap { (key, values) ->
            values.map { value -> key to value }
        }
    }

    /**
     * Refresh configuration and update cache
     */
    fun refreshConfig() {
        // Clear the configuration cache first to force fresh config fetch
        clearConfigCache()
        // Read only for its effect. The value is discarded. The cache was cleared just before, so
        // this read cannot return the old cached configuration.
        ConfigurationManager(context).melsalixConfig
    }

    /**
     * Clean up resources
     */
    override fun onDestroy() {
        // Nothing to clean up in this implementation
    }
    
    override fun onPause() {
        // Nothing to pause in this implementation
    }
    
    override fun onResume() {
        // Nothing to resume in this implementation
    }
    
    companion object
}
