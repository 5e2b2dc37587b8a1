/*
 * Creates FetchNewsCategoriesUseCase instances around the RemoteNewsWidgetRepository that a
 * Provider supplies at request time.
 */
package com.belderex.domain.usecase.news;

import com.belderex.data.news.RemoteNewsWidgetRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchNewsCategoriesUseCase_Factory implements Factory<FetchNewsCategoriesUseCase> {
  private final Provider<RemoteNewsWidgetRepository> repositoryProvider;

  public FetchNewsCategoriesUseCase_Factory(
      Provider<RemoteNewsWidgetRepository> repositoryProvider) {
    // Keeps only the provider, so the repository is not looked up until get is called.
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchNewsCategoriesUseCase get() {
    // Builds a new use case on every call through newInstance, so both construction paths call the
    // constructor in one place.
    return newInstance(repositoryProvider.get());
  }

  public static FetchNewsCategoriesUseCase newInstance(RemoteNewsWidgetRepository repository) {
    return new FetchNewsCategoriesUseCase(repository);
  }
}
