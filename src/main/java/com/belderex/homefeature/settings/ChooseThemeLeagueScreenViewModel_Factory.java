/*
 * Creates ChooseThemeLeagueScreenViewModel objects from two providers, one for
 * UserHomeSettingsRepository and one for CyreZaAnalytics. Neither the constructor nor create()
 * touches the providers; only get() asks them for values, which newInstance passes to the view
 * model's constructor. The factory keeps no view model, so repeated get() calls give separate
 * instances.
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
public final class ChooseThemeLeagueScreenViewModel_Factory implements Factory<ChooseThemeLeagueScreenViewModel> {
  private Provider<UserHomeSettingsRepository> userHomeSettingsRepositoryProvider;

  private Provider<CyreZaAnalytics> cyreZaAnalyticsProvider;

  public ChooseThemeLeagueScreenViewModel_Factory(
      Provider<UserHomeSettingsRepository> userHomeSettingsRepositoryProvider,
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider) {
    this.userHomeSettingsRepositoryProvider = userHomeSettingsRepositoryProvider;
    this.cyreZaAnalyticsProvider = cyreZaAnalyticsProvider;
  }

  public static ChooseThemeLeagueScreenViewModel_Factory create(
      Provider<UserHomeSettingsRepository> userHomeSettingsRepositoryProvider,
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider) {
    // Just forwards to the constructor and adds no checks, so a null provider is only detected
    // when get() runs.
    return new ChooseThemeLeagueScreenViewModel_Factory(userHomeSettingsRepositoryProvider, cyreZaAnalyticsProvider);
  }

  @Override
  public ChooseThemeLeagueScreenViewModel get() {
    // The repository is fetched before analytics. An exception from the repository provider stops
    // the call before the analytics provider is asked.
    return newInstance(userHomeSettingsRepositoryProvider.get(), cyreZaAnalyticsProvider.get());
  }

  public static ChooseThemeLeagueScreenViewModel newInstance(
      UserHomeSettingsRepository userHomeSettingsRepository, CyreZaAnalytics cyreZaAnalytics) {
    return new ChooseThemeLeagueScreenViewModel(userHomeSettingsRepository, cyreZaAnalytics);
  }
}
