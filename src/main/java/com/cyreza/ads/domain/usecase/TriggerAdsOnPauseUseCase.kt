/*
 * Pauses ads when the host goes to the background. A main-dispatcher coroutine launched in scope
 * reads the ads state and exits if ads are disallowed. It then pauses the services of the state's
 * combined active providers and pauses each allowed repository. For interstitials it also calls
 * cancelAndReset on showInterstitialAdUseCase.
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
import com.cyreza.ads.data.util.combinedActiveAdProviders
import com.cyreza.ads.domain.usecase.interstitial.ShowInterstitialAdUseCase
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Singleton
class TriggerAdsOnPauseUseCase(
    private val aatKitAdService: AATKitAdService,
    private val melsaLixAdService: MelsaLixAdService,
    private val fakeAdService: FakeAdService,
    private val adsManager: AdsManager,
    private val bannerAdRepository: BannerAdRepository,
    private val interstitialAdRepository: InterstitialAdRepository,
    private val contentAdRepository: ContentAdRepository,
    private val scope: CoroutineScope,
    private val showInterstitialAdUseCase: ShowInterstitialAdUseCase
) {
    fun triggerAdsOnPause() {
        scope.launch(Dispatchers.Main) {
            val adsState = adsManager.fetchAdsState()
            // When ads are disallowed nothing is paused, and cancelAndReset is not called either.
            if (!adsState.areAdsAllowed) return@launch
            // Only providers returned by combinedActiveAdProviders for this state receive onPause.
            // A provider missing from that list is left untouched.
            adsState.combinedActiveAdProviders().forEach { provider ->
                when (provider) {
                    AdProvider.MelsaLix -> melsaLixAdService.onPause()
                    AdProvider.AATKit -> aatKitAdService.onPause()
                    AdProvider.FakeAds -> fakeAdService.onPause()
                }
            }

            if (adsState.areBannerAdsAllowed) bannerAdRepository.pause()
            // Both interstitial steps share this flag and run in this order: the repository is
            // paused first, then the show flow in showInterstitialAdUseCase is cancelled and
            // reset.
            if (adsState.areInterstitialAdsAllowed) {
                interstitialAdRepository.pause()
                showInterstitialAdUseCase.cancelAndReset()
            }
            if (adsState.areContentAdsAllowed) contentAdRepository.pause()
        }
    }
}
