/*
 * Builds ObserveRemovedBreakingNewsUseCase from an INewsRepository; get() asks the provider for
 * the repository on every call and passes it to newInstance, which runs the constructor.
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
public final class ObserveRemovedBreakingNewsUseCase_Factory implements Factory<ObserveRemovedBreakingNewsUseCase> {
  private final Provider<INewsRepository> repositoryProvider;

  public ObserveRemovedBreakingNewsUseCase_Factory(Provider<INewsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObserveRemovedBreakingNewsUseCase get() {
    // No use case is cached, so two get() calls produce two instances, which share a repository
    // only if the provider returns the same one.
    return newInstance(repositoryProvider.get());
  }

  public static ObserveRemovedBreakingNewsUseCase newInstance(INewsRepository repository) {
    return new ObserveRemovedBreakingNewsUseCase(repository);
  }
}
