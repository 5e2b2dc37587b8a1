/*
 * Manages the loading, state and refresh rules of one content ad slot. A slot either runs a
 * waterfall of ad integrations (native banners or HTML ad tags in a WebView) or shows an odds
 * widget. Callers call loadContentAd or loadOdds while the state is Initial, observe loadingState
 * and heightState, and take adView or adContainer for display. clear resets the slot to Initial
 * and invalidates pending work through loadGeneration, so the same instance can load again.
 * WebView JavaScript bridges call back on their own thread, so their results are posted back to
 * Main.
 */
package com.belderex.ui.list_items.ads

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.belderex.core.AdjustService
import com.belderex.core.ExternalDeviceIdManager
import com.belderex.core.RemoteConfigService
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.util.Utils
import com.belderex.core.base.util.ui.clearViews
import com.belderex.core.models.AdIntegration
import com.belderex.core.models.Odds
import com.belderex.core.models.CyreZaContentAd
import com.belderex.core.models.toAdIntegrationDomainModel
import com.belderex.core.models.toUniversalDomainModel
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.repositories.ThemeRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyreza.ads.data.model.MelsaLixDebugInfo
import com.cyreza.ads.domain.formatDebugInfo
import com.cyreza.ads.domain.usecase.contentads.ShowContentAdUseCase
import com.cyreza.core.ui.theme.designsystem.CyreZaColors
import com.cyreza.core.ui.util.toHex
import com.cyreza.core.webview.view.CyreZaWebView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.json.JSONObject

