/*
 * Builds a CyreZaAppBarViewModel from four providers: an Application, a CyreZaAnalytics,
 * SharedPreferences and a CoroutineScope. The constructor or the static create() stores the
 * providers. Each get() call pulls one value from every provider and hands them to newInstance,
 * which calls the view model's constructor with the arguments in that same order.
 */
package com.belderex.ui.appbar;

import android.app.Application;
import android.content.SharedPreferences;

import com.belderex.core.analytics.CyreZaAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CyreZaAppBarViewModel_Factory implements Factory<CyreZaAppBarViewModel> {
  private Provider<Application> applicationProvider;

  private Provider<CyreZaAnalytics> analyticsProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<CoroutineScope> scopeProvider;

  public CyreZaAppBarViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CyreZaAnalytics> analyticsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsProvider = analyticsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public CyreZaAppBarViewModel get() {
    // Nothing is cached, so each get() builds a new view model. Whether two view models share the
    // same analytics, preferences or scope object depends only on how those providers are scoped,
    // not on this factory.
    return newInstance(applicationProvider.get(), analyticsProvider.get(), sharedPreferencesProvider.get(), scopeProvider.get());
  }

  public static CyreZaAppBarViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<CyreZaAnalytics> analyticsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new CyreZaAppBarViewModel_Factory(applicationProvider, analyticsProvider, sharedPreferencesProvider, scopeProvider);
  }

  /**
   * This static entry point lets callers that already hold all four values build the view model
   * without any Provider lookups.
   */
  public static CyreZaAppBarViewModel newInstance(Application application,
      CyreZaAnalytics analytics, SharedPreferences sharedPreferences, CoroutineScope scope) {
    return new CyreZaAppBarViewModel(application, analytics, sharedPreferences, scope);
  }
}
