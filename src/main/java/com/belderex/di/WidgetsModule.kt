package com.belderex.di

import android.content.Context
import android.os.Bundle
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.domain.usecase.news.FetchNewsThumbnailUseCase
import dagger.hilt.android.EntryPointAccessors

/**
 * Hands the widget code (Glance widgets, receivers, action callbacks) its dependencies from the
 * application's Hilt component through [WidgetEntryPoint].
 */
object WidgetsModule {

    private fun entryPoint(context: Context): WidgetEntryPoint =
        EntryPointAccessors.fromApplication(context.applicationContext, WidgetEntryPoint::class.java)

    fun provideAnalytics(context: Context): WidgetAnalytics =
        WidgetAnalytics(entryPoint(context).getAnalytics())

    fun provideCrashReporter(context: Context): WidgetAnalytics = provideAnalytics(context)

    fun provideFetchNewsThumbnailUseCase(context: Context): FetchNewsThumbnailUseCase =
        entryPoint(context).createFetchNewsThumbnailUseCase()

    /**
     * The widget events as the app's analytics sends them: the widget's name and what happened.
     */
    class WidgetAnalytics(private val analytics: CyreZaAnalytics) {

        fun logWidgetEvent(widget: String, eventType: String) {
            analytics.sendEvent(
                Bundle().apply {
                    putString("widget", widget)
                    putString("event_type", eventType)
                },
                "widget"
            )
        }

        fun logEvent(widget: String, eventType: String) = logWidgetEvent(widget, eventType)

        fun recordException(throwable: Throwable) = analytics.recordException(throwable)

        fun reportCrash(throwable: Throwable) = analytics.recordException(throwable)
    }
}
