/*
 * Shows one content ad inside a list row and tries its ad integrations in order until one of them
 * fills the slot. bind sizes the card from the ad's dimensions and picks the placeholder style,
 * but only when the row index changes. Loading starts on attach, once the shared
 * blockContentAdLoading flag reads false. The per-index scroll cache is checked first; if it has
 * nothing, loadAds walks the integration list recursively. Each success goes through showAd and is
 * written back to the cache. The state constants stop a repeated observer callback from starting a
 * second load.
 */
package com.belderex.view_holders

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.belderex.AppModule
import com.belderex.R
import com.belderex.adlibrary.NativeAd
import com.belderex.adlibrary.CyreZaAdTag
import com.belderex.adlibrary.CyreZaBanner
import com.belderex.core.LifecycleViewHolder
import com.belderex.core.util.CyreZaContentAdCache
import com.belderex.core.util.Utils
import com.belderex.core.util.ui.ContentAdDebugger
import com.belderex.core.util.ui.appear
import com.belderex.core.util.ui.detachFromParent
import com.belderex.core.util.ui.disappear
import com.belderex.core.util.ui.fadeIn
import com.belderex.core.util.ui.fadeOut
import com.belderex.core.util.ui.getBitmap
import com.belderex.models.AdIntegration
import com.belderex.models.CyreZaContentAd
import com.facebook.shimmer.ShimmerFrameLayout
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.BannerPlacementLayout
import java.util.Locale
import java.util.UUID

/**
 * The cache is passed in from outside, so every holder that shares it can reuse an ad another
 * holder loaded for the same index.
 */
class ContentAdViewHolder(view : View, val adCache : CyreZaContentAdCache) : LifecycleViewHolder(view) {

    /**
     * This is null until the first bind; loadAds reads it with `!!` inside its success callbacks.
     */
    var contentAd : CyreZaContentAd? = null

    /**
     * This count is never reset on rebind, so taps made while the row showed a different ad still
     * count toward the ten.
     */
    var debugClickCounter = 0

    /**
     * Set only by showAd when the shown view is a BannerPlacementLayout, and cleared on detach; it
     * is passed on to the debugger.
     */
    var currentBannerPlacementLayout : BannerPlacementLayout? = null

    private val frame : ConstraintLayout = itemView.findViewById(R.id.content_ad_frame)
    private val card : CardView = itemView.findViewById(R.id.content_ad_card_view)
    private val adContainer : FrameLayout = itemView.findViewById(R.id.content_ad_container)
    private val shimmer : ShimmerFrameLayout = itemView.findViewById(R.id.content_ad_placeholder)
    private val adEmpty : TextView = itemView.findViewById(R.id.content_ad_empty)
    private val adShimmerImageCompact : View = itemView.findViewById(R.id.content_ad_image_compact)
    private val adShimmerImageMini : View = itemView.findViewById(R.id.content_ad_image_mini)

    /**
     * Starting at -1 makes the first bind always pass the index check, because real list indices
     * start at 0.
     */
    var index = -1
    var competitionId = -1
    var matchId = -1

    /**
     * These hold the ad size in dp, copied from the bound ad; the banner placement request and the
     * native compact/mini choice both read them.
     */
    private var width = 0
    private var height = 0

    /**
     * Act as the default arguments of startLoadingView, so attachedToWindow restores the
     * placeholder style that bind chose.
     */
    var useMini = false
    var withShimmer = false

    /**
     * Holds one of the companion constants; it gates attachedToWindow's observer so that a cached
     * or already loaded ad is not replaced.
     */
    private var state : Int = INITIAL
    /**
     * These fields are filled only as a side effect of logAnalytics, the native callback and the
     * ad-tag paths, and are read only by debugContentAd.
     */
    var adIntegrationType : String = ""
    var placementId = ""
    var aatKitNetworkName = ""
    var adTag = ""

