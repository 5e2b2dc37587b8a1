/*
 * Builds NewsRepository objects for dependency injection. The six providers are held from
 * construction, and every get() call resolves all of them and hands the results to newInstance,
 * which calls the NewsRepository constructor. Callers that already hold the arguments can call the
 * static newInstance directly and skip the providers.
 */
package com.cyreza.core.news.data.repo;

import android.content.SharedPreferences;

import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.base.remote.CyreZaRemoteService;
import com.belderex.core.data.local.repository.RepositoryFactory;
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsRepository_Factory implements Factory<NewsRepository> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<CyreZaRemoteService> serviceProvider;

  private final Provider<DataAPIQueryParamsProvider> queryParamsProvider;

  private final Provider<CyreZaAnalytics> analyticsProvider;

  private final Provider<RepositoryFactory> repositoryFactoryProvider;

  /**
   * Supplies the Long that is passed on as maxAge; newInstance takes a primitive long, so a null
   * from this provider throws NullPointerException on unboxing inside get().
   */
  private final Provider<Long> longProvider;

  public NewsRepository_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<CyreZaRemoteService> serviceProvider,
      Provider<DataAPIQueryParamsProvider> queryParamsProvider,
      Provider<CyreZaAnalytics> analyticsProvider,
      Provider<RepositoryFactory> repositoryFactoryProvider, Provider<Long> longProvider) {
    this.preferencesProvider = preferencesProvider;
    this.serviceProvider = serviceProvider;
    this.queryParamsProvider = queryParamsProvider;
    this.analyticsProvider = analyticsProvider;
    this.repositoryFactoryProvider = repositoryFactoryProvider;
    this.longProvider = longProvider;
  }

  @Override
  public NewsRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order,
    // preferences first and the Long last, and each call constructs a new NewsRepository.
    return newInstance(preferencesProvider.get(), serviceProvider.get(), queryParamsProvider.get(), analyticsProvider.get(), repositoryFactoryProvider.get(), longProvider.get());
  }

  public static NewsRepository newInstance(SharedPreferences preferences,
      CyreZaRemoteService service, DataAPIQueryParamsProvider queryParams,
      CyreZaAnalytics analytics, RepositoryFactory repositoryFactory, long maxAge) {
    return new NewsRepository(preferences, service, queryParams, analytics, repositoryFactory, maxAge);
  }
}
