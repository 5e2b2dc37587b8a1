/*
 * Manages a WebView that plays a live match animation. load fills the placeholders of a URL
 * template with locale, ad, device and consent values, then decides on autoplay and starts the
 * view at once only when autoplaying; resume starts it on demand. Starting builds a fresh
 * FrameLayout holding a configured WebView, sets fullscreenState to true and arms an orientation
 * listener that maps device tilt to dimensState. Availability, start and every layout change are
 * reported to analytics with the autoplay or tap_to_play mode. The view model holds the container,
 * and onCleared tears it down.
 */
package com.belderex.matchdetails.view_models

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.util.Log
import android.view.OrientationEventListener
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import b6.ConsentManager
import com.belderex.core.AdjustService
import com.belderex.core.R
import com.belderex.core.RemoteConfigService
import com.belderex.core.models.Match
import kotlinx.coroutines.flow.MutableStateFlow
import l5.AdsConfig
import o5.Analytics
import o6.AnimationBridge
import p5.BaseViewModel
import u5.AppUtils
import java.util.Locale

class LiveAnimationViewModel(
    private val sharedPreferences: SharedPreferences,
    private val adjustService: AdjustService,
    private val remoteConfigService: RemoteConfigService,
    private val analytics: Analytics,
    private val consentManager: ConsentManager
) : BaseViewModel() {

    /**
     * Remote switch read once at construction. When it is false, autoplay stays off whatever the
     * network.
     */
    private val autoplayEnabled =
        remoteConfigService.getBoolean("live_animation_autoplay", false)
    /**
     * Set in load for each new URL: true only when the remote switch is on and an unmetered Wi-Fi
     * network is present.
     */
    private var autoplay = false
    /**
     * Last URL built by load. The same URL with a live container skips the rebuild.
     */
    private var currentUrl = ""
    private val _fullscreenState = MutableStateFlow(false)
    val fullscreenState: MutableStateFlow<Boolean>
        get() = _fullscreenState

    private val _dimensState = MutableStateFlow<Dimens>(Dimens.Portrait)
    val dimensState: MutableStateFlow<Dimens>
        get() = _dimensState

    private var match: Match? = null

    /**
     * Created from the context passed to startWebView and handed out through getContainer.
     * onCleared sets it back to null.
     */
    @SuppressLint("StaticFieldLeak")
    private var container: FrameLayout? = null

    fun getContainer() = container

    /**
     * Copy of the system auto-rotate setting, read on each load. Together with the resource flag,
     * it controls whether the orientation listener is enabled.
     */
    private var autoRotateEnabled = false

    /**
     * True when some network has Wi-Fi transport, internet capability and is unmetered. All three
     * must hold for the same network, and null capabilities count as false.
     */
    private fun isOnWifi(context: Context): Boolean {
        var result = false
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        result = cm.run {
            cm.allNetworks.find {
                val capabilities = cm.getNetworkCapabilities(it)
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false &&
                    capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        ?: false &&
                    capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                        ?: false
            }
        } != null
        return result
    }

    private fun startWebView(context: Context) {
        // The previous WebView is destroyed before the container is replaced, so repeated starts
        // do not leave old pages running.
        destroyWebView()
        container = FrameLayout(context)
        container?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val view = WebView(context)
        view.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        val settings = view.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true

        view.isVerticalScrollBarEnabled = false
        view.isHorizontalScrollBarEnabled = false

        view.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.d("LIVE_ANIMATION", "finished loading")
            }

            // Every navigation the page starts is handed to an external app through ACTION_VIEW.
            // Returning true keeps the WebView on the animation page, and when no app can handle
            // the link it is only logged.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean {
                val url = request.url
                val intent = Intent(Intent.ACTION_VIEW, url)
                try {
                    view.context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.d("LIVE_ANIMATION", "no app for link")
                }
                return true
            }
        }

        view.webChromeClient = object : WebChromeClient() {
            // Supplies a bundled poster image for video elements in the page.
            override fun getDefaultVideoPoster(): Bitmap? {
                return BitmapFactory.decodeResource(
                    view.resources,
                    R.drawable.default_video_poster
                )
            }
        }

        // The bridge is exposed to page scripts under the name Android, which needs the JavaScript
        // setting enabled above.
        view.addJavascriptInterface(
            AnimationBridge(remoteConfigService, analytics, adjustService),
            "Android"
        )
        view.loadUrl(currentUrl)
        container?.addView(view)

        setupOrientationListener(context)
        // Each start sets fullscreen to true; nothing in this class sets it back to false.
        _fullscreenState.value = true

        val mode = if (autoplay) {
            "autoplay"
        } else {
            "tap_to_play"
        }
        val matchId = match?.matchId
        var minute: String? = null
        // The minute is reported only for running matches. The id and score are null when no match
        // was passed.
        if (match?.isRunning == true) {
            minute = match?.formatMinute()
        }
        val score = match?.let { "${it.homeTeamGoals}:${it.awayTeamGoals}" }

        analytics.trackMatchEvent(
            "started",
            mode,
            matchId = matchId,
            minute = minute,
            score = score
        )
    }

    /**
     * Last tilt bucket the listener saw. Events fire only when the bucket changes.
     */
    private var orientation = Orientation.Portrait

    private var orientationListener: OrientationEventListener? = null

    private fun setupOrientationListener(context: Context) {
        val listener = object : OrientationEventListener(context) {
            // A negative value means the device is lying flat. Examples: 90 gives LandscapeRight
            // and Dimens.LandscapeReverse; 270 gives LandscapeLeft and Dimens.Landscape. The
            // values 135 and 225 fall into the earlier range, because the first matching branch
            // wins.
            override fun onOrientationChanged(deg: Int) {
                if (deg < 0) return
                var newOrientation = Orientation.Portrait
                if (deg in 45..135) {
                    newOrientation = Orientation.LandscapeRight
                } else if (deg in 135..225) {
                    newOrientation = Orientation.LandscapeReverse
                } else if (deg in 225..315) {
                    newOrientation = Orientation.LandscapeLeft
                }
                if (newOrientation != orientation) {
                    if (newOrientation == Orientation.Portrait) {
                        setPortrait(true)
                    } else if (newOrientation == Orientation.LandscapeLeft) {
                        setDimens(Dimens.Landscape, true)
                    } else if (newOrientation == Orientation.LandscapeRight) {
                        setDimens(Dimens.LandscapeReverse, true)
                    }
                    orientation = newOrientation
                }
            }
        }

        // The old listener is disabled before it is replaced, so only one stays active. The new
        // one is enabled only if the device can sense orientation and both system auto-rotate and
        // the resource flag allow it.
        orientationListener?.disable()
        orientationListener = listener
        if (listener.canDetectOrientation()) {
            if (autoRotateEnabled && context.resources.getBoolean(R.bool.auto_rotate_enabled)) {
                listener.enable()
            }
        }
    }

    private fun destroyWebView() {
        // The WebView is taken before the views are removed, so it can still be destroyed after it
        // is detached.
        val old = container?.getChildAt(0) as? WebView
        container?.removeAllViews()
        old?.destroy()
    }

    /**
     * Releases the page, the container and the listener before the view model goes away.
     */
    override fun onCleared() {
        destroyWebView()
        container = null
        orientationListener?.disable()
        super.onCleared()
    }

    /**
     * The listener passes autoRotate as true. The flag only selects between the rotate_landscape
     * and click_landscape actions in the event.
     */
    fun setDimens(dimens: Dimens = Dimens.Landscape, autoRotate: Boolean) {
        _dimensState.value = dimens
        val mode = if (autoplay) {
            "autoplay"
        } else {
            "tap_to_play"
        }

        val action = if (autoRotate) {
            "rotate_landscape"
        } else {
            "click_landscape"
        }
        analytics.trackMatchEvent("interaction", mode, action, match?.matchId)
    }

    /**
     * Same flow as setDimens, but it always sets Portrait and reports the portrait actions.
     */
    fun setPortrait(autoRotate: Boolean) {
        _dimensState.value = Dimens.Portrait
        val mode = if (autoplay) {
            "autoplay"
        } else {
            "tap_to_play"
        }

        val action = if (autoRotate) {
            "rotate_portrait"
        } else {
            "click_portrait"
        }
        analytics.trackMatchEvent("interaction", mode, action, match?.matchId)
    }

    fun load(context: Context, url: String, match: Match?) {
        this.match = match
        // When GDPR does not apply, the two consent placeholders are left in the URL as they are.
        val isGdpr = consentManager.isGdprApplicable()
        // Fill in the placeholders of the widget URL template
        val language = context.resources.getString(R.string.opta_widget_language)
        // Placeholders are replaced one after another in a fixed chain. Each replace changes every
        // occurrence of its token.
        val replacedLanguage = url.replace("##LANGUAGE##", language)
        val showAds = replacedLanguage.replace("##SHOW_ADS##", AdsConfig.showAds().toString())

        val region = AppUtils.regionFor(Locale.getDefault())
        val replacedRegion =
            showAds.replace(
                "##REGION##",
                region
            ).replace("##PRODUCTION##", AppUtils.isProduction(sharedPreferences).toString())
                .replace("##IDFA##", adjustService.getIdfa())
                .replace("##DEVICE_TYPE##", "1")
                .replace("##BUNDLE_ID##", "com.example.app")
                .replace("##APP##", "ta").replace("##GDPR##", if (isGdpr) "1" else "0")

        val finalUrl = if (isGdpr) {
            replacedRegion
                .replace("##GDPR_CONSENT##", consentManager.getConsentString())
                .replace("##GDPR_VENDOR_CONSENT##", consentManager.getVendorConsentString())
        } else {
            replacedRegion
        }

        // Reading the system setting can throw, and any failure counts as auto-rotate being off.
        autoRotateEnabled = try {
            Settings.System.getInt(
                context.contentResolver,
                Settings.System.ACCELEROMETER_ROTATION
            ) == 1
        } catch (e: Exception) {
            false
        }
        // Rebuilds only for a changed URL or after the container was released; otherwise the
        // running page and the earlier autoplay decision are kept. Without autoplay, only
        // available is logged and the page waits for resume.
        if (finalUrl != currentUrl || container == null) {
            currentUrl = finalUrl
            autoplay = if (autoplayEnabled) {
                isOnWifi(context)
            } else {
                false
            }
            var mode = if (autoplay) {
                "autoplay"
            } else {
                "tap_to_play"
            }
            analytics.trackMatchEvent("available", mode, matchId = match?.matchId)
            if (autoplay) {
                startWebView(context)
            }
        }
    }

    fun resume(context: Context) {
        // Starts a fresh page whatever load decided, then enables the listener if system
        // auto-rotate and the resource flag both allow it.
        startWebView(context)
        if (autoRotateEnabled && context.resources.getBoolean(R.bool.auto_rotate_enabled)) {
            orientationListener?.enable()
        }
    }

}
