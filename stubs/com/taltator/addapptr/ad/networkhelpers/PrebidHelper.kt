// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.ad.networkhelpers

import android.content.Context

/** Prebid set-up for Google placements; without the Prebid SDK no placement has a Prebid ad unit. */
object PrebidHelper {
    enum class PrebidRequestStatus { IDLE, REQUESTED, RESPONDED, TIMEOUT }

    /** The Prebid config id for this placement's extra info, or null (the load then goes to Google alone). */
    @JvmStatic fun initAndExtractAdUnit(context: Context, extraInfo: String?): String? = null
}
