// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.internal.module

import android.location.Location

/** Keyword and content targeting passed to the networks. */
class TargetingInformation(
    val keywordTargetingMap: Map<String, List<String>>? = null,
    val contentTargetingUrl: String? = null,
    val multiContentTargetingUrls: List<String>? = null,
)

/** Last known location for targeting; the stand-in has none. */
object LocationUtils {
    val location: Location? get() = null
}
