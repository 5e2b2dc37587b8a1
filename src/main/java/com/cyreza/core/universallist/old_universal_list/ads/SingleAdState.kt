/*
 * Loads one content ad by trying its ordered list of ad integrations until one fills, and exposes
 * the load state, the reported height and the visibility through StateFlows and properties.
 * loadContentAd moves the state from Initial to Shimmer and waits for a LiveData gate to turn
 * true. Then loadAdIntegrations tries each integration by index: ad tags render in a WebView with
 * a JavaScript bridge and a timeout, banners go through ShowContentAdUseCase, and a failure moves
 * on to the next index until NoAd. clearAd returns the state to Initial and bumps a generation
 * counter, so callbacks of the cleared load do nothing. shouldRefresh decides on reloads from the
 * ad's settings and the time of the last load.
 */
package com.cyreza.core.universallist.old_universal_list.ads

import com.belderex.ui.list_items.ads.RefreshType
import com.belderex.ui.list_items.ads.ContentAdVisibilityState
import com.belderex.ui.list_items.ads.ContentAdLoadingState
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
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
import com.belderex.core.base.util.ui.removeFromParent
import com.belderex.core.models.AdIntegration
import com.belderex.core.models.CyreZaContentAd
import com.belderex.core.models.toAdIntegrationDomainModel
import com.belderex.core.models.toUniversalDomainModel
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.repositories.ThemeRepository
import com.belderex.ui.list_items.ads.fillTemplatePlaceholders
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyreza.ads.data.model.MelsaLixDebugInfo
import com.cyreza.ads.domain.buildCommonDebugInfo
import com.cyreza.ads.domain.usecase.contentads.ShowContentAdUseCase
import com.cyreza.core.webview.view.CyreZaWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

/**
 * One instance tracks one ad slot across repeated loads; the constructor values stay fixed and
 * feed the template filling in loadAdTag and the debug text.
 */
