/*
 * Supplies the FirebaseAnalytics instance to the app-wide component from the application context,
 * so FirebaseAnalyticsReporter can take it through its constructor.
 */
package com.belderex.core.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/** The app's FirebaseAnalytics instance for injection. */
@Module
@InstallIn(SingletonComponent::class)
object FirebaseAnalyticsProvider {
    /**
     * No scope annotation, so this may run per injection; FirebaseAnalytics.getInstance returns
     * the one process-wide instance each time.
     */
    @Provides
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
