/*
 * Creates ShowBannerAdUseCase objects for Dagger from six providers: GetAdsStateUseCase,
 * BannerAdRepository, analytics, AdsManager, a CoroutineScope and RemoteConfigHelper. The factory
 * holds only these final provider references. get() asks each provider for a value in constructor
 * order, and newInstance forwards the results to the constructor, so every get() returns a
 * separate use case object.
 */
package com.cyreza.ads.domain.usecase.banner;

import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.cyreza.ads.data.repository.AdsManager;
import com.cyreza.ads.data.repository.BannerAdRepository;
import com.cyreza.ads.domain.usecase.GetAdsStateUseCase;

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
public final class ShowBannerAdUseCase_Factory implements Factory<ShowBannerAdUseCase> {
  // The ads-state use case is resolved first on each get(), before the banner repository and every
  // other dependency.
  private final Provider<GetAdsStateUseCase> getAdsStateUseCaseProvider;

  private final Provider<BannerAdRepository> bannerAdRepositoryProvider;

  // The type is CyreZaAnalytics, but the field takes the name analytics from the constructor
  // parameter.
  private final Provider<CyreZaAnalytics> analyticsProvider;

  // AdsManager and BannerAdRepository come from separate providers, so the use case receives two
  // independent dependencies, not one reached through the other.
  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public ShowBannerAdUseCase_Factory(Provider<GetAdsStateUseCase> getAdsStateUseCaseProvider,
      Provider<BannerAdRepository> bannerAdRepositoryProvider,
      Provider<CyreZaAnalytics> analyticsProvider, Provider<AdsManager> adsManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.getAdsStateUseCaseProvider = getAdsStateUseCaseProvider;
    this.bannerAdRepositoryProvider = bannerAdRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  @Override
  public ShowBannerAdUseCase get() {
    // The six get() calls run left to right. If an early provider such as GetAdsStateUseCase
    // fails, the later providers are never called and no ShowBannerAdUseCase is returned.
    return newInstance(getAdsStateUseCaseProvider.get(), bannerAdRepositoryProvider.get(), analyticsProvider.get(), adsManagerProvider.get(), coroutineScopeProvider.get(), remoteConfigHelperProvider.get());
  }

  // Can be used without the providers: callers pass ready instances and get a new
  // ShowBannerAdUseCase built from them unchanged.
  public static ShowBannerAdUseCase newInstance(GetAdsStateUseCase getAdsStateUseCase,
      BannerAdRepository bannerAdRepository, CyreZaAnalytics analytics, AdsManager adsManager,
      CoroutineScope coroutineScope, RemoteConfigHelper remoteConfigHelper) {
    return new ShowBannerAdUseCase(getAdsStateUseCase, bannerAdRepository, analytics, adsManager, coroutineScope, remoteConfigHelper);
  }
}
