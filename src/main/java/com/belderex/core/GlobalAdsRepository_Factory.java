/*
 * Builds GlobalAdsRepository for Dagger from twelve providers. They cover config
 * (ConfigRepository, RemoteConfigService, RemoteConfigHelper), a CoroutineScope, network
 * connectivity, app state, consent, AdjustService, the external device ID manager, shared
 * preferences, environment profiles and analytics. AppStateManager, AdjustService and
 * ExternalDeviceIdManager have their own factories in this package, and GlobalAdsRepository is
 * itself a constructor input of CompetitionScreenViewModel. The constructor stores the providers;
 * get() resolves all twelve in order, and newInstance hands them to the repository constructor.
 */
package com.belderex.core;

import android.content.SharedPreferences;

import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.repositories.ConfigRepository;
import com.belderex.core.repositories.EnvironmentProfilesRepository;
import com.belderex.core.repositories.NetworkConnectivityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GlobalAdsRepository_Factory implements Factory<GlobalAdsRepository> {
  /**
   * Three config sources are injected side by side: ConfigRepository here, RemoteConfigService
   * below and RemoteConfigHelper further down. All three are resolved on each get().
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<NetworkConnectivityManager> connectivityManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<SourcePointConsentManager> consentManagerProvider;

  private final Provider<AdjustService> adjustServiceProvider;

  /**
   * ExternalDeviceIdManager is constructed from a BlockstoreClient, a Context and a
   * CoroutineScope, as ExternalDeviceIdManager_Factory shows.
   */
  private final Provider<ExternalDeviceIdManager> deviceIdManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

  private final Provider<CyreZaAnalytics> analyticsProvider;

  public GlobalAdsRepository_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<NetworkConnectivityManager> connectivityManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<SourcePointConsentManager> consentManagerProvider,
      Provider<AdjustService> adjustServiceProvider,
      Provider<ExternalDeviceIdManager> deviceIdManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider,
      Provider<CyreZaAnalytics> analyticsProvider) {
    // These are assignments only; none of the twelve dependencies is created until get().
    this.configRepositoryProvider = configRepositoryProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.scopeProvider = scopeProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.adjustServiceProvider = adjustServiceProvider;
    this.deviceIdManagerProvider = deviceIdManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.environmentProfilesRepositoryProvider = environmentProfilesRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GlobalAdsRepository get() {
    // Twelve provider calls run left to right, from configRepository to analytics. An exception
    // from any of them stops the rest. The repository is rebuilt on every call because this
    // factory holds no instance.
    return newInstance(configRepositoryProvider.get(), remoteConfigServiceProvider.get(), scopeProvider.get(), connectivityManagerProvider.get(), appStateManagerProvider.get(), remoteConfigHelperProvider.get(), consentManagerProvider.get(), adjustServiceProvider.get(), deviceIdManagerProvider.get(), preferencesProvider.get(), environmentProfilesRepositoryProvider.get(), analyticsProvider.get());
  }

  /**
   * Parameter order mirrors the repository constructor. To add a dependency, add it at the same
   * position in the field list, the constructor, get() and here.
   */
  public static GlobalAdsRepository newInstance(ConfigRepository configRepository,
      RemoteConfigService remoteConfigService, CoroutineScope scope,
      NetworkConnectivityManager connectivityManager, AppStateManager appStateManager,
      RemoteConfigHelper remoteConfigHelper, SourcePointConsentManager consentManager,
      AdjustService adjustService, ExternalDeviceIdManager deviceIdManager,
      SharedPreferences preferences, EnvironmentProfilesRepository environmentProfilesRepository,
      CyreZaAnalytics analytics) {
    // No null checks are made; each argument goes straight into the constructor.
    return new GlobalAdsRepository(configRepository, remoteConfigService, scope, connectivityManager, appStateManager, remoteConfigHelper, consentManager, adjustService, deviceIdManager, preferences, environmentProfilesRepository, analytics);
  }
}
