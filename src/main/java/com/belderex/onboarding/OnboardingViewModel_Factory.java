/*
 * Dagger factory for OnboardingViewModel, which depends on fifteen values: analytics, shared
 * preferences, the Application, environment profiles, notification and permission services, remote
 * config, network connectivity, a consent manager, a coroutine scope, a FentenoManager, a popup
 * manager, a PremiumManager, and use cases that set and remove a favorite team. get() resolves all
 * fifteen providers. newInstance() then passes them straight to the constructor, so each call
 * creates a new view model.
 */
package com.belderex.onboarding;

import android.app.Application;
import android.content.SharedPreferences;

import com.belderex.core.NotificationService;
import com.belderex.core.PermissionManager;
import com.belderex.core.RemoteConfigService;
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.premium.PremiumManager;
import com.belderex.core.premium.FentenoManager;
import com.belderex.core.repositories.EnvironmentProfilesRepository;
import com.belderex.core.repositories.NetworkConnectivityManager;
import com.belderex.ui.popup.UniversalPopupManager;
import com.cyreza.core.team.domain.usecase.RemoveFavoriteTeamUseCase;
import com.cyreza.core.team.domain.usecase.SetFavoriteTeamUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private Provider<CyreZaAnalytics> cyreZaAnalyticsProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * An Application rather than an Activity context, so the view model receives the process-wide
   * context.
   */
  private Provider<Application> applicationProvider;

  private Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

  private Provider<NotificationService> notificationServiceProvider;

  private Provider<RemoteConfigService> remoteConfigServiceProvider;

  private Provider<NetworkConnectivityManager> networkConnectivityManagerProvider;

  private Provider<PermissionManager> permissionManagerProvider;

  private Provider<SourcePointConsentManager> sourcePointConsentManagerProvider;

  /**
   * The coroutine scope comes from the graph, so its lifetime is set by whatever binding provides
   * it, not by this factory.
   */
  private Provider<CoroutineScope> coroutineScopeProvider;

  private Provider<FentenoManager> fentenoManagerProvider;

  private Provider<UniversalPopupManager> universalPopupManagerProvider;

  private Provider<PremiumManager> premiumManagerProvider;

  /**
   * The set and remove favorite-team use cases are separate bindings, passed as the last two
   * constructor arguments.
   */
  private Provider<SetFavoriteTeamUseCase> setFavoriteTeamUseCaseProvider;

  private Provider<RemoveFavoriteTeamUseCase> removeFavoriteTeamUseCaseProvider;

  @Override
  public OnboardingViewModel get() {
    // All fifteen providers are read on every call, in newInstance()'s parameter order; no value
    // is kept between calls.
    return newInstance(cyreZaAnalyticsProvider.get(), sharedPreferencesProvider.get(), applicationProvider.get(), environmentProfilesRepositoryProvider.get(), notificationServiceProvider.get(), remoteConfigServiceProvider.get(), networkConnectivityManagerProvider.get(), permissionManagerProvider.get(), sourcePointConsentManagerProvider.get(), coroutineScopeProvider.get(), fentenoManagerProvider.get(), universalPopupManagerProvider.get(), premiumManagerProvider.get(), setFavoriteTeamUseCaseProvider.get(), removeFavoriteTeamUseCaseProvider.get());
  }

  /**
   * Static path for building the view model from ready values; the argument order must match the
   * OnboardingViewModel constructor exactly.
   */
  public static OnboardingViewModel newInstance(CyreZaAnalytics cyreZaAnalytics,
      SharedPreferences sharedPreferences, Application application,
      EnvironmentProfilesRepository environmentProfilesRepository,
      NotificationService notificationService, RemoteConfigService remoteConfigService,
      NetworkConnectivityManager networkConnectivityManager,
      PermissionManager permissionManager, SourcePointConsentManager sourcePointConsentManager,
      CoroutineScope coroutineScope, FentenoManager fentenoManager,
      UniversalPopupManager universalPopupManager, PremiumManager premiumManager,
      SetFavoriteTeamUseCase setFavoriteTeamUseCase,
      RemoveFavoriteTeamUseCase removeFavoriteTeamUseCase) {
    return new OnboardingViewModel(cyreZaAnalytics, sharedPreferences, application, environmentProfilesRepository, notificationService, remoteConfigService, networkConnectivityManager, permissionManager, sourcePointConsentManager, coroutineScope, fentenoManager, universalPopupManager, premiumManager, setFavoriteTeamUseCase, removeFavoriteTeamUseCase);
  }
}
