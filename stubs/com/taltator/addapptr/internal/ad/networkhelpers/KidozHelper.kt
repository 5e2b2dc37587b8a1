// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.internal.ad.networkhelpers

import android.app.Activity
import com.taltator.addapptr.internal.module.ActionResult

/** Kidoz keys are publisherId:securityToken; the stand-in SDK needs no start. */
internal object KidozHelper {
    fun initialize(activity: Activity, adId: String): ActionResult<Unit> {
        val parts = adId.split(":")
        if (parts.size < 2 || parts.any { it.isBlank() }) {
            return ActionResult.Error("not enough arguments for Kidoz config! Check your network key configuration.")
        }
        return ActionResult.Success(Unit)
    }
}

/** Google banner helper; only its name is used here (as a log tag). */
internal class GoogleBannerHelper private constructor()
