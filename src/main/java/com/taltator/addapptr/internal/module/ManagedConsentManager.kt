/*
 * Tracks a consent opt-in flag and invokes a registered UI callback at most once. The check runs
 * both when the flag is set and when a callback is registered, so the order of those two calls
 * does not matter.
 */
package com.taltator.addapptr.internal.module

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal object ManagedConsentManager {

    var consentoptin: Boolean = false
        set(value) {
            field = value
            callbackInvoke()
        }
    var canCallNeedsUserInterface: Boolean = true
        private set
    private var callbackToConsentNeedsUi: (() -> Unit)? = null

    // Notifies the registered callback at most once, when consent is required
    private fun callbackInvoke() {
        if (canCallNeedsUserInterface && serverNeedConsent()) {
            canCallNeedsUserInterface = false
            callbackToConsentNeedsUi?.invoke()
        }
    }

    fun serverNeedConsent(): Boolean = consentoptin

    fun setCallbackToConsentNeedsUi(callback: () -> Unit) {
        callbackToConsentNeedsUi = callback
        callbackInvoke()
    }
}
