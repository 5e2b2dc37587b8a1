/*
 * Dagger factory for NewsWidgetConfigurationViewModel. It holds four providers, for the
 * Application, FetchNewsCategoriesUseCase, GetNewsCategoryForWidgetUseCase and NewsWidgetManger,
 * set through the constructor or the static create(). Each get() reads every provider once, in
 * that order, and passes the values to newInstance. newInstance calls the view model's
 * constructor, so a new view model is built on every get().
 */
package com.belderex.ui.main;

import android.app.Application;

import com.belderex.domain.NewsWidgetManger;
import com.belderex.domain.usecase.news.FetchNewsCategoriesUseCase;
import com.belderex.domain.usecase.news.GetNewsCategoryForWidgetUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsWidgetConfigurationViewModel_Factory implements Factory<NewsWidgetConfigurationViewModel> {
  private Provider<Application> applicationProvider;

  private Provider<FetchNewsCategoriesUseCase> fetchNewsCategoriesUseCaseProvider;

  private Provider<GetNewsCategoryForWidgetUseCase> getNewsCategoryForWidgetUseCaseProvider;

  private Provider<NewsWidgetManger> newsWidgetManagerProvider;

  public NewsWidgetConfigurationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FetchNewsCategoriesUseCase> fetchNewsCategoriesUseCaseProvider,
      Provider<GetNewsCategoryForWidgetUseCase> getNewsCategoryForWidgetUseCaseProvider,
      Provider<NewsWidgetManger> newsWidgetManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.fetchNewsCategoriesUseCaseProvider = fetchNewsCategoriesUseCaseProvider;
    this.getNewsCategoryForWidgetUseCaseProvider = getNewsCategoryForWidgetUseCaseProvider;
    this.newsWidgetManagerProvider = newsWidgetManagerProvider;
  }

  /**
   * Gives the same result as calling the constructor; it offers callers a static way to wire the
   * four providers.
   */
  public static NewsWidgetConfigurationViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<FetchNewsCategoriesUseCase> fetchNewsCategoriesUseCaseProvider,
      Provider<GetNewsCategoryForWidgetUseCase> getNewsCategoryForWidgetUseCaseProvider,
      Provider<NewsWidgetManger> newsWidgetManagerProvider) {
    return new NewsWidgetConfigurationViewModel_Factory(applicationProvider, fetchNewsCategoriesUseCaseProvider, getNewsCategoryForWidgetUseCaseProvider, newsWidgetManagerProvider);
  }

  @Override
  public NewsWidgetConfigurationViewModel get() {
    // Nothing is cached here. Whether repeated calls share one use case or widget manager object
    // depends only on how each provider is scoped.
    return newInstance(applicationProvider.get(), fetchNewsCategoriesUseCaseProvider.get(), getNewsCategoryForWidgetUseCaseProvider.get(), newsWidgetManagerProvider.get());
  }

  /**
   * This static entry point lets callers that already hold all four values bypass the providers.
   */
  public static NewsWidgetConfigurationViewModel newInstance(Application application,
      FetchNewsCategoriesUseCase fetchNewsCategoriesUseCase,
      GetNewsCategoryForWidgetUseCase getNewsCategoryForWidgetUseCase,
      NewsWidgetManger newsWidgetManager) {
    return new NewsWidgetConfigurationViewModel(application, fetchNewsCategoriesUseCase, getNewsCategoryForWidgetUseCase, newsWidgetManager);
  }
}
