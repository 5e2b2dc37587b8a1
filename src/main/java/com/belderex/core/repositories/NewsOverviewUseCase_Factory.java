/*
 * Builds a NewsOverviewUseCase for Dagger from the remote service and the query-params provider,
 * with no file storage involved. get() resolves both providers on each request and passes them to
 * newInstance, which just calls the constructor, so every call produces a new use case.
 */
package com.belderex.core.repositories;

import com.belderex.core.base.remote.CyreZaRemoteService;
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider;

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
    "rawtypes"
})
public final class NewsOverviewUseCase_Factory implements Factory<NewsOverviewUseCase> {
  private final Provider<CyreZaRemoteService> serviceProvider;

  private final Provider<DataAPIQueryParamsProvider> queryParamsProvider;

  public NewsOverviewUseCase_Factory(Provider<CyreZaRemoteService> serviceProvider,
      Provider<DataAPIQueryParamsProvider> queryParamsProvider) {
    this.serviceProvider = serviceProvider;
    this.queryParamsProvider = queryParamsProvider;
  }

  @Override
  public NewsOverviewUseCase get() {
    // The service is resolved before the query params because Java evaluates arguments left to
    // right.
    return newInstance(serviceProvider.get(), queryParamsProvider.get());
  }

  public static NewsOverviewUseCase newInstance(CyreZaRemoteService service,
      DataAPIQueryParamsProvider queryParamsProvider) {
    // newInstance takes resolved objects rather than providers, so it can also be called directly
    // with hand-built dependencies.
    return new NewsOverviewUseCase(service, queryParamsProvider);
  }
}
