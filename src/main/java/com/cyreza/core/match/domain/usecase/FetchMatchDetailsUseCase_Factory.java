/*
 * Builds FetchMatchDetailsUseCase objects for Dagger around a MatchDetailsRepository. create wraps
 * a repository provider in a factory. get asks that provider for a repository on each call and
 * passes it to newInstance, which calls the use case constructor.
 */
package com.cyreza.core.match.domain.usecase;

import com.cyreza.core.match.data.repo.MatchDetailsRepository;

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
public final class FetchMatchDetailsUseCase_Factory implements Factory<FetchMatchDetailsUseCase> {
  private Provider<MatchDetailsRepository> repositoryProvider;

  public FetchMatchDetailsUseCase_Factory(Provider<MatchDetailsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchMatchDetailsUseCase get() {
    // Whether repositories are shared between use cases depends on the provider given to create,
    // because this factory keeps no instance itself.
    return newInstance(repositoryProvider.get());
  }

  public static FetchMatchDetailsUseCase_Factory create(
      Provider<MatchDetailsRepository> repositoryProvider) {
    return new FetchMatchDetailsUseCase_Factory(repositoryProvider);
  }

  public static FetchMatchDetailsUseCase newInstance(MatchDetailsRepository repository) {
    return new FetchMatchDetailsUseCase(repository);
  }
}