    /**
     * Sets up layout and debug hooks only. No ad is requested here; that happens in
     * attachedToWindow.
     */
    fun bind(ad : CyreZaContentAd, adIndex : Int, competitionId : Int, matchId : Int) {
        Log.d("AATKitService", "bind()")

        // Binding the same index again does nothing, so sizes, listeners and state stay as they
        // are when the list rebinds an unchanged position.
        if (this.index != adIndex) {

            state = INITIAL

            Log.d("AATKitService", "binding . . .")

            this.index = adIndex
            this.competitionId = competitionId
            this.matchId = matchId
            this.contentAd = ad

            width = ad.width
            height = ad.height

            // The debug icon is only shown when the flag is on. It is never hidden again in this
            // holder, so it stays visible after a rebind.
            if (AppModule.sharedPreferences.preferences.getBoolean("DEBUG_KEY_CONTENT_AD_DEBUG", false)) {
                itemView.findViewById<ImageView>(R.id.debug_ad).also { imageView ->
                    imageView.appear()
                    imageView.setOnClickListener {
                        debugContentAd()
                    }
                }
            }

            // ten taps on the ad frame open the debugger
            frame.setOnTouchListener { _, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        Log.d("DEBUG_CONTENT", "ACTION_DOWN")
                    }
                    MotionEvent.ACTION_UP -> {
                        Log.d("DEBUG_CONTENT", "ACTION_UP")
                        debugClickCounter++
                        if (debugClickCounter >= 10) {
                            debugContentAd()
                            debugClickCounter = 0
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        Log.d("DEBUG_CONTENT", "ACTION_CANCEL")
                    }
                }
                // Returning true consumes every touch on the frame, including ACTION_UP, so the
                // frame itself never receives a normal click.
                true
            }

            // There are three sizing cases. For example, width -1 and height 100 gives full width
            // at 100dp. Width 600 and height 250 gives full width with the height set by a 600:250
            // ratio. Width 300 and height 250 gives a fixed 300x250dp card.
            card.layoutParams.also { layoutParams ->
                if (ad.width == -1) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = Utils.dpToPx(ad.height.toFloat(), itemView.resources).toInt()
                } else {
                    // Width and height of 0 in a ConstraintLayout let the constraints size the
                    // card, which is what lets the ratio set on the cloned ConstraintSet take
                    // effect.
                    if (ad.width >= 560) {
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.height = 0
                        ConstraintSet().also { set ->
                            set.clone(frame)
                            set.setDimensionRatio(card.id, "${ad.width}:${ad.height}")
                            set.applyTo(frame)
                        }
                    } else {
                        layoutParams.width = Utils.dpToPx(ad.width.toFloat(), itemView.resources).toInt()
                        layoutParams.height = Utils.dpToPx(ad.height.toFloat(), itemView.resources).toInt()
                    }
                }
                // Margins are only set when the card is inside a ConstraintLayout, because other
                // LayoutParams types have no topMargin or bottomMargin field to set here.
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    layoutParams.topMargin = Utils.dpToPx(ad.marginTop.toFloat(), itemView.resources).toInt()
                    layoutParams.bottomMargin = Utils.dpToPx(ad.marginBottom.toFloat(), itemView.resources).toInt()
                }
            }

            // Only heights of exactly 100 or 250 get a shimmer placeholder, mini or compact. Any
            // other height shows the empty text while loading, and useMini keeps its old value.
            when (ad.height) {
                100 -> {
                    withShimmer = true
                    useMini = true
                }
                250 -> {
                    withShimmer = true
                    useMini = false
                }
                else -> withShimmer = false
            }

            // The shimmer stays hidden until attachedToWindow calls startLoadingView.
            shimmer.disappear()
        }
    }

    /**
     * Writing the arguments back to the fields lets a caller change the placeholder style for
     * later calls that use the defaults.
     */
    private fun startLoadingView(withShimmer: Boolean = this.withShimmer, useMini: Boolean = this.useMini) {
        this.withShimmer = withShimmer
        this.useMini = useMini

        // This clears any previous ad, so a recycled row does not briefly show the last ad while
        // the new one loads.
        adContainer.removeAllViews()
        adContainer.disappear()

        if (withShimmer) {
            shimmer.startShimmer()
            shimmer.appear()

            if (useMini) {
                adShimmerImageCompact.disappear()
                adShimmerImageMini.appear()

                adEmpty.disappear()
            } else {
                adShimmerImageCompact.appear()
                adShimmerImageMini.disappear()

                adEmpty.disappear()
            }
        } else {
            shimmer.disappear()

            adEmpty.appear()
        }
    }

    /**
     * Every successful load and every cache hit ends here, so state becomes DONE_LOADING_AD
     * whichever path filled the slot.
     */
    private fun showAd(ad : ViewGroup, fade : Boolean = true) {

        state = DONE_LOADING_AD

        adContainer.also {
            it.removeAllViews()
            // A cached view may still belong to another row's container. A view can have only one
            // parent, so it is detached before addView.
            ad.detachFromParent()
            it.addView(ad)
            it.appear()
            // The fade callbacks reset alpha to 1 after hiding, so the next startLoadingView shows
            // the shimmer and empty text fully opaque.
            if (fade) {
                it.alpha = 0f
                it.fadeIn(300)
                shimmer.fadeOut(300) {
                    shimmer.disappear()
                    shimmer.alpha = 1f
                }
                adEmpty.fadeOut(300) {
                    adEmpty.disappear()
                    adEmpty.alpha = 1f
                }
            } else {
                shimmer.disappear()
                adEmpty.disappear()
            }
        }

        if (ad is BannerPlacementLayout) {
            currentBannerPlacementLayout = ad
        }
    }

    /**
     * The placeholder is shown first, then state is reset, so an ad that arrived before a detach
     * is not kept as DONE_LOADING_AD.
     */
    override fun attachedToWindow() {
        super.attachedToWindow()
        Log.d("AATKitService", "attachedToWindow()")
        startLoadingView()
        state = INITIAL

        // This holder is the lifecycle owner, so the observer can fire again each time the flag
        // changes. Each time, the state checks below decide whether anything is loaded.
        AppModule.aatKitService.blockContentAdLoading.observe(this) {
            if (it == false) {
                // A cache hit calls showAd, which sets DONE_LOADING_AD, so the next check skips
                // the network load.
                if (state == INITIAL) loadFromScrollCache()

                // Setting LOADING_AD before loadAds blocks a repeated false value from starting a
                // parallel waterfall.
                if (state == INITIAL) {
                    state = LOADING_AD
                    Log.d("AATKitService", "loadAds(0)")
                    loadAds(contentAd?.adIntegrations ?: listOf())
                }
            }
        }
    }

    /**
     * The view is cleared from the container but stays in adCache, so scrolling back can reattach
     * it through loadFromScrollCache.
     */
    override fun detachedFromWindow() {
        super.detachedFromWindow()
        Log.d("AATKitService", "detachedToWindow()")

        currentBannerPlacementLayout = null

        state = INITIAL

        adContainer.removeAllViews()

        shimmer.stopShimmer()
        shimmer.disappear()
    }

    /**
     * A cache entry for this index shows its view without a fade. If there is no entry, or the
     * entry has no view, state stays INITIAL and attachedToWindow goes on to loadAds.
     */
    private fun loadFromScrollCache() {
        Log.d("AATKitService", "loadFromScrollCache()")

        adContainer.disappear()

        when (val contentAd = adCache.get(index)) {
            is CyreZaBanner -> {
                adCache.getView(contentAd.id)?.let { view ->
                    Log.d("AATKitService", "banner from cache")
                    showAd(view, false)
                }
            }
            is NativeAd -> {
                adCache.getView(contentAd.id)?.let { view ->
                    Log.d("AATKitService", "native from cache")
                    showAd(view, false)
                }
            }
            is CyreZaAdTag -> {
                adCache.getView(contentAd.id)?.let { view ->
                    Log.d("AATKitService", "ad tag from cache")
                    showAd(view, false)

                    // Restores the ad tag HTML that the debugger shows, since the cached ad-tag
                    // path does not go through logAnalytics.
                    adTag = contentAd.html
                }
            }
        }
    }

    /**
     * Works as a waterfall. For example, with three integrations, an error or a missing placement
     * ID in the first one calls this again with index 1. When index reaches the list size, the row
     * ends in NO_AD.
     */
    fun loadAds(adIntegrations : List<AdIntegration>, index : Int = 0) {
        // This also covers an empty list, such as when contentAd is null and attachedToWindow
        // passes listOf(): the row goes straight to the empty text.
        if (index >= adIntegrations.count()) {
            shimmer.stopShimmer()
            shimmer.disappear()

            adContainer.disappear()
            adEmpty.appear()

            state = NO_AD

            return
        }

        adContainer.disappear()

        // Types other than aatkit_banner, aatkit_native and ad_tag fall through to the recursive
        // call at the end and are skipped.
        val adIntegration = adIntegrations[index]
        when(adIntegration.type) {
            "aatkit_banner" -> {
                // A missing Android placement ID skips this block and falls through to the next
                // integration. When the ID is present, the error callback continues the waterfall.
                adIntegration.placementIds?.android?.let { placementId ->
                    AppModule.aatKitService.createMRTPlacement(
                            placementId = placementId,
                            loadIfNotCached = adIntegration.loadIfNotCached ?: false,
                            width = width,
                            height = height,
                            attachLayout = { layout ->

                                Log.d("HELLO_BUTT", "attaching layout . . .")

                                showAd(layout)

                                logAnalytics(contentAd!!, adIntegration)

                                val uuid = UUID.randomUUID()

                                adCache.put(
                                        key = this.index,
                                        ad = CyreZaBanner(
                                                id = uuid,
                                                reloadOnManualRefresh = contentAd?.reloadOnManualRefresh ?: false,
                                                reloadOnAutoRefresh = contentAd?.reloadOnAutoRefresh ?: false,
                                                minKeepAlive = contentAd?.minKeepAliveSeconds ?: 0
                                        )
                                )

                                adCache.setView(uuid, layout)

                                Log.d("HELLO_BUTT", "attached layout")
                            },
                            error = {
                                loadAds(adIntegrations, index + 1)
                            }
                    )

                    // The return stops the fall-through step, because the next integration must
                    // only be tried from the error callback.
                    return
                }
            }
            "aatkit_native" -> {
                // The native callback copies the refresh and keep-alive settings onto the ad and
                // restarts its timer before choosing a layout.
                adIntegration.placementIds?.android?.let { placementId ->
                    AppModule.aatKitService.createNativePlacement(
                            placementId = placementId,
                            owner = this,
                            loadIfNotCached = adIntegration.loadIfNotCached ?: false,
                            attachAd = { nativeAd ->

                                Log.d("AATKitService", "attaching native ad . . .")

                                nativeAd.reloadOnAutoRefresh = contentAd?.reloadOnAutoRefresh ?: false
                                nativeAd.reloadOnManualRefresh = contentAd?.reloadOnManualRefresh ?: false
                                nativeAd.minKeepAlive = contentAd?.minKeepAliveSeconds ?: 0

                                nativeAd.restartTimer()

                                val isCompact = height > 100

                                val layoutRes = when(nativeAd.network) {
                                    // isCompact is height > 100, so a 100dp ad uses the mini
                                    // layout and a 250dp ad uses the compact layout. Networks not
                                    // listed here use the normal layouts.
                                    AdNetwork.ADMOB, AdNetwork.DFP -> { if (isCompact) R.layout.native_ad_google_compact else R.layout.native_ad_google_mini }
                                    AdNetwork.FACEBOOK -> { if (isCompact) R.layout.native_ad_facebook_compact else R.layout.native_ad_facebook_mini }
                                    AdNetwork.BLUESTACK -> { if (isCompact) R.layout.native_ad_bluestack_compact else R.layout.native_ad_bluestack_mini }
                                    else -> { if (isCompact) R.layout.native_ad_normal_compact else R.layout.native_ad_normal_mini }
                                }

                                aatKitNetworkName = nativeAd.network.name

                                adContainer.removeAllViews()
                                val view = LayoutInflater.from(itemView.context).inflate(layoutRes, adContainer,false)
                                showAd(view as ViewGroup, false)

                                logAnalytics(contentAd!!, adIntegration)

                                val adView =
                                    when(nativeAd.network) {
                                        // The binder class follows the same network mapping as the
                                        // layout choice, so each binder gets the layout it
                                        // matches. The view is added to the cache before attach is
                                        // called.
                                        AdNetwork.ADMOB, AdNetwork.DFP -> { NativeAdGoogleView(view, isCompact) }
                                        AdNetwork.FACEBOOK -> { NativeAdFacebookView(view, isCompact) }
                                        AdNetwork.BLUESTACK -> { NativeAdBluestackView(view, isCompact) }
                                        else -> { NativeAdNormalView(view, isCompact) }
                                    }

                                adView.bind(nativeAd)

                                Log.d("AATKitService", "Adding ad to scroll cache")
                                adCache.put(this.index, nativeAd)
                                adCache.setView(nativeAd.id, view)

                                adView.attach(nativeAd)
                            },
                            error = {
                                loadAds(adIntegrations, index + 1)
                            }
                    )

                    // As with banners, further integrations are only tried from the error
                    // callback.
                    return
                }
            }
            "ad_tag" -> {

                Log.d("AATKitService", "ad_tag")

                // The WebView is wrapped in a FrameLayout, and that wrapper is what gets shown and
                // cached.
                val layout = FrameLayout(itemView.context)
                val wv = WebView(itemView.context)
                layout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                wv.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                layout.addView(wv)

                // This is set by onReceivedHttpError and read in onPageFinished, because an HTTP
                // error still leads to a finished page.
                var error = false

                // JavaScript, DOM storage and third-party cookies are turned on for the ad script;
                // the scrollbars are hidden so the ad shows only its own content.
                wv.settings.javaScriptEnabled = true
                wv.settings.domStorageEnabled = true
                wv.webChromeClient = WebChromeClient()
                CookieManager.getInstance().setAcceptThirdPartyCookies(wv, true)
                wv.isVerticalScrollBarEnabled = false
                wv.isHorizontalScrollBarEnabled = false

                // Placeholders are swapped in order: dark mode string, TC string, placement ID if
                // present, country, then language. Loading starts straight after, before the
                // WebViewClient below is assigned.
                var html = adIntegration.adTag?.script?.let { adTag ->
                    var html = itemView.context.resources.getString(R.string.is_dark_mode_on).let {
                        adTag.replace("#DARKMODE#", it)
                    }

                    html = html.replace("#TCSTRING#", AppModule.consentManager.getTCString())

                    html = adIntegration.placementIds?.android?.let {
                        html.replace("#PLACEMENT_ID#", it)
                    } ?: html

                    html = html.replace("#COUNTRY#", Locale.getDefault().country)
                    html = html.replace("#LANGUAGE#", Locale.getDefault().language)

                    // The competition and match placeholders are only replaced when a real ID was
                    // bound, so at -1 the raw token stays in the HTML.
                    if (competitionId != -1) {
                        html = html.replace("#COMPETITION_ID#", competitionId.toString())
                    }

                    if (matchId != -1) {
                        html = html.replace("#MATCH_ID#", matchId.toString())
                    }

                    // Loaded from a string with an about:blank base URL. The result is kept in
                    // html for caching and for the debugger.
                    wv.loadDataWithBaseURL("about:blank", html, "text/html", "UTF-8", null)

                    html
                } ?: run {
                    ""
                }

                // Outcomes are decided in the client callbacks, not in loadAds, which returns
                // straight after assigning this client.
                wv.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        // On error the next integration is tried, and this WebView is neither
                        // shown nor cached.
                        if (error) {
                            loadAds(adIntegrations, index + 1)
                        } else {
                            super.onPageFinished(view, url)
                            showAd(layout)

                            logAnalytics(contentAd!!, adIntegration)

                            adTag = html

                            val uuid = UUID.randomUUID()

                            adCache.put(
                                key = this@ContentAdViewHolder.index,
                                ad = CyreZaAdTag(
                                    id = uuid,
                                    reloadOnManualRefresh = contentAd?.reloadOnManualRefresh ?: false,
                                    reloadOnAutoRefresh = contentAd?.reloadOnAutoRefresh ?: false,
                                    minKeepAlive = contentAd?.minKeepAliveSeconds ?: 0,
                                    html = html
                                )
                            )

                            adCache.setView(uuid, layout)
                        }
                    }

                    // Only records the failure; the decision waits for onPageFinished.
                    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                        error = true
                        super.onReceivedHttpError(view, request, errorResponse)
                    }

                    // Every navigation from the ad opens through an ACTION_VIEW intent, and the
                    // WebView itself never leaves the ad page.
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        view.context.startActivity(Intent(Intent.ACTION_VIEW, request.url))
                        return true
                    }
                }

                return
            }
        }

        // Reached only by unknown types or by the aatkit entries when the placement ID is missing.
        loadAds(adIntegrations, index + 1)
    }

    /**
     * Called after showAd on each fresh load path, but not on cache hits, so an impression is only
     * logged for newly loaded ads.
     */
    private fun logAnalytics(contentAd : CyreZaContentAd, adIntegration: AdIntegration) {

        adIntegrationType = adIntegration.type
        placementId = adIntegration.placementIds?.android ?: ""

        // A blank format falls back to the size, for example 300x250, which is also used in the
        // Firebase key below.
        val format = if (contentAd.format.isNullOrBlank()) "${contentAd.width}x${contentAd.height}" else contentAd.format

        // Looks up a CPM value per format, for example the key adjust_cpm_ad_300x250, and sends it
        // with an Adjust event.
        val cpm = AppModule.firebase.getDouble("adjust_cpm_ad_#FORMAT#".replace("#FORMAT#", format))
        AppModule.adjust.trackEvent("ADJUST_EVENT_TOKEN", cpm)

        // The integration's adReference is logged when it is set; otherwise its type is logged.
        AppModule.firebase.analytics().logAdEvent("impression", format, null, adIntegration.adReference.let {
            if (it.isNullOrBlank()) {
                adIntegration.type
            } else {
                adIntegration.adReference
            }
        })
    }

    /**
     * Reached from the debug icon or from ten taps on the frame.
     */
    private fun debugContentAd() {
        Log.d("DEBUG_CONTENT", "debugContentAd()")
        // The dialog shows the state at the time of the tap, plus the fields filled by the last
        // successful load. If there is no ad, width and height default to 404.
        ContentAdDebugger(
                context = itemView.context,
                bitmap = card.getBitmap(),
                width = contentAd?.width ?: 404,
                height = contentAd?.height ?: 404,
                state = state,
                adType = adIntegrationType,
                placementId = placementId,
                aatKitNetworkName = aatKitNetworkName,
                adTag = adTag,
                bannerPlacementLayout = currentBannerPlacementLayout
                ).show()
    }

    /**
     * Values for the state field.
     */
    companion object {
        const val INITIAL = 0
        const val LOADING_AD = 1
        const val DONE_LOADING_AD = 2
        const val NO_AD = 3
        const val DETACHED = 4
    }

}
