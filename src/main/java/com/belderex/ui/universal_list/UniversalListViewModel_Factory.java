package com.belderex.ui.universal_list;

import android.content.SharedPreferences;

import com.belderex.core.AdjustService;
import com.belderex.core.ExternalDeviceIdManager;
import com.belderex.core.GlobalAdsRepository;
import com.belderex.core.RemoteConfigService;
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.chromesession.ChromeSessionProvider;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.manager.UIManager;
import com.belderex.core.premium.PremiumManager;
import com.belderex.core.premium.FentenoManager;
import com.belderex.core.repositories.EnvironmentProfilesRepository;
import com.belderex.core.repositories.ThemeRepository;
import com.belderex.ui.list_items.news.VideoOverlayChannel;
import com.cyreza.ads.domain.usecase.AreAdsAllowedUseCase;
import com.cyreza.ads.domain.usecase.contentads.ShowContentAdUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds the universal list view model from eighteen dependencies, with one provider per
 * constructor parameter.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UniversalListViewModel_Factory implements Factory<UniversalListViewModel> {
  private Provider<RemoteConfigService> remoteConfigServiceProvider;

  private Provider<CyreZaAnalytics> analyticsProvider;

  private Provider<AdjustService> adjustServiceProvider;

  private Provider<SourcePointConsentManager> consentManagerProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

  private Provider<GlobalAdsRepository> globalAdsRepositoryProvider;

  /**
   * This field is a Provider of ChromeSessionProvider, so its get returns the session provider
   * object itself.
   */
  private Provider<ChromeSessionProvider> chromeSessionProvider;

  private Provider<VideoOverlayChannel> videoOverlayChannelProvider;

  private Provider<FentenoManager> fentenoManagerProvider;

  private Provider<PremiumManager> premiumManagerProvider;

  private Provider<ExternalDeviceIdManager> externalDeviceIdManagerProvider;

  private Provider<ThemeRepository> themeRepositoryProvider;

  private Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private Provider<GetValidContentAdIfAvailableUseCase> contentAdUseCaseProvider;

  private Provider<UIManager> uiManagerProvider;

  private Provider<ShowContentAdUseCase> showContentAdUseCaseProvider;

  private Provider<AreAdsAllowedUseCase> areAdsAllowedUseCaseProvider;

  /**
   * All eighteen providers are queried before construction, in constructor order. Adding, removing
   * or reordering a UniversalListViewModel constructor parameter needs the same change here and in
   * newInstance, or this call stops compiling.
   */
  @Override
  public UniversalListViewModel get() {
    return newInstance(remoteConfigServiceProvider.get(), analyticsProvider.get(), adjustServiceProvider.get(), consentManagerProvider.get(), preferencesProvider.get(), environmentProfilesRepositoryProvider.get(), globalAdsRepositoryProvider.get(), chromeSessionProvider.get(), videoOverlayChannelProvider.get(), fentenoManagerProvider.get(), premiumManagerProvider.get(), externalDeviceIdManagerProvider.get(), themeRepositoryProvider.get(), remoteConfigHelperProvider.get(), contentAdUseCaseProvider.get(), uiManagerProvider.get(), showContentAdUseCaseProvider.get(), areAdsAllowedUseCaseProvider.get());
  }

  /**
   * The value from contentAdUseCaseProvider arrives here as getValidContentAdUseCase. Parameter
   * order must stay aligned with the constructor call below.
   */
  public static UniversalListViewModel newInstance(RemoteConfigService remoteConfigService,
      CyreZaAnalytics analytics, AdjustService adjustService,
      SourcePointConsentManager consentManager, SharedPreferences preferences,
      EnvironmentProfilesRepository environmentProfilesRepository,
      GlobalAdsRepository globalAdsRepository, ChromeSessionProvider chromeSessionProvider,
      VideoOverlayChannel videoOverlayChannel, FentenoManager fentenoManager,
      PremiumManager premiumManager, ExternalDeviceIdManager externalDeviceIdManager,
      ThemeRepository themeRepository, RemoteConfigHelper remoteConfigHelper,
      GetValidContentAdIfAvailableUseCase getValidContentAdUseCase, UIManager uiManager,
      ShowContentAdUseCase showContentAdUseCase, AreAdsAllowedUseCase areAdsAllowedUseCase) {
    return new UniversalListViewModel(remoteConfigService, analytics, adjustService, consentManager, preferences, environmentProfilesRepository, globalAdsRepository, chromeSessionProvider, videoOverlayChannel, fentenoManager, premiumManager, externalDeviceIdManager, themeRepository, remoteConfigHelper, getValidContentAdUseCase, uiManager, showContentAdUseCase, areAdsAllowedUseCase);
  }
}
