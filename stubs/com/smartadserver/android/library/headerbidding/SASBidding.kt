// Stand-in for the Smart AdServer display SDK classes this tree lacks (no registry serves the SDK): called members only;
// every load fails (no fill).
package com.smartadserver.android.library.headerbidding

import android.content.Context
import com.smartadserver.android.library.model.SASAdPlacement

enum class SASBiddingFormatType { BANNER, INTERSTITIAL, REWARDED_VIDEO }

/** A bid price: CPM and currency. */
class SASBiddingAdPrice(val cpm: Double, val currency: String)

/** A bidding response and its price. */
class SASBiddingAdResponse(val biddingAdPrice: SASBiddingAdPrice)

class SASBiddingManager(
    val context: Context,
    val placement: SASAdPlacement,
    val formatType: SASBiddingFormatType,
    val currency: String,
    private val listener: SASBiddingManagerListener?,
) {
    interface SASBiddingManagerListener {
        fun onBiddingManagerAdLoaded(sasBiddingAdResponse: SASBiddingAdResponse)
        fun onBiddingManagerAdFailedToLoad(e: Exception)
    }

    /** Requests a bid. */
    fun load() {
        listener?.onBiddingManagerAdFailedToLoad(Exception("no fill (Smart AdServer stand-in)"))
    }
}