class SingleAdState(
    private val adKey: String,
    private val consentManager: SourcePointConsentManager,
    private val remoteConfigService: RemoteConfigService,
    private val analytics: CyreZaAnalytics,
    private val adjustService: AdjustService,
    private val externalDeviceIdManager: ExternalDeviceIdManager,
    private val themeRepository: ThemeRepository,
    private val sharedPreferences: SharedPreferences,
    private val environmentProfilesRepository: EnvironmentProfilesRepository,
    private val coroutineScope: CoroutineScope,
    private val theme: String,
    private val screenName: String,
    private val competitionId: Int = -1,
    private val matchId: Int = -1,
    private val showContentAdUseCase: ShowContentAdUseCase
) {

    /**
     * Set only by loadContentAd; until then getDebugInfo returns empty strings and shouldRefresh
     * ignores the per-ad reload flags.
     */
    private var contentAd: CyreZaContentAd? = null

    private val _loadingState = MutableStateFlow<ContentAdLoadingState>(ContentAdLoadingState.Initial)
    val loadingState: StateFlow<ContentAdLoadingState> = _loadingState

    private val _heightState = MutableStateFlow(0)
    val heightState: StateFlow<Int> = _heightState

    /**
     * Last HTTP error reported by an ad tag WebView, kept for the debug output.
     */
    var errorResponse: WebResourceResponse? = null

    /**
     * Checked by loadContentAd both when it is called and again when canLoad turns true, so an ad
     * that scrolls off screen while waiting does not load.
     */
    private var visibilityState: ContentAdVisibilityState = ContentAdVisibilityState.OnScreen

    var adView: View? = null
    var adContainer: FrameLayout? = null

    /**
     * Filled from a successful banner load and shown in the debug output.
     */
    private var debugInfo: MelsaLixDebugInfo? = null
    /**
     * Only the most recent ad tag timeout is kept here, and clear cancels that one.
     */
    private var adTagTimeoutJob: Job? = null
    /**
     * Incremented by each loadContentAd start; an observer whose request number is no longer
     * current ignores canLoad.
     */
    private var canLoadRequest = 0
    /**
     * Incremented by clear; ad tag coroutines and fallbacks compare it with the value captured at
     * call time and do nothing once it has moved on.
     */
    private var loadGeneration = 0
    var adTag: String = ""
    var adIntegrationType = ""
    var placementId = ""
    var adState = ""

    /**
     * Types tried by the current waterfall, in order, for the "Loading progress" debug line.
     */
    private val adTypes = arrayListOf<String>()
    val startTime = System.currentTimeMillis()

    /**
     * Zero until the first load, so the first shouldRefresh check compares against a very large
     * elapsed time.
     */
    private var lastRefreshTime: Long = 0L

    /**
     * Nonzero only after an odds widget reports a positive height, which sets it to 30.
     */
    private var refreshIntervalSeconds = 0

    /**
     * Maps the current state to the debug text; states without an entry, such as Shimmer, show " -
     * ".
     */
    private fun loadingStateLabel(): String =
        when (loadingState.value) {
            ContentAdLoadingState.AdTag -> "Ad tag is loaded"
            ContentAdLoadingState.Banner -> "Banner is loaded"
            ContentAdLoadingState.Initial -> "Initial"
            ContentAdLoadingState.Loading -> "Loading ..."
            ContentAdLoadingState.NoAd -> "No ad"
            else -> " - "
        }

    /**
     * Tries adIntegrations from currentIndex onward, one at a time, until one loads or the list
     * runs out. Each failure calls this again with the next index, so a list of three failing
     * integrations ends with NoAd after three attempts. The type is recorded in adTypes before the
     * attempt, so the debug path also lists failed integrations.
     */
    private fun loadAdIntegrations(
        context: Context,
        contentAd: CyreZaContentAd,
        adIntegrations: List<AdIntegration>,
        currentIndex: Int
    ) {
        // An empty list or an exhausted waterfall ends here with NoAd.
        if (currentIndex >= adIntegrations.size) {
            coroutineScope.launch { _loadingState.emit(ContentAdLoadingState.NoAd) }
            return
        } else {
            coroutineScope.launch { _loadingState.emit(ContentAdLoadingState.Loading) }
        }
        val adIntegration = adIntegrations[currentIndex]
        adTypes.add(adIntegration.type)
        when (adIntegration.type) {
            "aatkit_banner" -> {
                coroutineScope.launch {
                    // A banner entry without an Android placement id is skipped rather than
                    // treated as a failure of the whole slot.
                    val placementId = adIntegration.placementIds?.android
                    if (placementId != null) {
                        // On success the view and its debug data are stored and the state becomes
                        // Banner. On failure the next integration is tried.
                        showContentAdUseCase.showBanner(
                            context,
                            onAdLoaded = { view, debugInfo ->
                                adView = view
                                this@SingleAdState.placementId = placementId
                                adIntegrationType = adIntegration.type
                                this@SingleAdState.debugInfo = debugInfo
                                coroutineScope.launch { _loadingState.emit(ContentAdLoadingState.Banner) }
                                markRefreshTime()
                            },
                            onAdFailedToLoad = {
                                val newIndex = currentIndex + 1
                                loadAdIntegrations(
                                    context,
                                    contentAd,
                                    adIntegrations,
                                    newIndex
                                )
                            },
                            contentAd = contentAd.toUniversalDomainModel(),
                            adIntegration = adIntegration.toAdIntegrationDomainModel()
                        )
                    } else {
                        val newIndex = currentIndex + 1
                        loadAdIntegrations(
                            context,
                            contentAd,
                            adIntegrations,
                            newIndex
                        )
                    }
                }
            }

            "ad_tag" -> {
                // An ad tag without a script is skipped to the next integration.
                val adTagString = adIntegration.adTag?.script
                if (adTagString != null) {
                    // When a job is returned, the rest of the waterfall is driven only by its
                    // fallback, which moves to the next index on no fill, on an HTTP error or on
                    // timeout.
                    val job = loadAdTag(context, adTagString, contentAd, adIntegration) {
                        continueLoadingAdIntegrations(context, contentAd, adIntegrations, currentIndex)
                    }
                    if (job != null) return
                }
                val newIndex = currentIndex + 1
                loadAdIntegrations(context, contentAd, adIntegrations, newIndex)
            }

            else -> {
                val newIndex = currentIndex + 1
                loadAdIntegrations(context, contentAd, adIntegrations, newIndex)
            }
        }
    }

    /**
     * Advances the waterfall by one index.
     */
    private fun continueLoadingAdIntegrations(
        context: Context,
        contentAd: CyreZaContentAd,
        adIntegrations: List<AdIntegration>,
        currentIndex: Int
    ) {
        val newIndex = currentIndex + 1
        loadAdIntegrations(context, contentAd, adIntegrations, newIndex)
    }

    /**
     * The generation default is evaluated when the call is made, so a clear between the call and
     * the start of the coroutine stops the load before any view is built.
     */
    private fun loadAdTag(context: Context, adTagString: String, contentAd: CyreZaContentAd, adIntegration: AdIntegration, onError: () -> Unit, generation: Int = loadGeneration): Job? =
        coroutineScope.launch(Dispatchers.Main) {
            // A fallback of a load that clear has ended does nothing.
            if (generation != loadGeneration) return@launch
            // Guards each path to the next integration, so a NO_FILL, HTTP error or timeout that
            // arrives after clear is ignored.
            val fallback = { if (generation == loadGeneration) onError() }
            val container = FrameLayout(context)
            val adTagView = CyreZaWebView(context)
            container.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            adTagView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            container.addView(adTagView)
            adTagView.isVerticalScrollBarEnabled = false
            adTagView.isHorizontalScrollBarEnabled = false
            // The template comes from buildAdTagHtml and the integration's script. A
            // #PLACEMENT_ID# placeholder is filled only when an Android placement id exists.
            var html = buildAdTagHtml(
                replaceScript = adTagString,
                screenName = screenName,
                competitionId = competitionId,
                matchId = matchId,
                theme = theme,
                consentManager = consentManager,
                adjustService = adjustService,
                externalDeviceIdManager = externalDeviceIdManager,
                themeRepository = themeRepository,
                sharedPreferences = sharedPreferences,
                environmentProfilesRepository = environmentProfilesRepository,
            )
            adIntegration.placementIds?.android?.let {
                html = html.replace("#PLACEMENT_ID#", it)
            }
            // hasReceivedCallback records that the tag answered, whether by FILL, NO_FILL or an
            // HTTP error. isAdFinished records that the timeout has fired, after which late FILL
            // and NO_FILL messages are ignored.
            var hasReceivedCallback = false
            var isAdFinished = false
            val adTagInterface = AdTagInterface(
                adIntegration.id,
                {
                    // A NO_FILL before the timeout advances the waterfall right away. Setting
                    // hasReceivedCallback first stops the timeout from advancing it a second time;
                    // both run on Main, as the timeout does, since the bridge calls from another thread.
                    coroutineScope.launch(Dispatchers.Main) {
                        if (!isAdFinished) {
                            hasReceivedCallback = true
                            fallback()
                        }
                    }
                },
                {
                    // FILL only marks the answer, so the timeout does not replace an ad that
                    // filled. It runs directly on the bridge thread.
                    if (!isAdFinished) {
                        hasReceivedCallback = true
                    }
                },
                {
                    // SET_HEIGHT messages from the page become the slot height for the UI.
                    coroutineScope.launch { _heightState.emit(it) }
                }
            )
            // A per-integration maxWait takes precedence; otherwise remote config supplies it,
            // with 10,000 ms when unset.
            val maxWait = adIntegration.maxWait
                ?: remoteConfigService.getLong("content_ad_ad_tag_max_wait_for_ms", 10_000)
            // If neither FILL nor NO_FILL arrives within maxWait, for example 10,000 ms, the
            // waterfall moves on.
            adTagTimeoutJob = coroutineScope.launch(Dispatchers.Main) {
                delay(maxWait)
                isAdFinished = true
                if (!hasReceivedCallback) {
                    fallback()
                }
            }
            var httpErrorReceived = false
            adTagView.addJavascriptInterface(adTagInterface, "Android")
            // Without a configured base URL the page loads as about:blank.
            adTagView.loadDataWithBaseURL(adIntegration.baseUrl ?: "about:blank", html, "text/html", "UTF-8", null)
            // Any previous container is emptied before the new one replaces it.
            adContainer?.let { clearViews(it) }
            adContainer = container
            adTag = html
            placementId = adIntegration.placementIds?.android ?: ""
            adIntegrationType = adIntegration.type
            adState = "EMPTY"
            // The state becomes AdTag as soon as the page starts loading, before the tag reports a
            // fill. The impression event below is also sent at this point.
            coroutineScope.launch { _loadingState.emit(ContentAdLoadingState.AdTag) }
            markRefreshTime()

            showContentAdUseCase.show(
                contentAd = contentAd.toUniversalDomainModel(),
                adIntegration = adIntegration.toAdIntegrationDomainModel(),
                eventType = "impression"
            )

            adTagView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // A page that finished after an HTTP error counts as an answer and advances
                    // the waterfall, unless the timeout has already fired.
                    if (httpErrorReceived && !isAdFinished) {
                        hasReceivedCallback = true
                        fallback()
                    } else {
                        super.onPageFinished(view, url)
                    }
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    httpErrorReceived = true
                    this@SingleAdState.errorResponse = errorResponse
                    super.onReceivedHttpError(view, request, errorResponse)
                }

                // Every navigation inside the ad is handed to an external activity, and returning
                // true keeps the WebView on the ad. If no activity can open the URL, the exception
                // is recorded in Crashlytics.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, request.url)
                        view.context.startActivity(intent)
                    } catch (exc: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(exc)
                    }
                    return true
                }
            }
        }

    private fun markRefreshTime() {
        lastRefreshTime = System.currentTimeMillis()
    }

    /**
     * Starts the waterfall only from Initial while on screen. The state changes to Shimmer at
     * once, but loading waits until canLoad emits true. The observer removes itself on the first
     * true, then starts only if the state is still Shimmer and no newer request has been made. An
     * ad that went off screen meanwhile falls back to Initial, so it can be loaded again later.
     */
    fun loadContentAd(
        contentAd: CyreZaContentAd,
        adKey: String,
        context: Context,
        canLoad: MutableLiveData<Boolean>,
    ) {
        if (this.loadingState.value == ContentAdLoadingState.Initial && visibilityState == ContentAdVisibilityState.OnScreen) {
            this.contentAd = contentAd
            _loadingState.value = ContentAdLoadingState.Shimmer
            val request = ++canLoadRequest
            canLoad.observeForever(object : Observer<Boolean> {
                override fun onChanged(t: Boolean) {
                    if (t) {
                        canLoad.removeObserver(this)
                        if (loadingState.value == ContentAdLoadingState.Shimmer && request == canLoadRequest) {
                            if (visibilityState != ContentAdVisibilityState.OnScreen) {
                                coroutineScope.launch { _loadingState.emit(ContentAdLoadingState.Initial) }
                            } else {
                                adTypes.clear()
                                val adIntegrations = contentAd.adIntegrations ?: emptyList()
                                loadAdIntegrations(
                                    context,
                                    contentAd,
                                    adIntegrations,
                                    currentIndex = 0
                                )
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Default odds height in pixels or units of the page value; replaced by the first positive
     * value passed to resize.
     */
    var height = 120

    /**
     * Shows the odds widget in a transparent WebView. Only runs from Initial. odds.adTag must be
     * non-null, or the !! throws. Both hyphen and underscore spellings of the color placeholders
     * are replaced.
     */
    fun loadOdds(odds: Odds, context: Context, colors: CyreZaColors) {
        if (loadingState.value == ContentAdLoadingState.Initial) {
            _loadingState.value = ContentAdLoadingState.Loading
            val container = FrameLayout(context)
            val adTagView = CyreZaWebView(context)
            container.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            adTagView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            container.addView(adTagView)
            adTagView.setBackgroundColor(Color.TRANSPARENT)
            adTagView.isVerticalScrollBarEnabled = false
            adTagView.isHorizontalScrollBarEnabled = false
            // Exposes this object to the page as MyApp, so the injected script can call resize.
            adTagView.addJavascriptInterface(this, "MyApp")
            val html = odds.adTag!!.replace("#DARKMODE#", theme)
                .replace("#AD_KEY#", odds.adKey ?: "")
                .replace("#TCSTRING#", consentManager.tcString())
                .replace("#BACKGROUND-COLOR#", colors.backgroundColor().toHex())
                .replace("#BACKGROUND_COLOR#", colors.backgroundColor().toHex())
                .replace("#BACKGROUND-COLOR-CARD#", colors.cardBackgroundColor().toHex())
                .replace("#BACKGROUND_COLOR_CARD#", colors.cardBackgroundColor().toHex())
            // On tablet layouts no page is loaded; resize with an empty string fails the number
            // check and ends in NoAd.
            if (Utils.isTabletLayout(context)) {
                resize("")
            } else {
                adTagView.loadDataWithBaseURL("about:blank", html, "text/html", "UTF-8", null)
            }
            adTagView.webViewClient = object : WebViewClient() {
                // Once the page has loaded, the debug fields are set and a listener is injected.
                // When the page fires oddsServeLoad, it reports window.oddsServeHeight through
                // MyApp.resize.
                override fun onPageFinished(view: WebView?, url: String?) {
                    adContainer = container
                    adTag = html
                    placementId = "odds"
                    adIntegrationType = "odds"
                    adState = "EMPTY"
                    adTagView.loadUrl(buildOddsScript("MyApp.resize(window.oddsServeHeight);"))
                    super.onPageFinished(view, url)
                }

                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // Each link click is tracked before the link is opened outside the WebView.
                    analytics.trackEvent("click", "odd")
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, request.url)
                        view.context.startActivity(intent)
                    } catch (exc: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(exc)
                    }
                    return true
                }
            }
        }
    }

    /**
     * Read-only view of the on-screen flag set by markOnScreen and markOffScreen.
     */
    val visibility get() = visibilityState

    @JavascriptInterface
    fun resize(heightString: String) {
        Handler(Looper.getMainLooper()).post { applyResize(heightString) }
    }

    /**
     * A positive number such as "180.5" sets height to 180, switches to AdTag, resets the refresh
     * clock, sends the view and impression events and enables a 30-second refresh. "0", a negative
     * value or non-numeric text such as "" gives NoAd.
     */
    private fun applyResize(s: String) {
        if (isNumeric(s)) {
            val n = s.toFloat()

            if (n > 0) {
                height = n.toInt()
                coroutineScope.launch { _loadingState.emit(ContentAdLoadingState.AdTag) }
                markRefreshTime()
                analytics.trackAdjustEvent("adjust_cpm_ad_odd_viewed")
                analytics.trackEvent("impression", "odd")
                refreshIntervalSeconds = 30
            }else {
                coroutineScope.launch { _loadingState.emit(ContentAdLoadingState.NoAd) }
            }
        }else {
            coroutineScope.launch { _loadingState.emit(ContentAdLoadingState.NoAd) }
        }
    }

    /**
     * Returns the same report twice: as HTML, and as plain text with <br/> turned into line breaks
     * and bold tags removed. For adTypes aatkit_banner then ad_tag, the progress line reads
     * "→aatkit_banner→ad_tag". Optional lines such as the ad tag, the error and the banner debug
     * data are omitted when empty.
     */
    fun getDebugInfo(context: Context, sourcePointConsentManager: SourcePointConsentManager): Pair<String, String> {
        val contentAd = this.contentAd
        if (contentAd == null) {
            return Pair("", "")
        }
        val stringBuilder = StringBuilder()
        val adSize = "${contentAd.width} x ${contentAd.height}"
        stringBuilder
            .append(formatDebugInfo(context, sourcePointConsentManager, adjustService))
            .append("<b>Current screen:</b> ${analytics.currentScreenName()}<br/>")
            .append("<b>Content Ad size:</b> $adSize<br/>")
            .append("<b>Content Ad state:</b> ${loadingStateLabel()}<br/>")
            .append("<b>Loading progress:</b> \u2192${adTypes.joinToString("\u2192")}<br/>")
            .append("<b>Placement ID:</b> $placementId<br/>")
            .append("<b>Ad Integration type:</b> $adIntegrationType<br/>")
            .append(if (adTag.isNotBlank()) "<b>Ad tag:</b> $adTag<br/>" else "")
            .append(errorResponse?.let { "<b>Error:</b> $errorResponse<br/>" } ?: "")
            .append(debugInfo?.responseInfo?.let { "<b>Content Ad Response Info:</b> $it<br/>" } ?: "")
            .append(debugInfo?.melsaLixAdDebugInfo?.let { "<b>Debug Info:</b> $it<br/>" } ?: "")
            .append(debugInfo?.adUnitId?.let { "<b>AdUnitId:</b> $it<br/>" } ?: "")

        val htmlResult = stringBuilder.toString()
        val plainTextResult =
            htmlResult.replace("<br/>", "\n").replace("<b>", "").replace("</b>", "")
        return Pair(htmlResult, plainTextResult)
    }

    /**
     * Uses String.toFloat, which throws on text that is not a float, so any exception means
     * non-numeric.
     */
    private fun isNumeric(str: String): Boolean {
        return try {
            str.toFloat()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * AutoRefresh uses the ad's minKeepAliveSeconds when reloadOnAutoRefresh is set. For example,
     * 60 seconds allows a refresh once more than 60,000 ms have passed since the last load.
     * Otherwise it uses the odds interval, and with neither it returns false. ManualRefresh is
     * allowed by the ad flag or by an active odds interval. Compose never refreshes.
     */
    fun shouldRefresh(refreshType: RefreshType): Boolean {
        when (refreshType) {
            RefreshType.AutoRefresh -> {
                return if (contentAd?.reloadOnAutoRefresh == true) {
                    contentAd?.minKeepAliveSeconds != null &&
                        contentAd?.minKeepAliveSeconds!!*1000L < (System.currentTimeMillis() - lastRefreshTime)
                } else if (refreshIntervalSeconds != 0) {
                    refreshIntervalSeconds * 1000L < (System.currentTimeMillis() - lastRefreshTime)
                } else {
                    false
                }
            }
            RefreshType.ManualRefresh -> {
                return if (contentAd?.reloadOnManualRefresh == true) {
                    true
                } else refreshIntervalSeconds != 0
            }
            RefreshType.Compose -> return false
        }
    }

    /**
     * Cancelling the timeout and bumping the generation come first, so no pending fallback or ad
     * tag coroutine from the old load can act after the reset. The WebView, when it is the first
     * child of the container, is destroyed before the container is emptied. Setting Initial lets
     * loadContentAd or loadOdds run again.
     */
    fun clear() {
        adTagTimeoutJob?.cancel()
        loadGeneration++
        (adContainer?.getChildAt(0) as? WebView)?.destroy()
        adContainer?.let { clearViews(it) }
        adContainer = null
        _loadingState.value = ContentAdLoadingState.Initial
        Log.d("CONTENT_AD", "clearing content ad($adKey)")
    }

    /**
     * Makes loadContentAd ignore new calls and drop a pending load when canLoad turns true.
     */
    fun markOffScreen() {
        visibilityState = ContentAdVisibilityState.OffScreen
    }

    fun markOnScreen() {
        visibilityState = ContentAdVisibilityState.OnScreen
    }

    /**
     * Receives JSON messages from ad tag pages, for example {"action":"SET_HEIGHT","height":250},
     * which calls onNewHeight(250). Actions other than NO_FILL, FILL and SET_HEIGHT are ignored.
     */
    class AdTagInterface(
        private val adId: Int,
        private val onNoFill: () -> Unit,
        private val onFill: () -> Unit,
        private val onNewHeight: (Int) -> Unit
    ) {
        /**
         * Runs on the WebView bridge thread. Malformed JSON or a missing action or height is
         * recorded in Crashlytics instead of being thrown back to the page.
         */
        @JavascriptInterface fun onReceiveData(json: String) {
            Log.d("CONTENT_AD", "$adId => $json")
            try {
                val event = JSONObject(json)
                when (event.getString("action")) {
                    "NO_FILL" -> {
                        onNoFill()
                    }
                    "FILL" -> {
                        onFill()
                    }
                    "SET_HEIGHT" -> {
                        onNewHeight(event.getInt("height"))
                    }
                }
            } catch (exc: Exception) {
                FirebaseCrashlytics.getInstance().recordException(exc)
            }
        }
    }

    companion object {

        /**
         * Wraps script in a javascript: URL that registers it as a listener for the page's
         * oddsServeLoad event, rather than running it immediately.
         */
        private fun buildOddsScript(script: String): String {
            return "javascript:(function(){" +
                    "window.addEventListener(\"oddsServeLoad\", " +
                    "function(e) {" +
                    script +
                    "    }, false);})()"
        }
    }
}
