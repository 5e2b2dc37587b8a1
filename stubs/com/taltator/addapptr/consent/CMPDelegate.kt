// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.consent

import com.taltator.addapptr.ManagedConsent

/** What a CMP reports back to ManagedConsent. */
interface CMPDelegate {
    fun onConsentUpdated(state: ManagedConsent.ManagedConsentState)
    fun onCMPFailedToShow(error: String)
    fun onCMPFailedToLoad(error: String)
    fun didShowCMP()
    fun CMPNeedsUI()
}
