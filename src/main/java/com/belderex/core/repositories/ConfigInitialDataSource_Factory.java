/*
 * Creates ConfigInitialDataSource from the Android Application, looked up lazily through a
 * Provider at each get() call.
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
public final class ConfigInitialDataSource_Factory implements Factory<ConfigInitialDataSource> {
  private final Provider<Application> applicationProvider;

  public ConfigInitialDataSource_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConfigInitialDataSource get() {
    // Each call resolves the Application and wraps it in a new data source. An exception from the
    // provider means no data source is made.
    return newInstance(applicationProvider.get());
  }

  // Static path for building the data source from an Application the caller already holds.
  public static ConfigInitialDataSource newInstance(Application application) {
    return new ConfigInitialDataSource(application);
  }
}
