/*
 * Keeps one process-wide child-directed flag, and while it is on, marks every network outside a
 * fixed family-safe set as one to skip. While it is off, no network is skipped.
 */
package com.taltator.addapptr.internal.module

import androidx.annotation.RestrictTo
import com.taltator.addapptr.AdNetwork

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal object ChildNetworkStopList {

    var isChildDirected: Boolean = false
        private set

    private val familySafeNetworks = setOf(
        AdNetwork.ADMOB,
        AdNetwork.DFP,
        AdNetwork.DFPDIRECT,
        AdNetwork.INMOBI,
        AdNetwork.IRONSOURCENEW,
        AdNetwork.KIDOZ,
        AdNetwork.SUPERAWESOME,
        AdNetwork.UNITY,
        AdNetwork.VUNGLE2
    )

    fun setIsChildDirected(isChildDirected: Boolean) {
        this.isChildDirected = isChildDirected
    }

    /**
     * For example, with the flag on, ADMOB gives false and any network not in the set gives true.
     */
    fun shouldSkipNetwork(network: AdNetwork): Boolean {
        return isChildDirected && !familySafeNetworks.contains(network)
    }
}
