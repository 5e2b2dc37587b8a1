/*
 * Builds TriggerAdsOnResumeUseCase objects for Dagger, with one Provider for each of the use
 * case's eight constructor arguments. The constructor stores the providers. get() draws one value
 * from every provider in parameter order and passes them to newInstance, which calls the use case
 * constructor. The factory keeps no state beyond the eight final provider references, so each
 * get() call runs all the providers again and builds a separate use case object.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TriggerAdsOnResumeUseCase_Factory implements Factory<TriggerAdsOnResumeUseCase> {
  // get() resolves each of the three ad service providers (AATKitAdService, MelsaLixAdService and
  // FakeAdService) on every call, so each one needs a binding in the graph that uses this factory.
  private final Provider<AATKitAdService> aATKitAdServiceProvider;

  private final Provider<MelsaLixAdService> melsaLixAdServiceProvider;

  private final Provider<FakeAdService> fakeAdServiceProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<BannerAdRepository> bannerAdRepositoryProvider;

  private final Provider<InterstitialAdRepository> interstitialAdRepositoryProvider;

  private final Provider<ContentAdRepository> contentAdRepositoryProvider;

  // The scope is requested again on each get(); whether use cases share one scope depends on how
  // this provider is bound.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public TriggerAdsOnResumeUseCase_Factory(
      Provider<AATKitAdService> aATKitAdServiceProvider,
      Provider<MelsaLixAdService> melsaLixAdServiceProvider,
      Provider<FakeAdService> fakeAdServiceProvider, Provider<AdsManager> adsManagerProvider,
      Provider<BannerAdRepository> bannerAdRepositoryProvider,
      Provider<InterstitialAdRepository> interstitialAdRepositoryProvider,
      Provider<ContentAdRepository> contentAdRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.aATKitAdServiceProvider = aATKitAdServiceProvider;
    this.melsaLixAdServiceProvider = melsaLixAdServiceProvider;
    this.fakeAdServiceProvider = fakeAdServiceProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.bannerAdRepositoryProvider = bannerAdRepositoryProvider;
    this.interstitialAdRepositoryProvider = interstitialAdRepositoryProvider;
    this.contentAdRepositoryProvider = contentAdRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public TriggerAdsOnResumeUseCase get() {
    // Java evaluates arguments left to right, so the AATKitAdService provider runs first and the
    // CoroutineScope provider runs last. If any provider throws, the later ones are not called and
    // no use case is returned.
    return newInstance(aATKitAdServiceProvider.get(), melsaLixAdServiceProvider.get(), fakeAdServiceProvider.get(), adsManagerProvider.get(), bannerAdRepositoryProvider.get(), interstitialAdRepositoryProvider.get(), contentAdRepositoryProvider.get(), coroutineScopeProvider.get());
  }

  // Can be called directly with values that are already resolved, skipping the providers; it
  // forwards all eight arguments unchanged, in constructor order.
  public static TriggerAdsOnResumeUseCase newInstance(AATKitAdService aATKitAdService,
      MelsaLixAdService melsaLixAdService, FakeAdService fakeAdService, AdsManager adsManager,
      BannerAdRepository bannerAdRepository, InterstitialAdRepository interstitialAdRepository,
      ContentAdRepository contentAdRepository, CoroutineScope coroutineScope) {
    return new TriggerAdsOnResumeUseCase(aATKitAdService, melsaLixAdService, fakeAdService, adsManager, bannerAdRepository, interstitialAdRepository, contentAdRepository, coroutineScope);
  }
}
