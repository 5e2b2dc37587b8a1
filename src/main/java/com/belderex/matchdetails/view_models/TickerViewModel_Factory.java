/*
 * Builds TickerViewModel instances for Dagger from four providers: application, match details
 * repository, list item generator and analytics. create wraps the constructor as a static entry
 * point. Each call to get resolves every provider once and passes the values to newInstance, which
 * forwards them to the view model constructor unchanged.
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
public final class TickerViewModel_Factory implements Factory<TickerViewModel> {
  private Provider<Application> applicationProvider;

  private Provider<MatchDetailsRepository> matchDetailsRepositoryProvider;

  // In this class the generator comes before analytics, which is the reverse of
  // StatisticsViewModel_Factory. Keep this order in the constructor, create, get and newInstance.
  private Provider<UniversalListItemGenerator> universalListItemGeneratorProvider;

  private Provider<CyreZaAnalytics> cyreZaAnalyticsProvider;

  public TickerViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MatchDetailsRepository> matchDetailsRepositoryProvider,
      Provider<UniversalListItemGenerator> universalListItemGeneratorProvider,
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.matchDetailsRepositoryProvider = matchDetailsRepositoryProvider;
    this.universalListItemGeneratorProvider = universalListItemGeneratorProvider;
    this.cyreZaAnalyticsProvider = cyreZaAnalyticsProvider;
  }

  public static TickerViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MatchDetailsRepository> matchDetailsRepositoryProvider,
      Provider<UniversalListItemGenerator> universalListItemGeneratorProvider,
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider) {
    return new TickerViewModel_Factory(applicationProvider, matchDetailsRepositoryProvider, universalListItemGeneratorProvider, cyreZaAnalyticsProvider);
  }

  @Override
  public TickerViewModel get() {
    // Every call reads all four providers left to right and builds a new view model. A provider
    // that throws stops the build before the later providers are touched.
    return newInstance(applicationProvider.get(), matchDetailsRepositoryProvider.get(), universalListItemGeneratorProvider.get(), cyreZaAnalyticsProvider.get());
  }

  public static TickerViewModel newInstance(Application application,
      MatchDetailsRepository matchDetailsRepository,
      UniversalListItemGenerator universalListItemGenerator, CyreZaAnalytics cyreZaAnalytics) {
    // Static, so callers with ready values can bypass the providers. The argument order must match
    // the TickerViewModel constructor.
    return new TickerViewModel(application, matchDetailsRepository, universalListItemGenerator, cyreZaAnalytics);
  }
}
