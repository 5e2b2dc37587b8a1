/*
 * Hilt module in the singleton component that builds a Block Store client from the application
 * context, so the client never holds on to an activity.
 */
package com.belderex.core

import android.content.Context
import com.google.android.gms.auth.blockstore.Blockstore
import com.google.android.gms.auth.blockstore.BlockstoreClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/** The Block Store client ExternalDeviceIdManager keeps the external device id in. */
@Module
@InstallIn(SingletonComponent::class)
object BlockStoreClientProvider {
    /**
     * Not scoped, so every injection point that asks for the client calls Blockstore.getClient
     * again.
     */
    @Provides
    fun provideBlockStoreClient(@ApplicationContext context: Context): BlockstoreClient = Blockstore.getClient(context)
}
