/*
 * Builds RemoteConfigServiceImpl objects from three providers for the Firebase config, the shared
 * preferences and a coroutine scope. get() asks each provider for its value on every call and
 * passes the results to newInstance, which calls the constructor, so each get() yields a new
 * service object.
 */
package com.belderex.core;

import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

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
    "KotlinInternalInJava"
})
public final class RemoteConfigServiceImpl_Factory implements Factory<RemoteConfigServiceImpl> {
  private Provider<FirebaseRemoteConfig> configProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<CoroutineScope> scopeProvider;

  public RemoteConfigServiceImpl_Factory(Provider<FirebaseRemoteConfig> configProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<CoroutineScope> scopeProvider) {
    this.configProvider = configProvider;
    this.preferencesProvider = preferencesProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public RemoteConfigServiceImpl get() {
    // The providers are queried left to right in constructor order; if one throws, the later ones
    // are not asked and no service is built.
    return newInstance(configProvider.get(), preferencesProvider.get(), scopeProvider.get());
  }

  // Builds the service from values already in hand, skipping the provider fields entirely.
  public static RemoteConfigServiceImpl newInstance(FirebaseRemoteConfig config,
      SharedPreferences preferences, CoroutineScope scope) {
    return new RemoteConfigServiceImpl(config, preferences, scope);
  }
}
