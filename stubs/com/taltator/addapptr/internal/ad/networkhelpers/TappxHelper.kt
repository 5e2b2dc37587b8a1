// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.internal.ad.networkhelpers

import android.app.Activity

/** Tappx keys are the app key; a blank key cannot load. */
object TappxHelper {
    @JvmStatic fun init(activity: Activity, adId: String): Boolean = adId.isNotBlank()
}
