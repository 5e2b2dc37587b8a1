/*
 * Supplies CategoryNewsViewModel objects under Dagger's Factory interface from five providers: the
 * Application, the remote service, the query-parameter provider, the list-item generator and
 * analytics. The constructor and the static create both store the providers in fields. get
 * resolves each provider once per call in that fixed order and passes the five values to
 * newInstance, which calls the view model constructor with matching argument positions. Nothing is
 * cached, so each get call builds a separate view model.
 */
package com.belderex.newsfeature.view_models;

import android.app.Application;

import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.base.remote.CyreZaRemoteService;
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider;
import com.belderex.ui.universal_list.UniversalListItemGenerator;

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
    "cast"
})
public final class CategoryNewsViewModel_Factory implements Factory<CategoryNewsViewModel> {
  private Provider<Application> applicationProvider;

  private Provider<CyreZaRemoteService> remoteServiceProvider;

  private Provider<DataAPIQueryParamsProvider> queryParamsProviderProvider;

  private Provider<UniversalListItemGenerator> generatorProvider;

  private Provider<CyreZaAnalytics> analyticsProvider;

  public CategoryNewsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CyreZaRemoteService> remoteServiceProvider,
      Provider<DataAPIQueryParamsProvider> queryParamsProviderProvider,
      Provider<UniversalListItemGenerator> generatorProvider,
      Provider<CyreZaAnalytics> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.queryParamsProviderProvider = queryParamsProviderProvider;
    this.generatorProvider = generatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Static shorthand that wraps the five providers in a new factory without changing them.
  public static CategoryNewsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<CyreZaRemoteService> remoteServiceProvider,
      Provider<DataAPIQueryParamsProvider> queryParamsProviderProvider,
      Provider<UniversalListItemGenerator> generatorProvider,
      Provider<CyreZaAnalytics> analyticsProvider) {
    return new CategoryNewsViewModel_Factory(applicationProvider, remoteServiceProvider, queryParamsProviderProvider, generatorProvider, analyticsProvider);
  }

  @Override
  public CategoryNewsViewModel get() {
    // Resolves the Application first and analytics last; if any provider throws, the remaining
    // providers and the constructor are not reached.
    return newInstance(applicationProvider.get(), remoteServiceProvider.get(), queryParamsProviderProvider.get(), generatorProvider.get(), analyticsProvider.get());
  }

  // Lets a caller that already holds the five dependencies build the view model directly; the
  // values go to the constructor unchanged.
  public static CategoryNewsViewModel newInstance(Application application,
      CyreZaRemoteService remoteService, DataAPIQueryParamsProvider queryParamsProvider,
      UniversalListItemGenerator generator, CyreZaAnalytics analytics) {
    return new CategoryNewsViewModel(application, remoteService, queryParamsProvider, generator, analytics);
  }
}
