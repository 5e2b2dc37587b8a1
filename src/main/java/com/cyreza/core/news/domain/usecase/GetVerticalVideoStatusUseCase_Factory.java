/*
 * Builds GetVerticalVideoStatusUseCase from a VerticalVideoRepository. The dependency is typed as
 * VerticalVideoRepository, so the provider's binding decides which implementation reaches the use
 * case. get() resolves the provider on each call and hands the result to newInstance, which calls
 * the constructor.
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
public final class GetVerticalVideoStatusUseCase_Factory implements Factory<GetVerticalVideoStatusUseCase> {
  private final Provider<VerticalVideoRepository> verticalVideoRepositoryProvider;

  public GetVerticalVideoStatusUseCase_Factory(
      Provider<VerticalVideoRepository> verticalVideoRepositoryProvider) {
    this.verticalVideoRepositoryProvider = verticalVideoRepositoryProvider;
  }

  @Override
  public GetVerticalVideoStatusUseCase get() {
    // Each call constructs a new use case; the repository it receives may be shared or new,
    // depending on the provider.
    return newInstance(verticalVideoRepositoryProvider.get());
  }

  public static GetVerticalVideoStatusUseCase newInstance(
      VerticalVideoRepository verticalVideoRepository) {
    return new GetVerticalVideoStatusUseCase(verticalVideoRepository);
  }
}
