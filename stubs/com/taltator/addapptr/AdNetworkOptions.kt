// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr

/** Per-network options the app may set on the AATKit configuration. */
class AdNetworkOptions(
    var superAwesomeOptions: SuperAwesomeOptions? = null,
    var graviteRTBOptions: GraviteRTBOptions? = null,
)

/** Gravite RTB options. */
class GraviteRTBOptions(var forceCloseButtonForMraid: Boolean = false)
