/*
 * Shows a native ad in a recycler card, backed by an AdCache keyed by an int. bind shows a valid
 * cached ad, reusing its cached view or inflating a new one. Otherwise it shows a shimmer
 * placeholder and posts a delayed loadAd. loadAd pops a proxy, observes its ad with this holder as
 * lifecycle owner, caches the ad and its view, and reveals the card. Leaving the window cancels
 * the pending post and the proxy. Returning to the window reposts the load only when nothing is
 * cached.
 */
package com.belderex.view_holders

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.belderex.AppModule
import com.belderex.R
import com.belderex.adlibrary.AdLibraryService
import com.belderex.adlibrary.NativeAd
import com.belderex.adlibrary.NativeAdManager
import com.belderex.core.LifecycleViewHolder
import com.belderex.core.util.ui.animateElevation
import com.belderex.core.util.ui.fadeOut
import com.belderex.view_holders.news.AdCache
import com.facebook.shimmer.ShimmerFrameLayout
import com.taltator.addapptr.AdNetwork

class NativeAdViewHolder(view: View, private val cache: AdCache, private val delay: Long = MIN_DELAY): LifecycleViewHolder(view) {




    private var adView: NativeAdView? = null

    /**
     * Set when a loadAd is posted and cleared only by stopAdLoading.
     */
    private var postedAdLoading: Boolean = false
    private var adKey: Int? = null

    private val card: CardView = view.findViewById(R.id.ad_card_view)
    private val adPlaceholder: ShimmerFrameLayout = view.findViewById(R.id.ad_placeholder)
    private val adContainer: FrameLayout = view.findViewById(R.id.ad_container)
    private val handler = Handler()

    /**
     * The proxy whose ad is still loading, kept so that bind and detachedFromWindow can cancel it.
     */
    private var proxy: NativeAdManager.NativeAdProxy? = null

    private fun startAdLoading() {
        handler.postDelayed({ loadAd() }, delay)
        postedAdLoading = true
    }

    private fun stopAdLoading() {
        // A null token removes every pending callback and message on this handler, including a
        // posted loadAd.
        handler.removeCallbacksAndMessages(null)
        postedAdLoading = false
    }

    override fun attachedToWindow() {
        super.attachedToWindow()
        // This only posts a load when nothing is cached for this key. postedAdLoading
        // prevents posting a second one.
        if (adKey?.let { cache.get(it) } == null) {
            if (!postedAdLoading) {
                startAdLoading()
            }
        }
    }

    override fun detachedFromWindow() {
        super.detachedFromWindow()
        stopAdLoading()

        // cancel an ad that is still loading
        proxy?.cancel()
        proxy = null
    }

    private fun showPlaceholder() {

        adContainer.removeAllViews()

        adPlaceholder.visibility = View.VISIBLE
        adContainer.visibility = View.GONE

        adPlaceholder.startShimmer()
        // Placeholder state: over 300 ms the card drops to zero elevation and 56% alpha, and
        // showAd restores elevation 2 and full alpha.
        card.animateElevation(0f, 300, 0, AccelerateDecelerateInterpolator())


        card.animate().alpha(0.56f).setDuration(300).setInterpolator(AccelerateDecelerateInterpolator()).start()
    }

    private fun replaceAdView(adView: View) {
        // A cached view may still belong to another container, and Android allows a view only one
        // parent, so that parent is emptied before the view is added here.
        if (adView.parent != adContainer) {
            adContainer.removeAllViews()

            (adView.parent as? ViewGroup)?.removeAllViews()

            adContainer.addView(adView)
        }
    }

    private fun showAd() {
        adPlaceholder.fadeOut(400)
        adContainer.visibility = View.VISIBLE
        adPlaceholder.stopShimmer()
        card.animateElevation(2f, 300, 0, AccelerateDecelerateInterpolator())
        card.animate().alpha(1f).setDuration(300).setInterpolator(AccelerateDecelerateInterpolator()).start()
    }

    fun bind(adKey: Int) {
        this.adKey = adKey


        // stop previous ad loading with the previous adKey
        stopAdLoading()
        proxy?.cancel()
        proxy = null

        var ad = cache.get(adKey)

        // An expired cached ad is removed, so the else branch shows the placeholder and reloads.
        if (ad != null && !ad.isValid()) {
            cache.remove(adKey)
            ad = null
        }

        if (ad != null) {
            val cachedView: ViewGroup? = cache.getView(ad.id)

            cachedView?.let {
                replaceAdView(it)
            } ?: run {
                // inflateAdView also adds the view to the container and attaches the ad. The
                // result is cached under the ad id for later rebinds.
                val view = inflateAdView(ad) as ViewGroup
                cache.setView(ad.id, view)
            }

            showAd()
        } else {
            // override view with placeholder
            showPlaceholder()

            // reload ad on that adKey
            startAdLoading()
        }
    }

    private fun loadAd() {
        AdLibraryService.nativeAdManager?.let {
            it.pop()?.let { newProxy ->
                proxy = newProxy
                // Each delivered ad is stored under the adKey current at delivery time, then its
                // view is inflated and cached by ad id before the card is revealed.
                newProxy.getNativeAd().observe(this, { ad ->

                    cache.put(adKey!!, ad)
                    val view = inflateAdView(ad) as ViewGroup
                    cache.setView(ad.id, view)

                    showAd()
                })
            }
        }
    }

    private fun inflateAdView(nativeAd: NativeAd, attach: Boolean = true) : View {
        val network = nativeAd.network

        // ADMOB and DFP share the Google layout, FACEBOOK has its own, and every other network
        // uses the generic layout. This mapping must match the wrapper chosen below.
        val layoutId = when (network) {
            AdNetwork.ADMOB -> R.layout.native_ad_google
            AdNetwork.DFP -> R.layout.native_ad_google
            AdNetwork.FACEBOOK -> R.layout.native_ad_facebook
            else -> R.layout.native_ad_normal
        }

        adContainer.removeAllViews()


        // The container is passed so the view gets its layout params, but the view is not attached
        // here; it is added explicitly after the container is cleared.
        val inflateView =
            LayoutInflater.from(itemView.context).inflate(layoutId, adContainer, false)

        adContainer.addView(inflateView)

        adView = when (network) {
            AdNetwork.ADMOB -> NativeAdGoogleView(inflateView)
            AdNetwork.DFP -> NativeAdGoogleView(inflateView)
            AdNetwork.FACEBOOK -> NativeAdFacebookView(inflateView)
            else -> NativeAdNormalView(inflateView)
        }.also {
            it.bind(nativeAd)
        }

        if (attach) {
            attachAd(nativeAd)
        }

        return inflateView
    }



    private fun attachAd(nativeAd: NativeAd) {


        // Each attach records one impression: a remote-config value goes to Adjust as revenue, and
        // an analytics ad event is logged.
        val revenuePerImpressionInDollars = AppModule.firebase.getDouble("adjust_cpm_ad_native_viewed")
        AppModule.adjust.trackEvent("YOUR_ADJUST_EVENT_TOKEN", revenuePerImpressionInDollars)
        AppModule.firebase.analytics().logAdEvent("impression", "native")

        adView?.let {
            it.attach(nativeAd)
        }
    }

    /**
     * Call before the view is removed from the adapter
     */
    fun detach() {
        adView?.let {
            it.detach()
        }
    }


    companion object {

        /**
         * Default wait, in milliseconds, between posting and running loadAd.
         */
        private const val MIN_DELAY = 750L
    }
}
