/*
 * Creates GetNewsCategoryForWidgetUseCase instances. Unlike the fetch use cases in this package,
 * it wraps a LocalNewsWidgetRepository taken from a Provider.
 */
package com.belderex.domain.usecase.news;

import com.belderex.data.news.LocalNewsWidgetRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetNewsCategoryForWidgetUseCase_Factory implements Factory<GetNewsCategoryForWidgetUseCase> {
  /**
   * Held as a provider, so each get call obtains the local repository again.
   */
  private final Provider<LocalNewsWidgetRepository> repositoryProvider;

  public GetNewsCategoryForWidgetUseCase_Factory(
      Provider<LocalNewsWidgetRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNewsCategoryForWidgetUseCase get() {
    // Builds a new use case on every call, so callers that need one shared instance must keep it
    // themselves.
    return newInstance(repositoryProvider.get());
  }

  public static GetNewsCategoryForWidgetUseCase newInstance(LocalNewsWidgetRepository repository) {
    return new GetNewsCategoryForWidgetUseCase(repository);
  }
}
