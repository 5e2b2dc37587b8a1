/*
 * Supplies Hilt with a coroutine scope on the Default dispatcher for app-wide background work.
 */
package com.belderex.core.notifications

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object CoroutinesScopesModule {

    @Provides
    fun providesCoroutineScope(): CoroutineScope {
        // The supervisor job keeps one failing child coroutine from cancelling its siblings or the
        // scope itself.
        val supervisorJob = SupervisorJob()
        return CoroutineScope(supervisorJob + Dispatchers.Default)
    }
}
