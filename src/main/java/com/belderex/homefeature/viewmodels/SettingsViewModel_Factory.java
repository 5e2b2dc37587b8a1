/*
 * Builds a SettingsViewModel from fifteen dependencies, with one Provider field per constructor
 * argument. get() asks every provider for a value and passes the results to the static
 * newInstance, which calls the view model constructor directly. Callers that already hold the
 * objects can call newInstance themselves and skip the providers. The provider fields are the only
 * state, and they are read again on each get() call.
 */
package com.belderex.homefeature.viewmodels;

import android.app.Application;
import android.content.SharedPreferences;

import com.belderex.core.AccessibilityService;
import com.belderex.core.NotificationService;
import com.belderex.core.PermissionManager;
import com.belderex.core.RemoteConfigService;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.manager.UIManager;
import com.belderex.core.premium.PremiumManager;
import com.belderex.core.premium.FentenoManager;
import com.belderex.core.repositories.ConfigRepository;
import com.belderex.core.repositories.EnvironmentProfilesRepository;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.cyreza.core.team.domain.usecase.GetFavoriteTeamUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * Each Provider field supplies exactly one constructor argument, and the fields are declared in
   * the same order as the parameters of newInstance.
   */
  private Provider<Application> applicationProvider;

  private Provider<AccessibilityService> accessibilityServiceProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<CyreZaAnalytics> analyticsProvider;

  private Provider<RemoteConfigService> remoteConfigServiceProvider;

  private Provider<NotificationService> notificationServiceProvider;

  private Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

  private Provider<PermissionManager> permissionManagerProvider;

  private Provider<AppUpdateManager> appUpdateManagerProvider;

  private Provider<FentenoManager> fentenoManagerProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private Provider<PremiumManager> premiumManagerProvider;

  private Provider<UIManager> uiManagerProvider;

  private Provider<GetFavoriteTeamUseCase> getFavoriteTeamUseCaseProvider;

  /**
   * Every call resolves all fifteen providers again and constructs a new SettingsViewModel, so two
   * calls never return the same view model object.
   */
  @Override
  public SettingsViewModel get() {
    // The provider values must be passed in the exact order of newInstance's parameters, from the
    // Application first to the favorite-team use case last.
    return newInstance(applicationProvider.get(), accessibilityServiceProvider.get(), preferencesProvider.get(), analyticsProvider.get(), remoteConfigServiceProvider.get(), notificationServiceProvider.get(), environmentProfilesRepositoryProvider.get(), permissionManagerProvider.get(), appUpdateManagerProvider.get(), fentenoManagerProvider.get(), configRepositoryProvider.get(), remoteConfigHelperProvider.get(), premiumManagerProvider.get(), uiManagerProvider.get(), getFavoriteTeamUseCaseProvider.get());
  }

  /**
   * Passes its arguments to the SettingsViewModel constructor unchanged, without calling any
   * provider.
   */
  public static SettingsViewModel newInstance(Application application,
      AccessibilityService accessibilityService, SharedPreferences preferences,
      CyreZaAnalytics analytics, RemoteConfigService remoteConfigService,
      NotificationService notificationService,
      EnvironmentProfilesRepository environmentProfilesRepository,
      PermissionManager permissionManager, AppUpdateManager appUpdateManager,
      FentenoManager fentenoManager, ConfigRepository configRepository,
      RemoteConfigHelper remoteConfigHelper, PremiumManager premiumManager, UIManager uiManager,
      GetFavoriteTeamUseCase getFavoriteTeamUseCase) {
    return new SettingsViewModel(application, accessibilityService, preferences, analytics, remoteConfigService, notificationService, environmentProfilesRepository, permissionManager, appUpdateManager, fentenoManager, configRepository, remoteConfigHelper, premiumManager, uiManager, getFavoriteTeamUseCase);
  }
}
