/*
 * Builds StatisticsViewModel instances for Dagger from four providers: application, match details
 * repository, analytics and list item generator. The constructor stores the providers. Each call
 * to get resolves every provider and passes the values to newInstance, which forwards them to the
 * view model constructor.
 */
package com.belderex.matchdetails.view_models;

import android.app.Application;

import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.repositories.MatchDetailsRepository;
import com.cyreza.core.universallist.old_universal_list.UniversalListItemGenerator;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class StatisticsViewModel_Factory implements Factory<StatisticsViewModel> {
  // Providers are kept instead of values so that each get asks for current instances, and the
  // scope of each binding decides whether they are shared.
  private Provider<Application> applicationProvider;

  private Provider<MatchDetailsRepository> matchDetailsRepositoryProvider;

  private Provider<CyreZaAnalytics> cyreZaAnalyticsProvider;

  private Provider<UniversalListItemGenerator> universalListItemGeneratorProvider;

  public StatisticsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MatchDetailsRepository> matchDetailsRepositoryProvider,
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider,
      Provider<UniversalListItemGenerator> universalListItemGeneratorProvider) {
    this.applicationProvider = applicationProvider;
    this.matchDetailsRepositoryProvider = matchDetailsRepositoryProvider;
    this.cyreZaAnalyticsProvider = cyreZaAnalyticsProvider;
    this.universalListItemGeneratorProvider = universalListItemGeneratorProvider;
  }

  @Override
  public StatisticsViewModel get() {
    // Every call resolves all four providers in order and returns a new view model. A provider
    // that throws stops the build before the next one is read.
    return newInstance(applicationProvider.get(), matchDetailsRepositoryProvider.get(), cyreZaAnalyticsProvider.get(), universalListItemGeneratorProvider.get());
  }

  public static StatisticsViewModel newInstance(Application application,
      MatchDetailsRepository matchDetailsRepository, CyreZaAnalytics cyreZaAnalytics,
      UniversalListItemGenerator universalListItemGenerator) {
    // The argument order mirrors the StatisticsViewModel constructor: application, repository,
    // analytics, generator. Callers that already hold these values can use this without providers.
    return new StatisticsViewModel(application, matchDetailsRepository, cyreZaAnalytics, universalListItemGenerator);
  }
}
