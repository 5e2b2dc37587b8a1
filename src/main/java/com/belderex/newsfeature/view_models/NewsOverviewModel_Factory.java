/*
 * Supplies NewsOverviewModel objects under Dagger's Factory interface from five providers: the
 * Application, the news overview use case, the list-item generator, analytics and the global
 * params update manager. The constructor and the static create both store the providers in fields.
 * get resolves each provider once per call in that order and passes the values to newInstance,
 * which calls the model constructor with the same argument positions. Nothing is cached between
 * calls.
 */
package com.belderex.newsfeature.view_models;

import android.app.Application;

import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.manager.GlobalParamsUpdateManager;
import com.belderex.core.repositories.NewsOverviewUseCase;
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
public final class NewsOverviewModel_Factory implements Factory<NewsOverviewModel> {
  private Provider<Application> applicationProvider;

  private Provider<NewsOverviewUseCase> useCaseProvider;

  private Provider<UniversalListItemGenerator> generatorProvider;

  private Provider<CyreZaAnalytics> analyticsProvider;

  private Provider<GlobalParamsUpdateManager> managerProvider;

  public NewsOverviewModel_Factory(Provider<Application> applicationProvider,
      Provider<NewsOverviewUseCase> useCaseProvider,
      Provider<UniversalListItemGenerator> generatorProvider,
      Provider<CyreZaAnalytics> analyticsProvider,
      Provider<GlobalParamsUpdateManager> managerProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
    this.generatorProvider = generatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public NewsOverviewModel get() {
    // Resolves the Application first and the manager last; if any provider throws, the later
    // providers and the constructor are not reached.
    return newInstance(applicationProvider.get(), useCaseProvider.get(), generatorProvider.get(), analyticsProvider.get(), managerProvider.get());
  }

  // Static shorthand that wraps the five providers in a new factory without changing them.
  public static NewsOverviewModel_Factory create(Provider<Application> applicationProvider,
      Provider<NewsOverviewUseCase> useCaseProvider,
      Provider<UniversalListItemGenerator> generatorProvider,
      Provider<CyreZaAnalytics> analyticsProvider,
      Provider<GlobalParamsUpdateManager> managerProvider) {
    return new NewsOverviewModel_Factory(applicationProvider, useCaseProvider, generatorProvider, analyticsProvider, managerProvider);
  }

  // Lets a caller that already holds all five dependencies build the model without providers; the
  // arguments go to the constructor unchanged.
  public static NewsOverviewModel newInstance(Application application,
      NewsOverviewUseCase useCase, UniversalListItemGenerator generator,
      CyreZaAnalytics analytics, GlobalParamsUpdateManager manager) {
    return new NewsOverviewModel(application, useCase, generator, analytics, manager);
  }
}
