/*
 * Builds GetRemovedBreakingNewsUseCase around an INewsRepository; get() resolves the repository
 * from its provider on every call and passes it to newInstance, which runs the constructor.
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
public final class GetRemovedBreakingNewsUseCase_Factory implements Factory<GetRemovedBreakingNewsUseCase> {
  private final Provider<INewsRepository> repositoryProvider;

  public GetRemovedBreakingNewsUseCase_Factory(Provider<INewsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRemovedBreakingNewsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry point for callers that already hold a repository and need no provider.
   */
  public static GetRemovedBreakingNewsUseCase newInstance(INewsRepository repository) {
    return new GetRemovedBreakingNewsUseCase(repository);
  }
}
