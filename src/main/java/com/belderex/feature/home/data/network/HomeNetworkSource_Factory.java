/*
 * Builds HomeNetworkSource objects from a CyreZaRemoteService and a DataAPIQueryParamsProvider.
 * Each is resolved through its own Provider when get is called and then passed to the constructor,
 * service first.
 */
package com.belderex.feature.home.data.network;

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
public final class HomeNetworkSource_Factory implements Factory<HomeNetworkSource> {
  private final Provider<CyreZaRemoteService> serviceProvider;

  /**
   * Yields the DataAPIQueryParamsProvider object itself, which newInstance passes on under the
   * parameter name queryParams.
   */
  private final Provider<DataAPIQueryParamsProvider> queryParamsProvider;

  public HomeNetworkSource_Factory(Provider<CyreZaRemoteService> serviceProvider,
      Provider<DataAPIQueryParamsProvider> queryParamsProvider) {
    this.serviceProvider = serviceProvider;
    this.queryParamsProvider = queryParamsProvider;
  }

  @Override
  public HomeNetworkSource get() {
    // Requests the service before the query parameters, and builds a new HomeNetworkSource on
    // every call.
    return newInstance(serviceProvider.get(), queryParamsProvider.get());
  }

  public static HomeNetworkSource newInstance(CyreZaRemoteService service,
      DataAPIQueryParamsProvider queryParams) {
    return new HomeNetworkSource(service, queryParams);
  }
}
