// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import com.taltator.addapptr.internal.ad.RewardedVideoAd

/** SuperAwesome rewarded video adapter (not part of the tree); SuperAwesomeCallback names it. No fill. */
internal class SuperAwesomeRewardedVideo : RewardedVideoAd() {
    override fun loadInternal(activity: Activity, adId: String, waterfallId: String): Boolean {
        notifyListenerThatAdFailedToLoad("no fill (SuperAwesome stand-in)")
        return false
    }

    override fun showInternal(): Boolean = false
}
