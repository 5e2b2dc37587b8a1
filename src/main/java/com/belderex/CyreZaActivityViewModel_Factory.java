/*
 * Builds CyreZaActivityViewModel instances for Dagger from 22 injected providers. The constructor,
 * or the static create method, stores one provider per view model dependency. get() asks every
 * provider for a value at call time and passes the values to newInstance, which calls the view
 * model constructor directly. Nothing is cached here, so each get() yields a new view model, and
 * whether its dependencies are shared depends on how each provider is scoped. Adding or removing a
 * dependency means changing the fields, both factory signatures, get() and newInstance together,
 * keeping one order throughout.
 */
package com.belderex;

import android.app.Application;
import android.content.SharedPreferences;

import com.belderex.core.AdjustService;
import com.belderex.core.RemoteConfigService;
import com.belderex.core.a_newstructure.data.repository.DebugMenuRepository;
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager;
import com.belderex.core.a_newstructure.domain.usecase.ConsentUseCase;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.chromesession.ChromeSessionProvider;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.manager.UIManager;
import com.belderex.core.premium.PremiumManager;
import com.belderex.core.premium.FentenoManager;
import com.belderex.core.repositories.EnvironmentProfilesRepository;
import com.belderex.core.repositories.ThemeRepository;
import com.belderex.notifications.NotificationNavigator;
import com.belderex.ui.popup.UniversalPopupManager;
import com.cyreza.ads.domain.usecase.GetMelsaLixConfigLastFetchTimeUseCase;
import com.cyreza.ads.domain.usecase.OverwriteMelsalixConfigUseCase;
import com.cyreza.ads.domain.usecase.banner.ShowBannerBelowNavigationUseCase;
import com.cyreza.choosefavoriteteam.domain.usecase.ShowChooseFavoriteTeamModalIfNeededUseCase;
import com.cyreza.core.team.domain.usecase.OpenPlayerProfileUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link CyreZaActivityViewModel}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CyreZaActivityViewModel_Factory implements Factory<CyreZaActivityViewModel> {
  /**
   * The provider fields are set only in the constructor and read only in get(). They are not
   * final, but nothing in this class writes them after construction.
   */
  private Provider<SharedPreferences> preferencesProvider;

  private Provider<ThemeRepository> themeRepositoryProvider;

  /**
   * Use cases are injected exactly like repositories and managers; this factory treats every
   * dependency alike and knows nothing of its role.
   */
  private Provider<ShowChooseFavoriteTeamModalIfNeededUseCase> showChooseFavoriteTeamModalIfNeededUseCaseProvider;

  private Provider<Application> applicationProvider;

  private Provider<CyreZaAnalytics> analyticsProvider;

  /**
   * Remote config arrives through two separate providers, RemoteConfigService here and
   * RemoteConfigHelper further down, which are distinct types resolved independently.
   */
  private Provider<RemoteConfigService> remoteConfigServiceProvider;

  private Provider<SourcePointConsentManager> sourcePointConsentManagerProvider;

  private Provider<FentenoManager> fentenoManagerProvider;

  private Provider<PremiumManager> premiumManagerProvider;

  private Provider<NotificationNavigator> notificationNavigatorProvider;

  private Provider<UIManager> uiManagerProvider;

  private Provider<UniversalPopupManager> universalPopupManagerProvider;

  private Provider<AdjustService> adjustServiceProvider;

  private Provider<ChromeSessionProvider> chromeSessionProviderProvider;

  private Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

  private Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private Provider<ConsentUseCase> consentUseCaseProvider;

  /**
   * The fetch-time and overwrite use cases come from separate providers, so each get() resolves
   * them independently of each other.
   */
  private Provider<GetMelsaLixConfigLastFetchTimeUseCase> getMelsaLixConfigLastFetchTimeUseCaseProvider;

  private Provider<OverwriteMelsalixConfigUseCase> overwriteMelsalixConfigUseCaseProvider;

  /**
   * DebugMenuRepository is requested on every get(); this factory has no switch that leaves it
   * out.
   */
  private Provider<DebugMenuRepository> debugMenuRepositoryProvider;

  private Provider<ShowBannerBelowNavigationUseCase> showBannerBelowNavigationUseCaseProvider;

  /**
   * Last dependency in every list; a new dependency added at the end must also be added at the end
   * of both signatures, get() and newInstance.
   */
  private Provider<OpenPlayerProfileUseCase> openPlayerProfileUseCaseProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependencies;
   * any cost or failure appears later in get().
   */
  public CyreZaActivityViewModel_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<ShowChooseFavoriteTeamModalIfNeededUseCase> showChooseFavoriteTeamModalIfNeededUseCaseProvider,
      Provider<Application> applicationProvider, Provider<CyreZaAnalytics> analyticsProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<SourcePointConsentManager> sourcePointConsentManagerProvider,
      Provider<FentenoManager> fentenoManagerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<NotificationNavigator> notificationNavigatorProvider,
      Provider<UIManager> uiManagerProvider,
      Provider<UniversalPopupManager> universalPopupManagerProvider,
      Provider<AdjustService> adjustServiceProvider,
      Provider<ChromeSessionProvider> chromeSessionProviderProvider,
      Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<ConsentUseCase> consentUseCaseProvider,
      Provider<GetMelsaLixConfigLastFetchTimeUseCase> getMelsaLixConfigLastFetchTimeUseCaseProvider,
      Provider<OverwriteMelsalixConfigUseCase> overwriteMelsalixConfigUseCaseProvider,
      Provider<DebugMenuRepository> debugMenuRepositoryProvider,
      Provider<ShowBannerBelowNavigationUseCase> showBannerBelowNavigationUseCaseProvider,
      Provider<OpenPlayerProfileUseCase> openPlayerProfileUseCaseProvider) {
    // Every one of the 22 assignments is needed: a field left unassigned stays null, and get()
    // would throw NullPointerException on its first call.
    this.preferencesProvider = preferencesProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.showChooseFavoriteTeamModalIfNeededUseCaseProvider = showChooseFavoriteTeamModalIfNeededUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.sourcePointConsentManagerProvider = sourcePointConsentManagerProvider;
    this.fentenoManagerProvider = fentenoManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.notificationNavigatorProvider = notificationNavigatorProvider;
    this.uiManagerProvider = uiManagerProvider;
    this.universalPopupManagerProvider = universalPopupManagerProvider;
    this.adjustServiceProvider = adjustServiceProvider;
    this.chromeSessionProviderProvider = chromeSessionProviderProvider;
    this.environmentProfilesRepositoryProvider = environmentProfilesRepositoryProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.consentUseCaseProvider = consentUseCaseProvider;
    this.getMelsaLixConfigLastFetchTimeUseCaseProvider = getMelsaLixConfigLastFetchTimeUseCaseProvider;
    this.overwriteMelsalixConfigUseCaseProvider = overwriteMelsalixConfigUseCaseProvider;
    this.debugMenuRepositoryProvider = debugMenuRepositoryProvider;
    this.showBannerBelowNavigationUseCaseProvider = showBannerBelowNavigationUseCaseProvider;
    this.openPlayerProfileUseCaseProvider = openPlayerProfileUseCaseProvider;
  }

  /**
   * Static alternative to the constructor. It adds no checks and forwards all 22 providers in the
   * same order, so a null provider is accepted here and fails only when get() calls it.
   */
  public static CyreZaActivityViewModel_Factory create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<ShowChooseFavoriteTeamModalIfNeededUseCase> showChooseFavoriteTeamModalIfNeededUseCaseProvider,
      Provider<Application> applicationProvider, Provider<CyreZaAnalytics> analyticsProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<SourcePointConsentManager> sourcePointConsentManagerProvider,
      Provider<FentenoManager> fentenoManagerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<NotificationNavigator> notificationNavigatorProvider,
      Provider<UIManager> uiManagerProvider,
      Provider<UniversalPopupManager> universalPopupManagerProvider,
      Provider<AdjustService> adjustServiceProvider,
      Provider<ChromeSessionProvider> chromeSessionProviderProvider,
      Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<ConsentUseCase> consentUseCaseProvider,
      Provider<GetMelsaLixConfigLastFetchTimeUseCase> getMelsaLixConfigLastFetchTimeUseCaseProvider,
      Provider<OverwriteMelsalixConfigUseCase> overwriteMelsalixConfigUseCaseProvider,
      Provider<DebugMenuRepository> debugMenuRepositoryProvider,
      Provider<ShowBannerBelowNavigationUseCase> showBannerBelowNavigationUseCaseProvider,
      Provider<OpenPlayerProfileUseCase> openPlayerProfileUseCaseProvider) {
    // Argument order matches the constructor. All 22 dependency types differ, so swapping two
    // entries here fails to compile instead of wiring the wrong provider.
    return new CyreZaActivityViewModel_Factory(preferencesProvider, themeRepositoryProvider,
        showChooseFavoriteTeamModalIfNeededUseCaseProvider, applicationProvider, analyticsProvider,
        remoteConfigServiceProvider, sourcePointConsentManagerProvider, fentenoManagerProvider,
        premiumManagerProvider, notificationNavigatorProvider, uiManagerProvider,
        universalPopupManagerProvider, adjustServiceProvider, chromeSessionProviderProvider,
        environmentProfilesRepositoryProvider, remoteConfigHelperProvider, consentUseCaseProvider,
        getMelsaLixConfigLastFetchTimeUseCaseProvider, overwriteMelsalixConfigUseCaseProvider,
        debugMenuRepositoryProvider, showBannerBelowNavigationUseCaseProvider,
        openPlayerProfileUseCaseProvider);
  }

  /**
   * Resolves the providers left to right in constructor order. If one throws, those before it have
   * already been called and those after it have not.
   */
  @Override
  public CyreZaActivityViewModel get() {
    // Every call pulls values from all 22 providers again and returns a distinct view model
    // object. Callers that want one shared instance must keep the result themselves.
    return newInstance(preferencesProvider.get(), themeRepositoryProvider.get(), showChooseFavoriteTeamModalIfNeededUseCaseProvider.get(), applicationProvider.get(), analyticsProvider.get(), remoteConfigServiceProvider.get(), sourcePointConsentManagerProvider.get(), fentenoManagerProvider.get(), premiumManagerProvider.get(), notificationNavigatorProvider.get(), uiManagerProvider.get(), universalPopupManagerProvider.get(), adjustServiceProvider.get(), chromeSessionProviderProvider.get(), environmentProfilesRepositoryProvider.get(), remoteConfigHelperProvider.get(), consentUseCaseProvider.get(), getMelsaLixConfigLastFetchTimeUseCaseProvider.get(), overwriteMelsalixConfigUseCaseProvider.get(), debugMenuRepositoryProvider.get(), showBannerBelowNavigationUseCaseProvider.get(), openPlayerProfileUseCaseProvider.get());
  }

  /**
   * Takes already built dependencies, so callers that hold the values can skip the providers
   * entirely. It passes them straight to the view model constructor with no null checks.
   */
  public static CyreZaActivityViewModel newInstance(SharedPreferences preferences,
      ThemeRepository themeRepository,
      ShowChooseFavoriteTeamModalIfNeededUseCase showChooseFavoriteTeamModalIfNeededUseCase,
      Application application, CyreZaAnalytics analytics, RemoteConfigService remoteConfigService,
      SourcePointConsentManager sourcePointConsentManager, FentenoManager fentenoManager,
      PremiumManager premiumManager, NotificationNavigator notificationNavigator, UIManager uiManager,
      UniversalPopupManager universalPopupManager, AdjustService adjustService,
      ChromeSessionProvider chromeSessionProvider,
      EnvironmentProfilesRepository environmentProfilesRepository,
      RemoteConfigHelper remoteConfigHelper, ConsentUseCase consentUseCase,
      GetMelsaLixConfigLastFetchTimeUseCase getMelsaLixConfigLastFetchTimeUseCase,
      OverwriteMelsalixConfigUseCase overwriteMelsalixConfigUseCase,
      DebugMenuRepository debugMenuRepository, ShowBannerBelowNavigationUseCase showBannerBelowNavigationUseCase,
      OpenPlayerProfileUseCase openPlayerProfileUseCase) {
    // Argument order is the view model constructor's order and matches the order in which get()
    // resolves providers, so the two lists must change together.
    return new CyreZaActivityViewModel(preferences, themeRepository, showChooseFavoriteTeamModalIfNeededUseCase, application, analytics, remoteConfigService, sourcePointConsentManager, fentenoManager, premiumManager, notificationNavigator, uiManager, universalPopupManager, adjustService, chromeSessionProvider, environmentProfilesRepository, remoteConfigHelper, consentUseCase, getMelsaLixConfigLastFetchTimeUseCase, overwriteMelsalixConfigUseCase, debugMenuRepository, showBannerBelowNavigationUseCase, openPlayerProfileUseCase);
  }
}
