/*
 * Builds PushGroupViewModel instances from nine providers. These supply the push group and user
 * push settings repositories, shared preferences, environment profiles, the notification service,
 * configuration, analytics, a permission manager and a CoroutineScope. The constructor stores the
 * providers. get() resolves them at call time and passes the results to newInstance(), which calls
 * the view model constructor with the arguments in the same order. Every get() builds a fresh view
 * model, while any sharing of dependencies depends on the provider bindings.
 */
package com.belderex.homefeature.viewmodels;

import android.content.SharedPreferences;

import com.belderex.core.NotificationService;
import com.belderex.core.PermissionManager;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.repositories.ConfigRepository;
import com.belderex.core.repositories.EnvironmentProfilesRepository;
import com.belderex.core.repositories.PushGroupRepository;
import com.belderex.core.repositories.UserPushSettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushGroupViewModel_Factory implements Factory<PushGroupViewModel> {
  /**
   * Every provider field is read only in get(), so nothing is resolved while the factory merely
   * exists.
   */
  private Provider<PushGroupRepository> pushGroupRepositoryProvider;

  private Provider<UserPushSettingsRepository> userPushSettingsRepositoryProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

  private Provider<NotificationService> notificationServiceProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<CyreZaAnalytics> cyreZaAnalyticsProvider;

  private Provider<PermissionManager> permissionManagerProvider;

  /**
   * Injected rather than created by the view model, so work tied to it follows the lifetime of the
   * supplying binding.
   */
  private Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Stores the nine providers as given. A null provider is not detected until get() dereferences
   * it and throws a NullPointerException.
   */
  public PushGroupViewModel_Factory(Provider<PushGroupRepository> pushGroupRepositoryProvider,
      Provider<UserPushSettingsRepository> userPushSettingsRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.pushGroupRepositoryProvider = pushGroupRepositoryProvider;
    this.userPushSettingsRepositoryProvider = userPushSettingsRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.environmentProfilesRepositoryProvider = environmentProfilesRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.cyreZaAnalyticsProvider = cyreZaAnalyticsProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public PushGroupViewModel get() {
    // Arguments are evaluated in order, from pushGroupRepositoryProvider to
    // coroutineScopeProvider. If, say, configRepositoryProvider throws, the five earlier providers
    // have already run, the last three never do, and no view model is built.
    return newInstance(pushGroupRepositoryProvider.get(), userPushSettingsRepositoryProvider.get(), sharedPreferencesProvider.get(), environmentProfilesRepositoryProvider.get(), notificationServiceProvider.get(), configRepositoryProvider.get(), cyreZaAnalyticsProvider.get(), permissionManagerProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Lets callers build the view model from dependencies they already hold. The nine parameter
   * types are all distinct, so mismatched ordering is a compile error.
   */
  public static PushGroupViewModel newInstance(PushGroupRepository pushGroupRepository,
      UserPushSettingsRepository userPushSettingsRepository,
      SharedPreferences sharedPreferences,
      EnvironmentProfilesRepository environmentProfilesRepository,
      NotificationService notificationService, ConfigRepository configRepository,
      CyreZaAnalytics cyreZaAnalytics, PermissionManager permissionManager,
      CoroutineScope coroutineScope) {
    return new PushGroupViewModel(pushGroupRepository, userPushSettingsRepository, sharedPreferences, environmentProfilesRepository, notificationService, configRepository, cyreZaAnalytics, permissionManager, coroutineScope);
  }
}
