/*
 * Builds AATKitAdService objects for Dagger from three providers: a debug menu repository, the
 * Application and a remote config helper. The constructor only stores the providers. Each get()
 * pulls one value from every provider and passes them to the static newInstance, which calls the
 * service constructor, so every call yields a new service.
 */
package com.cyreza.ads.data.service.aatkit;

import android.app.Application;

import com.belderex.core.a_newstructure.data.repository.DebugMenuRepository;
import com.belderex.core.helpers.RemoteConfigHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AATKitAdService_Factory implements Factory<AATKitAdService> {
  /**
   * This is kept as a provider rather than a value, so the repository is looked up on each get()
   * and its own binding decides whether the instance is shared.
   */
  private final Provider<DebugMenuRepository> debugMenuRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public AATKitAdService_Factory(Provider<DebugMenuRepository> debugMenuRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.debugMenuRepositoryProvider = debugMenuRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  @Override
  public AATKitAdService get() {
    // Arguments are evaluated left to right. If an earlier provider throws, the later ones are not
    // called and no service is built.
    return newInstance(debugMenuRepositoryProvider.get(), applicationProvider.get(), remoteConfigHelperProvider.get());
  }

  public static AATKitAdService newInstance(DebugMenuRepository debugMenuRepository,
      Application application, RemoteConfigHelper remoteConfigHelper) {
    return new AATKitAdService(debugMenuRepository, application, remoteConfigHelper);
  }
}
