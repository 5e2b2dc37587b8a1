// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.internal

import android.app.Activity
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.consent.CMPDelegate

/** A consent management platform the SDK can ask. */
abstract class CMPImplementation {
    internal abstract fun editConsent(activity: Activity)
    internal abstract fun getConsentForNetwork(network: AdNetwork): NonIABConsent
    internal abstract fun setDelegate(delegate: CMPDelegate)
    internal abstract fun showIfNeeded(activity: Activity)
    internal abstract fun reload(activity: Activity)

    var isSuccessfullyInitialized: Boolean = false
        private set

    /** True when every named class can be loaded (the CMP's library is present). */
    protected fun checkRequiredClasses(vararg classNames: String): Boolean =
        classNames.all { runCatching { Class.forName(it) }.isSuccess }

    protected fun onSuccessfulInitialization() {
        isSuccessfullyInitialized = true
    }
}
