/*
 * Builds RemoteConfigHelper objects from a remote config service, the environment profiles
 * repository and a coroutine scope. create() or the constructor stores the three providers. get()
 * resolves them and passes the values to the static newInstance(), which forwards them to the
 * RemoteConfigHelper constructor in the same order.
 */
package com.belderex.core.helpers;

import com.belderex.core.RemoteConfigService;
import com.belderex.core.repositories.EnvironmentProfilesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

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
public final class RemoteConfigHelper_Factory implements Factory<RemoteConfigHelper> {
  private Provider<RemoteConfigService> remoteConfigServiceProvider;

  private Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

  // Supplies the coroutine scope that RemoteConfigHelper receives; the same
  // Provider<CoroutineScope> type feeds several other factories here.
  private Provider<CoroutineScope> coroutineScopeProvider;

  // Providers are only stored here; none is called until get(), so building the factory has no
  // side effects on its dependencies.
  public RemoteConfigHelper_Factory(Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.environmentProfilesRepositoryProvider = environmentProfilesRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static RemoteConfigHelper_Factory create(
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new RemoteConfigHelper_Factory(remoteConfigServiceProvider,
        environmentProfilesRepositoryProvider, coroutineScopeProvider);
  }

  @Override
  public RemoteConfigHelper get() {
    // Each get() calls all three providers once, in constructor argument order; if one throws, no
    // helper is built and the exception reaches the caller.
    return newInstance(remoteConfigServiceProvider.get(), environmentProfilesRepositoryProvider.get(),
        coroutineScopeProvider.get());
  }

  // Needs no providers: it takes ready values and passes them positionally, so its parameter order
  // must match the RemoteConfigHelper constructor.
  public static RemoteConfigHelper newInstance(RemoteConfigService remoteConfigService,
      EnvironmentProfilesRepository environmentProfilesRepository, CoroutineScope coroutineScope) {
    return new RemoteConfigHelper(remoteConfigService, environmentProfilesRepository, coroutineScope);
  }
}
