/*
 * Assembles FetchNewsOverviewUseCase from an INewsRepository, a FlattenNewsUseCase and a
 * FilterNewsUseCase. Each dependency sits behind its own Provider, and get() resolves the three in
 * declaration order and forwards them to newInstance, which calls the constructor; the static
 * newInstance also serves callers that already hold the objects.
 */
package com.cyreza.core.news.domain.usecase;

import com.cyreza.core.news.data.repo.INewsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchNewsOverviewUseCase_Factory implements Factory<FetchNewsOverviewUseCase> {
  private final Provider<INewsRepository> repositoryProvider;

  private final Provider<FlattenNewsUseCase> flattenNewsUseCaseProvider;

  private final Provider<FilterNewsUseCase> filterNewsUseCaseProvider;

  public FetchNewsOverviewUseCase_Factory(Provider<INewsRepository> repositoryProvider,
      Provider<FlattenNewsUseCase> flattenNewsUseCaseProvider,
      Provider<FilterNewsUseCase> filterNewsUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.flattenNewsUseCaseProvider = flattenNewsUseCaseProvider;
    this.filterNewsUseCaseProvider = filterNewsUseCaseProvider;
  }

  @Override
  public FetchNewsOverviewUseCase get() {
    // No instance is kept between calls: every get() builds a new FetchNewsOverviewUseCase from
    // whatever the providers return at that moment.
    return newInstance(repositoryProvider.get(), flattenNewsUseCaseProvider.get(), filterNewsUseCaseProvider.get());
  }

  public static FetchNewsOverviewUseCase newInstance(INewsRepository repository,
      FlattenNewsUseCase flattenNewsUseCase, FilterNewsUseCase filterNewsUseCase) {
    return new FetchNewsOverviewUseCase(repository, flattenNewsUseCase, filterNewsUseCase);
  }
}
