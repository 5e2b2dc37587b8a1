/*
 * Builds LineUpViewModel instances for Dagger from five providers: application, UI manager, match
 * details repository, analytics and list item generator. The constructor keeps the providers, and
 * create wraps that constructor as a static entry point. Each call to get resolves every provider
 * once and hands the values to newInstance, which forwards them unchanged to the view model
 * constructor.
 */
package com.belderex.matchdetails.view_models;

import android.app.Application;

import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.manager.UIManager;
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
public final class LineUpViewModel_Factory implements Factory<LineUpViewModel> {
  // Each provider is read only in get. Providers are kept instead of values so that the scope of
  // each binding decides whether instances are shared.
  private Provider<Application> applicationProvider;

  private Provider<UIManager> uiManagerProvider;

  private Provider<MatchDetailsRepository> matchDetailsRepositoryProvider;

  private Provider<CyreZaAnalytics> cyreZaAnalyticsProvider;

  private Provider<UniversalListItemGenerator> universalListItemGeneratorProvider;

  public LineUpViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UIManager> uiManagerProvider,
      Provider<MatchDetailsRepository> matchDetailsRepositoryProvider,
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider,
      Provider<UniversalListItemGenerator> universalListItemGeneratorProvider) {
    this.applicationProvider = applicationProvider;
    this.uiManagerProvider = uiManagerProvider;
    this.matchDetailsRepositoryProvider = matchDetailsRepositoryProvider;
    this.cyreZaAnalyticsProvider = cyreZaAnalyticsProvider;
    this.universalListItemGeneratorProvider = universalListItemGeneratorProvider;
  }

  public static LineUpViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UIManager> uiManagerProvider,
      Provider<MatchDetailsRepository> matchDetailsRepositoryProvider,
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider,
      Provider<UniversalListItemGenerator> universalListItemGeneratorProvider) {
    return new LineUpViewModel_Factory(applicationProvider, uiManagerProvider, matchDetailsRepositoryProvider, cyreZaAnalyticsProvider, universalListItemGeneratorProvider);
  }

  @Override
  public LineUpViewModel get() {
    // One call here means one new LineUpViewModel. The five get calls run left to right, so a
    // provider that throws stops the build before any later provider is touched.
    return newInstance(applicationProvider.get(), uiManagerProvider.get(), matchDetailsRepositoryProvider.get(), cyreZaAnalyticsProvider.get(), universalListItemGeneratorProvider.get());
  }

  // Static, so callers that already hold resolved values can skip the providers. The argument
  // order matches the LineUpViewModel constructor exactly.
  public static LineUpViewModel newInstance(Application application, UIManager uiManager,
      MatchDetailsRepository matchDetailsRepository, CyreZaAnalytics cyreZaAnalytics,
      UniversalListItemGenerator universalListItemGenerator) {
    return new LineUpViewModel(application, uiManager, matchDetailsRepository, cyreZaAnalytics, universalListItemGenerator);
  }
}
