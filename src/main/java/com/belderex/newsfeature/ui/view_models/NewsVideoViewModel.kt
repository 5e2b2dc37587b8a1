/*
 * Hosts a single video WebView and keeps it in sync with the native app. Collectors started in
 * init react to URLs, playback states and PiP requests from the overlay channel. A blank URL
 * destroys the WebView, and a new URL is loaded into it. Native events go to the page as JSON
 * through window.newsVideo.appResponse, and the page calls back through the "Android" interface to
 * update video properties, fullscreen, PiP and the paywall. getWebView creates the WebView and the
 * orientation listener; until then, events meant for the page are dropped because webView is null.
 */
package com.belderex.newsfeature.ui.view_models

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.Settings
import android.view.OrientationEventListener
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belderex.core.R
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.premium.PremiumManager
import com.belderex.core.premium.FentenoManager
import com.belderex.core.repositories.NetworkConnectivityManager
import com.belderex.newsfeature.ui.video.NativePIPHandler
import com.belderex.newsfeature.ui.video.NewsVideoWebViewInterface
import com.belderex.newsfeature.ui.video.WebVideoProperties
import com.cyreza.core.news.domain.usecase.MarkVideoAsWatchedUseCase
import com.cyreza.core.news.ui.VideoOverlayChannel
import com.cyreza.core.ui.util.toArgbInt
import com.cyreza.core.webview.view.CyreZaWebView

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

