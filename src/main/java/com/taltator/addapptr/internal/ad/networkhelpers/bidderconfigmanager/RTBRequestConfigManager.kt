/*
 * Keeps one copied AdConfig per bidder and picks which config the next request uses, based on the
 * latest load outcome. didFailToLoad and didLoadAd set the current network name, and getConfig
 * looks that name up among the bidder configs.
 */
package com.taltator.addapptr.internal.ad.networkhelpers.bidderconfigmanager

import com.taltator.addapptr.internal.config.AdConfig
import com.melnoto.sdk.protocols.RTBDSPAdProtocol

class RTBRequestConfigManager(private var config: AdConfig, bidders: List<RTBDSPAdProtocol>) {
    private var currentNetworkName: String? = null
    private val graviteSDKName = "Gravite"

    private var biddersConfig = ArrayList<RTBBidderConfig>()

    var currentBidderName: String? = null
        private set

    init {
        biddersConfig.addAll(bidders.map { RTBBidderConfig(it, config) })
    }

    fun didFailToLoad(network: String) {
        // after a failed Gravite request, a random network is chosen among Gravite and the bidders
        val rotationOrder = ArrayList<String>()
        rotationOrder.add(graviteSDKName)
        rotationOrder.addAll(biddersConfig.map { it.name })
        var newNetwork = network

        // Only a failure reported for Gravite triggers the shuffle; any other failed name stays
        // current. With bidders A and B the pool is [Gravite, A, B], so each gets one chance in
        // three.
        if (network == graviteSDKName) {
            rotationOrder.shuffle()
            newNetwork = rotationOrder.first()
        }

        currentNetworkName = newNetwork
        // If there was a failed attempt, reset bidder name
        currentBidderName = null
    }

    fun didLoadAd(network: String, bidder: String) {
        currentNetworkName = network
        currentBidderName = bidder.ifEmpty { null }
    }

    fun getConfig(): AdConfig {
        // Gravite itself, a null name or an unknown name matches no bidder, so the constructor's
        // config is returned.
        val config = biddersConfig.firstOrNull { it.name == currentNetworkName }?.config
        return config ?: this.config
    }

}
