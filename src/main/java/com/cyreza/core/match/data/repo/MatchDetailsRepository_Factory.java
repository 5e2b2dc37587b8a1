/*
 * Builds MatchDetailsRepository objects for Dagger from four providers: a remote service, query
 * parameters, a repository factory and a Long value. create wraps the providers in a factory. get
 * reads one value from each provider on every call and hands them to newInstance, which calls the
 * repository constructor directly. No instance is kept here, so each get returns a new repository.
 */
package com.cyreza.core.match.data.repo;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchDetailsRepository_Factory implements Factory<MatchDetailsRepository> {
  private Provider<CyreZaRemoteService> remoteServiceProvider;

  private Provider<DataAPIQueryParamsProvider> queryParamsProvider;

  private Provider<RepositoryFactory> repositoryFactoryProvider;

  private Provider<Long> longValueProvider;

  public MatchDetailsRepository_Factory(Provider<CyreZaRemoteService> remoteServiceProvider,
      Provider<DataAPIQueryParamsProvider> queryParamsProvider,
      Provider<RepositoryFactory> repositoryFactoryProvider, Provider<Long> longValueProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
    this.queryParamsProvider = queryParamsProvider;
    this.repositoryFactoryProvider = repositoryFactoryProvider;
    this.longValueProvider = longValueProvider;
  }

  public static MatchDetailsRepository_Factory create(
      Provider<CyreZaRemoteService> remoteServiceProvider,
      Provider<DataAPIQueryParamsProvider> queryParamsProvider,
      Provider<RepositoryFactory> repositoryFactoryProvider, Provider<Long> longValueProvider) {
    return new MatchDetailsRepository_Factory(remoteServiceProvider, queryParamsProvider, repositoryFactoryProvider, longValueProvider);
  }

  @Override
  public MatchDetailsRepository get() {
    // Providers are read left to right on every call. A null from longValueProvider fails with
    // NullPointerException when the Long is unboxed to the long that newInstance takes.
    return newInstance(remoteServiceProvider.get(), queryParamsProvider.get(), repositoryFactoryProvider.get(), longValueProvider.get());
  }

  // Takes plain values rather than providers, so a caller that already holds all four dependencies
  // needs no factory object.
  public static MatchDetailsRepository newInstance(CyreZaRemoteService remoteService,
      DataAPIQueryParamsProvider queryParams, RepositoryFactory repositoryFactory, long longValue) {
    return new MatchDetailsRepository(remoteService, queryParams, repositoryFactory, longValue);
  }
}
