/*
 * Creates NetworkConnectivityManager from a Context and a CoroutineScope. Both come from the graph
 * through Providers that are resolved only when get() runs.
 */
package com.belderex.core.repositories;

import android.content.Context;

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
public final class NetworkConnectivityManager_Factory implements Factory<NetworkConnectivityManager> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public NetworkConnectivityManager_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public NetworkConnectivityManager get() {
    // The Context is resolved before the scope, and every call returns a new manager.
    return newInstance(contextProvider.get(), coroutineScopeProvider.get());
  }

  // Builds the manager directly from objects the caller already holds, skipping the graph.
  public static NetworkConnectivityManager newInstance(Context context,
      CoroutineScope coroutineScope) {
    return new NetworkConnectivityManager(context, coroutineScope);
  }
}
