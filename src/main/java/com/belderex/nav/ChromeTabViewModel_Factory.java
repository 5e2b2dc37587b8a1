/*
 * Creates ChromeTabViewModel objects for the Dagger graph. The constructor stores nine providers,
 * covering remote configuration and analytics through consent, premium status and the ads
 * permission use case, and resolves none of them. Each get() resolves the providers in declaration
 * order and forwards the values to newInstance, which calls the view model constructor in that
 * same order. No view model is cached between calls.
 */
package com.belderex.nav;

import com.belderex.core.AdjustService;
import com.belderex.core.RemoteConfigService;
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.chromesession.ChromeSessionProvider;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.premium.PremiumManager;
import com.cyreza.ads.domain.usecase.AreAdsAllowedUseCase;
import com.cyreza.core.news.ui.VideoOverlayChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope and qualifier metadata annotations carry no values, so no scope or qualifier is
 * recorded for this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChromeTabViewModel_Factory implements Factory<ChromeTabViewModel> {
  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  private final Provider<CyreZaAnalytics> analyticsProvider;

  private final Provider<AdjustService> adjustServiceProvider;

  private final Provider<ChromeSessionProvider> chromeSessionProviderProvider;

  private final Provider<SourcePointConsentManager> sourcePointConsentManagerProvider;

  private final Provider<VideoOverlayChannel> videoOverlayChannelProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<AreAdsAllowedUseCase> areAdsAllowedUseCaseProvider;

  /**
   * Assigns each provider to its field unchanged. Nothing is validated, so a null provider
   * surfaces as an exception only when get() runs.
   */
  public ChromeTabViewModel_Factory(Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<CyreZaAnalytics> analyticsProvider, Provider<AdjustService> adjustServiceProvider,
      Provider<ChromeSessionProvider> chromeSessionProviderProvider,
      Provider<SourcePointConsentManager> sourcePointConsentManagerProvider,
      Provider<VideoOverlayChannel> videoOverlayChannelProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<AreAdsAllowedUseCase> areAdsAllowedUseCaseProvider) {
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.adjustServiceProvider = adjustServiceProvider;
    this.chromeSessionProviderProvider = chromeSessionProviderProvider;
    this.sourcePointConsentManagerProvider = sourcePointConsentManagerProvider;
    this.videoOverlayChannelProvider = videoOverlayChannelProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.areAdsAllowedUseCaseProvider = areAdsAllowedUseCaseProvider;
  }

  @Override
  public ChromeTabViewModel get() {
    // Arguments are evaluated left to right, so the remote config service is obtained first and
    // the ads use case last. An exception from any provider stops construction before the view
    // model exists.
    return newInstance(remoteConfigServiceProvider.get(), analyticsProvider.get(), adjustServiceProvider.get(), chromeSessionProviderProvider.get(), sourcePointConsentManagerProvider.get(), videoOverlayChannelProvider.get(), premiumManagerProvider.get(), remoteConfigHelperProvider.get(), areAdsAllowedUseCaseProvider.get());
  }

  /**
   * Static entry point that bypasses the providers. get() builds every instance through this
   * method, so its parameter order must match the ChromeTabViewModel constructor exactly.
   */
  public static ChromeTabViewModel newInstance(RemoteConfigService remoteConfigService,
      CyreZaAnalytics analytics, AdjustService adjustService,
      ChromeSessionProvider chromeSessionProvider,
      SourcePointConsentManager sourcePointConsentManager, VideoOverlayChannel videoOverlayChannel,
      PremiumManager premiumManager, RemoteConfigHelper remoteConfigHelper,
      AreAdsAllowedUseCase areAdsAllowedUseCase) {
    return new ChromeTabViewModel(remoteConfigService, analytics, adjustService, chromeSessionProvider, sourcePointConsentManager, videoOverlayChannel, premiumManager, remoteConfigHelper, areAdsAllowedUseCase);
  }
}
