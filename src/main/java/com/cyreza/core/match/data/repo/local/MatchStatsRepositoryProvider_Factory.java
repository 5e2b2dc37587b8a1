/*
 * Produces MatchStatsRepositoryProvider objects for Dagger from a repository factory, a match
 * stats remote source and a Long value. create stores the three providers. get reads each provider
 * once per call, in argument order, and passes the values to newInstance, which calls the
 * constructor. No result is kept, so every get yields a new object.
 */
package com.cyreza.core.match.data.repo.local;

import com.belderex.core.data.local.repository.RepositoryFactory;
import com.cyreza.core.match.data.repo.remote.IMatchStatsRemoteSource;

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
public final class MatchStatsRepositoryProvider_Factory implements Factory<MatchStatsRepositoryProvider> {
  private final Provider<RepositoryFactory> repositoryFactoryProvider;

  private final Provider<IMatchStatsRemoteSource> sourceProvider;

  private final Provider<Long> longValueProvider;

  public MatchStatsRepositoryProvider_Factory(Provider<RepositoryFactory> repositoryFactoryProvider,
      Provider<IMatchStatsRemoteSource> sourceProvider, Provider<Long> longValueProvider) {
    this.repositoryFactoryProvider = repositoryFactoryProvider;
    this.sourceProvider = sourceProvider;
    this.longValueProvider = longValueProvider;
  }

  @Override
  public MatchStatsRepositoryProvider get() {
    // Auto-unboxing turns the Long into the long that newInstance expects, and a null from the
    // provider throws NullPointerException at this point.
    return newInstance(repositoryFactoryProvider.get(), sourceProvider.get(), longValueProvider.get());
  }

  public static MatchStatsRepositoryProvider_Factory create(
      Provider<RepositoryFactory> repositoryFactoryProvider,
      Provider<IMatchStatsRemoteSource> sourceProvider, Provider<Long> longValueProvider) {
    return new MatchStatsRepositoryProvider_Factory(repositoryFactoryProvider, sourceProvider, longValueProvider);
  }

  // Static entry point that builds the object from values already in hand, without any provider.
  public static MatchStatsRepositoryProvider newInstance(RepositoryFactory repositoryFactory,
      IMatchStatsRemoteSource source, long longValue) {
    return new MatchStatsRepositoryProvider(repositoryFactory, source, longValue);
  }
}
