// Stand-in for the ironSource mediation SDK (demand-only API), which no registry on the class path serves:
// called members only; every load fails with "no fill".
package com.ironsource.mediationsdk

import android.app.Activity
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
import com.ironsource.mediationsdk.logger.IronSourceError

/**
 * Each banner or rewarded load reports IronSourceError.NO_FILL to the stored listener from within
 * the call. Availability is always false, so no ad is ever shown.
 */
class ISBannerSize(val description: String, val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = ISBannerSize("BANNER", 320, 50)
        @JvmField val RECTANGLE = ISBannerSize("RECTANGLE", 300, 250)
    }
}

object IronSource {
    private var rewardedVideoListener: ISDemandOnlyRewardedVideoListener? = null

    @JvmStatic fun setUserId(userId: String?) {}
    @JvmStatic fun createBannerForDemandOnly(activity: Activity, size: ISBannerSize): ISDemandOnlyBannerLayout =
        ISDemandOnlyBannerLayout(activity)
    @JvmStatic fun loadISDemandOnlyBanner(activity: Activity, layout: ISDemandOnlyBannerLayout?, instanceId: String) {
        layout?.demandOnlyListener?.onBannerAdLoadFailed(instanceId, IronSourceError.NO_FILL)
    }
    @JvmStatic fun destroyISDemandOnlyBanner(instanceId: String) {}
    @JvmStatic fun setISDemandOnlyRewardedVideoListener(listener: ISDemandOnlyRewardedVideoListener?) {
        rewardedVideoListener = listener
    }
    @JvmStatic fun isISDemandOnlyRewardedVideoAvailable(instanceId: String?): Boolean = false
    @JvmStatic fun loadISDemandOnlyRewardedVideo(activity: Activity, instanceId: String) {
        rewardedVideoListener?.onRewardedVideoAdLoadFailed(instanceId, IronSourceError.NO_FILL)
    }
    @JvmStatic fun showISDemandOnlyRewardedVideo(instanceId: String?) {
        rewardedVideoListener?.onRewardedVideoAdShowFailed(instanceId, IronSourceError.NO_FILL)
    }
}
