/*
 * Exposes the BlockstoreClient returned by
 * BlockStoreClientProvider.INSTANCE.provideBlockStoreClient(context) as a Dagger factory. The
 * Context provider is resolved on each get().
 */
package com.belderex.core;

import android.content.Context;

import com.google.android.gms.auth.blockstore.BlockstoreClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlockStoreClientProvider_ProvideBlockStoreClientFactory implements Factory<BlockstoreClient> {
  private final Provider<Context> contextProvider;

  public BlockStoreClientProvider_ProvideBlockStoreClientFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BlockstoreClient get() {
    return provideBlockStoreClient(contextProvider.get());
  }

  public static BlockstoreClient provideBlockStoreClient(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the provider method returns null,
    // so a null client never leaves this method. Any other value is returned unchanged.
    return (BlockstoreClient) Preconditions.checkNotNullFromProvides(BlockStoreClientProvider.INSTANCE.provideBlockStoreClient(context));
  }
}
