/*
 * Creates a CoreDataAdapter from the Application, remote config, shared preferences and the
 * environment profiles repository. The four providers are stored when the factory is built and
 * called in declaration order on every get(). Each request therefore produces a new adapter with
 * freshly resolved inputs, while newInstance offers the same construction without providers.
 */
package com.belderex.core.base.remote;

import android.app.Application;
import android.content.SharedPreferences;

import com.belderex.core.RemoteConfigService;
import com.belderex.core.repositories.EnvironmentProfilesRepository;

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
    "cast"
})
public final class CoreDataAdapter_Factory implements Factory<CoreDataAdapter> {
  // The Application is the first dependency resolved whenever an adapter is requested.
  private final Provider<Application> applicationProvider;

  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  // The provider stores preferences unresolved; which preferences file it supplies is decided by
  // the graph, not by this class.
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // The environment profiles repository is also taken by CyreZaRemoteService_Factory, so both
  // consumers depend on the same type.
  private final Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

  public CoreDataAdapter_Factory(Provider<Application> applicationProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.environmentProfilesRepositoryProvider = environmentProfilesRepositoryProvider;
  }

  @Override
  public CoreDataAdapter get() {
    // Four lookups run left to right: application, remote config, preferences, then the
    // repository. If one throws, the adapter is not built and the later providers are never
    // called.
    return newInstance(applicationProvider.get(), remoteConfigServiceProvider.get(), sharedPreferencesProvider.get(), environmentProfilesRepositoryProvider.get());
  }

  public static CoreDataAdapter newInstance(Application application,
      RemoteConfigService remoteConfigService, SharedPreferences sharedPreferences,
      EnvironmentProfilesRepository environmentProfilesRepository) {
    // Argument order mirrors the CoreDataAdapter constructor, and nothing is null-checked before
    // the call.
    return new CoreDataAdapter(application, remoteConfigService, sharedPreferences, environmentProfilesRepository);
  }
}
