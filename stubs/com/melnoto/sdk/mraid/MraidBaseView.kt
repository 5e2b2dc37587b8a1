// Stand-in: part of the Gravite/Brightwave RTB SDK (com.melnoto.sdk) that the partial SDK tree lacks;
// no registry serves it. Plain: members the SDK files call, no MRAID bridge behind them.
package com.melnoto.sdk.mraid

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Point
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.iab.omid.library.addapptr.adsession.AdEvents
import com.iab.omid.library.addapptr.adsession.AdSession
import com.melnoto.sdk.mapping.CloseButton
import com.melnoto.sdk.timer.CountdownTimer
import com.melnoto.sdk.timer.TimerListener
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.net.URLDecoder

/** Load and error events of an MRAID view. */
interface MraidListener {
    fun onLoaded() {}
    fun onError() {}
}

/** Called when the view's countdown is over. */
fun interface MraidTimeoutHandler {
    fun onCountdownFinished()
}

/**
 * Base of the inline and interstitial MRAID views: a FrameLayout holding the creative's WebView.
 * state: 0 loading, 1 default, 2 inline shown, 4 hidden (as the SDK files use it).
 */
open class MraidBaseView(
    context: Context,
    val placementType: String?,
    val isInterstitial: Boolean,
    val supportedNativeFeatures: ArrayList<*>,
    errorListener: Any?,
    val listener: MraidListener?,
    val explicitPlacementType: Boolean,
) : FrameLayout(context) {
    val hostContext: Context = context
    val webView: WebView = WebView(context)
    val mraidWebView: WebView get() = webView

    var state: Int = 0
    var loaded: Boolean = false
    var expandedView: View? = null
    var laidOutForMraidView: Boolean = false
    var pendingReady: Boolean = false
    var readyQueued: Boolean = false
    var fireStateOnReady: Boolean = false
    var listenerNotified: Boolean = false

    var adSession: AdSession? = null
    var adEvents: AdEvents? = null
    var impressionReported: Boolean = false
    var impressionPending: Boolean = false

    var overlayView: View? = null
    var overlayAdded: Boolean = false
    var closeButton: View? = null
    var closeControl: CloseButton? = null

    var delayClose: Boolean = false
    var closeDelayMillis: Long = 0L
    var closeDelayTimer: CountdownTimer? = null
    var hasExpiry: Boolean = false
    var expiryMillis: Long = 0L
    var expiryTimer: CountdownTimer? = null
    var autoCloseMillis: Long = 0L
    var timeoutHandler: MraidTimeoutHandler? = null

    open fun onBackPressed() {
        state = 4
        visibility = View.GONE
    }

    open fun onWebViewLoaded(view: WebView) {
        loaded = true
    }

    fun addCloseButton(button: View) {
        if (button.parent == null) addView(button)
    }

    fun evaluateScript(script: String) = MraidUtils.evaluateJs(webView, script)
    fun updateCurrentPosition() {}
    fun updateDefaultPosition() {}
    fun updateOrientation() {}
    fun updateViewability() {}
    fun fireStateChangeEvent() {}
    fun fireViewableChangeEvent() {}
    fun fireExposureChange(percent: Int) {}

    /** Opens a link outside the app (store links and decoded creative links). */
    fun openUrl(url: String, external: Boolean) {
        runCatching {
            hostContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    fun openEncodedUrl(encodedUrl: String) = openUrl(URLDecoder.decode(encodedUrl, "UTF-8"), true)

    fun handleInternalUrl() {}

    companion object {
        /** The mraid.js bridge; the stand-in serves an empty script. */
        @JvmStatic fun mraidJsStream(view: MraidBaseView): InputStream = ByteArrayInputStream(ByteArray(0))
        @JvmStatic fun handleMraidCommand(view: MraidBaseView, url: String) {}
        @JvmStatic fun isStoreUrl(view: MraidBaseView, url: String): Boolean =
            url.startsWith("market://") || url.contains("play.google.com/store")
        @JvmStatic fun isInternalUrl(view: MraidBaseView, url: String): Boolean = url.startsWith("about:")
        @JvmStatic fun updateScreenSize(view: MraidBaseView) {}
        @JvmStatic fun updateSupportedFeatures(view: MraidBaseView) {}
        @JvmStatic fun updateMaxSize(view: MraidBaseView) {}
    }
}

/** Shows the close control when the close delay is over. */
class CloseTimerListener(private val view: MraidBaseView) : TimerListener {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        view.closeControl?.visibility = View.VISIBLE
    }
}

/** Reports the view's expiry. */
class ExpiryTimerListener(private val view: MraidBaseView) : TimerListener {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        view.timeoutHandler?.onCountdownFinished()
    }
}

/** Hides the view when auto-close time is over. */
class AutoCloseListener(private val view: MraidBaseView) : TimerListener {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        view.onBackPressed()
    }
}

/** dp to pixel conversion. */
object DpUtils {
    @JvmStatic fun toPx(dp: Float, context: Context?): Float =
        dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density
}

/** Process-wide values set by SdkInitializer. */
object ContextHolder {
    var displayMetricsHelper: DisplayMetricsHelper? = null
    var initialized: Boolean = false
}
