package com.cyreza.ads.domain.usecase.interstitial

import com.belderex.core.helpers.RemoteConfigHelper
import com.cyreza.ads.domain.usecase.GetAdsStateUseCase
import javax.inject.Inject
import javax.inject.Singleton

// Prüft, ob im aktuellen Kontext ein Interstitial-Ad angezeigt werden darf.
@Singleton
class ShouldShowInterstitialsUseCase @Inject constructor(
    private val getAdsStateUseCase: GetAdsStateUseCase,
    private val remoteConfig: RemoteConfigHelper
) {
    /**
     * @param trigger Kontext-String des Aufrufers. Aktuell ungenutzt.
     */
    suspend fun shouldShow(trigger: String): Boolean = evaluateShouldShow(trigger)

    /**
     * The trigger is passed along but never affects the result, so every caller gets the same
     * answer.
     */
    private suspend fun evaluateShouldShow(trigger: String): Boolean {
        // Read fresh on each call, so a caller polling this method sees changes in the ads state.
        val state = getAdsStateUseCase.getAdsState()
        // Keine Interstitials, wenn der Ads-Zustand sie nicht erlaubt
        if (!state.areInterstitialAdsAllowed) {
            return false
        }
        // Interstitials erlaubt
        return true
    }
}
