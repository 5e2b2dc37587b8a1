/*
 * Builds ExternalDeviceIdManager for Dagger from a BlockstoreClient, a Context and a
 * CoroutineScope. Each is taken from its provider when get() runs and passed on to newInstance,
 * which calls the constructor.
 */
package com.belderex.core;

import android.content.Context;

import com.google.android.gms.auth.blockstore.BlockstoreClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExternalDeviceIdManager_Factory implements Factory<ExternalDeviceIdManager> {
  /**
   * This is the same client type that BlockStoreClientProvider_ProvideBlockStoreClientFactory
   * returns after its non-null check.
   */
  private final Provider<BlockstoreClient> clientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public ExternalDeviceIdManager_Factory(Provider<BlockstoreClient> clientProvider,
      Provider<Context> contextProvider, Provider<CoroutineScope> scopeProvider) {
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ExternalDeviceIdManager get() {
    // The providers are resolved in the order client, context, scope. No instance is cached, so
    // each call returns a new manager.
    return newInstance(clientProvider.get(), contextProvider.get(), scopeProvider.get());
  }

  public static ExternalDeviceIdManager newInstance(BlockstoreClient client, Context context,
      CoroutineScope scope) {
    return new ExternalDeviceIdManager(client, context, scope);
  }
}
