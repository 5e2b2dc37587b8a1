package com.cyreza.core.universallist.old_universal_list;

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
import com.cyreza.ads.domain.usecase.AreAdsAllowedUseCase;
import com.cyreza.ads.domain.usecase.contentads.ShowContentAdUseCase;
import com.cyreza.core.news.ui.VideoOverlayChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UniversalListViewModel_Factory implements Factory<UniversalListViewModel> {
  private Provider<RemoteConfigService> remoteConfigProvider;

  private Provider<CyreZaAnalytics> analyticsProvider;

  private Provider<AdjustService> adjustProvider;

  private Provider<SourcePointConsentManager> consentManagerProvider;

  // SharedPreferences is requested by type alone, with no qualifier, so the single
  // SharedPreferences binding in the graph is the one this ViewModel receives.
  private Provider<SharedPreferences> preferencesProvider;

  private Provider<EnvironmentProfilesRepository> environmentProvider;

  private Provider<GlobalAdsRepository> adsRepositoryProvider;

  private Provider<ChromeSessionProvider> chromeSessionProvider;

  private Provider<VideoOverlayChannel> videoOverlayProvider;

  private Provider<FentenoManager> fentenoProvider;

  private Provider<PremiumManager> premiumManagerProvider;

  private Provider<ExternalDeviceIdManager> deviceIdManagerProvider;

  private Provider<ThemeRepository> themeRepositoryProvider;

  private Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private Provider<GetValidContentAdIfAvailableUseCase> contentAdUseCaseProvider;

  private Provider<UIManager> uiManagerProvider;

  private Provider<ShowContentAdUseCase> showContentAdUseCaseProvider;

  private Provider<AreAdsAllowedUseCase> adsAllowedUseCaseProvider;

  @Override
  public UniversalListViewModel get() {
    // Eighteen providers are resolved in constructor order. Because every parameter type differs,
    // adding or reordering a constructor parameter makes this line fail to compile instead of
    // mis-wiring it.
    return newInstance(remoteConfigProvider.get(), analyticsProvider.get(), adjustProvider.get(), consentManagerProvider.get(), preferencesProvider.get(), environmentProvider.get(), adsRepositoryProvider.get(), chromeSessionProvider.get(), videoOverlayProvider.get(), fentenoProvider.get(), premiumManagerProvider.get(), deviceIdManagerProvider.get(), themeRepositoryProvider.get(), remoteConfigHelperProvider.get(), contentAdUseCaseProvider.get(), uiManagerProvider.get(), showContentAdUseCaseProvider.get(), adsAllowedUseCaseProvider.get());
  }

  // Builds the ViewModel from dependencies that are already at hand, bypassing the providers.
  public static UniversalListViewModel newInstance(RemoteConfigService remoteConfig,
      CyreZaAnalytics analytics, AdjustService adjust, SourcePointConsentManager consentManager,
      SharedPreferences preferences, EnvironmentProfilesRepository environmentProfilesRepository,
      GlobalAdsRepository globalAdsRepository, ChromeSessionProvider chromeSessionProvider,
      VideoOverlayChannel videoOverlayChannel, FentenoManager fentenoManager,
      PremiumManager premiumManager, ExternalDeviceIdManager deviceIdManager,
      ThemeRepository themeRepository, RemoteConfigHelper remoteConfigHelper,
      GetValidContentAdIfAvailableUseCase getValidContentAdIfAvailableUseCase, UIManager uiManager,
      ShowContentAdUseCase showContentAdUseCase, AreAdsAllowedUseCase areAdsAllowedUseCase) {
    return new UniversalListViewModel(remoteConfig, analytics, adjust, consentManager, preferences, environmentProfilesRepository, globalAdsRepository, chromeSessionProvider, videoOverlayChannel, fentenoManager, premiumManager, deviceIdManager, themeRepository, remoteConfigHelper, getValidContentAdIfAvailableUseCase, uiManager, showContentAdUseCase, areAdsAllowedUseCase);
  }
}
