// Stand-in: part of the Gravite/Brightwave RTB SDK (com.melnoto.sdk) that the partial SDK tree lacks;
// no registry serves it. Plain, no network: every ad request answers "no fill".
package com.melnoto.sdk.banner

import com.melnoto.sdk.model.BidResponse

/**
 * What a banner load reports. RTBBannerView implements the onLoad* members; the request listener and
 * the DSP delegate adapter report through the on{AdReady,Error,AdClicked,AdShown,AdClosed} members,
 * which lead to them (click = click recorded, shown = paused for the ad, closed = resumed).
 */
interface AdLoaderDelegate {
    fun onLoadFailed(error: String, networkName: String)
    fun onLoadStarted(networkName: String)
    fun onLoadFinished(networkName: String)
    fun onLoadCancelled(networkName: String)
    fun onLoadSucceeded(response: BidResponse, networkName: String)

    fun onAdReady(response: BidResponse, networkName: String) = onLoadSucceeded(response, networkName)
    fun onError(error: String, networkName: String) = onLoadFailed(error, networkName)
    fun onAdClicked(networkName: String) = onLoadStarted(networkName)
    fun onAdShown(networkName: String) = onLoadFinished(networkName)
    fun onAdClosed(networkName: String) = onLoadCancelled(networkName)
}
