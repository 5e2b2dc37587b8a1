/*
 * Creates BottomBannerAdViewModel objects for Dagger. The constructor stores six providers, among
 * them consent management, banner display, analytics and a debug menu repository, and resolves
 * none of them. get() resolves all six in field order and passes them to newInstance, which
 * forwards them unchanged to the view model constructor. Every call therefore yields a new view
 * model.
 */
package com.belderex.nav.bottombannerad;

import com.belderex.core.AdjustService;
import com.belderex.core.a_newstructure.data.repository.DebugMenuRepository;
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.cyreza.ads.domain.usecase.banner.ShowBannerAdUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BottomBannerAdViewModel_Factory implements Factory<BottomBannerAdViewModel> {
  private final Provider<SourcePointConsentManager> sourcePointConsentManagerProvider;

  private final Provider<AdjustService> adjustServiceProvider;

  private final Provider<ShowBannerAdUseCase> showBannerAdUseCaseProvider;

  private final Provider<CyreZaAnalytics> analyticsProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<DebugMenuRepository> debugMenuRepositoryProvider;

  /**
   * Only stores the providers: no dependency is created until get() runs, and a null provider is
   * not detected here.
   */
  public BottomBannerAdViewModel_Factory(
      Provider<SourcePointConsentManager> sourcePointConsentManagerProvider,
      Provider<AdjustService> adjustServiceProvider,
      Provider<ShowBannerAdUseCase> showBannerAdUseCaseProvider,
      Provider<CyreZaAnalytics> analyticsProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<DebugMenuRepository> debugMenuRepositoryProvider) {
    this.sourcePointConsentManagerProvider = sourcePointConsentManagerProvider;
    this.adjustServiceProvider = adjustServiceProvider;
    this.showBannerAdUseCaseProvider = showBannerAdUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.debugMenuRepositoryProvider = debugMenuRepositoryProvider;
  }

  @Override
  public BottomBannerAdViewModel get() {
    // The consent manager is requested first and the debug menu repository last. If any provider
    // throws, the later ones are skipped and nothing is built.
    return newInstance(sourcePointConsentManagerProvider.get(), adjustServiceProvider.get(), showBannerAdUseCaseProvider.get(), analyticsProvider.get(), remoteConfigHelperProvider.get(), debugMenuRepositoryProvider.get());
  }

  /**
   * Builds a view model directly from ready dependencies. get() passes its values by position, so
   * this parameter order must stay aligned with the constructor.
   */
  public static BottomBannerAdViewModel newInstance(
      SourcePointConsentManager sourcePointConsentManager, AdjustService adjustService,
      ShowBannerAdUseCase showBannerAdUseCase, CyreZaAnalytics analytics,
      RemoteConfigHelper remoteConfigHelper, DebugMenuRepository debugMenuRepository) {
    return new BottomBannerAdViewModel(sourcePointConsentManager, adjustService, showBannerAdUseCase, analytics, remoteConfigHelper, debugMenuRepository);
  }
}
