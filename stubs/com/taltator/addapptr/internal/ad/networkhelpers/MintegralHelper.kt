// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.internal.ad.networkhelpers

import android.content.Context
import com.taltator.addapptr.internal.module.ActionResult

/** Parses Mintegral network keys of the form appId:appKey:placementId:unitId. */
internal object MintegralHelper {
    class MintegralValues(val appId: String, val appKey: String, val placementId: String, val unitId: String)

    fun initAndExtractMintegralValues(context: Context, adId: String): ActionResult<MintegralValues> {
        val parts = adId.split(":")
        if (parts.size < 4 || parts.any { it.isBlank() }) {
            return ActionResult.Error("not enough arguments for Mintegral config! Check your network key configuration.")
        }
        return ActionResult.Success(MintegralValues(parts[0], parts[1], parts[2], parts[3]))
    }

    /** extraInfo "appopen" marks a splash (app open) ad. */
    fun isAppOpen(extraInfo: String?): Boolean = extraInfo?.contains("appopen", ignoreCase = true) == true
}
