// Stand-in: part of the Gravite/Brightwave RTB SDK (com.melnoto.sdk) that the partial SDK tree lacks;
// no registry serves it. Plain, no network: every ad request answers "no fill".
package com.melnoto.sdk.protocols

import android.app.Activity
import android.util.Size
import android.view.View
import com.melnoto.sdk.RTBDSPDelegate

/** Click and impression trackers handed to a DSP adapter with the creative. */
class RTBBidderExtraInfo(val clickUrl: String?, val impressionUrl: String?)

/** What every DSP ad adapter offers. */
interface RTBDSPAdProtocol : RTBDSP {
    override var bidderName: String
    var activity: Activity?
    var adID: String?
    override var signalsDelegate: RTBDSPDelegate?
    var requestId: String?
    fun pause()
    fun resume(activity: Activity)
    fun unload()
}

/** A DSP banner adapter. */
interface RTBDSPBannerProtocol : RTBDSPAdProtocol {
    var adDelegate: RTBDSPBannerDelegate?
    fun getBannerView(): View?
    fun setBannerSize(size: Size)
}

/** A DSP interstitial adapter. */
interface RTBDSPInterstitialProtocol : RTBDSPAdProtocol {
    var adDelegate: RTBDSPInterstitialDelegate?
    fun show(activity: Activity): Boolean
}
