package com.melnoto.sdk

import java.io.Serializable

/**
 * `RTBBidInfo` will be provided to the client when a bid response is received.
 * @property priceCPM Float
 * @property bidder String
 * @property creativeId String?
 * @property campaignId String?
 */
open class RTBBidInfo(val priceCPM: Float,
                 val bidder: String,
                 val creativeId: String?,
                 val campaignId: String?): Serializable{
    /**
     * The bidder is quoted and missing ids print as null. This string appears in the load-success
     * log.
     */
    override fun toString(): String {
        return "RTBBidInfo(priceCPM=$priceCPM, bidder='$bidder', " +
                "creativeId=$creativeId, campaignId=$campaignId)"
    }
}
