package com.belderex.core.analytics

import android.os.Bundle

/**
 * Where CyreZaAnalytics sends its events and user properties.
 */
interface AnalyticsReporter {
    fun logEvent(eventName: String, bundle: Bundle)

    fun setUserProperty(name: String, value: String?)
}
