// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.internal

import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.NonIABConsent

/** Consent state as the network adapters read it; nothing is set, so no consent is given. */
object ConsentHelper {
    var isConsentRequired: Boolean = true
    val consentStringVersion: ConsentImplementation.ConsentStringVersion
        @JvmName("consentStringVersionValue") get() = ConsentImplementation.ConsentStringVersion.CONSENT_VERSION_2

    @JvmStatic fun getConsentStringVersion(): ConsentImplementation.ConsentStringVersion = consentStringVersion
    @JvmStatic fun getConsentForNetwork(network: AdNetwork): NonIABConsent = NonIABConsent.WITHHELD
}

/** Consent implementation kinds. */
object ConsentImplementation {
    enum class ConsentStringVersion { CONSENT_VERSION_1, CONSENT_VERSION_2 }
}
