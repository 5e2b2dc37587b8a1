// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.consent

import android.app.Activity
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.ManagedConsent
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.internal.CMPImplementation

/** Google's CMP; the stand-in has no message to show and reports the consent as unknown. */
class CMPGoogle(activity: Activity) : CMPImplementation() {
    private var delegate: CMPDelegate? = null

    override fun editConsent(activity: Activity) {
        delegate?.onCMPFailedToShow("no CMP (stand-in SDK)")
    }

    override fun getConsentForNetwork(network: AdNetwork): NonIABConsent = NonIABConsent.UNKNOWN

    override fun setDelegate(delegate: CMPDelegate) {
        this.delegate = delegate
        delegate.onConsentUpdated(ManagedConsent.ManagedConsentState.UNKNOWN)
    }

    override fun showIfNeeded(activity: Activity) {
    }

    override fun reload(activity: Activity) {
    }
}
