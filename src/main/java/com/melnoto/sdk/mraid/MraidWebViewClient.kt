package com.melnoto.sdk.mraid

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import com.iab.omid.library.addapptr.adsession.AdEvents
import com.melnoto.sdk.core.OmidHelper
import com.melnoto.sdk.mapping.BottomCloseButton
import com.melnoto.sdk.mapping.CloseButton
import com.melnoto.sdk.mapping.CloseButtonSettings
import com.melnoto.sdk.mapping.ImageCloseButton
import com.melnoto.sdk.mapping.TextCloseButton
import com.melnoto.sdk.timer.CountdownTimer

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Holds no state of its own; every flag, timer and session it reads or sets lives on mraidView.
 */
class MraidWebViewClient(
    val mraidView: MraidBaseView
) : WebViewClient() {
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        error.errorCode
        error.description?.toString()
    }

    override fun onPageCommitVisible(view: WebView, url: String) {}

    /**
     * Cancels HTTP authentication requests.
     */
    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
        // The handler has to be answered; cancelling ends the request without sending any
        // credentials.
        handler.cancel()
    }

    /**
     * Cancels loads that hit an SSL error.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        handler.cancel()
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {}

    override fun onReceivedClientCertRequest(view: WebView, request: ClientCertRequest) {}

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {}

    override fun onReceivedLoginRequest(view: WebView, realm: String, account: String?, args: String) {}

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        // A lost render process is reported through the view's listener only when one is set.
        val listener = mraidView.listener
        if (listener != null) {
            listener.onError()
        }
        // Returning true tells WebView the crash has been handled, so the system does not end the
        // app process; the dead WebView cannot be used again afterwards.
        return true
    }

    /**
     * Cancels redirect loops to prevent infinite page navigation from ad content.
     */
    override fun onTooManyRedirects(view: WebView, cancelMsg: Message, continueMsg: Message) {
        cancelMsg.sendToTarget()
    }

    /**
     * Serves requests for `mraid.js` from the SDK and turns on debug logging in it.
     *
     * @param view The WebView that is requesting the resource.
     * @param url Resource URL requested by the WebView.
     * @return A synthetic response for `mraid.js`, or `null` to allow normal loading.
     */
    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        if (url.contains("mraid.js")) {
            // This callback runs off the UI thread, so the logging script is posted to the view's
            // handler, where WebView calls are allowed.
            mraidView.handler.post { enableDebugLogging(mraidView) }
            return WebResourceResponse(
                "application/javascript",
                "UTF-8",
                MraidBaseView.mraidJsStream(mraidView)
            )
        }
        // Returning null lets WebView load every other resource normally.
        return null
    }

    override fun shouldOverrideKeyEvent(view: WebView, event: KeyEvent): Boolean = false

    /**
     * Handles `mraid://` commands and routes all other URLs to the view's URL handling.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        "shouldOverrideUrlLoading: $url"
        if (url.startsWith("mraid://")) {
            MraidBaseView.handleMraidCommand(mraidView, url)
        } else if (MraidBaseView.isStoreUrl(mraidView, url)) {
            mraidView.openUrl(url, true)
        } else if (MraidBaseView.isInternalUrl(mraidView, url)) {
            mraidView.handleInternalUrl()
        } else {
            try {
                val encodedUrl = URLEncoder.encode(url, "UTF-8")
                mraidView.openEncodedUrl(encodedUrl)
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
        // Returning true keeps the WebView from navigating on its own for every URL, including the
        // ones handled above.
        return true
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        "onReceivedError: $description"
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {}

    /**
     * Creates the OMID session, sends the initial MRAID state and adds the close control once
     * the page has loaded.
     *
     * @param view WebView that finished loading.
     * @param url Loaded page URL.
     */
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        "onPageFinished: $url"

        // Locking on the view makes the null check and the session setup one step, so two callers
        // cannot both create an OMID session for the same view.
        synchronized(mraidView) {
            if (mraidView.adSession == null) {
                try {
                    // The session has to be created, given the web view and started before
                    // AdEvents can be built from it; loaded() is then sent once.
                    mraidView.adSession = OmidHelper.createAdSession(mraidView.mraidWebView)
                    mraidView.adSession?.registerAdView(mraidView.mraidWebView)
                    mraidView.adSession?.start()
                    mraidView.adEvents = AdEvents.createAdEvents(mraidView.adSession)
                    mraidView.adEvents?.loaded()

                    // An impression recorded earlier as pending is reported here. Both flags
                    // change only if impressionOccurred() does not throw, so a failure leaves the
                    // impression pending.
                    if (!mraidView.impressionReported && mraidView.impressionPending) {
                        try {
                            mraidView.adEvents?.impressionOccurred()
                            mraidView.impressionReported = true
                            mraidView.impressionPending = false
                        } catch (e: Exception) {
                            val message = "Failed to report impression: $e"
                            Log.e("Example-MRAID", "[s] $message")
                        }
                    }

                    // The close button, if present, goes to addCloseButton only after the session
                    // setup above has succeeded.
                    mraidView.closeButton?.let { mraidView.addCloseButton(it) }
                } catch (e: Exception) {
                    val message = "Failed to create ad session: $e"
                    Log.e("Example-MRAID", "[s] $message")
                }
            }
        }

        // Initial MRAID setup runs only while the state is 0. Otherwise, only the queued-ready
        // check at the end is done.
        if (mraidView.state == 0) {
            mraidView.loaded = true
            // With an explicit placement type, a non-interstitial view sends 'inline'. Without
            // one, it sends mraid.setPlacementType('') with an empty string.
            if (mraidView.explicitPlacementType) {
                val placementScript = "mraid.setPlacementType('" +
                    (if (mraidView.isInterstitial) "interstitial" else "inline") + "');"
                MraidUtils.evaluateJs(mraidView.mraidWebView, placementScript)
            } else {
                val placementScript = "mraid.setPlacementType('" +
                    (if (mraidView.isInterstitial) "interstitial" else "") + "');"
                MraidUtils.evaluateJs(mraidView.mraidWebView, placementScript)
            }

            // Screen size, supported features and max size are sent before any ready event below.
            MraidBaseView.updateScreenSize(mraidView)
            MraidBaseView.updateSupportedFeatures(mraidView)
            MraidBaseView.updateMaxSize(mraidView)
            // With a ready request pending, position, orientation and viewability are sent first.
            // The state then becomes 1 and the state-change event fires before
            // mraid.fireReadyEvent(), so the script sees the new state before ready.
            if (mraidView.pendingReady) {
                mraidView.updateCurrentPosition()
                mraidView.updateDefaultPosition()
                mraidView.updateOrientation()
                mraidView.updateViewability()

                mraidView.state = 1
                mraidView.fireStateChangeEvent()

                if (mraidView.fireStateOnReady) {
                    mraidView.fireViewableChangeEvent()
                }

                mraidView.evaluateScript("mraid.fireReadyEvent();")
            }

            // The overlay is added to inline views only, and overlayAdded keeps a later page load
            // from adding it again.
            if (!mraidView.isInterstitial && mraidView.overlayView != null && !mraidView.overlayAdded) {
                mraidView.addView(mraidView.overlayView)
                mraidView.overlayAdded = true
            }

            if (mraidView.listener != null) {
                // listenerNotified makes onLoaded and the close-control setup happen at most once
                // per view.
                if (!mraidView.listenerNotified) {
                    mraidView.listenerNotified = true
                    mraidView.listener?.onLoaded()

                    val context = mraidView.hostContext
                    // The first entry of CloseButtonSettings.switchMap picks the close-control
                    // style. 2 gives a text button 35 dp high, and 3 a bottom button with a 40 dp
                    // bottom margin. 1 gives a 40 dp square image button with 5 dp margins on each
                    // side. Any other value gives an image button with no layout parameters set
                    // here.
                    val closeControl: CloseButton = when (CloseButtonSettings.switchMap[0]) {
                        2 -> {
                            val btn = TextCloseButton(context)
                            val params = FrameLayout.LayoutParams(
                                -2, DpUtils.toPx(35.0f, context).toInt()
                            )
                            params.gravity = 8388659
                            btn.layoutParams = params
                            btn
                        }
                        3 -> {
                            val btn = BottomCloseButton(context)
                            val params = FrameLayout.LayoutParams(-2, -2)
                            params.gravity = 8388691
                            params.setMargins(
                                0, 0, 0, DpUtils.toPx(40.0f, context).toInt()
                            )
                            btn.layoutParams = params
                            btn
                        }
                        1 -> {
                            val btn = ImageCloseButton(context)
                            val size = DpUtils.toPx(40.0f, context).toInt()
                            val params = FrameLayout.LayoutParams(size, size)
                            val margin = DpUtils.toPx(5.0f, context).toInt()
                            params.setMargins(margin, margin, margin, margin)
                            params.gravity = 8388659
                            btn.layoutParams = params
                            btn
                        }
                        else -> ImageCloseButton(context)
                    }

                    // The control is added hidden; the timers scheduled 500 ms later decide
                    // whether it is shown.
                    mraidView.closeControl = closeControl
                    mraidView.addView(mraidView.closeControl)
                    mraidView.closeControl?.visibility = View.GONE
                    // The timer setup runs on the view's UI thread half a second after this
                    // callback.
                    mraidView.postDelayed({
                        scheduleExpiryAndCloseTimers(mraidView)
                    }, 500L)
                }
            }
        }

        // A queued ready request is handled here once. The flag is cleared before posting, so a
        // later page load does not fire it again.
        if (mraidView.readyQueued) {
            mraidView.readyQueued = false
            mraidView.handler.post { fireReadyState(mraidView) }
        }
    }

    companion object {
        /**
         * Starts the close-delay, expiry and auto-close timers of the view and shows or hides
         * the close control.
         *
         * @param mraidView The MRAID view whose timers should be started.
         */
        private fun scheduleExpiryAndCloseTimers(mraidView: MraidBaseView) {
            // delayMillis is the length of the expiry countdown: the close delay when closing is
            // delayed, otherwise expiryMillis.
            val delayMillis: Long
            if (mraidView.delayClose) {
                // With a delayed close, a countdown of closeDelayMillis reporting to
                // CloseTimerListener is started and the control stays hidden. Without one, the
                // control is shown at once.
                val timer = CountdownTimer(
                    mraidView.closeDelayMillis,
                    CloseTimerListener(mraidView),
                    1000L
                )
                mraidView.closeDelayTimer = timer
                synchronized(timer) {
                    timer.start()
                }
                delayMillis = mraidView.closeDelayMillis
                mraidView.closeControl?.visibility = View.GONE
            } else {
                delayMillis = mraidView.expiryMillis
                mraidView.closeControl?.visibility = View.VISIBLE
            }

            // With delayMillis 5000 and hasExpiry true, an expiry countdown of 5000 starts. With
            // delayMillis exactly 0, the timeout handler is told at once. A negative value, or a
            // positive one with hasExpiry false, starts nothing.
            if (delayMillis > 0 && mraidView.hasExpiry) {
                val expiryTimer = CountdownTimer(
                    delayMillis,
                    com.melnoto.sdk.mraid.ExpiryTimerListener(mraidView),
                    10L
                )
                mraidView.expiryTimer = expiryTimer
                expiryTimer.restart()
            } else if (delayMillis == 0L) {
                mraidView.timeoutHandler?.onCountdownFinished()
            }

            val autoCloseMs = mraidView.autoCloseMillis
            // The auto-close countdown starts only for a positive autoCloseMillis, whatever
            // happened with the two timers above.
            if (autoCloseMs > 0) {
                val autoCloseTimer = CountdownTimer(
                    autoCloseMs,
                    com.melnoto.sdk.mraid.AutoCloseListener(mraidView),
                    10L
                )
                autoCloseTimer.restart()
            }
        }

        /**
         * Sends the placement type and the initial MRAID state, then fires the ready event for
         * a queued ready request.
         *
         * @param mraidView The MRAID view that is now ready.
         */
        private fun fireReadyState(mraidView: MraidBaseView) {
            // Unlike the ready path in onPageFinished, this always sends 'inline' for
            // non-interstitial views and does not set the state. It also fires the viewable-change
            // event after the ready event, then reports an exposure of 100.
            val placementScript = "mraid.setPlacementType('" +
                (if (mraidView.isInterstitial) "interstitial" else "inline") + "');"
            MraidUtils.evaluateJs(mraidView.mraidWebView, placementScript)
            MraidBaseView.updateSupportedFeatures(mraidView)
            MraidBaseView.updateScreenSize(mraidView)
            MraidBaseView.updateMaxSize(mraidView)
            mraidView.updateCurrentPosition()
            mraidView.updateViewability()
            mraidView.fireStateChangeEvent()
            mraidView.evaluateScript("mraid.fireReadyEvent();")
            if (mraidView.fireStateOnReady) {
                mraidView.fireViewableChangeEvent()
            }
            mraidView.fireExposureChange(100)
        }

        /**
         * Enables verbose MRAID logging in JavaScript after `mraid.js` has been injected.
         *
         * @param mraidView The MRAID view whose WebView should receive the logging script.
         */
        private fun enableDebugLogging(mraidView: MraidBaseView) {
            // Runs on the UI thread through the post in shouldInterceptRequest; evaluateJs does
            // nothing when the web view is null.
            MraidUtils.evaluateJs(mraidView.webView, "mraid.logLevel = mraid.LogLevelEnum.DEBUG;")
        }
    }
}
