/*
 * Resumes ads when the host returns to the foreground, following the same path as pause. A
 * coroutine launched in scope on the main dispatcher reads a fresh ads state and exits if ads are
 * disallowed. It then resumes the services of the state's combined active providers and resumes
 * each repository whose format is allowed. Nothing here touches the interstitial show flow that
 * pause cancelled.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TriggerAdsOnResumeUseCase(
    private val aatKitAdService: AATKitAdService,
    private val melsaLixAdService: MelsaLixAdService,
    private val fakeAdService: FakeAdService,
    private val adsManager: AdsManager,
    private val bannerAdRepository: BannerAdRepository,
    private val interstitialAdRepository: InterstitialAdRepository,
    private val contentAdRepository: ContentAdRepository,
    private val scope: CoroutineScope
) {
    fun triggerAdsOnResume() {
        scope.launch(Dispatchers.Main) {
            val adsState = adsManager.fetchAdsState()
            // The state is fetched again here, so the current flags decide what resumes. A format
            // whose flag is now off is not resumed.
            if (!adsState.areAdsAllowed) return@launch
            adsState.combinedActiveAdProviders().forEach { provider ->
                when (provider) {
                    AdProvider.MelsaLix -> melsaLixAdService.onResume()
                    AdProvider.AATKit -> aatKitAdService.onResume()
                    AdProvider.FakeAds -> fakeAdService.onResume()
                }
            }
            // Repositories resume after the provider services, in the order banner, interstitial,
            // content.
            if (adsState.areBannerAdsAllowed) bannerAdRepository.resume()
            if (adsState.areInterstitialAdsAllowed) interstitialAdRepository.resume()
            if (adsState.areContentAdsAllowed) contentAdRepository.resume()
        }
    }
}
