/*
 * Tears down ads when the host is destroyed. A coroutine launched in scope on the main dispatcher
 * reads the ads state from adsManager and stops if ads are disallowed. Otherwise it calls
 * onDestroy on each provider service, then destroys each repository whose format is allowed. The
 * caller returns before any of this runs.
 */
package com.cyreza.ads.domain.usecase

import com.cyreza.ads.data.model.AdProvider
import com.cyreza.ads.data.repository.AdsManager
import com.cyreza.ads.data.repository.BannerAdRepository
import com.cyreza.ads.data.repository.ContentAdRepository
import com.cyreza.ads.data.repository.InterstitialAdRepository
import com.cyreza.ads.data.service.aatkit.AATKitAdService
import com.cyreza.ads.data.service.test.FakeAdService
import com.cyreza.ads.data.service.melsalix.MelsaLixAdService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TriggerAdsOnDestroyUseCase(
    private val aatKitAdService: AATKitAdService,
    private val melsaLixAdService: MelsaLixAdService,
    private val fakeAdService: FakeAdService,
    private val adsManager: AdsManager,
    private val bannerAdRepository: BannerAdRepository,
    private val interstitialAdRepository: InterstitialAdRepository,
    private val contentAdRepository: ContentAdRepository,
    private val scope: CoroutineScope
) {
    fun triggerAdsOnDestroy() {
        scope.launch(Dispatchers.Main) {
            val adsState = adsManager.fetchAdsState()
            if (!adsState.areAdsAllowed) return@launch
            // This walks every provider from getAllProviders rather than the state's
            // combinedActiveAdProviders list that pause and resume use. As a result, each known
            // service gets onDestroy whether or not it is active.
            adsManager.getAllProviders().forEach { provider ->
                when (provider) {
                    AdProvider.MelsaLix -> melsaLixAdService.onDestroy()
                    AdProvider.AATKit -> aatKitAdService.onDestroy()
                    AdProvider.FakeAds -> fakeAdService.onDestroy()
                }
            }
            // Each repository is destroyed only if its format flag is set in the same state
            // snapshot read above.
            if (adsState.areBannerAdsAllowed) bannerAdRepository.destroy()
            if (adsState.areInterstitialAdsAllowed) interstitialAdRepository.destroy()
            if (adsState.areContentAdsAllowed) contentAdRepository.destroy()
        }
    }
}
