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
     * Sets the delegate that receives signal loading events.
     *
     * @param delegate Receiver of signal loading events.
     */
    fun setSignalsDelegate(delegate: RTBDSPDelegate)

    /**
     * Starts loading the supply signals.
     */
    fun loadSignals()

    /**
     * Returns the name of the bidder.
     *
     * @return Bidder name.
     */
    fun getBidderName(): String

    /**
     * Renders the creative associated with the winning bid.
     *
     * @param creative Creative of the winning bid.
     * @param extraInfo Extra information about the bidder.
     */
    fun renderCreative(creative: String, extraInfo: RTBBidderExtraInfo)
}
