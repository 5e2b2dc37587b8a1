/*
 * Implements AnalyticsReporter by forwarding each call unchanged to the injected
 * FirebaseAnalytics; it adds no filtering, batching or validation of its own.
 */
package com.belderex.core.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

/**
 * Hands events and user properties on to Firebase Analytics.
 */
class FirebaseAnalyticsReporter @Inject constructor(
    private val analytics: FirebaseAnalytics
) : AnalyticsReporter {

    override fun logEvent(eventName: String, bundle: Bundle) {
        // Event name and bundle limits are left to the Firebase SDK.
        analytics.logEvent(eventName, bundle)
    }

    override fun setUserProperty(name: String, value: String?) {
        // A null value passes through, which clears the property in Firebase.
        analytics.setUserProperty(name, value)
    }
}
