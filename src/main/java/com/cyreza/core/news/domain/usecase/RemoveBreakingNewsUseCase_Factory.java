/*
 * Builds RemoveBreakingNewsUseCase around an INewsRepository; get() resolves the repository from
 * its provider on each call and hands it to newInstance, which calls the constructor.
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
public final class RemoveBreakingNewsUseCase_Factory implements Factory<RemoveBreakingNewsUseCase> {
  private final Provider<INewsRepository> repositoryProvider;

  public RemoveBreakingNewsUseCase_Factory(Provider<INewsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveBreakingNewsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static so that callers holding a repository can construct the use case without going through a
   * provider.
   */
  public static RemoveBreakingNewsUseCase newInstance(INewsRepository repository) {
    return new RemoveBreakingNewsUseCase(repository);
  }
}
