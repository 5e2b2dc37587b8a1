// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.internal.config

import com.taltator.addapptr.AdNetwork

/** One network's ad unit in a placement's mediation rules. */
data class AdConfig(
    var network: AdNetwork,
    var adId: String = "",
    var extraInfo: String? = null,
    var isRtaRule: Boolean = false,
)
