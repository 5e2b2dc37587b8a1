/*
 * Creates StartUpService objects from twelve dependencies, ranging from the Application and
 * preferences to analytics, premium state and cache clearing. get() asks each stored provider for
 * its value, in the same order as the constructor parameters, and forwards the results to the
 * static newInstance, which calls the constructor. Every get() call therefore builds a fresh
 * StartUpService. newInstance can also be called directly when the values are already at hand.
 */
package com.belderex.core;

import android.app.Application;
import android.content.SharedPreferences;

import com.belderex.core.a_newstructure.domain.usecase.LaunchUserSettingsWorkerUseCase;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.base.remote.CyreZaRemoteService;
import com.belderex.core.premium.PremiumManager;
import com.belderex.core.repositories.ConfigRepository;
import com.belderex.core.usecase.ClearAppCacheUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StartUpService_Factory implements Factory<StartUpService> {
  // Holds the Application provider; like the other eleven provider fields, it is read only inside
  // get().
  private Provider<Application> applicationProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<RemoteConfigService> remoteConfigServiceProvider;

  private Provider<AdjustService> adjustServiceProvider;

  private Provider<NotificationService> notificationServiceProvider;

  private Provider<CyreZaRemoteService> cyreZaRemoteServiceProvider;

  private Provider<CyreZaAnalytics> cyreZaAnalyticsProvider;

  private Provider<CoroutineScope> scopeProvider;

  private Provider<LaunchUserSettingsWorkerUseCase> launchUserSettingsWorkerUseCaseProvider;

  private Provider<PremiumManager> premiumManagerProvider;

  private Provider<ClearAppCacheUseCase> clearAppCacheUseCaseProvider;

  @Override
  public StartUpService get() {
    // Each provider is queried exactly once per call, left to right; if any of them throws, no
    // StartUpService is built and the providers after it are never asked.
    return newInstance(applicationProvider.get(), preferencesProvider.get(), configRepositoryProvider.get(), remoteConfigServiceProvider.get(), adjustServiceProvider.get(), notificationServiceProvider.get(), cyreZaRemoteServiceProvider.get(), cyreZaAnalyticsProvider.get(), scopeProvider.get(), launchUserSettingsWorkerUseCaseProvider.get(), premiumManagerProvider.get(), clearAppCacheUseCaseProvider.get());
  }

  // Takes resolved dependencies in constructor order and builds the service without touching any
  // provider field.
  public static StartUpService newInstance(Application application,
      SharedPreferences preferences, ConfigRepository configRepository,
      RemoteConfigService remoteConfigService, AdjustService adjustService,
      NotificationService notificationService, CyreZaRemoteService cyreZaRemoteService,
      CyreZaAnalytics cyreZaAnalytics, CoroutineScope scope,
      LaunchUserSettingsWorkerUseCase launchUserSettingsWorkerUseCase,
      PremiumManager premiumManager, ClearAppCacheUseCase clearAppCacheUseCase) {
    return new StartUpService(application, preferences, configRepository, remoteConfigService, adjustService, notificationService, cyreZaRemoteService, cyreZaAnalytics, scope, launchUserSettingsWorkerUseCase, premiumManager, clearAppCacheUseCase);
  }
}
