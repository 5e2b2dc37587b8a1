package com.melnoto.sdk.protocols

import com.melnoto.sdk.RTBDSPDelegate

/**
 * Public entry point contract for a DSP.
 *
 * A DSP is the top-level component responsible for:
 * - resolving its bidder name
 * - providing bidder-specific supply signals
 * - rendering a winning creative
 */
interface RTBDSP {

    /**
     * The delegate that receives signal loading events (JVM: get/setSignalsDelegate).
     */
    var signalsDelegate: RTBDSPDelegate?

    /**
     * Starts loading the supply signals.
     */
    fun loadSignals()

    /**
     * The name of the bidder (JVM: getBidderName()).
     */
    val bidderName: String

    /**
     * Renders the creative associated with the winning bid.
     *
     * @param creative Creative of the winning bid.
     * @param extraInfo Extra information about the bidder.
     */
    fun renderCreative(creative: String, extraInfo: RTBBidderExtraInfo)
}
