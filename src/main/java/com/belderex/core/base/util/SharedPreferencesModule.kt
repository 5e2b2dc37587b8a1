package com.belderex.core.base.util

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

/**
 * The app's preference files: its own settings file (ta4PrefFile), the default preferences (where
 * the consent library keeps the IABTCF_* values) and a separate file for Google SDK values.
 */
@Module
@InstallIn(SingletonComponent::class)
object SharedPreferencesModule {

    @Provides
    fun provideSharedPreference(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)

    @Provides
    @Named("default")
    fun provideDefaultSharedPreference(@ApplicationContext context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    @Provides
    @Named("google")
    fun provideGoogleSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("google_preferences", Context.MODE_PRIVATE)
}
