/*
 * Builds a ThemeSettingsViewModel from eight dependencies, one of which is a CoroutineScope.
 * create() or the constructor stores the eight providers without resolving any of them. Each get()
 * then asks every provider for a value and passes the values in constructor order to newInstance,
 * which constructs the view model. The dependencies are therefore looked up only when a view model
 * is actually built, not when the factory is made.
 */
package com.belderex.homefeature.viewmodels;

import android.content.SharedPreferences;

import com.belderex.core.NotificationService;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.repositories.ConfigRepository;
import com.belderex.core.repositories.EnvironmentProfilesRepository;
import com.belderex.core.repositories.PushGroupRepository;
import com.belderex.core.repositories.ThemeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThemeSettingsViewModel_Factory implements Factory<ThemeSettingsViewModel> {
  /**
   * These fields are set once in the constructor and read on every get(), one provider per
   * constructor argument of the view model.
   */
  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<ThemeRepository> themeRepositoryProvider;

  private Provider<CyreZaAnalytics> analyticsProvider;

  private Provider<PushGroupRepository> pushGroupRepositoryProvider;

  private Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

  private Provider<CoroutineScope> coroutineScopeProvider;

  private Provider<NotificationService> notificationServiceProvider;

  /**
   * Only stores the references. A null provider is not caught here; it fails with a
   * NullPointerException at the first get().
   */
  public ThemeSettingsViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<CyreZaAnalytics> analyticsProvider,
      Provider<PushGroupRepository> pushGroupRepositoryProvider,
      Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<NotificationService> notificationServiceProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.pushGroupRepositoryProvider = pushGroupRepositoryProvider;
    this.environmentProfilesRepositoryProvider = environmentProfilesRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  /**
   * The static counterpart of the constructor, taking the same eight providers in the same order.
   */
  public static ThemeSettingsViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<CyreZaAnalytics> analyticsProvider,
      Provider<PushGroupRepository> pushGroupRepositoryProvider,
      Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<NotificationService> notificationServiceProvider) {
    return new ThemeSettingsViewModel_Factory(configRepositoryProvider, preferencesProvider, themeRepositoryProvider, analyticsProvider, pushGroupRepositoryProvider, environmentProfilesRepositoryProvider, coroutineScopeProvider, notificationServiceProvider);
  }

  /**
   * Each call resolves all eight providers again and returns a new ThemeSettingsViewModel built
   * from those values.
   */
  @Override
  public ThemeSettingsViewModel get() {
    // The order here must match newInstance, from the ConfigRepository first to the
    // NotificationService last.
    return newInstance(configRepositoryProvider.get(), preferencesProvider.get(), themeRepositoryProvider.get(), analyticsProvider.get(), pushGroupRepositoryProvider.get(), environmentProfilesRepositoryProvider.get(), coroutineScopeProvider.get(), notificationServiceProvider.get());
  }

  /**
   * Passes its arguments straight to the ThemeSettingsViewModel constructor, so callers with
   * ready-made dependencies can skip the providers.
   */
  public static ThemeSettingsViewModel newInstance(ConfigRepository configRepository,
      SharedPreferences preferences, ThemeRepository themeRepository, CyreZaAnalytics analytics,
      PushGroupRepository pushGroupRepository,
      EnvironmentProfilesRepository environmentProfilesRepository, CoroutineScope coroutineScope,
      NotificationService notificationService) {
    return new ThemeSettingsViewModel(configRepository, preferences, themeRepository, analytics, pushGroupRepository, environmentProfilesRepository, coroutineScope, notificationService);
  }
}
