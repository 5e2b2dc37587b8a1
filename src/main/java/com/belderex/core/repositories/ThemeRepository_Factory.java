/*
 * Supplies ThemeRepository, built from SharedPreferences, the remote config service, the
 * PremiumManager, the notification service and a CoroutineScope. The constructor stores the five
 * Providers without resolving them, so the factory can exist before the objects behind them are
 * created. get() resolves each Provider in that order and hands the results to newInstance, which
 * calls the repository constructor.
 */
package com.belderex.core.repositories;

import android.content.SharedPreferences;

import com.belderex.core.NotificationService;
import com.belderex.core.RemoteConfigService;
import com.belderex.core.premium.PremiumManager;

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
public final class ThemeRepository_Factory implements Factory<ThemeRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  // The scope is supplied from outside; this factory creates no coroutine context of its own.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ThemeRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public ThemeRepository get() {
    // Each call returns a new repository; a provider that throws stops the build.
    return newInstance(sharedPreferencesProvider.get(), remoteConfigServiceProvider.get(), premiumManagerProvider.get(), notificationServiceProvider.get(), coroutineScopeProvider.get());
  }

  // Keep the parameter order identical to the constructor's whenever dependencies change.
  public static ThemeRepository newInstance(SharedPreferences sharedPreferences,
      RemoteConfigService remoteConfigService, PremiumManager premiumManager,
      NotificationService notificationService, CoroutineScope coroutineScope) {
    return new ThemeRepository(sharedPreferences, remoteConfigService, premiumManager, notificationService, coroutineScope);
  }
}
