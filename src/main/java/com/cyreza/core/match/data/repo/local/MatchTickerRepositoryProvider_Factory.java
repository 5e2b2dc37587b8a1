package com.cyreza.core.match.data.repo.local;

import com.belderex.core.data.local.repository.RepositoryFactory;
import com.cyreza.core.match.data.repo.remote.IMatchTickerRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Every get() builds a new MatchTickerRepositoryProvider from the current provider values, and
 * this factory keeps no instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchTickerRepositoryProvider_Factory implements Factory<MatchTickerRepositoryProvider> {
  private Provider<RepositoryFactory> repositoryFactoryProvider;

  private Provider<IMatchTickerRemoteSource> sourceProvider;

  private Provider<Long> longValueProvider;

  @Override
  public MatchTickerRepositoryProvider get() {
    // The Long from longValueProvider is unboxed to long here, so a null value fails with
    // NullPointerException.
    return newInstance(repositoryFactoryProvider.get(), sourceProvider.get(), longValueProvider.get());
  }

  public static MatchTickerRepositoryProvider newInstance(RepositoryFactory repositoryFactory,
      IMatchTickerRemoteSource source, long longValue) {
    return new MatchTickerRepositoryProvider(repositoryFactory, source, longValue);
  }
}
