/*
 * Supplies the system ClipboardManager to injection sites by looking it up from the application
 * context.
 */
package com.belderex.core.base.util

import android.content.ClipboardManager
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * The system clipboard (its generated factory knows the method as provideSharedPreference).
 */
@Module
@InstallIn(SingletonComponent::class)
object ClipboardManagerModule {
    /**
     * Unscoped, so each injection repeats the lookup; the non-null cast fails with an exception
     * instead of yielding null if the service is absent.
     */
    @Provides
    fun provideSharedPreference(@ApplicationContext context: Context): ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
}
