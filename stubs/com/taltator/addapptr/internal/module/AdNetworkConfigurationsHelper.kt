// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.internal.module

import com.taltator.addapptr.AdNetworkOptions

/** The network options set on the configuration; none are set here. */
object AdNetworkConfigurationsHelper {
    private var options: AdNetworkOptions? = null

    @JvmStatic fun getAdNetworkOptions(): AdNetworkOptions? = options
    @JvmStatic fun setAdNetworkOptions(options: AdNetworkOptions?) {
        this.options = options
    }
}
