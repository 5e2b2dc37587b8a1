/*
 * Builds RepositoryFactory objects from a FileManager and an analytics object. The factory holds
 * one provider for each; get() asks both providers and passes their values to the static
 * newInstance(), which hands them unchanged to the RepositoryFactory constructor.
 */
package com.belderex.core.data.local.repository;

import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.data.local.FileManager;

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
        "KotlinInternalInJava",
        "cast",
        "deprecation",
        "nullness:initialization.field.uninitialized"
})
public final class RepositoryFactory_Factory implements Factory<RepositoryFactory> {
  private Provider<FileManager> fileManagerProvider;

  private Provider<CyreZaAnalytics> analyticsProvider;

  public RepositoryFactory_Factory(Provider<FileManager> fileManagerProvider,
      Provider<CyreZaAnalytics> analyticsProvider) {
    this.fileManagerProvider = fileManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Only forwards to the constructor; the providers are stored, not called, so nothing is resolved
  // until get().
  public static RepositoryFactory_Factory create(Provider<FileManager> fileManagerProvider,
      Provider<CyreZaAnalytics> analyticsProvider) {
    return new RepositoryFactory_Factory(fileManagerProvider, analyticsProvider);
  }

  @Override
  public RepositoryFactory get() {
    // Both providers are called on every get(), file manager first, so each RepositoryFactory gets
    // whatever those providers return at that moment.
    return newInstance(fileManagerProvider.get(), analyticsProvider.get());
  }

  public static RepositoryFactory newInstance(FileManager fileManager, CyreZaAnalytics analytics) {
    return new RepositoryFactory(fileManager, analytics);
  }
}
