/*
 * Turns two SharedPreferences entries into cold Flows: the first-use timestamp in seconds, mapped
 * to a day count, and the odds visibility flag. Each Flow emits the stored value when collection
 * starts and again whenever that key changes. One-shot getters read the same keys directly. Each
 * collector registers its own change listener, which is removed when its collection ends.
 */
package com.belderex.core.a_newstructure.data.repository

import android.content.SharedPreferences
import com.belderex.core.base.util.Utils
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

@Singleton
class UserPreferencesRepository(
    private val sharedPrefs: SharedPreferences
) {

    // Days since first use; the default timestamp is taken once, when the repository is created
    private val userHasAppSinceFlow: Flow<Int> = run {
        val key = "userHasAppSince"
        val defaultValue = System.currentTimeMillis() / 1000L // Current time in seconds
        // The listener is held by this coroutine until awaitClose. SharedPreferences keeps
        // listeners only weakly, so this reference keeps it registered and alive.
        callbackFlow() {
            val listener = SharedPreferences.OnSharedPreferenceChangeListener{ sharedPreferences, changedKey ->
                if (key == changedKey) {
                    trySend(sharedPreferences.getLong(key, defaultValue))
                }
            }
            // The current value is sent before the listener is registered, so a collector gets the
            // state first and later changes after it.
            send(sharedPrefs.getLong(key, defaultValue))
            sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
            awaitClose { sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener) }
        }.buffer(Channel.UNLIMITED).map { Utils.getDaysSince(it) }
    }

    // The default value is read once, when the repository is created
    val oddsVisibleFlow: Flow<Boolean> = run {
        val key = "odds_visible"
        val defaultValue = isOddsVisible()
        callbackFlow() {
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, changedKey ->
                if (key == changedKey) {
                    // With the unlimited buffer, trySend from the listener does not drop changes
                    // when the collector is slow.
                    trySend(sharedPreferences.getBoolean(key, defaultValue))
                }
            }
            send(sharedPrefs.getBoolean(key, defaultValue))
            sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
            awaitClose { sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener) }
        }.buffer(Channel.UNLIMITED)
    }

    fun getDaysSinceFirstUse() : Int =  try {
        val userHasAppSince = sharedPrefs.getLong("userHasAppSince", System.currentTimeMillis() / 1000)
        Utils.getDaysSince(userHasAppSince)
    } catch (e: Throwable) {
        0
    }

    fun isOddsVisible() : Boolean = sharedPrefs.getBoolean("odds_visible", false)
}