@HiltViewModel
class NewsVideoViewModel @Inject constructor(
    networkManager: NetworkConnectivityManager,
    val videoOverlayChannel: VideoOverlayChannel,
    val scope: CoroutineScope,
    val nativePIPHandler: NativePIPHandler,
    private val fentenoManager: FentenoManager,
    private val premiumManager: PremiumManager,
    val analytics: CyreZaAnalytics,
    private val markVideoAsWatchedUseCase: MarkVideoAsWatchedUseCase,
) : ViewModel() {

    /**
     * Buckets that the orientation listener maps raw sensor degrees into; the current bucket lives
     * in orientationState.
     */
    sealed class ScreenOrientation {
        object Portrait : ScreenOrientation()
        object PortraitReversed : ScreenOrientation()
        object Landscape : ScreenOrientation()
        object LandscapeReversed : ScreenOrientation()
    }

    val orientationState = MutableStateFlow<ScreenOrientation>(ScreenOrientation.Portrait)
    /**
     * Written only from coroutines on scope, so the value changes after enterFullscreen or
     * exitFullscreen has already returned.
     */
    private var fullscreenState = MutableStateFlow(false)
    private var inPipState = MutableStateFlow(false)
    private var webVideoPropertiesState = MutableStateFlow(WebVideoProperties())
    val pipRequests = MutableSharedFlow<Unit>()
    /**
     * Emits once for each accepted orientation change, before orientationState takes the new
     * value.
     */
    val orientationChanges = MutableSharedFlow<Unit>()

    val inPipFlow: StateFlow<Boolean> get() = inPipState.asStateFlow()
    val fullscreenFlow: StateFlow<Boolean> get() = fullscreenState.asStateFlow()

    val connectivityState = networkManager.connectivityState

    private var webView: WebView? = null
    private var orientationListener: OrientationEventListener? = null
    private var autoRotateEnabled: Boolean = false
    /**
     * Last non-blank URL received. It lets a repeated URL skip reloading, and lets a WebView
     * created later load it.
     */
    private var currentUrl: String = ""
    private var inAppPipSuppressed = false
    /**
     * Latched to true while native PiP is active. It is cleared after being reported on
     * foreground, or by the interface's onHide callback.
     */
    private var nativePipWasActive = false

    init {
        scope.launch {
            // A blank URL destroys the WebView on the main thread and drops the reference, so the
            // next getWebView builds a fresh one; currentUrl keeps its old value and that new
            // WebView loads it again.
            videoOverlayChannel.sharedVideoUrls.collect { url ->
                if (url.isBlank()) {
                    withContext(Dispatchers.Main) {
                        webView?.destroy()
                        webView = null
                    }
                } else {
                    // Only a different URL is loaded, so a repeated emission keeps the current
                    // playback. If no WebView exists yet, the URL is only stored and getWebView
                    // loads it later.
                    if (url != currentUrl) {
                        withContext(Dispatchers.Main) {
                            webView?.loadUrl(url)
                        }
                    }
                    currentUrl = url
                    // Every non-blank URL also leaves in-app PiP, which sends the leave event and
                    // re-enables the orientation listener.
                    exitInAppPIP()
                }
            }
        }

        scope.launch {
            videoOverlayChannel.playbackStates.collect {
                if (it) {
                    onPlayerPlay()
                } else {
                    onPlayerPause()
                }
            }
        }

        scope.launch {
            // Video analytics are suppressed only while a video is shown outside PiP. For example,
            // shown=true and inPip=false gives true, and entering PiP turns it back to false.
            combine(videoOverlayChannel.isVideoShownFlow, inPipState) { hasUrl, inPip ->
                analytics.suppressVideoEvents = hasUrl && !inPip
            }.collect()
        }

        scope.launch {
            videoOverlayChannel.pipRequests.collect {
                // Same steps as enterPIP(callJS = true) when the native PiP setting is on. When
                // the setting is off, the video is closed instead of opening settings.
                if (nativePIPHandler.isNativePIPSettingEnabled()) {
                    onEnterPictureInPicture()
                    scope.launch { inPipState.emit(true) }
                    orientationListener?.disable()
                } else {
                    videoOverlayChannel.closeVideo()
                }
            }
        }

        // Runs on viewModelScope rather than the injected scope and only ever sets the flag;
        // resetting happens in onAppToForeground and onHide.
        viewModelScope.launch {
            nativePIPHandler.isNativePIPActive.collect {
                if (it) nativePipWasActive = true
            }
        }
    }

    /**
     * Position, size and playing state, as reported by the page through the JS interface.
     */
    val videoProperties: StateFlow<WebVideoProperties> = webVideoPropertiesState.asStateFlow()

    private fun initializeOrientationListener(context: Context) {
        orientationListener = object : OrientationEventListener(context) {
            override fun onOrientationChanged(orientation: Int) {
                // Negative values mean the sensor cannot tell, for example when the device lies
                // flat. Degrees 65–115 map to LandscapeReversed, 245–295 to Landscape, and 0–25 or
                // 335–360 to Portrait. Gaps such as 40 or 200 keep the current bucket, so small
                // tilts near a boundary cause no switch.
                val newOrientation = if (orientation < 0) {
                    // Flat, unknown, ignore
                    return
                } else if (orientation <= 115 && orientation >= 65) {
                    ScreenOrientation.LandscapeReversed
                } else if (orientation <= 295 && orientation >= 245) {
                    ScreenOrientation.Landscape
                } else if (orientation in 0..25 || orientation in 335..360) {
                    ScreenOrientation.Portrait
                } else {
                    orientationState.value
                }

                // Re-read on every sensor callback, so a change to the system rotation setting
                // applies without rebuilding the listener.
                updateAutoRotateSetting(context)

                // A change is applied only when the bucket differs, auto-rotate is on and the
                // player is not in PiP. Portrait leaves fullscreen, and either landscape enters
                // it.
                if (newOrientation != orientationState.value && autoRotateEnabled && !inPipState.value) {
                    scope.launch { orientationChanges.emit(Unit) }
                    if (newOrientation == ScreenOrientation.Portrait) {
                        exitFullscreen()
                    } else if (newOrientation == ScreenOrientation.Landscape) {
                        enterFullscreen()
                    } else if (newOrientation == ScreenOrientation.LandscapeReversed) {
                        enterFullscreen()
                    }

                    viewModelScope.launch {
                        orientationState.emit(newOrientation)
                    }
                }
            }
        }.apply {
            enableOrientationListener(this)
        }
    }

    private fun updateAutoRotateSetting(context: Context) {
        // Tablets never auto-rotate. Phones follow ACCELEROMETER_ROTATION equal to 1, and any
        // failure reading the setting counts as disabled.
        autoRotateEnabled = if (context.resources.getBoolean(R.bool.is_tablet)) {
            false
        } else {
            // Respect current system settings
            try {
                Settings.System.getInt(
                    context.contentResolver,
                    Settings.System.ACCELEROMETER_ROTATION
                ) == 1
            } catch (e: Exception) {
                false
            }
        }
    }

    private fun enableOrientationListener(listener: OrientationEventListener) {
        // Devices without a usable sensor leave the listener disabled.
        if (listener.canDetectOrientation()) {
            listener.enable()
        }
    }

    private fun sendWebviewEvent(
        action: String? = null,
        hasPremium: Boolean? = null,
        hasPure: Boolean? = null,
        currentPlans: String? = null,
        fromNativePIP: Boolean? = null,
    ) {
        // Only non-null arguments become fields. For example, action "PLAYER_PLAY" alone yields
        // {"action":"PLAYER_PLAY"}. currentPlans must be JSON array text, or the JSONArray
        // constructor throws.
        val json = JSONObject()
        action?.let { json.put("action", it) }
        hasPremium?.let { json.put("has_premium", it) }
        hasPure?.let { json.put("has_pure", it) }
        currentPlans?.let { json.put("subscriptions", JSONArray(it)) }
        fromNativePIP?.let { json.put("from_native_pip", it) }

        // evaluateJavascript must run on the main thread; if no WebView exists, the event is
        // silently lost.
        scope.launch(Dispatchers.Main) {
            // The payload is passed as a quoted JS string literal
            webView?.evaluateJavascript("window.newsVideo.appResponse(${JSONObject.quote(json.toString())})", null)
        }
    }

    /**
     * Also called when the page asks for premium state through the hasPremium callback.
     */
    fun sendPremiumStatus() {
        sendWebviewEvent(
            action = "HAS_PREMIUM",
            hasPremium = premiumManager.isPremium,
            hasPure = premiumManager.isPureActive(),
            currentPlans = fentenoManager.getCurrentPlansJson()
        )
    }

    private fun sendLeavePipEvent() {
        sendWebviewEvent(action = "LEAVE_PICTURE_IN_PICTURE")
    }

    fun onEnterPictureInPicture() {
        sendWebviewEvent(action = "ENTER_PICTURE_IN_PICTURE")
    }

    fun onPlayerPause() {
        sendWebviewEvent(action = "PLAYER_PAUSE")
    }

    fun onPlayerPlay() {
        sendWebviewEvent(action = "PLAYER_PLAY")
    }

    fun onBackPressed() {
        // Back first leaves fullscreen; only outside fullscreen does it close the video and record
        // a page impression.
        if (fullscreenState.value) {
            exitFullscreen()
        } else {
            videoOverlayChannel.closeVideo()
            analytics.resendPageImpression("go_back")
        }
    }

    /**
     * callJS is false when the page itself started the change, so the page is not told about its
     * own action.
     */
    private fun enterFullscreen(callJS: Boolean = true) {
        if (callJS) {
            sendWebviewEvent(action = "PLAYER_ENTER_FULLSCREEN")
        }
        scope.launch { fullscreenState.emit(true) }
    }

    fun exitFullscreen(callJS: Boolean = true) {
        if (callJS) {
            sendWebviewEvent(action = "PLAYER_LEAVE_FULLSCREEN")
        }
        scope.launch { fullscreenState.emit(false) }
    }

    fun enterPIP(callJS: Boolean) {
        // With native PiP disabled in settings, the player leaves in-app PiP and the system PiP
        // settings are opened instead.
        if (nativePIPHandler.isNativePIPSettingEnabled()) {
            if (callJS) onEnterPictureInPicture()
            scope.launch { inPipState.emit(true) }
            orientationListener?.disable()
        } else {
            exitInAppPIP()
            nativePIPHandler.openPIPSettings()
        }
    }

    fun trackAdjustCpmLoaded() {
        analytics.trackRevenue("adjust_cpm_video_loaded")
    }

    fun openPipSettings() {
        nativePIPHandler.openPIPSettings()
    }

    fun exitInAppPIP(callJS: Boolean = true) {
        if (callJS) sendLeavePipEvent()
        scope.launch { inPipState.emit(false) }
        orientationListener?.let { enableOrientationListener(it) }
    }

    fun onAppToBackground() {
        sendWebviewEvent(action = "APP_TO_BACKGROUND")
    }

    fun onAppToForeground() {
        // Tells the page whether native PiP was active since the last foreground event, then
        // resets the flag.
        sendWebviewEvent(action = "APP_TO_FOREGROUND", fromNativePIP = nativePipWasActive)
        nativePipWasActive = false
    }

    fun setSuppressed(suppressed: Boolean) {
        inAppPipSuppressed = suppressed
    }

    fun getWebView(context: Context): WebView {
        // Reuse the existing WebView if one was already created
        webView?.let { return it }
        updateAutoRotateSetting(context)
        // Any previous listener is disabled before being replaced, so two listeners never drive
        // fullscreen at once.
        orientationListener?.disable()
        initializeOrientationListener(context)

        // Page callbacks that change fullscreen or PiP pass callJS = false, because the page
        // already knows about the change.
        val webView = CyreZaWebView(context).apply {
            setBackgroundColor(Color.Black.toArgbInt())
            addJavascriptInterface(
                NewsVideoWebViewInterface(
                    close = { videoOverlayChannel.closeVideo() },
                    onTogglePlay = { isPlaying ->
                        scope.launch {
                            webVideoPropertiesState.update {
                                it.copy(isPlaying = isPlaying)
                            }
                        }
                    },
                    onNewDimensions = { x, y, width, height ->
                        scope.launch {
                            webVideoPropertiesState.update {
                                it.copy(
                                    x = x,
                                    y = y,
                                    width = width,
                                    height = height
                                )
                            }
                        }

                    },
                    triggerPIP = { enterPIP(callJS = false) },
                    onToggleFullscreen = { isFullscreen ->
                        if (isFullscreen) enterFullscreen(callJS = false) else exitFullscreen(callJS = false)
                    },
                    onPaywallTriggered = { fentenoManager.showPaywall(nativePIPHandler.context, "video") },
                    hasPremium = { sendPremiumStatus() },
                    trackAnalytics = { eventType, bundle ->
                        analytics.sendEvent(bundle, eventType)
                    },
                    toggleAdBlock = { adsAllowed ->
                        videoOverlayChannel.blockAds(!adsAllowed)
                    },
                    onHide = { nativePipWasActive = false },
                    markVideoAsWatchedUseCase = markVideoAsWatchedUseCase
                ), "Android"
            )
            // Supplies the bitmap shown before a video frame is available.
            webChromeClient = object : WebChromeClient() {
                override fun getDefaultVideoPoster(): Bitmap? {
                    return BitmapFactory.decodeResource(resources, R.drawable.video_poster)
                }

                override fun onPermissionRequest(request: PermissionRequest) {
                    super.onPermissionRequest(request)
                }
            }

            webViewClient = object : WebViewClient() {
                // Runs after every finished page load, so each loaded page gets its own visibility
                // listener.
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // Report ON_HIDE to the app through the JS interface when the page becomes hidden
                    this@apply.evaluateJavascript(
                        """document.addEventListener("visibilitychange", () => {
  if (document.hidden) {
    Android.onReceiveData("{\"action\":\"ON_HIDE\"}");
  }
});"""
                    ) { }

                }
            }
        }

        // Loads a URL that arrived before this WebView existed, or the one kept after the last
        // WebView was destroyed.
        if (currentUrl.isNotBlank()) {
            webView.loadUrl(currentUrl)
        }

        // Cached so later calls return the same instance and the init collectors can reach it.
        this.webView = webView
        return webView
    }

}
