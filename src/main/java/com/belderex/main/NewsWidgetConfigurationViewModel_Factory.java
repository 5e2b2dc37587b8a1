/*
 * Builds the news widget configuration view model for Dagger. The constructor stores three
 * providers. Each call to get pulls one value from every provider and passes them to newInstance,
 * which calls the view model constructor. A component gets the factory through the static create
 * method, and callers that already hold the values can call newInstance directly.
 */
package com.belderex.main;

import android.app.Application;

import com.belderex.domain.NewsWidgetManger;
import com.belderex.domain.usecase.news.FetchNewsCategoriesUseCase;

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
public final class NewsWidgetConfigurationViewModel_Factory implements Factory<NewsWidgetConfigurationViewModel> {
  private Provider<Application> applicationProvider;

  private Provider<FetchNewsCategoriesUseCase> fetchNewsCategoriesUseCaseProvider;

  private Provider<NewsWidgetManger> newsWidgetMangerProvider;

  public NewsWidgetConfigurationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FetchNewsCategoriesUseCase> fetchNewsCategoriesUseCaseProvider,
      Provider<NewsWidgetManger> newsWidgetMangerProvider) {
    this.applicationProvider = applicationProvider;
    this.fetchNewsCategoriesUseCaseProvider = fetchNewsCategoriesUseCaseProvider;
    this.newsWidgetMangerProvider = newsWidgetMangerProvider;
  }

  public static NewsWidgetConfigurationViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<FetchNewsCategoriesUseCase> fetchNewsCategoriesUseCaseProvider,
      Provider<NewsWidgetManger> newsWidgetMangerProvider) {
    return new NewsWidgetConfigurationViewModel_Factory(applicationProvider, fetchNewsCategoriesUseCaseProvider, newsWidgetMangerProvider);
  }

  @Override
  public NewsWidgetConfigurationViewModel get() {
    // The providers are read in constructor order (application, categories use case, widget
    // manager) on every call, so every get builds a new view model. Whether the arguments
    // themselves are new depends on the scope of each provider.
    return newInstance(applicationProvider.get(), fetchNewsCategoriesUseCaseProvider.get(), newsWidgetMangerProvider.get());
  }

  // No providers are involved here: the arguments go straight to the constructor in the same
  // order.
  public static NewsWidgetConfigurationViewModel newInstance(Application application,
      FetchNewsCategoriesUseCase fetchNewsCategoriesUseCase, NewsWidgetManger newsWidgetManger) {
    return new NewsWidgetConfigurationViewModel(application, fetchNewsCategoriesUseCase, newsWidgetManger);
  }
}
