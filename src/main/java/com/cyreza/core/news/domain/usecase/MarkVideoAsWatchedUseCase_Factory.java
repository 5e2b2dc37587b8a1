/*
 * Builds MarkVideoAsWatchedUseCase from a VerticalVideoRepository provider. Because the dependency
 * is the VerticalVideoRepository type, the implementation the use case writes through is chosen by
 * the provider's binding. get() resolves that provider and passes the repository to newInstance,
 * which calls the constructor.
 */
package com.cyreza.core.news.domain.usecase;

import com.cyreza.core.news.data.repo.VerticalVideoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarkVideoAsWatchedUseCase_Factory implements Factory<MarkVideoAsWatchedUseCase> {
  private final Provider<VerticalVideoRepository> verticalVideoRepositoryProvider;

  public MarkVideoAsWatchedUseCase_Factory(
      Provider<VerticalVideoRepository> verticalVideoRepositoryProvider) {
    this.verticalVideoRepositoryProvider = verticalVideoRepositoryProvider;
  }

  @Override
  public MarkVideoAsWatchedUseCase get() {
    // Every call yields a new use case; whether the repository behind it is shared is up to the
    // provider.
    return newInstance(verticalVideoRepositoryProvider.get());
  }

  public static MarkVideoAsWatchedUseCase newInstance(
      VerticalVideoRepository verticalVideoRepository) {
    return new MarkVideoAsWatchedUseCase(verticalVideoRepository);
  }
}
