// Stand-in for the InMobi ads SDK, which is not on the class path: called members only; every load ends with "no fill".
package com.inmobi.ads

import android.content.Context
import com.inmobi.ads.listeners.InterstitialAdEventListener

class AdMetaInfo(val creativeID: String?, val bid: Double = 0.0)

class InMobiAdRequestStatus(val message: String)

class InMobiInterstitial(val context: Context, val placementId: Long, private val listener: InterstitialAdEventListener) {
    var contentUrl: String? = null
    val isReady: Boolean get() = false

    fun load() {
        listener.onAdLoadFailed(this, InMobiAdRequestStatus("no fill (InMobi stand-in)"))
    }
    fun show() {
        listener.onAdDisplayFailed(this)
    }
}
