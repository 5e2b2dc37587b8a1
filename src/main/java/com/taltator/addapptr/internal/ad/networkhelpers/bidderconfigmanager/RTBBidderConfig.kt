package com.taltator.addapptr.internal.ad.networkhelpers.bidderconfigmanager

import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.internal.config.AdConfig
import com.melnoto.sdk.protocols.RTBDSPAdProtocol

/**
 * Builds the config for one bidder: the base ad config, with the network and ad id taken from the
 * bidder.
 */
class RTBBidderConfig(private var adapter: RTBDSPAdProtocol, originalConfig: AdConfig) {
    var config: AdConfig
    var name: String

    init {
        name = adapter.bidderName

        config = originalConfig.copy()
        // Only known bidder names change the network; any other bidder keeps the base config's
        // network.
        getNetwork(adapter.bidderName)?.let { config.network = it }
        // A bidder without an ad id gets an empty string.
        config.adId = adapter.adID ?: ""
    }

    companion object {
        // Here we specify the networks that should be added to the AdConfig based on the selected bidder
        fun getNetwork(name: String): AdNetwork? {
            // The match is exact and case-sensitive, so "Admob" maps and "admob" gives null.
            return when (name) {
                "Admob" -> AdNetwork.ADMOBBIDDING
                else -> null
            }
        }
    }
}
