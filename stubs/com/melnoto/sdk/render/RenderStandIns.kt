// Stand-in: part of the Gravite/Brightwave RTB SDK (com.melnoto.sdk) that the partial SDK tree lacks;
// no registry serves it. Plain, no network: every ad request answers "no fill".
package com.melnoto.sdk.render

import android.content.Context
import android.widget.FrameLayout
import com.melnoto.sdk.RTBBannerSize
import com.melnoto.sdk.model.BidResponse
import com.melnoto.sdk.protocols.RTBDSPBannerProtocol

/** Events of a shown banner. */
interface BannerEventDelegate {
    fun onResumeAfterAd(networkName: String)
    fun onPauseForAd(networkName: String)
    fun onRecordClick(networkName: String)
    fun onFailToRender(error: String, networkName: String)
}

/** Shows a banner creative: the DSP adapter's view when there is one, else nothing. */
class NetworkBannerView(
    context: Context,
    val size: RTBBannerSize,
    val response: BidResponse,
    val eventDelegate: BannerEventDelegate,
) : FrameLayout(context) {
    fun attachAdapter(adapter: RTBDSPBannerProtocol?) {
        removeAllViews()
        adapter?.getBannerView()?.let { addView(it) }
    }
}
