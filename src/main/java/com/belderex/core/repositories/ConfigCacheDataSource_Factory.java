/*
 * Creates ConfigCacheDataSource from the Android Application, which is looked up through its
 * Provider only when get() is called.
 */
package com.belderex.core.repositories;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfigCacheDataSource_Factory implements Factory<ConfigCacheDataSource> {
  private final Provider<Application> applicationProvider;

  public ConfigCacheDataSource_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConfigCacheDataSource get() {
    // Builds a new data source on every call, each receiving whatever Application the provider
    // returns.
    return newInstance(applicationProvider.get());
  }

  // Direct construction path that takes an Application already resolved by the caller.
  public static ConfigCacheDataSource newInstance(Application application) {
    return new ConfigCacheDataSource(application);
  }
}
