// Stand-in: part of the Gravite/Brightwave RTB SDK (com.melnoto.sdk) that the partial SDK tree lacks;
// no registry serves it. Plain, no network: every ad request answers "no fill".
package com.melnoto.sdk.model

/** One winning bid as the ad server returns it. */
class BidResponse(
    var adMarkup: String = "",
    var price: Float = 0f,
    var bidderName: String? = null,
    var impressionUrl: String? = null,
    var clickUrl: String? = null,
    var bidCurrency: String? = null,
    var impressionId: String? = null,
    var creativeId: String? = null,
    var campaignId: String? = null,
) {
    /** The same value as bidderName. */
    val bidder: String? get() = bidderName
}
