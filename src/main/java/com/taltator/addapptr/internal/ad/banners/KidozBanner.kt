/*
 * Loads a Kidoz banner view, but only when the configuration asks for multiple sizes. For any
 * other size it logs a warning and returns false without notifying the listener. After
 * initialization succeeds it declares a custom size that fills the parent's width and wraps the
 * content's height. It then creates the view, attaches a callback, lays the view out while keeping
 * it hidden, and starts the load. The callback shows the view and reports the load only after the
 * load succeeds, and unloadInternal destroys the view and drops it.
 */
package com.taltator.addapptr.internal.ad.banners

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RestrictTo
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.CollapsibleBannerOptions
import com.taltator.addapptr.internal.ad.BannerAd
import com.taltator.addapptr.internal.ad.networkhelpers.GoogleBannerHelper
import com.taltator.addapptr.internal.ad.networkhelpers.KidozHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.taltator.addapptr.internal.module.Logger
import com.kidoz.sdk.api.ads.banner.BannerAdCallback
import com.kidoz.sdk.api.ads.banner.KidozBannerView
import com.kidoz.sdk.api.general.KidozError

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class KidozBanner : BannerAd() {
    /**
     * Stays null until an initialization succeeds, so getCustomSize gives null before that.
     */
    private var customSize: CustomSize? = null
    private var kidozBanner: KidozBannerView? = null

    override fun getCustomSize(): CustomSize? = customSize

    override fun getBannerView(): View? = kidozBanner

    override fun loadInternal(
        activity: Activity, adId: String, size: BannerSize,
        collapsibleBannerPosition: CollapsibleBannerOptions.CollapsiblePosition?,
        waterfallId: String
    ): Boolean {
        // if the configuration wants us to use Kidoz as multi-size, proceed. Otherwise return false
        if (size != BannerSize.MultipleSizes) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.log(
                    Log.WARN,
                    Logger.formatMessage(
                        GoogleBannerHelper::class.java,
                        "Kidoz supports only config with multi-size banners. Check your network key configuration."
                    )
                )
            }
            // No failure is reported to the listener on this path, unlike the initialization error
            // below; the caller sees only the false return.
            return false
        }
        val result = KidozHelper.initialize(activity, adId)
        return when (result) {
            is ActionResult.Error -> {
                notifyListenerThatAdFailedToLoad(result.message)
                false
            }
            is ActionResult.Success -> {
                // Width MATCH_PARENT and height WRAP_CONTENT, so the banner spans its container
                // and takes the height of its content.
                customSize = CustomSize(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                kidozBanner = KidozBannerView(activity)
                kidozBanner?.setKidozBannerListener(createBannerAdCallback())
                // The view is laid out but kept hidden; show() is called only from onAdLoaded.
                kidozBanner?.setLayoutWithoutShowing()
                kidozBanner?.load()
                true
            }
        }
    }

    private fun createBannerAdCallback(): BannerAdCallback {
        return object : BannerAdCallback {
            override fun onAdFailedToLoad(error: KidozError?) {
                notifyListenerThatAdFailedToLoad(error?.message)
            }

            override fun onAdLoaded() {
                // The view becomes visible only once content has arrived, before the load is
                // reported.
                kidozBanner?.show()
                // The click listener is set on the view itself, and a click reports the pause
                // before the click.
                kidozBanner?.setOnClickListener { // report clicks on the banner view
                    notifyListenerPauseForAd()
                    notifyListenerThatAdWasClicked()
                }
                notifyListenerThatAdWasLoaded()
            }

            /**
             * Show, show failure, close and impression events are ignored.
             */
            override fun onAdShown() {
            }

            override fun onAdFailedToShow(error: KidozError?) {
            }

            override fun onAdClosed() {
            }

            override fun onAdImpression() {
            }
        }
    }

    override fun unloadInternal() {
        kidozBanner?.destroy()
        // Clearing the field makes any later show() or click setup in the callback a no-op,
        // because those calls are null-safe.
        kidozBanner = null
    }
}
