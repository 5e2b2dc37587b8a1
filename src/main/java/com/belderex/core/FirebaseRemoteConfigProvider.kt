/*
 * Hilt singleton-component module that injects FirebaseRemoteConfig.getInstance(), the default
 * app's remote config, wherever it is requested.
 */
package com.belderex.core

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The app's FirebaseRemoteConfig instance for injection. */
@Module
@InstallIn(SingletonComponent::class)
object FirebaseRemoteConfigProvider {
    @Provides
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
