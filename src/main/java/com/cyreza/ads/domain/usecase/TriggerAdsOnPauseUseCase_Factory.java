/*
 * Builds TriggerAdsOnPauseUseCase objects for Dagger from nine providers. These are the AATKit,
 * MelsaLix and fake ad services, the AdsManager, the banner, interstitial and content ad
 * repositories, a coroutine scope and a ShowInterstitialAdUseCase. The constructor only stores
 * them. Each get() resolves every provider in parameter order and builds a new use case through
 * newInstance.
 */
package com.cyreza.ads.domain.usecase;

import com.cyreza.ads.data.repository.AdsManager;
import com.cyreza.ads.data.repository.BannerAdRepository;
import com.cyreza.ads.data.repository.ContentAdRepository;
import com.cyreza.ads.data.repository.InterstitialAdRepository;
import com.cyreza.ads.data.service.aatkit.AATKitAdService;
import com.cyreza.ads.data.service.test.FakeAdService;
import com.cyreza.ads.data.service.melsalix.MelsaLixAdService;
import com.cyreza.ads.domain.usecase.interstitial.ShowInterstitialAdUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TriggerAdsOnPauseUseCase_Factory implements Factory<TriggerAdsOnPauseUseCase> {
  private final Provider<AATKitAdService> aatKitAdServiceProvider;

  private final Provider<MelsaLixAdService> melsaLixAdServiceProvider;

  private final Provider<FakeAdService> fakeAdServiceProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<BannerAdRepository> bannerAdRepositoryProvider;

  private final Provider<InterstitialAdRepository> interstitialAdRepositoryProvider;

  private final Provider<ContentAdRepository> contentAdRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * This is the extra dependency compared with the destroy-time factory's list. Because it is a
   * use case, resolving it runs its own factory during get().
   */
  private final Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider;

  public TriggerAdsOnPauseUseCase_Factory(Provider<AATKitAdService> aatKitAdServiceProvider,
      Provider<MelsaLixAdService> melsaLixAdServiceProvider,
      Provider<FakeAdService> fakeAdServiceProvider, Provider<AdsManager> adsManagerProvider,
      Provider<BannerAdRepository> bannerAdRepositoryProvider,
      Provider<InterstitialAdRepository> interstitialAdRepositoryProvider,
      Provider<ContentAdRepository> contentAdRepositoryProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider) {
    this.aatKitAdServiceProvider = aatKitAdServiceProvider;
    this.melsaLixAdServiceProvider = melsaLixAdServiceProvider;
    this.fakeAdServiceProvider = fakeAdServiceProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.bannerAdRepositoryProvider = bannerAdRepositoryProvider;
    this.interstitialAdRepositoryProvider = interstitialAdRepositoryProvider;
    this.contentAdRepositoryProvider = contentAdRepositoryProvider;
    this.scopeProvider = scopeProvider;
    this.showInterstitialAdUseCaseProvider = showInterstitialAdUseCaseProvider;
  }

  @Override
  public TriggerAdsOnPauseUseCase get() {
    // Nine provider calls run left to right, ending with ShowInterstitialAdUseCase. An exception
    // in any of them stops the rest, and no use case is returned.
    return newInstance(aatKitAdServiceProvider.get(), melsaLixAdServiceProvider.get(), fakeAdServiceProvider.get(), adsManagerProvider.get(), bannerAdRepositoryProvider.get(), interstitialAdRepositoryProvider.get(), contentAdRepositoryProvider.get(), scopeProvider.get(), showInterstitialAdUseCaseProvider.get());
  }

  /**
   * This method takes ready objects instead of providers, for construction outside Dagger. The
   * nine arguments go to the constructor in the same order, with no checks.
   */
  public static TriggerAdsOnPauseUseCase newInstance(AATKitAdService aatKitAdService,
      MelsaLixAdService melsaLixAdService, FakeAdService fakeAdService, AdsManager adsManager,
      BannerAdRepository bannerAdRepository, InterstitialAdRepository interstitialAdRepository,
      ContentAdRepository contentAdRepository, CoroutineScope scope,
      ShowInterstitialAdUseCase showInterstitialAdUseCase) {
    return new TriggerAdsOnPauseUseCase(aatKitAdService, melsaLixAdService, fakeAdService, adsManager, bannerAdRepository, interstitialAdRepository, contentAdRepository, scope, showInterstitialAdUseCase);
  }
}
