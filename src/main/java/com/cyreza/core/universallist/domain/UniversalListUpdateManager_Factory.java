/*
 * Builds UniversalListUpdateManager objects from an ObserveRemovedBreakingNewsUseCase and a
 * CoroutineScope, each behind a provider. Building the factory through the constructor or create
 * only stores the providers. get resolves the use case before the scope and passes both to
 * newInstance, which calls the manager constructor.
 */
package com.cyreza.core.universallist.domain;

import com.cyreza.core.news.domain.usecase.ObserveRemovedBreakingNewsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class UniversalListUpdateManager_Factory implements Factory<UniversalListUpdateManager> {
  private Provider<ObserveRemovedBreakingNewsUseCase> observeRemovedBreakingNewsUseCaseProvider;

  // The scope given to each new manager is whatever this provider yields at get time. The factory
  // itself keeps no scope.
  private Provider<CoroutineScope> scopeProvider;

  public UniversalListUpdateManager_Factory(
      Provider<ObserveRemovedBreakingNewsUseCase> observeRemovedBreakingNewsUseCaseProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.observeRemovedBreakingNewsUseCaseProvider = observeRemovedBreakingNewsUseCaseProvider;
    this.scopeProvider = scopeProvider;
  }

  public static UniversalListUpdateManager_Factory create(
      Provider<ObserveRemovedBreakingNewsUseCase> observeRemovedBreakingNewsUseCaseProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new UniversalListUpdateManager_Factory(
        observeRemovedBreakingNewsUseCaseProvider, scopeProvider);
  }

  @Override
  public UniversalListUpdateManager get() {
    // Each call resolves both providers again and returns a new manager. If the use case provider
    // throws, the scope provider is never asked.
    return newInstance(observeRemovedBreakingNewsUseCaseProvider.get(), scopeProvider.get());
  }

  // The argument order is use case first, scope second, matching the manager's constructor.
  public static UniversalListUpdateManager newInstance(
      ObserveRemovedBreakingNewsUseCase observeRemovedBreakingNewsUseCase, CoroutineScope scope) {
    return new UniversalListUpdateManager(observeRemovedBreakingNewsUseCase, scope);
  }
}
