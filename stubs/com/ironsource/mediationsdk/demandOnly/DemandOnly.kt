// Stand-in for the ironSource mediation SDK (demand-only API), which no registry on the class path serves:
// called members only; every load fails with "no fill".
package com.ironsource.mediationsdk.demandOnly

import android.content.Context
import android.widget.FrameLayout
import com.ironsource.mediationsdk.logger.IronSourceError

/**
 * The banner layout only stores its listener. IronSource.loadISDemandOnlyBanner reads it to report
 * no fill, and no other callback is ever made.
 */
interface ISDemandOnlyBannerListener {
    fun onBannerAdLoaded(instanceId: String?)
    fun onBannerAdLoadFailed(instanceId: String?, error: IronSourceError?)
    fun onBannerAdShown(instanceId: String?)
    fun onBannerAdClicked(instanceId: String?)
    fun onBannerAdLeftApplication(instanceId: String?)
}

interface ISDemandOnlyRewardedVideoListener {
    fun onRewardedVideoAdLoadSuccess(instanceId: String?)
    fun onRewardedVideoAdLoadFailed(instanceId: String?, error: IronSourceError?)
    fun onRewardedVideoAdOpened(instanceId: String?)
    fun onRewardedVideoAdClosed(instanceId: String?)
    fun onRewardedVideoAdShowFailed(instanceId: String?, error: IronSourceError?)
    fun onRewardedVideoAdClicked(instanceId: String?)
    fun onRewardedVideoAdRewarded(instanceId: String?)
}

class ISDemandOnlyBannerLayout(context: Context) : FrameLayout(context) {
    internal var demandOnlyListener: ISDemandOnlyBannerListener? = null

    fun setBannerDemandOnlyListener(listener: ISDemandOnlyBannerListener?) {
        demandOnlyListener = listener
    }
}
