/*
 * Builds FetchMatchLineupUseCase objects for Dagger around a LineupRepositoryProvider. create
 * wraps the provider of that object in a factory. get asks it for a value on each call and passes
 * it to newInstance, which calls the use case constructor.
 */
package com.cyreza.core.match.domain.usecase;

import com.cyreza.core.match.data.repo.local.LineupRepositoryProvider;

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
public final class FetchMatchLineupUseCase_Factory implements Factory<FetchMatchLineupUseCase> {
  private Provider<LineupRepositoryProvider> providerProvider;

  public FetchMatchLineupUseCase_Factory(Provider<LineupRepositoryProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public FetchMatchLineupUseCase get() {
    // Whether use cases share one LineupRepositoryProvider depends on providerProvider, because
    // this factory caches nothing.
    return newInstance(providerProvider.get());
  }

  public static FetchMatchLineupUseCase_Factory create(
      Provider<LineupRepositoryProvider> providerProvider) {
    return new FetchMatchLineupUseCase_Factory(providerProvider);
  }

  public static FetchMatchLineupUseCase newInstance(LineupRepositoryProvider provider) {
    return new FetchMatchLineupUseCase(provider);
  }
}
