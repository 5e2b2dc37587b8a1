/*
 * Builds NotificationServiceImpl for Dagger from ten providers: the Application, shared
 * preferences, a remote service, environment profiles, the external device ID manager, the
 * accessibility service, a CoroutineScope, a notification cache DAO, a remote config helper and a
 * notification history DAO. The providers are stored at construction and resolved in parameter
 * order by get(). get() passes them through newInstance to the constructor.
 */
package com.belderex.core;

import android.app.Application;
import android.content.SharedPreferences;

import com.belderex.core.a_newstructure.data.local.room.dao.NotificationCacheDao;
import com.belderex.core.a_newstructure.data.local.room.dao.NotificationHistoryDao;
import com.belderex.core.base.remote.CyreZaRemoteService;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.repositories.EnvironmentProfilesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationServiceImpl_Factory implements Factory<NotificationServiceImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<CyreZaRemoteService> remoteServiceProvider;

  private final Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

  /**
   * ExternalDeviceIdManager and AccessibilityService both have their own factories in this
   * package. GlobalAdsRepository_Factory also takes an ExternalDeviceIdManager provider, so both
   * consumers get the same instance only if that provider returns a shared one.
   */
  private final Provider<ExternalDeviceIdManager> deviceIdManagerProvider;

  private final Provider<AccessibilityService> accessibilityServiceProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * The two DAOs are injected separately: NotificationCacheDao here and NotificationHistoryDao
   * last. Keep them at these positions, because the constructor takes them apart, with the config
   * helper between them.
   */
  private final Provider<NotificationCacheDao> cacheDaoProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<NotificationHistoryDao> historyDaoProvider;

  public NotificationServiceImpl_Factory(Provider<Application> applicationProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<CyreZaRemoteService> remoteServiceProvider,
      Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider,
      Provider<ExternalDeviceIdManager> deviceIdManagerProvider,
      Provider<AccessibilityService> accessibilityServiceProvider,
      Provider<CoroutineScope> scopeProvider, Provider<NotificationCacheDao> cacheDaoProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<NotificationHistoryDao> historyDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.environmentProfilesRepositoryProvider = environmentProfilesRepositoryProvider;
    this.deviceIdManagerProvider = deviceIdManagerProvider;
    this.accessibilityServiceProvider = accessibilityServiceProvider;
    this.scopeProvider = scopeProvider;
    this.cacheDaoProvider = cacheDaoProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.historyDaoProvider = historyDaoProvider;
  }

  @Override
  public NotificationServiceImpl get() {
    // Resolves application, preferences, remote service, environment profiles, device ID manager,
    // accessibility service, scope, cache DAO, config helper and history DAO in that order. An
    // exception stops the remaining calls, and each successful call builds a new service.
    return newInstance(applicationProvider.get(), preferencesProvider.get(), remoteServiceProvider.get(), environmentProfilesRepositoryProvider.get(), deviceIdManagerProvider.get(), accessibilityServiceProvider.get(), scopeProvider.get(), cacheDaoProvider.get(), remoteConfigHelperProvider.get(), historyDaoProvider.get());
  }

  public static NotificationServiceImpl newInstance(Application application,
      SharedPreferences preferences, CyreZaRemoteService remoteService,
      EnvironmentProfilesRepository environmentProfilesRepository,
      ExternalDeviceIdManager deviceIdManager, AccessibilityService accessibilityService,
      CoroutineScope scope, NotificationCacheDao cacheDao, RemoteConfigHelper remoteConfigHelper,
      NotificationHistoryDao historyDao) {
    // Arguments go straight to the constructor with no null checks.
    return new NotificationServiceImpl(application, preferences, remoteService, environmentProfilesRepository, deviceIdManager, accessibilityService, scope, cacheDao, remoteConfigHelper, historyDao);
  }
}
