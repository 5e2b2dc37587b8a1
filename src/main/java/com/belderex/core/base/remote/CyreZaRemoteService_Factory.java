/*
 * Builds a CyreZaRemoteService by resolving its three providers at get() time and passing them
 * straight to the constructor. The environment profiles repository is a type it shares with
 * CoreDataAdapter_Factory. Each get() yields a new service, and newInstance lets callers construct
 * one from dependencies they already hold.
 */
package com.belderex.core.base.remote;

import com.belderex.core.RemoteConfigService;
import com.belderex.core.base.util.CyreZaAnalyticsDataErrorInterceptor;
import com.belderex.core.repositories.EnvironmentProfilesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Factory for CyreZaRemoteService. It takes remote config, the data error interceptor and the
 * environment profiles repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CyreZaRemoteService_Factory implements Factory<CyreZaRemoteService> {
  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  // The interceptor is resolved between remote config and the repository on every request.
  private final Provider<CyreZaAnalyticsDataErrorInterceptor> interceptorProvider;

  // Named repositoryProvider here but the same type CoreDataAdapter_Factory calls
  // environmentProfilesRepositoryProvider.
  private final Provider<EnvironmentProfilesRepository> repositoryProvider;

  public CyreZaRemoteService_Factory(
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<CyreZaAnalyticsDataErrorInterceptor> interceptorProvider,
      Provider<EnvironmentProfilesRepository> repositoryProvider) {
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.interceptorProvider = interceptorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CyreZaRemoteService get() {
    // Arguments resolve left to right, so a failure fetching the interceptor leaves remote config
    // resolved but unused and skips the repository.
    return newInstance(remoteConfigServiceProvider.get(), interceptorProvider.get(), repositoryProvider.get());
  }

  public static CyreZaRemoteService newInstance(RemoteConfigService remoteConfigService,
      CyreZaAnalyticsDataErrorInterceptor interceptor,
      EnvironmentProfilesRepository repository) {
    // Forwards the three arguments unchecked in constructor order.
    return new CyreZaRemoteService(remoteConfigService, interceptor, repository);
  }
}
