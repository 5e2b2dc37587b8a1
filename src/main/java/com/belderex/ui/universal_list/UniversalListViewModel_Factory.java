/*
 * Assembles a UniversalListViewModel from eighteen dependencies. The factory is built once,
 * through create or its constructor, and keeps one provider per dependency in final fields. Each
 * get() call resolves all eighteen providers and forwards the results to newInstance, which is a
 * plain constructor call. Nothing is cached, so every get() yields a new view model. The parameter
 * order is identical in the constructor, create, get and newInstance, so a new dependency has to
 * be added at the same position in all four.
 */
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UniversalListViewModel_Factory implements Factory<UniversalListViewModel> {
  /**
   * Fields are final and set only in the constructor, so a factory instance resolves from the same
   * eighteen providers for its whole life.
   */
  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  private final Provider<CyreZaAnalytics> analyticsProvider;

  private final Provider<AdjustService> adjustServiceProvider;

  private final Provider<SourcePointConsentManager> consentManagerProvider;

  /**
   * SharedPreferences arrive as one resolved object, so the preferences the view model sees are
   * fixed by the binding that feeds this provider.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

  private final Provider<GlobalAdsRepository> globalAdsRepositoryProvider;

  /**
   * This field is named differently from the others. It holds a Provider of ChromeSessionProvider,
   * not a ChromeSessionProvider, so get() still has to call get() on it.
   */
  private final Provider<ChromeSessionProvider> chromeSessionProvider;

  /**
   * InAppNotificationViewModel_Factory and NotificationNavigator_Factory also request the
   * VideoOverlayChannel type. Whether they all share one channel depends on how its binding is
   * scoped, not on this class.
   */
  private final Provider<VideoOverlayChannel> videoOverlayChannelProvider;

  private final Provider<FentenoManager> fentenoManagerProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<ExternalDeviceIdManager> externalDeviceIdManagerProvider;

  /**
   * ThemeRepository, like every other dependency, is resolved when the view model is built. The
   * view model holds the object current at that moment, not the provider.
   */
  private final Provider<ThemeRepository> themeRepositoryProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  /**
   * UniversalListItemGenerator_Factory receives this same use case type. This view model gets its
   * own resolution of it on each get().
   */
  private final Provider<GetValidContentAdIfAvailableUseCase> contentAdUseCaseProvider;

  private final Provider<UIManager> uiManagerProvider;

  private final Provider<ShowContentAdUseCase> showContentAdUseCaseProvider;

  private final Provider<AreAdsAllowedUseCase> areAdsAllowedUseCaseProvider;

  /**
   * Stores the providers without calling any of them, so building the factory creates none of the
   * dependencies. They are resolved only in get().
   */
  public UniversalListViewModel_Factory(
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<CyreZaAnalytics> analyticsProvider,
      Provider<AdjustService> adjustServiceProvider,
      Provider<SourcePointConsentManager> consentManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider,
      Provider<GlobalAdsRepository> globalAdsRepositoryProvider,
      Provider<ChromeSessionProvider> chromeSessionProvider,
      Provider<VideoOverlayChannel> videoOverlayChannelProvider,
      Provider<FentenoManager> fentenoManagerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<ExternalDeviceIdManager> externalDeviceIdManagerProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<GetValidContentAdIfAvailableUseCase> contentAdUseCaseProvider,
      Provider<UIManager> uiManagerProvider,
      Provider<ShowContentAdUseCase> showContentAdUseCaseProvider,
      Provider<AreAdsAllowedUseCase> areAdsAllowedUseCaseProvider) {
    // The order of these assignments does not matter, because each field is set from the parameter
    // of the same name. Only the parameter order has to match the other signatures.
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.adjustServiceProvider = adjustServiceProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.environmentProfilesRepositoryProvider = environmentProfilesRepositoryProvider;
    this.globalAdsRepositoryProvider = globalAdsRepositoryProvider;
    this.chromeSessionProvider = chromeSessionProvider;
    this.videoOverlayChannelProvider = videoOverlayChannelProvider;
    this.fentenoManagerProvider = fentenoManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.externalDeviceIdManagerProvider = externalDeviceIdManagerProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.contentAdUseCaseProvider = contentAdUseCaseProvider;
    this.uiManagerProvider = uiManagerProvider;
    this.showContentAdUseCaseProvider = showContentAdUseCaseProvider;
    this.areAdsAllowedUseCaseProvider = areAdsAllowedUseCaseProvider;
  }

  @Override
  public UniversalListViewModel get() {
    // Java evaluates method arguments left to right, so the eighteen providers are resolved in
    // declaration order. If one provider throws, the providers after it are never called and no
    // view model is built.
    return newInstance(remoteConfigServiceProvider.get(), analyticsProvider.get(), adjustServiceProvider.get(), consentManagerProvider.get(), preferencesProvider.get(), environmentProfilesRepositoryProvider.get(), globalAdsRepositoryProvider.get(), chromeSessionProvider.get(), videoOverlayChannelProvider.get(), fentenoManagerProvider.get(), premiumManagerProvider.get(), externalDeviceIdManagerProvider.get(), themeRepositoryProvider.get(), remoteConfigHelperProvider.get(), contentAdUseCaseProvider.get(), uiManagerProvider.get(), showContentAdUseCaseProvider.get(), areAdsAllowedUseCaseProvider.get());
  }

  /**
   * Works the same as calling the constructor. It does no validation and returns a new factory
   * each time, so a caller that wants one shared factory keeps the returned instance.
   */
  public static UniversalListViewModel_Factory create(
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<CyreZaAnalytics> analyticsProvider,
      Provider<AdjustService> adjustServiceProvider,
      Provider<SourcePointConsentManager> consentManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider,
      Provider<GlobalAdsRepository> globalAdsRepositoryProvider,
      Provider<ChromeSessionProvider> chromeSessionProvider,
      Provider<VideoOverlayChannel> videoOverlayChannelProvider,
      Provider<FentenoManager> fentenoManagerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<ExternalDeviceIdManager> externalDeviceIdManagerProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<GetValidContentAdIfAvailableUseCase> contentAdUseCaseProvider,
      Provider<UIManager> uiManagerProvider,
      Provider<ShowContentAdUseCase> showContentAdUseCaseProvider,
      Provider<AreAdsAllowedUseCase> areAdsAllowedUseCaseProvider) {
    return new UniversalListViewModel_Factory(remoteConfigServiceProvider, analyticsProvider, adjustServiceProvider, consentManagerProvider, preferencesProvider, environmentProfilesRepositoryProvider, globalAdsRepositoryProvider, chromeSessionProvider, videoOverlayChannelProvider, fentenoManagerProvider, premiumManagerProvider, externalDeviceIdManagerProvider, themeRepositoryProvider, remoteConfigHelperProvider, contentAdUseCaseProvider, uiManagerProvider, showContentAdUseCaseProvider, areAdsAllowedUseCaseProvider);
  }

  /**
   * Builds the view model directly from objects that are already resolved, bypassing the
   * providers. get() is just this call fed by the providers, so a change to the view model's
   * constructor needs matching changes here, in get(), in create and in the constructor.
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
