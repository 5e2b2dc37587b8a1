/*
 * Creates FetchFavouriteCompetitionsFromCoreDataUseCase, whose only dependency is an
 * ImageLoaderService. get() resolves the provider on each call and delegates to newInstance, which
 * wraps the constructor call.
 */
package com.belderex.core.usecase.homesettings;

import com.belderex.core.base.util.ImageLoaderService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchFavouriteCompetitionsFromCoreDataUseCase_Factory implements Factory<FetchFavouriteCompetitionsFromCoreDataUseCase> {
  private final Provider<ImageLoaderService> imageLoaderProvider;

  public FetchFavouriteCompetitionsFromCoreDataUseCase_Factory(
      Provider<ImageLoaderService> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public FetchFavouriteCompetitionsFromCoreDataUseCase get() {
    // Nothing is cached in this factory, so each get() call builds a new use case. The image
    // loader it receives is whatever the provider returns.
    return newInstance(imageLoaderProvider.get());
  }

  public static FetchFavouriteCompetitionsFromCoreDataUseCase newInstance(
      ImageLoaderService imageLoader) {
    return new FetchFavouriteCompetitionsFromCoreDataUseCase(imageLoader);
  }
}
