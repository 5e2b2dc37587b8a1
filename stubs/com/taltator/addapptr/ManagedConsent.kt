// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr

import android.app.Activity
import android.content.Context
import com.taltator.addapptr.consent.CMPDelegate
import com.taltator.addapptr.internal.CMPImplementation

/** Consent asked through a CMP; the CMP's answers are handed on to the delegate. */
class ManagedConsent(
    private val cmp: CMPImplementation,
    context: Context,
    private val delegate: ManagedConsentDelegate,
) : Consent() {

    enum class ManagedConsentState { UNKNOWN, WITHHELD, CUSTOM, OBTAINED }

    interface ManagedConsentDelegate {
        fun managedConsentNeedsUserInterface(managedConsent: ManagedConsent)
        fun managedConsentCMPFinished(state: ManagedConsentState)
        fun managedConsentCMPFailedToLoad(managedConsent: ManagedConsent, error: String)
        fun managedConsentCMPFailedToShow(managedConsent: ManagedConsent, error: String)
    }

    init {
        cmp.setDelegate(object : CMPDelegate {
            override fun onConsentUpdated(state: ManagedConsentState) = delegate.managedConsentCMPFinished(state)
            override fun onCMPFailedToShow(error: String) = delegate.managedConsentCMPFailedToShow(this@ManagedConsent, error)
            override fun onCMPFailedToLoad(error: String) = delegate.managedConsentCMPFailedToLoad(this@ManagedConsent, error)
            override fun didShowCMP() {}
            override fun CMPNeedsUI() = delegate.managedConsentNeedsUserInterface(this@ManagedConsent)
        })
    }

    fun showIfNeeded(activity: Activity) = cmp.showIfNeeded(activity)

    fun editConsent(activity: Activity) = cmp.editConsent(activity)

    fun reload(activity: Activity) = cmp.reload(activity)
}
