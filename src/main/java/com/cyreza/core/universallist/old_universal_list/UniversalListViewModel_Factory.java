/*
 * Dagger factory for the old universal list's UniversalListViewModel, which takes eighteen
 * dependencies: configuration, analytics, consent, preferences, repositories, managers, a video
 * overlay channel and ad-related use cases. The constructor, or the identical static create,
 * stores one Provider per dependency. get() resolves all eighteen in one call and passes them to
 * newInstance, the only place that calls the view model constructor. Every argument position has a
 * distinct type, so the field list, get(), create, newInstance and the view model constructor must
 * keep the same order, or compilation fails. To add a dependency, add it in all five places.
 */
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
  // Each field holds a Provider rather than the object itself. Nothing is created until get()
  // runs, and each get() resolves every dependency again.
  private final Provider<RemoteConfigService> remoteConfigProvider;

  private final Provider<CyreZaAnalytics> analyticsProvider;

  private final Provider<AdjustService> adjustProvider;

  private final Provider<SourcePointConsentManager> consentManagerProvider;

  // SharedPreferences is requested without a qualifier, so the view model receives whatever
  // instance the graph binds to the plain type.
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<EnvironmentProfilesRepository> environmentProvider;

  // GetValidContentAdIfAvailableUseCase also takes a GlobalAdsRepository, so the view model
  // reaches the repository both directly through this provider and indirectly through that use
  // case. Whether the two are the same object depends on how the repository is scoped.
  private final Provider<GlobalAdsRepository> adsRepositoryProvider;

  // get() unwraps this Provider, so the view model receives the ChromeSessionProvider object
  // itself, not the Dagger Provider around it.
  private final Provider<ChromeSessionProvider> chromeSessionProvider;

  private final Provider<VideoOverlayChannel> videoOverlayProvider;

  private final Provider<FentenoManager> fentenoProvider;

  // Two managers are injected separately here, and each one is resolved on every get()
  // independently of the other.
  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<ExternalDeviceIdManager> deviceIdManagerProvider;

  private final Provider<ThemeRepository> themeRepositoryProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  // UniversalListItemGenerator_Factory injects this same use case type. The view model gets its
  // own reference through this provider.
  private final Provider<GetValidContentAdIfAvailableUseCase> contentAdUseCaseProvider;

  private final Provider<UIManager> uiManagerProvider;

  private final Provider<ShowContentAdUseCase> showContentAdUseCaseProvider;

  // Showing a content ad and checking whether ads are allowed come from two separate use cases,
  // each with its own provider.
  private final Provider<AreAdsAllowedUseCase> adsAllowedUseCaseProvider;

  // The constructor only assigns the eighteen providers. No provider's get() runs here, so
  // building the factory has no side effects on the dependencies.
  public UniversalListViewModel_Factory(
      Provider<RemoteConfigService> remoteConfigProvider,
      Provider<CyreZaAnalytics> analyticsProvider,
      Provider<AdjustService> adjustProvider,
      Provider<SourcePointConsentManager> consentManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<EnvironmentProfilesRepository> environmentProvider,
      Provider<GlobalAdsRepository> adsRepositoryProvider,
      Provider<ChromeSessionProvider> chromeSessionProvider,
      Provider<VideoOverlayChannel> videoOverlayProvider,
      Provider<FentenoManager> fentenoProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<ExternalDeviceIdManager> deviceIdManagerProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<GetValidContentAdIfAvailableUseCase> contentAdUseCaseProvider,
      Provider<UIManager> uiManagerProvider,
      Provider<ShowContentAdUseCase> showContentAdUseCaseProvider,
      Provider<AreAdsAllowedUseCase> adsAllowedUseCaseProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.adjustProvider = adjustProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.environmentProvider = environmentProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.chromeSessionProvider = chromeSessionProvider;
    this.videoOverlayProvider = videoOverlayProvider;
    this.fentenoProvider = fentenoProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.deviceIdManagerProvider = deviceIdManagerProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.contentAdUseCaseProvider = contentAdUseCaseProvider;
    this.uiManagerProvider = uiManagerProvider;
    this.showContentAdUseCaseProvider = showContentAdUseCaseProvider;
    this.adsAllowedUseCaseProvider = adsAllowedUseCaseProvider;
  }

  @Override
  public UniversalListViewModel get() {
    // Arguments are evaluated left to right. If a provider throws, the providers before it have
    // already been resolved, the providers after it are not called, and no view model is created.
    return newInstance(remoteConfigProvider.get(), analyticsProvider.get(), adjustProvider.get(), consentManagerProvider.get(), preferencesProvider.get(), environmentProvider.get(), adsRepositoryProvider.get(), chromeSessionProvider.get(), videoOverlayProvider.get(), fentenoProvider.get(), premiumManagerProvider.get(), deviceIdManagerProvider.get(), themeRepositoryProvider.get(), remoteConfigHelperProvider.get(), contentAdUseCaseProvider.get(), uiManagerProvider.get(), showContentAdUseCaseProvider.get(), adsAllowedUseCaseProvider.get());
  }

  // Static equivalent of the constructor. It takes the same eighteen providers in the same order
  // and returns a new factory on each call.
  public static UniversalListViewModel_Factory create(
      Provider<RemoteConfigService> remoteConfigProvider,
      Provider<CyreZaAnalytics> analyticsProvider,
      Provider<AdjustService> adjustProvider,
      Provider<SourcePointConsentManager> consentManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<EnvironmentProfilesRepository> environmentProvider,
      Provider<GlobalAdsRepository> adsRepositoryProvider,
      Provider<ChromeSessionProvider> chromeSessionProvider,
      Provider<VideoOverlayChannel> videoOverlayProvider,
      Provider<FentenoManager> fentenoProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<ExternalDeviceIdManager> deviceIdManagerProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<GetValidContentAdIfAvailableUseCase> contentAdUseCaseProvider,
      Provider<UIManager> uiManagerProvider,
      Provider<ShowContentAdUseCase> showContentAdUseCaseProvider,
      Provider<AreAdsAllowedUseCase> adsAllowedUseCaseProvider) {
    return new UniversalListViewModel_Factory(remoteConfigProvider, analyticsProvider, adjustProvider, consentManagerProvider, preferencesProvider, environmentProvider, adsRepositoryProvider, chromeSessionProvider, videoOverlayProvider, fentenoProvider, premiumManagerProvider, deviceIdManagerProvider, themeRepositoryProvider, remoteConfigHelperProvider, contentAdUseCaseProvider, uiManagerProvider, showContentAdUseCaseProvider, adsAllowedUseCaseProvider);
  }

  // newInstance takes already-resolved objects, so it can build the view model without any
  // Provider, for example with hand-made instances.
  public static UniversalListViewModel newInstance(RemoteConfigService remoteConfig,
      CyreZaAnalytics analytics, AdjustService adjust, SourcePointConsentManager consentManager,
      SharedPreferences preferences, EnvironmentProfilesRepository environmentProfilesRepository,
      GlobalAdsRepository globalAdsRepository, ChromeSessionProvider chromeSessionProvider,
      VideoOverlayChannel videoOverlayChannel, FentenoManager fentenoManager,
      PremiumManager premiumManager, ExternalDeviceIdManager deviceIdManager,
      ThemeRepository themeRepository, RemoteConfigHelper remoteConfigHelper,
      GetValidContentAdIfAvailableUseCase getValidContentAdIfAvailableUseCase, UIManager uiManager,
      ShowContentAdUseCase showContentAdUseCase, AreAdsAllowedUseCase areAdsAllowedUseCase) {
    // Parameter names differ from the field names, for example remoteConfig versus
    // remoteConfigProvider. Only position and type link each argument to the constructor.
    return new UniversalListViewModel(remoteConfig, analytics, adjust, consentManager, preferences, environmentProfilesRepository, globalAdsRepository, chromeSessionProvider, videoOverlayChannel, fentenoManager, premiumManager, deviceIdManager, themeRepository, remoteConfigHelper, getValidContentAdIfAvailableUseCase, uiManager, showContentAdUseCase, areAdsAllowedUseCase);
  }
}
