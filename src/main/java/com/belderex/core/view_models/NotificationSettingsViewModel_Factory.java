/*
 * Builds NotificationSettingsViewModel from eight providers: the Application, SharedPreferences,
 * the notification-settings and environment-profile repositories, a NotificationService,
 * CyreZaAnalytics, a CoroutineScope and the push-category country check. The constructor stores
 * providers only, and nothing is resolved until get() runs. get() then calls every provider once,
 * in field order, and hands the results to newInstance. newInstance is the sole place that calls
 * the view model constructor.
 */
package com.belderex.core.view_models;

import android.app.Application;
import android.content.SharedPreferences;

import com.belderex.core.NotificationService;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.repositories.EnvironmentProfilesRepository;
import com.belderex.core.repositories.NotificationSettingsRepository;
import com.belderex.core.usecase.pushcategories.CheckPushCategoryActiveInCountryUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<NotificationSettingsRepository> repositoryProvider;

  private final Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<CyreZaAnalytics> analyticsProvider;

  /**
   * Scope handed to the view model. Which scope is supplied is decided by its binding, not by this
   * factory.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<CheckPushCategoryActiveInCountryUseCase> checkPushCategoryUseCaseProvider;

  public NotificationSettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<NotificationSettingsRepository> repositoryProvider,
      Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<CyreZaAnalytics> analyticsProvider, Provider<CoroutineScope> scopeProvider,
      Provider<CheckPushCategoryActiveInCountryUseCase> checkPushCategoryUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.environmentProfilesRepositoryProvider = environmentProfilesRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.scopeProvider = scopeProvider;
    this.checkPushCategoryUseCaseProvider = checkPushCategoryUseCaseProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // All eight dependencies are fetched on every call, so each get() yields a new view model.
    // Whether dependencies such as the repositories are shared between view models depends on the
    // scopes of their bindings.
    return newInstance(applicationProvider.get(), preferencesProvider.get(), repositoryProvider.get(), environmentProfilesRepositoryProvider.get(), notificationServiceProvider.get(), analyticsProvider.get(), scopeProvider.get(), checkPushCategoryUseCaseProvider.get());
  }

  /**
   * The parameter list follows the view model constructor exactly, and reordering it means
   * changing the constructor call below. Because all eight types are distinct, the compiler flags
   * any mismatch.
   */
  public static NotificationSettingsViewModel newInstance(Application application,
      SharedPreferences preferences, NotificationSettingsRepository repository,
      EnvironmentProfilesRepository environmentProfilesRepository,
      NotificationService notificationService, CyreZaAnalytics analytics, CoroutineScope scope,
      CheckPushCategoryActiveInCountryUseCase checkPushCategoryUseCase) {
    return new NotificationSettingsViewModel(application, preferences, repository, environmentProfilesRepository, notificationService, analytics, scope, checkPushCategoryUseCase);
  }
}
