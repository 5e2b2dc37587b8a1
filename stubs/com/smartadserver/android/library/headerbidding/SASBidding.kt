// Stand-in for the Smart AdServer display SDK classes this tree lacks (no registry serves the SDK): called members only;
// the adapter calls the obfuscated names of the build it was written against, noted at each member. Every load fails (no fill).
package com.smartadserver.android.library.headerbidding

import android.content.Context
import com.smartadserver.android.library.model.SASAdPlacement

enum class SASBiddingFormatType { BANNER, INTERSTITIAL, REWARDED_VIDEO }

/** A bid price: a() is the CPM, b() the currency. */
class SASBiddingAdPrice(private val cpm: Double, private val currency: String) {
    fun a(): Double = cpm
    fun b(): String = currency
}

/** A bidding response: b() is its price. */
class SASBiddingAdResponse(private val price: SASBiddingAdPrice) {
    fun b(): SASBiddingAdPrice = price
}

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

    /** k(): load a bid. */
    fun k() {
        listener?.onBiddingManagerAdFailedToLoad(Exception("no fill (Smart AdServer stand-in)"))
    }
}
