/*
 * Stores boolean debug switches in SharedPreferences and exposes them as getters that read prefs
 * on each access, as flows, and as toggle methods that write on the injected scope. Readers and
 * writers share only the preference keys, so a toggle reaches a flow through the preference change
 * listener and not through any field here. Nothing is cached here: each getter access and each new
 * collection of a locally built flow reads prefs again.
 */
package com.belderex.core.a_newstructure.data.repository

import android.content.SharedPreferences
import com.belderex.core.base.util.observeBoolean
import com.sourcepoint.cmplibrary.data.local.putBoolean
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * Writes run inside scope.launch, so a toggle can return before the value is stored, and a getter
 * read straight afterwards may still see the old value.
 */
@Singleton
class DebugMenuRepository(
    private val prefs: SharedPreferences,
    private val scope: CoroutineScope
) {
    // Чтение флагов; ошибки чтения дают false
    val isShowAdsMenu: Boolean get() = runCatching { prefs.getBoolean("DEBUG_KEY_SHOW_ADS_MENU", false) }.getOrNull() == true
    /**
     * If a key holds a non-boolean value, getBoolean throws ClassCastException, getOrNull gives
     * null, and null == true yields false.
     */
    val isFakeAds: Boolean get() = runCatching { prefs.getBoolean("DEBUG_KEY_FAKE_ADS", false) }.getOrNull() == true
    val isShowAdInfo: Boolean get() = runCatching { prefs.getBoolean("DEBUG_KEY_SHOW_AD_INFO", false) }.getOrNull() == true
    val isDebugShake: Boolean get() = runCatching { prefs.getBoolean("DEBUG_KEY_DEBUG_SHAKE", false) }.getOrNull() == true
    val isMockMelsaLixConfig: Boolean get() = runCatching { prefs.getBoolean("DEBUG_KEY_MOCK_MELSALIX_CONFIG", false) }.getOrNull() == true
    val isRemoteAnalyticsDebug: Boolean get() = runCatching { prefs.getBoolean("DEBUG_KEY_REMOTE_ANALYTICS_DEBUG", false) }.getOrNull() == true

    // Debug элементы для AATKit и MelsaLix
    val isAatKitTestAds: Boolean get() = runCatching { prefs.getBoolean("DEBUG_AATKIT_TEST_ADS", false) }.getOrNull() == true
    val isMelsaLixTestAds: Boolean get() = runCatching { prefs.getBoolean("DEBUG_MELSALIX_TEST_ADS", false) }.getOrNull() == true
    val isShowDebugToastForInterstitials: Boolean get() = runCatching { prefs.getBoolean("DEBUG_SHOW_DEBUG_TOAST_FOR_INTERSTITIALS", false) }.getOrNull() == true

    // Реактивные Flow для всех debug флагов
    val showAdsMenuFlow = prefs.observeBoolean("DEBUG_KEY_SHOW_ADS_MENU", false)
    /**
     * Built by preferenceFlow, a function, so it is usable here even though it is declared further
     * down.
     */
    val fakeAdsFlow = preferenceFlow("DEBUG_KEY_FAKE_ADS")
    val showAdInfoFlow = prefs.observeBoolean("DEBUG_KEY_SHOW_AD_INFO", false)
    val debugShakeFlow = prefs.observeBoolean("DEBUG_KEY_DEBUG_SHAKE", false)
    val mockMelsaLixConfigFlow = prefs.observeBoolean("DEBUG_KEY_MOCK_MELSALIX_CONFIG", false)
    val remoteAnalyticsDebugFlow = preferenceFlow("DEBUG_KEY_REMOTE_ANALYTICS_DEBUG")
    val aatKitTestAdsFlow = preferenceFlow("DEBUG_AATKIT_TEST_ADS")
    val melsaLixTestAdsFlow = preferenceFlow("DEBUG_MELSALIX_TEST_ADS")
    val showDebugToastForInterstitialsFlow = preferenceFlow("DEBUG_SHOW_DEBUG_TOAST_FOR_INTERSTITIALS")

    /**
     * Reads and inverts inside one coroutine; with nothing stored, the default false makes the
     * first call write true.
     */
    fun toggleShowAdsDebugMenu() {
        scope.launch {
            val newValue = !prefs.getBoolean("DEBUG_KEY_SHOW_ADS_MENU", false)
            prefs.putBoolean("DEBUG_KEY_SHOW_ADS_MENU", newValue)
        }
    }

    /**
     * Stores enabled as given rather than inverting it: toggleFakeAds(true) stores true, and
     * fakeAdsFlow collectors then receive true through the listener.
     */
    fun toggleFakeAds(enabled: Boolean) {
        scope.launch {
            prefs.putBoolean("DEBUG_KEY_FAKE_ADS", enabled)
        }
    }

    /**
     * This key has no getter; forceAdsFlow is its only reader here.
     */
    fun toggleForceAds(enabled: Boolean) {
        scope.launch {
            prefs.putBoolean("DEBUG_KEY_FORCE_ADS", enabled)
        }
    }

    fun toggleAATKitTestAds(enabled: Boolean) {
        scope.launch {
            prefs.putBoolean("DEBUG_AATKIT_TEST_ADS", enabled)
        }
    }

    fun toggleMelsaLixTestAds(enabled: Boolean) {
        scope.launch {
            prefs.putBoolean("DEBUG_MELSALIX_TEST_ADS", enabled)
        }
    }

    fun toggleShowDebugToastForInterstitials(enabled: Boolean) {
        scope.launch {
            prefs.putBoolean("DEBUG_SHOW_DEBUG_TOAST_FOR_INTERSTITIALS", enabled)
        }
    }

    // Flow для force ads
    val forceAdsFlow = callbackFlow {
        // The current value is sent first, so a collector gets a value even if the flag never
        // changes.
        send(prefs.getBoolean("DEBUG_KEY_FORCE_ADS", false))
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, changedKey ->
            if (changedKey == "DEBUG_KEY_FORCE_ADS") trySend(sharedPreferences.getBoolean("DEBUG_KEY_FORCE_ADS", false))
        }
        // Each collection registers its own listener, so two collectors put two listeners on
        // prefs.
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // Suspends until the collector cancels and then unregisters the listener; callbackFlow
        // requires awaitClose, or it fails when the block returns.
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }.buffer(Channel.UNLIMITED)

    // Текущее значение флага, затем каждое его изменение
    private fun preferenceFlow(key: String): Flow<Boolean> = callbackFlow {
        // Same pattern as forceAdsFlow, keyed by the argument; with the UNLIMITED buffer, trySend
        // never fails for lack of capacity, so a slow collector loses no change.
        send(prefs.getBoolean(key, false))
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, changedKey ->
            if (changedKey == key) trySend(sharedPreferences.getBoolean(key, false))
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }.buffer(Channel.UNLIMITED)

}
