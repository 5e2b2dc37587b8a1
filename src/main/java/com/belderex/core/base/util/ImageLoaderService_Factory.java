/*
 * Builds an ImageLoaderService from the Application and a SharedPreferences instance. The
 * constructor only stores the two providers, so they are not resolved until get is called.
 */
package com.belderex.core.base.util;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageLoaderService_Factory implements Factory<ImageLoaderService> {
  private Provider<Application> applicationProvider;

  private Provider<SharedPreferences> preferencesProvider;

  public ImageLoaderService_Factory(Provider<Application> applicationProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // Keeping the providers instead of their values defers lookup until an ImageLoaderService is
    // requested.
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ImageLoaderService get() {
    // Both dependencies are resolved again on every call, so each call returns a new
    // ImageLoaderService.
    return createImageLoaderService(applicationProvider.get(), preferencesProvider.get());
  }

  public static ImageLoaderService createImageLoaderService(Application application,
      SharedPreferences preferences) {
    // Static creator that callers holding ready values can use to skip the providers.
    return new ImageLoaderService(application, preferences);
  }
}
