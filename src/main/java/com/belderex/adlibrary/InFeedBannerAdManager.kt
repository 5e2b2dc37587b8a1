/*
 * Loads one 300x250 in-feed banner through AATKit and exposes the result as observable data. The
 * banner placement is created once when the manager is built. Each call to requestInFeedBanner
 * sends a request that reports back to this manager's onRequestCompleted. That callback posts
 * either the banner layout or null into the LiveData that inFeedBannerLayout exposes. Observers
 * therefore see null both before the first response and after a failed request.
 */
package com.belderex.adlibrary

import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltator.addapptr.AATKit
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.BannerConfiguration
import com.taltator.addapptr.BannerPlacement
import com.taltator.addapptr.BannerPlacementLayout
import com.taltator.addapptr.BannerRequest
import com.taltator.addapptr.BannerRequestCompletionListener
import com.taltator.addapptr.BannerRequestError
import com.taltator.addapptr.BannerSize

class InFeedBannerAdManager(
    private val adService: AdService,
    private val mrtPlacement: String
) : CyreZaAdManager(), BannerRequestCompletionListener {

    /**
     * Starts at null so observers can tell that no banner is available yet.
     */
    private var mrtLayoutLiveData = MutableLiveData<FrameLayout?>().apply { value = null }

    private var inFeedBannerPlacement: BannerPlacement = AATKit.createBannerPlacement(
        mrtPlacement,
        BannerConfiguration()
    )

    fun requestInFeedBanner() {
        val request = BannerRequest(null)
        // Restricts the request to the single 300x250 size, so no other banner size is offered.
        request.bannerSizes = setOf(BannerSize.Banner300x250)
        inFeedBannerPlacement.requestAd(request, this)
    }

    override fun onRequestCompleted(layout: BannerPlacementLayout?, error: BannerRequestError?) {
        if (layout != null) {
            // postValue hands the layout to observers on the main thread, whatever thread the
            // callback runs on.
            mrtLayoutLiveData.postValue(layout)
        } else {
            mrtLayoutLiveData.postValue(null)
            Log.e(TAG, error!!.message)
        }
    }

    val inFeedBannerLayout: LiveData<FrameLayout?> get() = mrtLayoutLiveData

    override fun aatkitUserEarnedIncentive(placementId: Int, aatKitReward: AATKitReward) {
        // not needed
    }

    companion object {
        private const val TAG = "InFeedBannerAdManager"
    }
}
