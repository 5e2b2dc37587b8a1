// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.internal.ad.networkhelpers

import android.app.Activity
import com.taltator.addapptr.internal.module.ActionResult

/** SuperAwesome keys are the numeric placement id (optionally after "appId:"). */
internal object SuperAwesomeHelper {
    fun initAndExtractPlacementId(activity: Activity, adId: String): ActionResult<Int> {
        val placementId = adId.substringAfterLast(":").trim().toIntOrNull()
            ?: return ActionResult.Error("SuperAwesome placement id is not a number. Check your network key configuration.")
        return ActionResult.Success(placementId)
    }
}
