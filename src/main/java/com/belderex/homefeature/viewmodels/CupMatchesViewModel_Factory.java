/*
 * Builds CupMatchesViewModel instances from seven providers: application, cup match repository,
 * list item generator, analytics, remote config helper, a separate Context and a UI manager. The
 * constructor stores the providers. get() resolves them on each call and hands the values to
 * newInstance(), which calls the view model constructor in matching order. Because resolution
 * happens per call, each request yields a fresh view model.
 */
package com.belderex.homefeature.viewmodels;

import android.app.Application;
import android.content.Context;

import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.manager.UIManager;
import com.belderex.core.repositories.CupMatchesRepository;
import com.cyreza.core.universallist.old_universal_list.UniversalListItemGenerator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CupMatchesViewModel_Factory implements Factory<CupMatchesViewModel> {
  private Provider<Application> applicationProvider;

  private Provider<CupMatchesRepository> cupMatchesRepositoryProvider;

  private Provider<UniversalListItemGenerator> universalListItemGeneratorProvider;

  private Provider<CyreZaAnalytics> cyreZaAnalyticsProvider;

  private Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  /**
   * Kept apart from applicationProvider, and the two may supply different objects. Because an
   * Application is also a Context, the application value would be accepted in the context
   * position, so the compiler will not catch every mix-up of these two.
   */
  private Provider<Context> contextProvider;

  private Provider<UIManager> uiManagerProvider;

  /**
   * Stores the providers as given. Nothing is resolved here, so construction cannot fail because
   * of a dependency.
   */
  public CupMatchesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CupMatchesRepository> cupMatchesRepositoryProvider,
      Provider<UniversalListItemGenerator> universalListItemGeneratorProvider,
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider, Provider<Context> contextProvider,
      Provider<UIManager> uiManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.cupMatchesRepositoryProvider = cupMatchesRepositoryProvider;
    this.universalListItemGeneratorProvider = universalListItemGeneratorProvider;
    this.cyreZaAnalyticsProvider = cyreZaAnalyticsProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.contextProvider = contextProvider;
    this.uiManagerProvider = uiManagerProvider;
  }

  @Override
  public CupMatchesViewModel get() {
    // Arguments are evaluated left to right. A provider that throws stops the remaining ones from
    // being queried, and the view model is not built.
    return newInstance(applicationProvider.get(), cupMatchesRepositoryProvider.get(), universalListItemGeneratorProvider.get(), cyreZaAnalyticsProvider.get(), remoteConfigHelperProvider.get(), contextProvider.get(), uiManagerProvider.get());
  }

  /**
   * Direct construction for callers that already hold all seven dependencies. The parameter order
   * must match the view model constructor.
   */
  public static CupMatchesViewModel newInstance(Application application,
      CupMatchesRepository cupMatchesRepository,
      UniversalListItemGenerator universalListItemGenerator, CyreZaAnalytics cyreZaAnalytics,
      RemoteConfigHelper remoteConfigHelper, Context context, UIManager uiManager) {
    return new CupMatchesViewModel(application, cupMatchesRepository, universalListItemGenerator, cyreZaAnalytics, remoteConfigHelper, context, uiManager);
  }
}
