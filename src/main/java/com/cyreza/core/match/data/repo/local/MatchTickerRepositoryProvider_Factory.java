/*
 * Produces MatchTickerRepositoryProvider objects for Dagger from a repository factory, a match
 * ticker remote source and a Long value. create stores the three providers. get reads each
 * provider once per call, in argument order, and passes the values to newInstance, which calls the
 * constructor. Nothing is cached between calls, so every get yields a separate object.
 */
package com.cyreza.core.match.data.repo.local;

import com.belderex.core.data.local.repository.RepositoryFactory;
import com.cyreza.core.match.data.repo.remote.IMatchTickerRemoteSource;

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
public final class MatchTickerRepositoryProvider_Factory implements Factory<MatchTickerRepositoryProvider> {
  private final Provider<RepositoryFactory> repositoryFactoryProvider;

  private final Provider<IMatchTickerRemoteSource> sourceProvider;

  private final Provider<Long> longValueProvider;

  public MatchTickerRepositoryProvider_Factory(Provider<RepositoryFactory> repositoryFactoryProvider,
      Provider<IMatchTickerRemoteSource> sourceProvider, Provider<Long> longValueProvider) {
    this.repositoryFactoryProvider = repositoryFactoryProvider;
    this.sourceProvider = sourceProvider;
    this.longValueProvider = longValueProvider;
  }

  @Override
  public MatchTickerRepositoryProvider get() {
    // The Long is auto-unboxed to long on its way into newInstance, so a null from
    // longValueProvider throws NullPointerException here.
    return newInstance(repositoryFactoryProvider.get(), sourceProvider.get(), longValueProvider.get());
  }

  public static MatchTickerRepositoryProvider_Factory create(
      Provider<RepositoryFactory> repositoryFactoryProvider,
      Provider<IMatchTickerRemoteSource> sourceProvider, Provider<Long> longValueProvider) {
    return new MatchTickerRepositoryProvider_Factory(repositoryFactoryProvider, sourceProvider, longValueProvider);
  }

  // Static entry point that builds the object straight from values already in hand, with no
  // providers involved.
  public static MatchTickerRepositoryProvider newInstance(RepositoryFactory repositoryFactory,
      IMatchTickerRemoteSource source, long longValue) {
    return new MatchTickerRepositoryProvider(repositoryFactory, source, longValue);
  }
}
