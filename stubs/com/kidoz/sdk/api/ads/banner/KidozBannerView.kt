// Stand-in for the Kidoz ads SDK, which no registry serves: called members only; every load ends with "no fill".
package com.kidoz.sdk.api.ads.banner

import android.content.Context
import android.widget.FrameLayout
import com.kidoz.sdk.api.general.KidozError

interface BannerAdCallback {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: KidozError?)
    fun onAdShown()
    fun onAdFailedToShow(error: KidozError?)
    fun onAdImpression()
    fun onAdClosed()
}

class KidozBannerView(context: Context) : FrameLayout(context) {
    private var listener: BannerAdCallback? = null

    fun setKidozBannerListener(listener: BannerAdCallback?) {
        this.listener = listener
    }
    fun setLayoutWithoutShowing() {}
    fun load() {
        listener?.onAdFailedToLoad(KidozError.NO_FILL)
    }
    fun show() {}
    fun destroy() {}
}
