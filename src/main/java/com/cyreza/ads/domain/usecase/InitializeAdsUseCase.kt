/*
 * Starts or refreshes the ad providers an AdsState lists, doing nothing when that state disallows
 * ads. The first allowed call initializes each provider with targeting from remote config, then
 * sets up interstitials and preloads banner and content ads as their flags permit. A private flag
 * then routes later calls to a lighter path that reconfigures or reinitializes providers and may
 * show an interstitial.
 */
package com.cyreza.ads.domain.usecase

import android.content.Context
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.manager.UIManager
import com.cyreza.ads.data.model.AdProvider
import com.cyreza.ads.data.model.AdsState
import com.cyreza.ads.data.service.aatkit.AATKitAdService
import com.cyreza.ads.data.service.test.FakeAdService
import com.cyreza.ads.data.service.melsalix.MelsaLixAdService
import com.cyreza.ads.data.util.combinedActiveAdProviders
import com.cyreza.ads.data.util.toTargetingInfo
import com.cyreza.ads.domain.usecase.banner.LoadBannerCacheAdUseCase
import com.cyreza.ads.domain.usecase.contentads.LoadContentAdsCacheAdUseCase
import com.cyreza.ads.domain.usecase.interstitial.InitializeInterstitialAdUseCase
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class InitializeAdsUseCase(
    private val aatKitAdService: AATKitAdService,
    private val melsaLixAdService: MelsaLixAdService,
    private val fakeAdService: FakeAdService,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val loadBannerCacheAdUseCase: LoadBannerCacheAdUseCase,
    private val loadContentAdsCacheAdUseCase: LoadContentAdsCacheAdUseCase,
    private val initializeInterstitialAdUseCase: InitializeInterstitialAdUseCase,
    private val uiManager: UIManager,
) {

    /**
     * Set only at the end of a full setup; a call with ads disallowed returns before this and
     * leaves it false, so the next allowed call still gets the full setup.
     */
    private var areAdsInitialized = false

    fun initializeAds(
        context: Context,
        adsState: AdsState,
    ) {
        Timber.tag("TESTING_ADS").d("InitializeAdsUseCase: areAdsInitialized=$areAdsInitialized adsState=$adsState")
        if (!adsState.areAdsAllowed) return
        val targetingInfo = remoteConfigHelper.aatkitTargetingInfoKeywordsGlobal.toTargetingInfo()

        // Example: a first call with ads disallowed returns early, a second allowed call takes
        // this branch, and every allowed call after that goes to the else branch.
        if (!areAdsInitialized) {
            // Initialize all allowed services
            adsState.combinedActiveAdProviders().forEach { provider ->
                when (provider) {
                    AdProvider.AATKit -> aatKitAdService.initialize(context, targetingInfo)
                    AdProvider.MelsaLix -> melsaLixAdService.initialize(context, targetingInfo)
                    AdProvider.FakeAds -> fakeAdService.initialize(context, targetingInfo)
                }
            }
            if (adsState.areInterstitialAdsAllowed) {
                initializeInterstitialAdUseCase.initialize()
            }
            if (adsState.areBannerAdsAllowed) {
                loadBannerCacheAdUseCase.loadBannerCache()
            }
            if (adsState.areContentAdsAllowed) {
                loadContentAdsCacheAdUseCase.preloadContentAds()
            }
            areAdsInitialized = true
        } else {
            adsState.combinedActiveAdProviders().forEach { provider ->
                when (provider) {
                    // On repeat calls AATKit is reconfigured for consent without new targeting,
                    // while MelsaLix and FakeAds are initialized again with the current targeting.
                    AdProvider.AATKit -> aatKitAdService.reconfigureWithConsent()
                    AdProvider.MelsaLix -> melsaLixAdService.initialize(context, targetingInfo)
                    AdProvider.FakeAds -> fakeAdService.initialize(context, targetingInfo)
                }
            }
            if (adsState.areInterstitialAdsAllowed) {
                // Only repeat calls show an interstitial, always with the fixed argument "timer";
                // the first call only initializes interstitials.
                uiManager.showInterstitialAd("timer")
            }
        }
    }
}
