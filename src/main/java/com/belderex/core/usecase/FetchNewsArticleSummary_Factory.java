/*
 * Supplies FetchNewsArticleSummary instances from a CyreZaRemoteService provider and a
 * DataAPIQueryParamsProvider provider. get() resolves both providers in field order and passes the
 * results to newInstance. newInstance is the one place that calls the use case constructor, so
 * code outside Dagger can build the use case from objects it already holds.
 */
package com.belderex.core.usecase;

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
public final class FetchNewsArticleSummary_Factory implements Factory<FetchNewsArticleSummary> {
  private final Provider<CyreZaRemoteService> serviceProvider;

  private final Provider<DataAPIQueryParamsProvider> paramsProvider;

  public FetchNewsArticleSummary_Factory(Provider<CyreZaRemoteService> serviceProvider,
      Provider<DataAPIQueryParamsProvider> paramsProvider) {
    this.serviceProvider = serviceProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public FetchNewsArticleSummary get() {
    return newInstance(serviceProvider.get(), paramsProvider.get());
  }

  /**
   * Argument order must match the FetchNewsArticleSummary constructor: the remote service first,
   * then the query parameter provider.
   */
  public static FetchNewsArticleSummary newInstance(CyreZaRemoteService service,
      DataAPIQueryParamsProvider paramsProvider) {
    return new FetchNewsArticleSummary(service, paramsProvider);
  }
}
