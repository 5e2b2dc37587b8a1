/*
 * Creates FetchNewsThumbnailUseCase instances from the RemoteNewsWidgetRepository that a Provider
 * returns when get is called.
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
public final class FetchNewsThumbnailUseCase_Factory implements Factory<FetchNewsThumbnailUseCase> {
  /**
   * Stored unresolved, so each get call obtains the repository again from this provider.
   */
  private final Provider<RemoteNewsWidgetRepository> repositoryProvider;

  public FetchNewsThumbnailUseCase_Factory(
      Provider<RemoteNewsWidgetRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchNewsThumbnailUseCase get() {
    // Returns a new use case per call, and the factory keeps no reference to it afterwards.
    return newInstance(repositoryProvider.get());
  }

  public static FetchNewsThumbnailUseCase newInstance(RemoteNewsWidgetRepository repository) {
    return new FetchNewsThumbnailUseCase(repository);
  }
}
