/*
 * Builds FetchMatchStatsUseCase objects for Dagger around a MatchStatsRepositoryProvider. create
 * wraps the provider of that object in a factory. get asks it for a value on each call and passes
 * it to newInstance, which calls the use case constructor.
 */
package com.cyreza.core.match.domain.usecase;

import com.cyreza.core.match.data.repo.local.MatchStatsRepositoryProvider;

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
public final class FetchMatchStatsUseCase_Factory implements Factory<FetchMatchStatsUseCase> {
  private Provider<MatchStatsRepositoryProvider> providerProvider;

  public FetchMatchStatsUseCase_Factory(Provider<MatchStatsRepositoryProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public FetchMatchStatsUseCase get() {
    // Whether use cases share one MatchStatsRepositoryProvider depends on providerProvider,
    // because this factory caches nothing itself.
    return newInstance(providerProvider.get());
  }

  public static FetchMatchStatsUseCase_Factory create(
      Provider<MatchStatsRepositoryProvider> providerProvider) {
    return new FetchMatchStatsUseCase_Factory(providerProvider);
  }

  public static FetchMatchStatsUseCase newInstance(MatchStatsRepositoryProvider provider) {
    return new FetchMatchStatsUseCase(provider);
  }
}
