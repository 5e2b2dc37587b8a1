/*
 * Builds LeaguesViewModel instances from five providers: user home settings, configuration, user
 * push settings, remote config and analytics. The constructor or create() keeps the providers.
 * get() resolves them each time it is called and passes the results to newInstance(), which calls
 * the view model constructor in matching order. No Android framework types are involved, so the
 * view model can be built with plain objects through newInstance().
 */
package com.belderex.homefeature.viewmodels;

import com.belderex.core.RemoteConfigService;
import com.belderex.core.UserHomeSettingsRepository;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.repositories.ConfigRepository;
import com.belderex.core.repositories.UserPushSettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeaguesViewModel_Factory implements Factory<LeaguesViewModel> {
  private Provider<UserHomeSettingsRepository> userHomeSettingsRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<UserPushSettingsRepository> userPushSettingsRepositoryProvider;

  private Provider<RemoteConfigService> remoteConfigServiceProvider;

  private Provider<CyreZaAnalytics> cyreZaAnalyticsProvider;

  /**
   * Only stores references. The providers are not queried here, so creating the factory does not
   * build any repository.
   */
  public LeaguesViewModel_Factory(
      Provider<UserHomeSettingsRepository> userHomeSettingsRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserPushSettingsRepository> userPushSettingsRepositoryProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider) {
    this.userHomeSettingsRepositoryProvider = userHomeSettingsRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.userPushSettingsRepositoryProvider = userPushSettingsRepositoryProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.cyreZaAnalyticsProvider = cyreZaAnalyticsProvider;
  }

  /**
   * Static wrapper around the constructor with the same parameter order. It does no caching, so
   * every call gives a new factory over the same providers.
   */
  public static LeaguesViewModel_Factory create(
      Provider<UserHomeSettingsRepository> userHomeSettingsRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserPushSettingsRepository> userPushSettingsRepositoryProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider) {
    return new LeaguesViewModel_Factory(userHomeSettingsRepositoryProvider, configRepositoryProvider, userPushSettingsRepositoryProvider, remoteConfigServiceProvider, cyreZaAnalyticsProvider);
  }

  @Override
  public LeaguesViewModel get() {
    // Providers are queried left to right. A failure in one prevents the later ones from being
    // resolved and the view model from being constructed.
    return newInstance(userHomeSettingsRepositoryProvider.get(), configRepositoryProvider.get(), userPushSettingsRepositoryProvider.get(), remoteConfigServiceProvider.get(), cyreZaAnalyticsProvider.get());
  }

  /**
   * The five parameter types are all distinct, so a reordered call fails to compile rather than
   * wiring a repository into the wrong slot. This makes the method convenient for building the
   * view model directly with chosen dependencies.
   */
  public static LeaguesViewModel newInstance(
      UserHomeSettingsRepository userHomeSettingsRepository, ConfigRepository configRepository,
      UserPushSettingsRepository userPushSettingsRepository,
      RemoteConfigService remoteConfigService, CyreZaAnalytics cyreZaAnalytics) {
    return new LeaguesViewModel(userHomeSettingsRepository, configRepository, userPushSettingsRepository, remoteConfigService, cyreZaAnalytics);
  }
}
