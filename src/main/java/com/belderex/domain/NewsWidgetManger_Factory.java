/*
 * Builds NewsWidgetManger objects by resolving a LocalNewsWidgetRepository and a CyreZaAnalytics
 * from two Providers and passing both to the manager's constructor, repository first.
 */
package com.belderex.domain;

import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.data.news.LocalNewsWidgetRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsWidgetManger_Factory implements Factory<NewsWidgetManger> {
  private final Provider<LocalNewsWidgetRepository> repositoryProvider;

  private final Provider<CyreZaAnalytics> analyticsProvider;

  /**
   * Stores both providers without calling them, so neither dependency is resolved while the
   * factory is being set up.
   */
  public NewsWidgetManger_Factory(Provider<LocalNewsWidgetRepository> repositoryProvider,
      Provider<CyreZaAnalytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public NewsWidgetManger get() {
    // Queries the repository provider before the analytics provider, and returns a new manager on
    // every call because nothing is cached here.
    return newInstance(repositoryProvider.get(), analyticsProvider.get());
  }

  public static NewsWidgetManger newInstance(LocalNewsWidgetRepository repository,
      CyreZaAnalytics analytics) {
    return new NewsWidgetManger(repository, analytics);
  }
}
