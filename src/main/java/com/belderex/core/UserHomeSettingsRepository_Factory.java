/*
 * Supplies UserHomeSettingsRepository objects built from five dependencies: the config repository,
 * preferences, analytics, environment profiles and the favourite-competitions use case. The
 * providers are captured once, through the constructor or the static create helper. get() resolves
 * each of them on every call and passes the results to newInstance, which calls the repository
 * constructor. The providers are stored rather than their values, so each get() call reads the
 * providers again and builds a new repository.
 */
package com.belderex.core;

import android.content.SharedPreferences;

import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.repositories.ConfigRepository;
import com.belderex.core.repositories.EnvironmentProfilesRepository;
import com.belderex.core.usecase.homesettings.GetFavouriteCompetitionsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserHomeSettingsRepository_Factory implements Factory<UserHomeSettingsRepository> {
  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<CyreZaAnalytics> analyticsProvider;

  private Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

  private Provider<GetFavouriteCompetitionsUseCase> getFavouriteCompetitionsUseCaseProvider;

  // Only stores the providers; none is queried here, so building the factory creates none of the
  // repository's dependencies.
  public UserHomeSettingsRepository_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<CyreZaAnalytics> analyticsProvider,
      Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider,
      Provider<GetFavouriteCompetitionsUseCase> getFavouriteCompetitionsUseCaseProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.environmentProfilesRepositoryProvider = environmentProfilesRepositoryProvider;
    this.getFavouriteCompetitionsUseCaseProvider = getFavouriteCompetitionsUseCaseProvider;
  }

  // Static counterpart of the constructor with identical parameters, giving callers a named way to
  // obtain the factory.
  public static UserHomeSettingsRepository_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<CyreZaAnalytics> analyticsProvider,
      Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider,
      Provider<GetFavouriteCompetitionsUseCase> getFavouriteCompetitionsUseCaseProvider) {
    return new UserHomeSettingsRepository_Factory(configRepositoryProvider, preferencesProvider, analyticsProvider, environmentProfilesRepositoryProvider, getFavouriteCompetitionsUseCaseProvider);
  }

  @Override
  public UserHomeSettingsRepository get() {
    // Resolution follows constructor order: config repository, preferences, analytics, environment
    // profiles, then the use case; an exception from one provider stops the later ones from being
    // queried.
    return newInstance(configRepositoryProvider.get(), preferencesProvider.get(), analyticsProvider.get(), environmentProfilesRepositoryProvider.get(), getFavouriteCompetitionsUseCaseProvider.get());
  }

  // Builds the repository directly from values already in hand, with no provider lookup.
  public static UserHomeSettingsRepository newInstance(ConfigRepository configRepository,
      SharedPreferences preferences, CyreZaAnalytics analytics,
      EnvironmentProfilesRepository environmentProfilesRepository,
      GetFavouriteCompetitionsUseCase getFavouriteCompetitionsUseCase) {
    return new UserHomeSettingsRepository(configRepository, preferences, analytics, environmentProfilesRepository, getFavouriteCompetitionsUseCase);
  }
}
