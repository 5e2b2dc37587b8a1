// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr

/** A network impression with its value (CPM) and currency. */
class AATKitNetworkImpression(val price: Double, val currency: String?, val precision: String?)

/** Price of a bid. */
object PriceInfo {
    enum class Currency { USD, EUR, UNKNOWN }
}

/** Collapsible banner settings. */
class CollapsibleBannerOptions(val position: CollapsiblePosition) {
    enum class CollapsiblePosition { TOP, BOTTOM }
}
