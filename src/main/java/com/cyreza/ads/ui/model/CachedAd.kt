/*
 * Manages one content ad slot. When the slot is first reported on screen, it tries the ad's
 * integrations in list order until one yields a view. It publishes loading, result, size and debug
 * info through a StateFlow. Banner integrations load through showContentAdUseCase and are wrapped
 * in a FrameLayout, while ad_tag integrations render HTML in a Compose web view. Each loader gets
 * an error callback that moves on to the next index. lastShownTime is set on an impression or a
 * banner success, and it drives isExpired against minKeepAliveSeconds.
 */
package com.cyreza.ads.ui.model

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.belderex.core.a_newstructure.domain.model.AdIntegrationDomainModel
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyreza.ads.domain.usecase.contentads.ShowContentAdUseCase
import com.cyreza.ads.ui.CacheContentAdsUseCase
import com.cyreza.ads.ui.util.replaceAdTagPlaceholders
import com.cyreza.ads.ui.util.replaceAdTagStaticPlaceholders
import com.cyreza.core.webview.CyreZaWebViewConfig
import com.cyreza.core.webview.compose.CyreZaWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * key is held privately and is not read anywhere in this class body.
 */
class CachedAd(
    val contentAdsUseCase: CacheContentAdsUseCase,
    val showContentAdUseCase: ShowContentAdUseCase,
    val contentAd: UniversalDomainModel.ContentAd,
    private var key: String? = null,
) : CachedAdModel() {

    /**
     * Runs every launch on the Main dispatcher, where views are built and state is emitted. The
     * SupervisorJob means one failing child coroutine does not cancel its siblings.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Gates loading: adIsOnScreen proceeds only from Init. onScreenHidden moves the slot to
     * OffScreen, and nothing here returns it to Init, so one instance starts loading at most once.
     */
    private var screenState: CachedAdModelScreenState = CachedAdModelScreenState.Init

    /**
     * Starts with the size and margins from contentAd. height may later be replaced by values the
     * ad tag reports through onNewHeight.
     */
    private val uiState = MutableStateFlow(
        ContentAdUIState(
            width = contentAd.width,
            height = contentAd.height,
            marginTop = contentAd.marginTop,
            marginBottom = contentAd.marginBottom,
        )
    )

    fun getState(): StateFlow<ContentAdUIState> = uiState

    /**
     * Records each integration type attempted, in order, and is passed as adRequestProgress to the
     * debug info. It is cleared when loading starts.
     */
    private val adTypes: MutableList<String> = mutableListOf<String>()
    private var screenName: String = ""
    /**
     * A value of -1 means the ad has never been shown.
     */
    private var lastShownTime: Long = -1

    /**
     * Example: with minKeepAliveSeconds = 30, a read 31 000 ms after lastShownTime gives 31 000 >
     * 30 000, so the ad is expired. At 20 000 ms it is not. An ad that was never shown always
     * counts as expired.
     */
    val isExpired: Boolean
        get() = if (lastShownTime == -1L) {
            true
        } else {
            System.currentTimeMillis() - lastShownTime > contentAd.minKeepAliveSeconds * 1000L
        }

    val events = MutableSharedFlow<ContentAdUIState>()

    /**
     * Only changes the gate state; any integration load already running continues.
     */
    fun onScreenHidden() {
        screenState = CachedAdModelScreenState.OffScreen
    }

    fun adIsOnScreen(context: Context, screenName: String, competitionId: Int) {
        // Repeated calls while OnScreen or OffScreen are ignored, so an ad already placed is not
        // reloaded.
        if (screenState !is CachedAdModelScreenState.Init) return
        screenState = CachedAdModelScreenState.OnScreen
        adTypes.clear()
        this.screenName = screenName
        // UNDISPATCHED runs the emit immediately on the calling thread. A StateFlow emit does not
        // suspend, so Loading is stored before loadAdIntegration starts and before any later state
        // from the loaders.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            uiState.emit(
                uiState.value.copy(
                    adCache = ContentAdCache.Loading,
                    debugInfo = this@CachedAd.buildContentAdDebugInfo(
                        currentScreen = screenName,
                        adRequestProgress = adTypes,
                        contentAdState = "Ad Loading",
                        placementId = "",
                        adType = "",
                        context = context,
                        sourcePointConsentManager = contentAdsUseCase.sourcePointConsentManager,
                        adjustService = contentAdsUseCase.adjustService,
                    )
                )
            )
        }
        // An empty integration list gives NoAd, which differs from Initial, the state set when
        // every integration has been tried and none produced an ad.
        if (contentAd.adIntegrations.isNotEmpty()) loadAdIntegration(
            adIntegrations = contentAd.adIntegrations,
            context = context,
            competitionId = competitionId,
        ) else uiState.update {
            it.copy(
                adCache = ContentAdCache.NoAd,
            )
        }
    }

    // Tries the integrations in order; each one falls back to the next on error.
    private fun loadAdIntegration(
        adIntegrations: List<AdIntegrationDomainModel>,
        context: Context,
        competitionId: Int,
        index: Int = 0,
    ) {
        // getOrNull returns null once index passes the end, which ends the fallback chain.
        val model = adIntegrations.getOrNull(index)
        if (model == null) {
            uiState.update {
                it.copy(
                    adCache = ContentAdCache.Initial,
                    debugInfo = this@CachedAd.buildContentAdDebugInfo(
                        currentScreen = screenName,
                        adRequestProgress = adTypes,
                        contentAdState = "No Ad found",
                        placementId = "",
                        adType = "",
                        context = context,
                        sourcePointConsentManager = contentAdsUseCase.sourcePointConsentManager,
                        adjustService = contentAdsUseCase.adjustService,
                    )
                )
            }
            return
        }
        // Example: for types [aatkit_banner, other, ad_tag], a banner error moves to index 1. The
        // unknown type is skipped to index 2, and an ad_tag error then reaches index 3, which sets
        // Initial.
        when (model.type) {
            "aatkit_banner" -> loadBanner(
                model = model, context = context
            ) {
                loadAdIntegration(
                    adIntegrations = adIntegrations,
                    context = context,
                    index = index + 1,
                    competitionId = competitionId
                )
            }

            "ad_tag" -> loadAdTag(
                model = model, context = context
            ) {
                loadAdIntegration(
                    adIntegrations = adIntegrations,
                    context = context,
                    index = index + 1,
                    competitionId = competitionId
                )
            }

            else -> loadAdIntegration(
                adIntegrations = adIntegrations,
                context = context,
                index = index + 1,
                competitionId = competitionId
            )
        }
    }

    private fun loadAdTag(
        model: AdIntegrationDomainModel,
        context: Context,
        onError: () -> Unit,
    ) {
        // Added before loading, so the debug progress also lists integrations that later fail.
        adTypes.add(model.type)
        val rawScript = model.adTag.script

        // Static placeholders are filled once, outside composition, from consent, attribution,
        // device id, preferences and environment data.
        val renderedTemplate = rawScript.replaceAdTagStaticPlaceholders(
            consentManager = contentAdsUseCase.consentManager,
            adjustService = contentAdsUseCase.adjustService,
            externalDeviceIdManager = contentAdsUseCase.externalDeviceIdManager,
            sharedPreferences = contentAdsUseCase.sharedPreferences,
            environmentProfilesRepository = contentAdsUseCase.environmentProfilesRepository,
        )

        // Holds the statically rendered template until composition stores the fully rendered text.
        // The debug info in the launch below reads whichever value it holds at that moment.
        var renderedAdTag: String = renderedTemplate

        val adTagAdView = ComposeView(context).apply {
            setContent {
                // replaceAdTagPlaceholders is evaluated on every composition of this content, so
                // its result can differ between compositions.
                renderedAdTag = renderedTemplate.replaceAdTagPlaceholders()
                CyreZaWebView(
                    html = renderedTemplate.replaceAdTagPlaceholders(),
                    config = CyreZaWebViewConfig(
                        baseUrl = model.baseUrl,
                    ),
                    onCreated = remember(this@CachedAd, model, onError) {
                        {
                            // On attach, the impression is tracked and lastShownTime is set, which
                            // starts the isExpired window. A reported error calls onError, which
                            // advances the fallback chain.
                            applyAdTagInterface(
                                attachLayout = {
                                    showContentAdUseCase.trackEvent(
                                        contentAd = contentAd,
                                        adIntegrationModel = model,
                                        event = "impression",
                                    )
                                    lastShownTime = System.currentTimeMillis()
                                },
                                onError = onError,
                                onNewHeight = { height ->
                                    scope.launch {
                                        // Only height changes; width and margins keep the values
                                        // from contentAd.
                                        uiState.update { it.copy(height = height) }
                                    }
                                },
                                timeoutMillis = model.maxWait
                                    ?: contentAdsUseCase.remoteConfigHelper.contentAdAdTagMaxWaitForMs,
                                scope = scope,
                            )
                        }
                    },
                    shouldOverrideUrl = remember(context) {
                        { _, request ->
                            try {
                                context.startActivity(Intent(Intent.ACTION_VIEW, request!!.url))
                            } catch (e: Exception) {
                                // Any exception here, including a missing handler activity or a
                                // null request hitting !!, is recorded instead of crashing.
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                            true
                        }
                    },
                )
            }
        }
        // The web view is published as Ad right away, before it reports success. A later error
        // still calls onError and tries the next integration, which may replace this view.
        scope.launch {
            uiState.emit(
                uiState.value.copy(
                    adCache = ContentAdCache.Ad(adTagAdView),
                    debugInfo = this@CachedAd.buildContentAdDebugInfo(
                        currentScreen = screenName,
                        adRequestProgress = adTypes,
                        contentAdState = "Done Loading",
                        placementId = model.placementIds.android,
                        adType = "ad_tag",
                        adTagHtml = renderedAdTag,
                        context = context,
                        sourcePointConsentManager = contentAdsUseCase.sourcePointConsentManager,
                        adjustService = contentAdsUseCase.adjustService,
                    )
                )
            )
        }
    }

    private fun loadBanner(
        model: AdIntegrationDomainModel, context: Context, onError: () -> Unit
    ) {
        adTypes.add(model.type)
        // The banner load runs in a coroutine. Success or failure arrives through the callbacks
        // passed in.
        scope.launch {
            showContentAdUseCase.loadBanner(
                context = context,
                onSuccess = { view, info ->
                    scope.launch {
                        val wrapper = FrameLayout(context).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        }
                        (view.parent as? ViewGroup)?.removeView(view)
                        // The banner fills the wrapper, and the wrapper fills whatever container
                        // the UI places it in.
                        view.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        wrapper.addView(view)

                        uiState.emit(
                            uiState.value.copy(
                                adCache = ContentAdCache.Ad(wrapper),
                                debugInfo = this@CachedAd.buildContentAdDebugInfo(
                                    currentScreen = screenName,
                                    adRequestProgress = adTypes,
                                    contentAdState = "Done Loading",
                                    placementId = model.placementIds.android,
                                    adType = model.type,
                                    adDebugInfo = info,
                                    context = context,
                                    sourcePointConsentManager = contentAdsUseCase.sourcePointConsentManager,
                                    adjustService = contentAdsUseCase.adjustService,
                                )
                            )
                        )
                    }
                    lastShownTime = System.currentTimeMillis()
                },
                onError = onError,
                content = contentAd,
                adIntegration = model
            )
        }
    }

    companion object
}
