/*
 * Stores downloaded rules in shared preferences, together with the protocol version they were
 * written under and a save time. writeRules and writeTimeStamp are separate calls, so the caller
 * must record the time for getTimeStampRules to see a fresh cache. clearCacheRules removes all
 * three entries. getTimeStampRules turns the age of the time stamp into a ConfigCacheState that
 * tells the caller whether to prefer the cache, prefer the API, or skip the cache.
 */
package com.taltator.addapptr.internal.config

import android.util.Log
import com.taltator.addapptr.internal.module.Logger
import com.taltator.addapptr.internal.module.SharedPreferencesHelper

object ConfigCacheManager {

    private const val SHARED_PREFERENCES_RULES_TIMESTAMP_PREFIX = "aatkit_cached_rules_timestamp_"
    private const val SHARED_PREFERENCES_RULES_PREFIX = "aatkit_cached_rules_"
    private const val SHARED_PREFERENCES_RULES_PROTOCOLVERSION_PREFIX = "aatkit_cached_rules_protocol_"
    private const val TIME_TO_TRY_DOWNLOAD_NEW_CONFIG: Long = 1000 * 60 * 60 * 36    // 36 hours
    private const val TIME_TO_STOP_USING_CACHED_RULES: Long = 1000L * 60 * 60 * 24 * 14    // 14 days

    fun writeRules(response: String) {
        SharedPreferencesHelper.write(SHARED_PREFERENCES_RULES_PREFIX, response)
        // The fixed protocol version "27" is written with every rules write, so
        // readCacheProtocolVersion returns the version that goes with the cached rules.
        SharedPreferencesHelper.write(SHARED_PREFERENCES_RULES_PROTOCOLVERSION_PREFIX, "27")
    }

    fun readCacheRules(): String? {
        return SharedPreferencesHelper.read(SHARED_PREFERENCES_RULES_PREFIX, null)
    }

    fun readCacheProtocolVersion(): String? {
        return SharedPreferencesHelper.read(SHARED_PREFERENCES_RULES_PROTOCOLVERSION_PREFIX, null)
    }

    fun writeTimeStamp() {
        // Stored as a decimal string of milliseconds, which getTimeStampRules parses back with
        // toLong.
        SharedPreferencesHelper.write(SHARED_PREFERENCES_RULES_TIMESTAMP_PREFIX, System.currentTimeMillis().toString())
    }

    fun clearCacheRules() {
        SharedPreferencesHelper.remove(SHARED_PREFERENCES_RULES_TIMESTAMP_PREFIX)
        SharedPreferencesHelper.remove(SHARED_PREFERENCES_RULES_PREFIX)
        SharedPreferencesHelper.remove(SHARED_PREFERENCES_RULES_PROTOCOLVERSION_PREFIX)
    }

    fun getTimeStampRules(): ConfigCacheState {
        val savedTimestamp = SharedPreferencesHelper.read(SHARED_PREFERENCES_RULES_TIMESTAMP_PREFIX, null)

        // Age is the current time minus the stored millis. For example, 10 hours gives
        // USE_CACHE_FIRST, 3 days (72 h) gives USE_API_FIRST, and 20 days gives USE_API_ONLY. A
        // missing stamp also gives USE_API_ONLY.
        return if (savedTimestamp != null) {
            try {
                when {
                    // config is less than 36 hours old, try cache first
                    System.currentTimeMillis() - savedTimestamp.toLong() < TIME_TO_TRY_DOWNLOAD_NEW_CONFIG ->
                        ConfigCacheState.USE_CACHE_FIRST
                    // config is more than 36 hours but less than 14 days old, try api first
                    System.currentTimeMillis() - savedTimestamp.toLong() < TIME_TO_STOP_USING_CACHED_RULES ->
                        ConfigCacheState.USE_API_FIRST
                    else ->
                        // never use cache if it is older than 14 days
                        ConfigCacheState.USE_API_ONLY
                }
            } catch (ex: NumberFormatException) {
                if (Logger.isLoggable(Log.ERROR)) {
                    Logger.log(Log.ERROR, Logger.formatMessage(this, "Error parsing cached config timestamp: ${ex.message}"))
                }
                // A time stamp that cannot be parsed is treated the same as a missing one.
                ConfigCacheState.USE_API_ONLY
            }
        } else {
            // no cached timestamp
            ConfigCacheState.USE_API_ONLY
        }
    }

    /**
     * Ordered from freshest to stalest cache, matching the three branches of getTimeStampRules.
     */
    enum class ConfigCacheState {
        USE_CACHE_FIRST,
        USE_API_FIRST,
        USE_API_ONLY
    }
}
