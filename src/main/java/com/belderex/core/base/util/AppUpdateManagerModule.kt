/*
 * Hands Play's AppUpdateManager to injection sites, creating it through AppUpdateManagerFactory
 * with the application context so no activity is kept alive by it.
 */
package com.belderex.core.base.util

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * Play's in-app update manager.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppUpdateManagerModule {
    /**
     * Unscoped: each injection may get a freshly created manager rather than a shared one.
     */
    @Provides
    fun provideAppUpdateManager(@ApplicationContext context: Context): AppUpdateManager =
        AppUpdateManagerFactory.create(context)
}
