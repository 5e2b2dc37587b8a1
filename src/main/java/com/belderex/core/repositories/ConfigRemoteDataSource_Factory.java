/*
 * Creates ConfigRemoteDataSource from the CyreZaRemoteService and a DataAPIQueryParamsProvider.
 * The constructor stores the two Providers, and get() queries them only when called, passing both
 * results to newInstance.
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfigRemoteDataSource_Factory implements Factory<ConfigRemoteDataSource> {
  private final Provider<CyreZaRemoteService> remoteServiceProvider;

  // A Provider of a type that is itself named a provider. get() unwraps only the outer one, so the
  // data source receives the DataAPIQueryParamsProvider object itself.
  private final Provider<DataAPIQueryParamsProvider> queryParamsProvider;

  public ConfigRemoteDataSource_Factory(Provider<CyreZaRemoteService> remoteServiceProvider,
      Provider<DataAPIQueryParamsProvider> queryParamsProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
    this.queryParamsProvider = queryParamsProvider;
  }

  @Override
  public ConfigRemoteDataSource get() {
    // The remote service is resolved before the query-params object, and a new data source results
    // from each call.
    return newInstance(remoteServiceProvider.get(), queryParamsProvider.get());
  }

  public static ConfigRemoteDataSource newInstance(CyreZaRemoteService remoteService,
      DataAPIQueryParamsProvider queryParamsProvider) {
    // Arguments keep the constructor's order: service first, then query params.
    return new ConfigRemoteDataSource(remoteService, queryParamsProvider);
  }
}
