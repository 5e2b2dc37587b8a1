/*
 * Backs an ads debug screen. It exposes the debug menu flag, the ads state, the content,
 * interstitial and banner ad logs from the ads manager, and the configured gap between
 * interstitials. The time an interstitial was last shown is read live from shared preferences
 * through a callback-based flow. That flow starts eagerly in viewModelScope, so it already holds a
 * value before any screen collects it.
 */
package com.belderex.debugmenu

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import com.belderex.core.a_newstructure.data.repository.DebugMenuRepository
import com.belderex.core.base.CyreZaViewModel
import com.belderex.core.helpers.RemoteConfigHelper
import com.cyreza.ads.data.repository.AdsManager
import com.cyreza.ads.domain.usecase.GetAdsStateUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class AdsDebugViewModel @Inject constructor(
    val debugMenuRepository: DebugMenuRepository,
    getAdsStateUseCase: GetAdsStateUseCase,
    private val prefs: SharedPreferences,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val adsManager: AdsManager
) : CyreZaViewModel() {

    val debugMenuFlow = debugMenuRepository.showAdsMenuFlow
    val adsState = getAdsStateUseCase.execute()

    // Emits the stored value first, then every change of the key until the collector goes away
    val lastInterstitialShownTime = callbackFlow<Long> {
        val key = "last_interstitial_ad_shown_time"
        val defaultValue = 0L
        // Reads the stored value before the listener is registered, so a collector gets the
        // current time first; 0 means nothing was ever stored.
        send(prefs.getLong(key, defaultValue))
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, changedKey ->
            if (key == changedKey) {
                // trySend is used because the listener callback can't suspend; the unlimited
                // buffer below keeps it from dropping values.
                trySend(preferences.getLong(key, defaultValue))
            }
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // Unregistering when the flow closes stops preferences from keeping a listener after
        // viewModelScope ends.
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
        .buffer(Channel.UNLIMITED)
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0L)
    val contentAdsFlow = adsManager.getContentLogs()
    val interstitialAdsFlow = adsManager.getInterstitialLogs()
    val bannerAdsFlow = adsManager.getBannerLogs()

    /**
     * The remote config value is in seconds, so 30 becomes 30000 ms; it is recomputed on every
     * read, so config updates show up.
     */
    val interstitialIntervalMillis: Long
        get() = remoteConfigHelper.interstitialPlacementFrequencyCapping * 1000L

    fun toggleShowAdsDebugMenu() {
        debugMenuRepository.toggleShowAdsDebugMenu()
    }

}
