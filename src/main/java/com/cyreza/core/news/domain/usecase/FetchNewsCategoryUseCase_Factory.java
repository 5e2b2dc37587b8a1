/*
 * Assembles FetchNewsCategoryUseCase from an INewsRepository plus FlattenNewsUseCase,
 * FilterNewsUseCase and GroupVerticalNewsUseCase. The factory keeps one provider per dependency,
 * and get() resolves all four in declaration order before passing them to newInstance, the only
 * place here that calls the constructor. Callers that already hold the dependencies can use
 * newInstance directly.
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
public final class FetchNewsCategoryUseCase_Factory implements Factory<FetchNewsCategoryUseCase> {
  private final Provider<INewsRepository> repositoryProvider;

  private final Provider<FlattenNewsUseCase> flattenNewsUseCaseProvider;

  private final Provider<FilterNewsUseCase> filterNewsUseCaseProvider;

  private final Provider<GroupVerticalNewsUseCase> groupVerticalNewsUseCaseProvider;

  public FetchNewsCategoryUseCase_Factory(Provider<INewsRepository> repositoryProvider,
      Provider<FlattenNewsUseCase> flattenNewsUseCaseProvider,
      Provider<FilterNewsUseCase> filterNewsUseCaseProvider,
      Provider<GroupVerticalNewsUseCase> groupVerticalNewsUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.flattenNewsUseCaseProvider = flattenNewsUseCaseProvider;
    this.filterNewsUseCaseProvider = filterNewsUseCaseProvider;
    this.groupVerticalNewsUseCaseProvider = groupVerticalNewsUseCaseProvider;
  }

  @Override
  public FetchNewsCategoryUseCase get() {
    // Nothing is cached in the factory, so each call resolves fresh references from the providers
    // and constructs a new use case.
    return newInstance(repositoryProvider.get(), flattenNewsUseCaseProvider.get(), filterNewsUseCaseProvider.get(), groupVerticalNewsUseCaseProvider.get());
  }

  /**
   * Static so that wiring code can build the use case without a factory instance or any providers.
   */
  public static FetchNewsCategoryUseCase newInstance(INewsRepository repository,
      FlattenNewsUseCase flattenNewsUseCase, FilterNewsUseCase filterNewsUseCase,
      GroupVerticalNewsUseCase groupVerticalNewsUseCase) {
    return new FetchNewsCategoryUseCase(repository, flattenNewsUseCase, filterNewsUseCase, groupVerticalNewsUseCase);
  }
}
