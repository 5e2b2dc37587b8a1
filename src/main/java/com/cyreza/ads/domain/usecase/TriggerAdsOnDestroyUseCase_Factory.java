/*
 * Builds TriggerAdsOnDestroyUseCase objects for Dagger from eight providers. These are the AATKit,
 * MelsaLix and fake ad services, the AdsManager, the banner, interstitial and content ad
 * repositories, and a coroutine scope. Nothing is resolved at construction. get() calls every
 * provider and passes the results to newInstance, which invokes the constructor, giving a new use
 * case on each call.
 */
package com.cyreza.ads.domain.usecase;

import com.cyreza.ads.data.repository.AdsManager;
import com.cyreza.ads.data.repository.BannerAdRepository;
import com.cyreza.ads.data.repository.ContentAdRepository;
import com.cyreza.ads.data.repository.InterstitialAdRepository;
import com.cyreza.ads.data.service.aatkit.AATKitAdService;
import com.cyreza.ads.data.service.test.FakeAdService;
import com.cyreza.ads.data.service.melsalix.MelsaLixAdService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TriggerAdsOnDestroyUseCase_Factory implements Factory<TriggerAdsOnDestroyUseCase> {
  private final Provider<AATKitAdService> aatKitAdServiceProvider;

  private final Provider<MelsaLixAdService> melsaLixAdServiceProvider;

  private final Provider<FakeAdService> fakeAdServiceProvider;

  private final Provider<AdsManager> adsManagerProvider;

  /**
   * The per-format repositories for banner, interstitial and content ads are supplied next to the
   * AdsManager and resolved after it in get().
   */
  private final Provider<BannerAdRepository> bannerAdRepositoryProvider;

  private final Provider<InterstitialAdRepository> interstitialAdRepositoryProvider;

  private final Provider<ContentAdRepository> contentAdRepositoryProvider;

  /**
   * The coroutine scope is obtained like any other dependency. Whether each use case gets its own
   * scope or a shared one is set by the scope provider's binding, not by this factory.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public TriggerAdsOnDestroyUseCase_Factory(Provider<AATKitAdService> aatKitAdServiceProvider,
      Provider<MelsaLixAdService> melsaLixAdServiceProvider,
      Provider<FakeAdService> fakeAdServiceProvider, Provider<AdsManager> adsManagerProvider,
      Provider<BannerAdRepository> bannerAdRepositoryProvider,
      Provider<InterstitialAdRepository> interstitialAdRepositoryProvider,
      Provider<ContentAdRepository> contentAdRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.aatKitAdServiceProvider = aatKitAdServiceProvider;
    this.melsaLixAdServiceProvider = melsaLixAdServiceProvider;
    this.fakeAdServiceProvider = fakeAdServiceProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.bannerAdRepositoryProvider = bannerAdRepositoryProvider;
    this.interstitialAdRepositoryProvider = interstitialAdRepositoryProvider;
    this.contentAdRepositoryProvider = contentAdRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public TriggerAdsOnDestroyUseCase get() {
    // Arguments are evaluated left to right, so the scope is requested last. If an earlier
    // provider throws, the scope is never obtained and no use case is constructed.
    return newInstance(aatKitAdServiceProvider.get(), melsaLixAdServiceProvider.get(), fakeAdServiceProvider.get(), adsManagerProvider.get(), bannerAdRepositoryProvider.get(), interstitialAdRepositoryProvider.get(), contentAdRepositoryProvider.get(), scopeProvider.get());
  }

  /**
   * This method lets callers skip Dagger by passing all eight resolved objects. Their order must
   * match the constructor's parameter list exactly.
   */
  public static TriggerAdsOnDestroyUseCase newInstance(AATKitAdService aatKitAdService,
      MelsaLixAdService melsaLixAdService, FakeAdService fakeAdService, AdsManager adsManager,
      BannerAdRepository bannerAdRepository, InterstitialAdRepository interstitialAdRepository,
      ContentAdRepository contentAdRepository, CoroutineScope scope) {
    return new TriggerAdsOnDestroyUseCase(aatKitAdService, melsaLixAdService, fakeAdService, adsManager, bannerAdRepository, interstitialAdRepository, contentAdRepository, scope);
  }
}
