/*
 * Creates FetchMatchIconsUseCase instances from the RemoteMatchWidgetRepository that a Provider
 * yields when get is called.
 */
package com.belderex.domain.usecase.matches;

import com.belderex.data.match.RemoteMatchWidgetRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchMatchIconsUseCase_Factory implements Factory<FetchMatchIconsUseCase> {
  private final Provider<RemoteMatchWidgetRepository> repositoryProvider;

  public FetchMatchIconsUseCase_Factory(
      Provider<RemoteMatchWidgetRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchMatchIconsUseCase get() {
    // Builds a new use case on each call. Whether separate use cases share one repository depends
    // on how the given provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Lets a caller that already holds a repository construct the use case directly, without going
   * through a provider.
   */
  public static FetchMatchIconsUseCase newInstance(RemoteMatchWidgetRepository repository) {
    return new FetchMatchIconsUseCase(repository);
  }
}
