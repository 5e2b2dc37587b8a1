/*
 * Produces ChooseLeagueScreenViewModel objects for Dagger from a UserHomeSettingsRepository
 * provider and a CyreZaAnalytics provider. create() and the constructor both just store the two
 * providers. get() asks both providers for values and newInstance calls the view model's
 * constructor with them, so every get() gives a new view model.
 */
package com.belderex.homefeature.settings;

import com.belderex.core.UserHomeSettingsRepository;
import com.belderex.core.analytics.CyreZaAnalytics;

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
    "rawtypes"
})
public final class ChooseLeagueScreenViewModel_Factory implements Factory<ChooseLeagueScreenViewModel> {
  private Provider<UserHomeSettingsRepository> userHomeSettingsRepositoryProvider;

  private Provider<CyreZaAnalytics> cyreZaAnalyticsProvider;

  public ChooseLeagueScreenViewModel_Factory(
      Provider<UserHomeSettingsRepository> userHomeSettingsRepositoryProvider,
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider) {
    this.userHomeSettingsRepositoryProvider = userHomeSettingsRepositoryProvider;
    this.cyreZaAnalyticsProvider = cyreZaAnalyticsProvider;
  }

  public static ChooseLeagueScreenViewModel_Factory create(
      Provider<UserHomeSettingsRepository> userHomeSettingsRepositoryProvider,
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider) {
    // Gives the same result as calling the constructor directly, with no caching or validation
    // added.
    return new ChooseLeagueScreenViewModel_Factory(userHomeSettingsRepositoryProvider, cyreZaAnalyticsProvider);
  }

  @Override
  public ChooseLeagueScreenViewModel get() {
    // The repository provider is asked first; if it throws, the analytics provider is never asked.
    return newInstance(userHomeSettingsRepositoryProvider.get(), cyreZaAnalyticsProvider.get());
  }

  // Static path for callers that already hold both dependencies; it creates a fresh view model on
  // every call.
  public static ChooseLeagueScreenViewModel newInstance(
      UserHomeSettingsRepository userHomeSettingsRepository, CyreZaAnalytics cyreZaAnalytics) {
    return new ChooseLeagueScreenViewModel(userHomeSettingsRepository, cyreZaAnalytics);
  }
}
