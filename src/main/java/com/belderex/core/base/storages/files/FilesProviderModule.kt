/*
 * Builds the app's two singleton file stores, FilesProvider and FileManager, each from the
 * absolute path of the app's private files folder with a slash appended.
 */
package com.belderex.core.base.storages.files

import android.content.Context
import com.belderex.core.data.local.FileManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Both file stores keep their JSON files in the app's private files folder.
 */
@Module
@InstallIn(SingletonComponent::class)
object FilesProviderModule {

    /**
     * The trailing slash lets callers join a bare file name to this base path, e.g. "<filesDir>/"
     * plus "matches.json".
     */
    @Provides
    @Singleton
    fun provideFilesProvider(@ApplicationContext context: Context): FilesProvider =
        FilesProvider(context.filesDir.absolutePath + "/")

    @Provides
    @Singleton
    fun providesFileManger(@ApplicationContext context: Context): FileManager =
        FileManager(context.filesDir.absolutePath + "/")
}
