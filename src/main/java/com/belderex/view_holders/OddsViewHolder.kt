/*
 * Shows an odds ad inside a WebView in a list row, with a shimmer placeholder while it loads. bind
 * chooses the content, either an ad tag with its placeholders filled in or legacy HTML wrapped in
 * a string resource, and loads it. When the page finishes, an injected script calls resize through
 * the JavaScript interface named MyApp with the page's height. resize then moves loaded to SUCCESS
 * or ERROR, sizes the container and fades the WebView in. forceRefresh resets the same visual
 * state and reloads; bind and forceRefresh both cancel pending reveals and WebView animations
 * first.
 */
package com.belderex.view_holders

import android.animation.Animator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.belderex.AppModule
import com.belderex.R
import com.belderex.core.LifecycleViewHolder
import com.belderex.core.CyreZaAdapter
import com.belderex.core.util.Resource
import com.belderex.core.util.Utils
import com.belderex.core.util.ui.animateElevation
import com.belderex.core.util.ui.appear
import com.belderex.core.util.ui.disappear
import com.belderex.models.Odds
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Acts as the adapter's force-refresh target, so a parent can reload this row without rebinding
 * it.
 */
class OddsViewHolder(view: View) : LifecycleViewHolder(view),
    CyreZaAdapter.ForceRefreshListener {

    val webView: WebView = view.findViewById(R.id.odds_web_view)
    private val webViewContainer: CardView = view.findViewById(R.id.odds_web_view_container)

    internal val shimmer : ShimmerFrameLayout = view.findViewById(R.id.shimmer)
    private val newOddsLayout = view.findViewById<ConstraintLayout>(R.id.new_odds_shimmer)
    private val oldOddsLayout = view.findViewById<ConstraintLayout>(R.id.old_odds_shimmer)

    /**
     * Bound to the looper of the thread that builds the holder; it carries only the reveal posted
     * by resize, which bind and forceRefresh clear.
     */
    private val handler = Handler()
    /**
     * null means not yet loaded or reset, LOADING means a load is in flight, SUCCESS means a
     * positive height arrived, and ERROR holds EmptyOddsError.
     */
    val loaded : MutableLiveData<Resource<Any>> = MutableLiveData()

    init {
        loaded.value=null
    }

    fun bind(odds: Odds, forceChange: Boolean) {
        // Rebinding a row that is loading or loaded does nothing unless forced; null or ERROR
        // states load again, so a failed row retries on its next bind.
        if(!forceChange && (loaded.value?.state == Resource.Companion.State.LOADING || loaded.value?.state == Resource.Companion.State.SUCCESS)) return
        // Drops a reveal and fade listener left from an earlier load, so they cannot show the
        // WebView or hide the shimmer during this one.
        handler.removeCallbacksAndMessages(null)
        webView.animate().setListener(null).cancel()
        loaded.value=Resource.loading(null)
        shimmer.startShimmer()
        shimmer.appear()
        // The container is dimmed to 0.56 alpha and flattened while loading; resize restores alpha
        // 1 and elevation 4.
        webViewContainer.animate()
            .alpha(0.56f)
            .setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
        webViewContainer.animateElevation(0f, 300, interpolator = AccelerateDecelerateInterpolator())
        webView.visibility = View.INVISIBLE
        CookieManager.getInstance().setAcceptCookie(true)
        webView.setBackgroundColor(0)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = WebChromeClient()

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        var isNewOdds = false

        // Exposes this holder to page scripts as window.MyApp; only the @JavascriptInterface
        // method resize is callable from there.
        webView.addJavascriptInterface(this, "MyApp")
        val oldHtml = odds.html
        val adTag = odds.adTag
        // An ad tag takes precedence over legacy HTML; if neither is usable, resize("") records an
        // error without loading anything.
        if (!adTag.isNullOrBlank()) {
            newOddsLayout.appear()
            oldOddsLayout.disappear()
            isNewOdds = true
            var newAdTag = adTag.replace(
                "#DARKMODE#",
                itemView.context.resources.getString(R.string.is_dark_mode_on)
            )
            newAdTag = newAdTag.replace(
                "#AD_KEY#",
                odds.adKey ?: ""
            )

            newAdTag = newAdTag.replace(
                "#TCSTRING#",
                AppModule.consentManager.getTCString()
            )

            // resize("") fails the numeric check, so an offline device goes straight to the ERROR
            // state.
            if (Utils.isOffline(webView.context)) resize("")
            else webView.loadDataWithBaseURL("about:blank", newAdTag, "text/html", "UTF-8", null)

        } else if (!oldHtml.isNullOrBlank() && odds.unit != null) {
            // Legacy content gets a fixed 76 dp container before loading; for example, density
            // 2.75 gives 209 px, since toInt truncates.
            val px = (76 * itemView.context.resources.displayMetrics.density).toInt()
            val containerParams = webViewContainer.layoutParams as RecyclerView.LayoutParams
            containerParams.height = px
            webViewContainer.layoutParams = containerParams
            newOddsLayout.disappear()
            oldOddsLayout.appear()
            isNewOdds = false
            var legacyHtml = oldHtml.replace("#UNIT#", odds.unit.toString())
            legacyHtml = legacyHtml.replace(
                "#DARKMODE#",
                itemView.context.resources.getString(R.string.is_dark_mode_on)
            )
            // The legacy HTML is formatted into the html_wrapper string resource as its argument.
            val wrappedHtml = itemView.context.getString(R.string.html_wrapper, legacyHtml)
            webView.loadDataWithBaseURL("about:blank", wrappedHtml, "text/html", "UTF-8", null)
        } else resize("")

        // A read-only copy for the client below to capture.
        val finalIsNewOdds = isNewOdds
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                Log.d("ODDS", "onPageFinished . . .")
                // New ads report their height only after the page fires oddsServeLoad; legacy
                // pages report it once the document is complete.
                if (finalIsNewOdds) {
                    val js = """MyApp.resize(window.oddsServeHeight);"""
                    webView.loadUrl(waitUntilWindowLoaded(js))
                } else {
                    val js = """MyApp.resize(window.oddsServeHeight);"""
                    webView.loadUrl(waitUntilWindowLoadedOld(js))
                }
                super.onPageFinished(view, url)
            }

            // Any navigation is opened outside the app and counted as a click; returning true
            // keeps the WebView on the ad.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                AppModule.adjust.trackEvent("3awtjl")
                AppModule.firebase.analytics().logAdEvent("click", "odd")
                view.context.startActivity(Intent(Intent.ACTION_VIEW, request.url))
                return true
            }
        }
    }

    /**
     * Clearing loaded lets a later unforced bind load again; reload repeats the current content,
     * so onPageFinished calls resize again.
     */
    override fun forceRefresh() {
        loaded.value = null
        webView.stopLoading()
        webView.animate().setListener(null).cancel()
        webView.visibility = View.INVISIBLE
        shimmer.appear()
        shimmer.startShimmer()
        webViewContainer.animate()
            .alpha(0.56f)
            .setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
        webViewContainer.animateElevation(0f, 300, interpolator = AccelerateDecelerateInterpolator())
        handler.removeCallbacksAndMessages(null)
        webView.reload()
    }

    /**
     * Page scripts call this off the main thread, so all view and LiveData work is posted to the
     * main looper.
     */
    @JavascriptInterface
    fun resize(heightString: String) {
        Log.d("ODDS_", "resize($heightString)")
        Handler(Looper.getMainLooper()).post {
            // The height must parse and be above zero; for example, "250" at density 3 sizes the
            // container to 750 px, while "", "0" or "abc" give ERROR.
            if (isNumeric(heightString) && heightString.toFloat() > 0) {
                loaded.value = Resource.success(null)
                // Records an impression with a value read through AppModule.firebase under the key
                // adjust_cpm_ad_odd, before the row is shown.
                val cpm = AppModule.firebase.getDouble("adjust_cpm_ad_odd")
                AppModule.adjust.trackEvent("2ob3pj", cpm)
                AppModule.firebase.analytics().logAdEvent("impression", "odd")

                val px = (heightString.toFloat() * itemView.context.resources.displayMetrics.density).toInt()
                val containerParams = webViewContainer.layoutParams as RecyclerView.LayoutParams
                containerParams.height = px
                webViewContainer.layoutParams = containerParams
                // Posted through the shared handler, even with no delay, so a rebind or refresh
                // can still cancel the reveal.
                handler.postDelayed({
                    webView.visibility = View.VISIBLE
                    webView.alpha = 0f
                    webView.animate()
                        .alpha(1f)
                        .setDuration(300)
                        .setStartDelay(50)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .setListener(object : Animator.AnimatorListener{
                            override fun onAnimationStart(animation: Animator) {}
                            // The shimmer is hidden only when the fade-in completes; a cancelled
                            // fade leaves it in place.
                            override fun onAnimationEnd(animation: Animator) {
                                shimmer.stopShimmer()
                                shimmer.disappear()
                            }
                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        }
                        )
                        .start()
                    webViewContainer.animate()
                        .alpha(1f)
                        .setDuration(300)
                        .setStartDelay(50)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .start()
                    webViewContainer.animateElevation(4f, 300, 50, AccelerateDecelerateInterpolator())
                }, 0)
            }
            else loaded.value = Resource.error(EmptyOddsError(), null)
        }
    }

    /**
     * Any exception from toFloat counts as not numeric; "NaN" parses but then fails the
     * greater-than-zero check in resize.
     */
    private fun isNumeric(string: String): Boolean {
        try {
            string.toFloat()
        } catch (nfe: Exception) {
            return false
        }
        return true
    }

    companion object{
        /**
         * Wraps the script so that it runs once the document has finished loading.
         */
        internal fun waitUntilWindowLoadedOld(javascript: String): String {
            // Runs the script at once if the document is already complete; otherwise it assigns
            // window.onload to run the script later.
            return ("javascript:(function(){"
                    + "if(document.readyState == 'complete'){" + javascript + "}"
                    + "else{"
                    + "window.onload=function(){"
                    + javascript + "}}})()")
        }

        /**
         * Wraps the script so that it runs when the page fires the "oddsServeLoad" event.
         */
        internal fun waitUntilWindowLoaded(javascript: String): String {
            // The listener is added when this URL runs after onPageFinished, and it fires on each
            // later oddsServeLoad event.
            return "javascript:(function(){" + "window.addEventListener(\"oddsServeLoad\", function(e) {" + javascript+"    }, false);})()"
        }

        class HttpError: Error("http error")

        /**
         * Stored in loaded when resize receives no usable height.
         */
        class EmptyOddsError: Error("empty odds")
    }
}
