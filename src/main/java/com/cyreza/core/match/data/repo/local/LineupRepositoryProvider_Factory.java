/*
 * Produces LineupRepositoryProvider objects for Dagger from a repository factory, a lineup remote
 * source and a Long value. create wraps the three providers. Each get call reads every provider
 * once and forwards the results to newInstance, which runs the constructor. Nothing is cached, so
 * two get calls give two distinct objects.
 */
package com.cyreza.core.match.data.repo.local;

import com.belderex.core.data.local.repository.RepositoryFactory;
import com.cyreza.core.match.data.repo.remote.ILineupRemoteSource;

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
public final class LineupRepositoryProvider_Factory implements Factory<LineupRepositoryProvider> {
  private final Provider<RepositoryFactory> repositoryFactoryProvider;

  private final Provider<ILineupRemoteSource> sourceProvider;

  private final Provider<Long> longValueProvider;

  public LineupRepositoryProvider_Factory(Provider<RepositoryFactory> repositoryFactoryProvider,
      Provider<ILineupRemoteSource> sourceProvider, Provider<Long> longValueProvider) {
    this.repositoryFactoryProvider = repositoryFactoryProvider;
    this.sourceProvider = sourceProvider;
    this.longValueProvider = longValueProvider;
  }

  @Override
  public LineupRepositoryProvider get() {
    // The Long from longValueProvider is unboxed to long here, so a null value throws
    // NullPointerException before any object is built.
    return newInstance(repositoryFactoryProvider.get(), sourceProvider.get(), longValueProvider.get());
  }

  public static LineupRepositoryProvider_Factory create(
      Provider<RepositoryFactory> repositoryFactoryProvider,
      Provider<ILineupRemoteSource> sourceProvider, Provider<Long> longValueProvider) {
    return new LineupRepositoryProvider_Factory(repositoryFactoryProvider, sourceProvider, longValueProvider);
  }

  // Can be called directly with ready values, and it never touches the providers.
  public static LineupRepositoryProvider newInstance(RepositoryFactory repositoryFactory,
      ILineupRemoteSource source, long longValue) {
    return new LineupRepositoryProvider(repositoryFactory, source, longValue);
  }
}
