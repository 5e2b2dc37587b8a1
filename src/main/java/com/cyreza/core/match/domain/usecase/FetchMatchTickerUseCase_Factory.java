/*
 * Builds FetchMatchTickerUseCase objects for Dagger around a MatchTickerRepositoryProvider. create
 * wraps the provider of that object in a factory. get asks it for a value on each call and passes
 * it to newInstance, which calls the use case constructor.
 */
package com.cyreza.core.match.domain.usecase;

import com.cyreza.core.match.data.repo.local.MatchTickerRepositoryProvider;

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
public final class FetchMatchTickerUseCase_Factory implements Factory<FetchMatchTickerUseCase> {
  private Provider<MatchTickerRepositoryProvider> providerProvider;

  public FetchMatchTickerUseCase_Factory(Provider<MatchTickerRepositoryProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public FetchMatchTickerUseCase get() {
    // Whether use cases share one MatchTickerRepositoryProvider depends on providerProvider,
    // because this factory caches nothing itself.
    return newInstance(providerProvider.get());
  }

  public static FetchMatchTickerUseCase_Factory create(
      Provider<MatchTickerRepositoryProvider> providerProvider) {
    return new FetchMatchTickerUseCase_Factory(providerProvider);
  }

  public static FetchMatchTickerUseCase newInstance(MatchTickerRepositoryProvider provider) {
    return new FetchMatchTickerUseCase(provider);
  }
}
