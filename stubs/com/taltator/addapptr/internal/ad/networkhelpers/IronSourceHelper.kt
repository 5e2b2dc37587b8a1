// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.internal.ad.networkhelpers

import android.app.Activity
import com.taltator.addapptr.internal.module.ActionResult

/** ironSource keys are appKey:instanceId. */
internal object IronSourceHelper {
    fun initAndExtractInstanceId(activity: Activity, adId: String): ActionResult<String> {
        val parts = adId.split(":")
        if (parts.size < 2 || parts.any { it.isBlank() }) {
            return ActionResult.Error("not enough arguments for ironSource config! Check your network key configuration.")
        }
        return ActionResult.Success(parts[1])
    }
}