@Deprecated("")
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
    private val scope: CoroutineScope,
    private val theme: String,
    private val screenName: String,
    private val competitionId: Int,
    private val matchId: Int,
    private val showContentAdUseCase: ShowContentAdUseCase
) {
    /** Current load state. */
    private val loadingStateFlow = MutableStateFlow<ContentAdLoadingState>(ContentAdLoadingState.Initial)
    /**
     * Read-only view of loadingStateFlow; loadContentAd and clearAd set the value directly and at
     * once, while other code emits it from launched coroutines that run only when the scope
     * schedules them.
     */
    val loadingState: StateFlow<ContentAdLoadingState>
        get() = loadingStateFlow
    /**
     * Produces labels for the debug text; Shimmer and any other state not listed fall to " - ".
     */
    private fun describeLoadingState(): String {
        return when(loadingState.value) {
            ContentAdLoadingState.Initial -> "Initial"
            ContentAdLoadingState.Loading -> "Loading ..."
            ContentAdLoadingState.AdTag -> "Ad tag is loaded"
            ContentAdLoadingState.Banner -> "Banner is loaded"
            ContentAdLoadingState.NoAd -> "No ad"
            else -> " - "
        }
    }

    /** Latest height reported by the ad tag. */
    private val progressFlow = MutableStateFlow(0)
    /**
     * Carries the latest height from SET_HEIGHT messages; it starts at 0 and clearAd does not
     * reset it.
     */
    val progress: StateFlow<Int>
        get() = progressFlow

    /** Whether the ad is currently on screen. */
    private var visibilityState: ContentAdVisibilityState = ContentAdVisibilityState.OnScreen
    /**
     * Defaults to OnScreen; loadContentAd checks it before starting and again when the gate opens.
     */
    val visibility: ContentAdVisibilityState
        get() = visibilityState

    /**
     * These four hold details of whichever integration loaded last and are shown by
     * buildDebugInfo; clearAd leaves them as they are.
     */
    var adTag = ""
    var integrationType = ""
    var placementId = ""
    var adSource = ""
    /**
     * Records each integration type in the order it is tried, cleared when a gated load starts;
     * for example, a failed ad tag followed by a banner shows as "→ad_tag→aatkit_banner".
     */
    private val loadedIntegrationTypes = mutableListOf<String>()
    val createdAtMillis = System.currentTimeMillis()
    private var contentAd: CyreZaContentAd? = null
    /**
     * Stays 0 until the first load, so before then shouldRefresh measures the whole epoch time and
     * passes any positive threshold.
     */
    private var lastLoadedAtMillis = 0L
    var errorResponse: WebResourceResponse? = null

    /**
     * 0 means shouldRefresh applies no interval-based refresh.
     */
    private var refreshIntervalSeconds = 0
    private var defaultRefreshSeconds = 120

    /** Banner view of the loaded ad */
    var adView: View? = null

    /** Container that holds the ad tag's WebView */
    var adContainer: FrameLayout? = null

    /**
     * Set only by a banner's onSuccess and read by buildDebugInfo.
     */
    private var debugInfo: MelsaLixDebugInfo? = null
    /**
     * Holds the timeout of the newest ad tag so clearAd can cancel it.
     */
    private var adTagTimeoutJob: Job? = null
    /**
     * Counts loadContentAd starts; each gate observer keeps its own number and acts only if it is
     * still the newest.
     */
    private var canLoadRequest = 0
    /**
     * Bumped by clearAd; ad tag loads capture it and stop acting once it changes.
     */
    private var loadGeneration = 0

    /**
     * Tries the integration at depth and falls through to depth + 1 on any miss or failure.
     * Example: for [ad_tag without script, aatkit_banner], depth 0 records ad_tag and skips it,
     * depth 1 tries the banner, and if the banner fails, depth 2 reaches size 2 and NoAd is
     * emitted.
     */
    private fun loadAdIntegrations(context: Context, contentAd: CyreZaContentAd, adIntegrations: List<AdIntegration>, depth: Int = 0) {
        if (depth >= adIntegrations.size) {
            scope.launch { loadingStateFlow.emit(ContentAdLoadingState.NoAd) }
            return
        }
        // Emitted on every attempt, including each fallback after a failed integration.
        scope.launch { loadingStateFlow.emit(ContentAdLoadingState.Loading) }

        val currentIntegration = adIntegrations[depth]
        // Added before the type is checked, so unrecognised and skipped types appear in the chain
        // too.
        loadedIntegrationTypes.add(currentIntegration.type)
        when (currentIntegration.type) {
            "ad_tag" -> {
                // An ad_tag entry without a tag model is skipped.
                val adTagModel = currentIntegration.adTag ?: return loadAdIntegrations(context, contentAd, adIntegrations, depth + 1)
                val adTagHtml = adTagModel.script
                if (adTagHtml != null) {
                    val result = loadAdTag(
                        context,
                        adTagHtml,
                        contentAd,
                        currentIntegration,
                        onError = { loadAdIntegrations(context, contentAd, adIntegrations, depth + 1) }
                    )
                    if (result != null) { // job != null
                        return
                    }
                }
                return loadAdIntegrations(context, contentAd, adIntegrations, depth + 1)
            }
            "aatkit_banner" -> {
                // Runs in a coroutine; if there is no Android placement id, the fallback to the
                // next index also runs from inside it.
                scope.launch {
                    val pid = currentIntegration.placementIds?.android
                        ?: return@launch loadAdIntegrations(context, contentAd, adIntegrations, depth + 1)

                    // On success this stores the banner view, placement, type and debug info, then
                    // emits Banner and stamps the load time.
                    showContentAdUseCase.loadBanner(
                        context = context,
                        onSuccess = { view, debug ->
                            adView = view
                            placementId = pid
                            integrationType = currentIntegration.type
                            debugInfo = debug
                            scope.launch { loadingStateFlow.emit(ContentAdLoadingState.Banner) }
                            markLoadTime()
                        },
                        onError = { loadAdIntegrations(context, contentAd, adIntegrations, depth + 1) },
                        content = contentAd.toUniversalDomainModel(),
                        adIntegration = currentIntegration.toAdIntegrationDomainModel(),
                    )
                }
            }
            else -> {
                // Integration types other than ad_tag and aatkit_banner are skipped.
                return loadAdIntegrations(context, contentAd, adIntegrations, depth + 1)
            }
        }
    }


    /**
     * Builds a full-size container and WebView on Main, fills the script template, installs the JS
     * bridge and the timeout, loads the HTML, and publishes the container with the AdTag state
     * right away, before any fill is known. Every failure path goes through fallback. The
     * generation default captures loadGeneration at call time.
     */
    private fun loadAdTag(
        context: Context,
        adTagScript: String,
        contentAd: CyreZaContentAd,
        integration: AdIntegration,
        onError: () -> Unit,
        generation: Int = loadGeneration,
    ) = scope.launch(Dispatchers.Main) {
        // A fallback of a load that clearAd has ended does nothing.
        if (generation != loadGeneration) return@launch
        // Checks the generation again when it runs, because clearAd may bump it between the start
        // of the load and a no-fill, timeout or page error.
        val fallback = { if (generation == loadGeneration) onError() }
        val webViewContainer = FrameLayout(context)
        val webView = CyreZaWebView(context)
        webViewContainer.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        webView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        webViewContainer.addView(webView)

        webView.apply {
            setVerticalScrollBarEnabled(false)
            setHorizontalScrollBarEnabled(false)
        }
        var ready = false
        // After the shared placeholders are filled, #PLACEMENT_ID# is replaced with the Android
        // placement id when one exists; otherwise the marker is left in the HTML.
        val processedIntegrationScript = adTagScript.fillTemplatePlaceholders(
            screenName = screenName,
            competitionId = competitionId,
            matchId = matchId,
            theme = theme,
            consentManager = consentManager,
            adjustService = adjustService,
            externalDeviceIdManager = externalDeviceIdManager,
            themeRepository = themeRepository,
            sharedPreferences = sharedPreferences,
            environmentProfilesRepository = environmentProfilesRepository
        ).let { html ->
            return@let integration.placementIds?.android?.let {
                html.replace("#PLACEMENT_ID#", it)
            } ?: html
        }
        // The bridge, the timeout and the page client share isTimeout and ready. Once the timeout
        // fires, later no-fill, fill and page errors are ignored; once ready is set, the timeout
        // does not fall back. This way at most one of these paths falls back.
        var isTimeout = false

        // Setup JavaScript interface for communication
        webView.addJavascriptInterface(AdTagInterface(integration.id,
            onNoFill = {
                // Setting ready stops the timeout from calling onError a second time. The check
                // and the fallback run on Main, as the timeout does, because JavascriptInterface
                // methods are called on a WebView background thread.
                scope.launch(Dispatchers.Main) {
                    if (!isTimeout) {
                        ready = true
                        fallback()
                    }
                }
            },
            onFill = {
                if (!isTimeout) {
                    ready = true
                }
            },
            onNewHeight = { newHeight ->
                scope.launch {
                    // Height updates are emitted even after a timeout.
                    progressFlow.emit(newHeight)
                }
            }
        ), "Android")
        // A maxWait set on the integration overrides the remote config value, which defaults to
        // 10000 ms.
        val adTagMaxWaitMs = integration.maxWait
            ?: remoteConfigService.getLong("content_ad_ad_tag_max_wait_for_ms",
                10000L)
        // Replaces any earlier timeout reference, so clearAd cancels only the newest one.
        adTagTimeoutJob = scope.launch(Dispatchers.Main) {
            delay(adTagMaxWaitMs)
            isTimeout = true
            if (!ready) {
                fallback()
            }
        }

        // Load the HTML content with base URL
        webView.loadDataWithBaseURL(
            integration.baseUrl ?: "about:blank",
            processedIntegrationScript,
            "text/html",
            "UTF-8",
            null
        )

        // The views of the previous container are removed before it is replaced by the new one.
        this@SingleAdState.adContainer?.removeAllViews()
        this@SingleAdState.adContainer = webViewContainer
        this@SingleAdState.adTag = processedIntegrationScript
        this@SingleAdState.placementId = integration.placementIds?.android ?: ""
        this@SingleAdState.integrationType = integration.type
        // The AdTag state, the load time and the impression are all recorded once the HTML is
        // handed over. A later fallback then emits Loading again for the next integration.
        this@SingleAdState.adSource = "EMPTY"
        scope.launch { loadingStateFlow.emit(ContentAdLoadingState.AdTag) }
        markLoadTime()
        showContentAdUseCase.trackEvent(
            contentAd = contentAd.toUniversalDomainModel(),
            adIntegrationModel = integration.toAdIntegrationDomainModel(),
            event = "impression",
        )

        // Set by HTTP errors on any resource the page requests, not only the main document; it is
        // acted on when the page finishes.
        var displayError = false
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                if (displayError && !isTimeout) {
                    ready = true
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
                displayError = true
                this@SingleAdState.errorResponse = errorResponse
                super.onReceivedHttpError(view, request, errorResponse)
            }

            // Each navigation opens in an external app through ACTION_VIEW, and returning true
            // keeps the WebView itself from navigating; a failed launch, such as when no app
            // handles the link, is recorded to Crashlytics.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, request.url)
                    view.context.startActivity(intent)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                return true
            }
        }
    }

    private fun markLoadTime() {
        lastLoadedAtMillis = System.currentTimeMillis()
    }

    /**
     * Returns the HTML summary paired with a plain version in which <br/> becomes a newline and
     * bold tags are stripped; before any content ad is set, it returns two empty strings.
     */
    fun buildDebugInfo(context: Context, sourcePointConsentManager: SourcePointConsentManager) : Pair<String, String> {
        val contentAd = this.contentAd.let { it }
            ?: return "" to ""
        val debugCommon: String = buildCommonDebugInfo(context, sourcePointConsentManager, adjustService).toString()
        val contentAdSize = "${contentAd.width} x ${contentAd.height}"
        val adTagInfo = if (adTag.isNotBlank()) "<b>Ad tag:</b> $adTag<br/>" else ""
        val errorInfo = if (errorResponse != null) "<b>Error:</b> $errorResponse<br/>" else ""
        val responseInfo = debugInfo?.responseInfo?.let { "<b>Content Ad Response Info:</b> $it<br/>" } ?: ""
        val debugInfoInfo = debugInfo?.melsaLixAdDebugInfo?.let { "<b>Debug Info:</b> $it<br/>" } ?: ""
        val adUnitIdInfo = debugInfo?.adUnitId?.let { "<b>AdUnitId:</b> $it<br/>" } ?: ""
        val debugMessage =
            debugCommon +
                    "<b>Current screen:</b> ${analytics.currentScreenName}<br/>" +
                    "<b>Content Ad size:</b> $contentAdSize<br/>" +
                    "<b>Content Ad state:</b> ${describeLoadingState()}<br/>" +
                    "<b>Loading progress:</b> →${loadedIntegrationTypes.joinToString("→")}<br/>" +
                    "<b>Placement ID:</b> $placementId<br/>" +
                    "<b>Ad Integration type:</b> $integrationType<br/>" +
                    adTagInfo +
                    errorInfo +
                    responseInfo +
                    debugInfoInfo +
                    adUnitIdInfo

        val parsedMessage = debugMessage
            .replace("<br/>", "\n")
            .replace("<b>", "")
            .replace("</b>", "")
        return debugMessage to parsedMessage
    }

    /**
     * Example: with reloadOnAutoRefresh true, a minKeepAliveSeconds of 30 and a load 45 s ago,
     * 30000 < 45000 gives true. If reloadOnAutoRefresh is true but minKeepAliveSeconds is null,
     * the result is false; it does not fall back to the interval.
     */
    fun shouldRefresh(refreshType: RefreshType): Boolean {
        return when (refreshType) {
            RefreshType.AutoRefresh -> {
                if (contentAd?.reloadOnAutoRefresh == true) {
                    contentAd?.minKeepAliveSeconds?.let { minKeepAlive ->
                        return minKeepAlive * 1000L < System.currentTimeMillis() - lastLoadedAtMillis
                    }
                } else if (refreshIntervalSeconds != 0) {
                    return refreshIntervalSeconds * 1000L < System.currentTimeMillis() - lastLoadedAtMillis
                }
                false
            }

            RefreshType.ManualRefresh -> {
                if (contentAd?.reloadOnManualRefresh == true) {
                    true
                } else {
                    refreshIntervalSeconds != 0
                }
            }

            RefreshType.Compose -> false
        }
    }

    /**
     * Receives JSON messages from the page; actions other than the three listed are ignored, and
     * malformed JSON or a missing key is recorded to Crashlytics instead of being thrown.
     */
    private class AdTagInterface(
        private val integrationId: Int,
        private val onNoFill: () -> Unit,
        private val onFill: () -> Unit,
        private val onNewHeight: (Int) -> Unit,
    ) {
        @JavascriptInterface
        fun onReceiveData(json: String) {
            "$integrationId => $json"
            try {
                val jsonObject = JSONObject(json)
                when (jsonObject.getString("action")) {
                    "NO_FILL" -> onNoFill()
                    "FILL" -> onFill()
                    "SET_HEIGHT" -> {
                        val newHeight = jsonObject.getInt("height")
                        onNewHeight(newHeight)
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        }
    }

    /**
     * Starts only from Initial and while on screen, setting Shimmer at once; the real load waits
     * until canLoad emits true. LiveData's observeForever delivers a value already set right away,
     * so an open gate starts the load immediately.
     */
    fun loadContentAd(contentAd: CyreZaContentAd, adKey: String, context: Context, canLoad: MutableLiveData<Boolean>) {
        if (loadingStateFlow.value != ContentAdLoadingState.Initial) {
            return
        }

        if (visibilityState != ContentAdVisibilityState.OnScreen) {
            return
        }

        this.contentAd = contentAd
        loadingStateFlow.value = ContentAdLoadingState.Shimmer
        val request = ++canLoadRequest
        canLoad.observeForever(object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                if (value) {
                    // Remove self after first trigger
                    canLoad.removeObserver(this)
                    // The observer is removed first, so even a stale trigger fires only once. A
                    // cleared state (no longer Shimmer) or a newer request makes this trigger do
                    // nothing.
                    if (loadingStateFlow.value != ContentAdLoadingState.Shimmer || request != canLoadRequest) return
                    val visibility = visibilityState

                    if (visibility == ContentAdVisibilityState.OnScreen) {
                        loadedIntegrationTypes.clear()
                        this@SingleAdState.loadAdIntegrations(context, contentAd, contentAd.adIntegrations ?: emptyList())
                    } else {
                        // Returning to Initial lets a later loadContentAd call try again once the
                        // ad is back on screen.
                        scope.launch { loadingStateFlow.emit(ContentAdLoadingState.Initial) }
                    }
                }
            }
        })
    }

    /**
     * Cancels the timeout and bumps the generation so pending ad tag callbacks no-op, then
     * detaches and destroys the WebView held as the container's first child. Resetting to Initial
     * allows loadContentAd to run again.
     */
    fun clearAd() {
        adTagTimeoutJob?.cancel()
        loadGeneration++
        adContainer?.removeFromParent()
        (adContainer?.getChildAt(0) as? WebView)?.destroy()
        adContainer = null
        loadingStateFlow.value = ContentAdLoadingState.Initial
        "clearing content ad($adKey)"
    }

    /**
     * Only flips the flag; a load already past its checks carries on.
     */
    fun markOffScreen() {
        visibilityState = ContentAdVisibilityState.OffScreen
    }

    fun markOnScreen() {
        visibilityState = ContentAdVisibilityState.OnScreen
    }

    companion object
}
