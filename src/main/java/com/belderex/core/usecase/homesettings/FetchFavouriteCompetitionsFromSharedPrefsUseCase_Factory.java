/*
 * Creates FetchFavouriteCompetitionsFromSharedPrefsUseCase from a single ImageLoaderService
 * provider, with the same layout as the core-data variant. The constructor keeps the provider,
 * get() resolves it, and newInstance performs the actual construction.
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
public final class FetchFavouriteCompetitionsFromSharedPrefsUseCase_Factory implements Factory<FetchFavouriteCompetitionsFromSharedPrefsUseCase> {
  private final Provider<ImageLoaderService> imageLoaderProvider;

  public FetchFavouriteCompetitionsFromSharedPrefsUseCase_Factory(
      Provider<ImageLoaderService> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public FetchFavouriteCompetitionsFromSharedPrefsUseCase get() {
    return newInstance(imageLoaderProvider.get());
  }

  /**
   * Usable without a provider, for example when a caller already holds an ImageLoaderService and
   * wants the use case directly.
   */
  public static FetchFavouriteCompetitionsFromSharedPrefsUseCase newInstance(
      ImageLoaderService imageLoader) {
    return new FetchFavouriteCompetitionsFromSharedPrefsUseCase(imageLoader);
  }
}
