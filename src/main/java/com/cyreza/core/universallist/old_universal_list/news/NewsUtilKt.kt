/*
 * Routes a tap on a news article either to a paywall or to a browser tab, and records analytics
 * when an article opens. createNewsClickHandler and onNewsItemClick pass a list item and the
 * UniversalListViewModel's services to onNewsClick. onNewsClick picks a paywall trigger and asks
 * PremiumManager to gate the article. openUrlInChromeTab repeats that gate with a fixed trigger
 * before openUrlInCustomTab builds the final URI. When premium is needed, the awaiting helpers
 * store the article id in PremiumManager, collect premiumStateFlow, and reopen only while the
 * stored id still matches, so a pending request whose id was overwritten does not open.
 */
package com.cyreza.core.universallist.old_universal_list.news

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.belderex.core.AdjustService
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.chromesession.ChromeSessionProvider
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.models.news.NewsArticle
import com.belderex.core.premium.PremiumManager
import com.belderex.navigation.ScreenRoutes
import com.belderex.ui.R
import com.belderex.ui.list_items.news.BottomToolbarBroadcastReceiver
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyreza.core.news.ui.VideoOverlayChannel
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Adds a Custom Tab toolbar action button and sets the toolbar color. When tapped, the button
 * broadcasts the article URL and id to BottomToolbarBroadcastReceiver.
 */
fun addBottomToolbarAction(
    builder: CustomTabsIntent.Builder,
    context: Context,
    newsLinkAdFree: String,
    color: String,
    newsId: Int
) {
    // Int.hashCode() is the value itself, so the request code equals newsId. Distinct request
    // codes keep one PendingIntent per article; intents differing only in extras would resolve to
    // the same PendingIntent and carry the first article's extras.
    val requestCode = newsId.hashCode()
    val intent = Intent(context, BottomToolbarBroadcastReceiver::class.java).apply {
        putExtra("news_url", newsLinkAdFree)
        putExtra("news_id", newsId)
    }

    val pendingIntent = PendingIntent.getBroadcast(
        context,
        requestCode,
        intent,
        PendingIntent.FLAG_MUTABLE
    )

    val label = ContextCompat.getString(context, R.string.news_toolbar_action)
    // The non-null assertion throws if the drawable cannot be loaded. When called from
    // openUrlInCustomTab, that exception lands in its catch and the in-app route is used instead.
    val drawable = ContextCompat.getDrawable(context, R.drawable.news_toolbar_action_icon)!!
    // The drawable is rasterized at its intrinsic size because setActionButton takes a Bitmap. A
    // drawable without an intrinsic size reports -1, and createBitmap throws on non-positive
    // dimensions.
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )

    val canvas = Canvas(bitmap)
    // Bounds must be set before draw; the default bounds are empty, so nothing would be painted.
    drawable.setBounds(
        0, 0, canvas.width, canvas.height
    )
    drawable.draw(canvas)
    // A blank color falls back to black, while a non-blank string that parseColor cannot read
    // throws IllegalArgumentException. For example, "#1A73E8" parses and "" gives black.
    builder.setToolbarColor(
        if (color.isNotBlank()) Color.parseColor(color) else Color.BLACK
    )
    builder.setActionButton(bitmap, label, pendingIntent)
}

/**
 * Logs one article opening as a revenue event, a page impression and an ad impression. The revenue
 * returned by trackRevenue feeds logAdEvent, so trackRevenue must run first.
 */
fun trackNewsArticleOpened(analytics: CyreZaAnalytics, provider: String, newsId: Int, pauseAfterTracking: Boolean = false) {
    val revenue = analytics.trackRevenue(key = "adjust_cpm_news_loaded", pauseAfterTracking = pauseAfterTracking)
    analytics.logPageImpression(
        screenName = "news_article", origin = analytics.previousOrigin, detailsId = newsId, provider = provider
    )
    analytics.logAdEvent(eventType = "impression", format = "open-news-article", revenue = revenue)
}

/**
 * Returns a no-argument callback that binds the article, screen and ads flag now and defers the
 * work until the item is tapped; creating the handler opens nothing.
 */
fun createNewsClickHandler(
    news: NewsArticle,
    universalListViewModel: UniversalListViewModel,
    screen: String,
    navController: NavController,
    scope: CoroutineScope,
    context: Context,
    areAdsAllowed: Boolean
): () -> Unit {
    return {
        onNewsItemClick(news, screen, navController, universalListViewModel, scope, context, areAdsAllowed)
    }
}

/**
 * Marks the article as the one to open after an upgrade and starts a coroutine that watches
 * premium state until scope is cancelled.
 */
private fun awaitPremiumThenOpenNews(
    premiumManager: PremiumManager,
    article: NewsArticle,
    scope: CoroutineScope,
    context: Context,
    adjustService: AdjustService,
    analytics: CyreZaAnalytics,
    consentManager: SourcePointConsentManager,
    chromeSessionProvider: ChromeSessionProvider,
    videoOverlayChannel: VideoOverlayChannel,
    navController: NavController,
    remoteConfigHelper: RemoteConfigHelper,
    areAdsAllowed: Boolean,
) {
    // The id is stored before the collector launches, so the first premium emission already sees
    // this article as pending.
    premiumManager.setPremiumNewsIdToOpen(article.id)
    scope.launch {
        // The filter passes only true values, so the it check inside the collector is always true
        // and the id comparison is what decides.
        premiumManager.premiumStateFlow.filter { it }
            .collect {
                if (it && premiumManager.newsIdToOpenFlow.value == article.id) {
                    // Resetting the pending id to -1 keeps this collector, and any other collector
                    // waiting on the same id, from reopening the article on a later true emission,
                    // unless an article's id is -1.
                    premiumManager.setPremiumNewsIdToOpen(-1)
                    // Opening goes through openUrlInChromeTab, so the paywall check runs once more
                    // against the now-premium state before the tab launches.
                    openUrlInChromeTab(
                        context = context,
                        newsLinkAd = article.newsLinkAd,
                        newsLinkAdFree = article.newsLinkAdFree,
                        newsId = article.id,
                        color = article.provider.providerColor,
                        provider = article.provider.name,
                        providerId = article.provider.id,
                        detailsType = article.provider.detailsType,
                        adjustService = adjustService,
                        analytics = analytics,
                        consentManager = consentManager,
                        chromeSessionProvider = chromeSessionProvider,
                        videoOverlayChannel = videoOverlayChannel,
                        navController = navController,
                        remoteConfigHelper = remoteConfigHelper,
                        isContentPremium = article.isPremium,
                        premiumManager = premiumManager,
                        scope = scope,
                        areAdsAllowed = areAdsAllowed
                    )
                }
            }
    }
}

/**
 * Opens the article without waiting, unpacking its provider fields into the arguments
 * openUrlInChromeTab expects.
 */
private fun openNewsArticleLink(
    context: Context,
    article: NewsArticle,
    adjustService: AdjustService,
    analytics: CyreZaAnalytics,
    consentManager: SourcePointConsentManager,
    chromeSessionProvider: ChromeSessionProvider,
    videoOverlayChannel: VideoOverlayChannel,
    navController: NavController,
    remoteConfigHelper: RemoteConfigHelper,
    premiumManager: PremiumManager,
    scope: CoroutineScope,
    areAdsAllowed: Boolean
) {
    openUrlInChromeTab(
        context = context,
        newsLinkAd = article.newsLinkAd,
        newsLinkAdFree = article.newsLinkAdFree,
        newsId = article.id,
        color = article.provider.providerColor,
        provider = article.provider.name,
        providerId = article.provider.id,
        detailsType = article.provider.detailsType,
        adjustService = adjustService,
        analytics = analytics,
        consentManager = consentManager,
        chromeSessionProvider = chromeSessionProvider,
        videoOverlayChannel = videoOverlayChannel,
        navController = navController,
        remoteConfigHelper = remoteConfigHelper,
        isContentPremium = article.isPremium,
        premiumManager = premiumManager,
        scope = scope,
        areAdsAllowed = areAdsAllowed
    )
}

/**
 * Pulls every service onNewsClick needs from the list view model and passes an empty trigger, so
 * the trigger is always derived from the article and the screen.
 */
private fun onNewsItemClick(
    article: NewsArticle,
    screen: String,
    navController: NavController,
    model: UniversalListViewModel,
    scope: CoroutineScope,
    context: Context,
    areAdsAllowed: Boolean
) {
    onNewsClick(
        news = article,
        screen = screen,
        trigger = "",
        navController = navController,
        adjustService = model.adjustService,
        analytics = model.analytics,
        consentManager = model.consentManager,
        chromeSessionProvider = model.chromeSessionProvider,
        videoOverlayChannel = model.videoOverlayChannel,
        premiumManager = model.premiumManager,
        scope = scope,
        context = context,
        remoteConfigHelper = model.remoteConfigHelper,
        areAdsAllowed = areAdsAllowed
    )
}

fun onNewsClick(
    news: NewsArticle,
    screen: String,
    trigger: String,
    navController: NavController,
    adjustService: AdjustService,
    analytics: CyreZaAnalytics,
    consentManager: SourcePointConsentManager,
    chromeSessionProvider: ChromeSessionProvider,
    videoOverlayChannel: VideoOverlayChannel,
    premiumManager: PremiumManager,
    scope: CoroutineScope,
    context: Context,
    remoteConfigHelper: RemoteConfigHelper,
    areAdsAllowed: Boolean
) {
    // An empty screen leaves the previous origin in place, so origin tracking and the origin query
    // parameter keep the last named screen.
    if (screen.isNotEmpty()) {
        analytics.previousOrigin = screen
    }
    // isPremium can be null here; null is treated as free content in the gate below.
    val isPremiumContent = news.isPremium

    // A non-blank caller trigger wins. Otherwise the when is checked in order, so the
    // screen-specific video cases must stay above the generic video case. For example, a video on
    // competition_highlights yields highlights_competition_tab, and a non-video article on any
    // screen yields default.
    val selectedTrigger = trigger.ifBlank {
        when {
            news.isNewsTypeVideo && screen == "match_details" -> "video_match_details"
            news.isNewsTypeVideo && screen == "competition_highlights" -> "highlights_competition_tab"
            news.isNewsTypeVideo -> "video"
            else -> "default"
        }
    }
    // PremiumManager chooses between the two lambdas. The first waits for premium before opening,
    // and the second opens at once.
    premiumManager.showPaywallOrPerformAction(
        isContentPremium = isPremiumContent ?: false,
        paywallTrigger = selectedTrigger,
        {
            awaitPremiumThenOpenNews(
                premiumManager = premiumManager,
                article = news,
                scope = scope,
                context = context,
                adjustService = adjustService,
                analytics = analytics,
                consentManager = consentManager,
                chromeSessionProvider = chromeSessionProvider,
                videoOverlayChannel = videoOverlayChannel,
                navController = navController,
                remoteConfigHelper = remoteConfigHelper,
                areAdsAllowed = areAdsAllowed
            )
        },
        {
            openNewsArticleLink(
                context = context,
                article = news,
                adjustService = adjustService,
                analytics = analytics,
                consentManager = consentManager,
                chromeSessionProvider = chromeSessionProvider,
                videoOverlayChannel = videoOverlayChannel,
                navController = navController,
                remoteConfigHelper = remoteConfigHelper,
                premiumManager = premiumManager,
                scope = scope,
                areAdsAllowed = areAdsAllowed
            )
        }
    )
}

/**
 * Gates the article a second time, always with the "video" trigger whatever onNewsClick chose,
 * before openUrlInCustomTab builds and shows the URL.
 */
fun openUrlInChromeTab(
    context: Context,
    newsLinkAd: String,
    newsLinkAdFree: String,
    newsId: Int,
    color: String,
    provider: String,
    providerId: Int,
    detailsType: Int,
    adjustService: AdjustService,
    analytics: CyreZaAnalytics,
    consentManager: SourcePointConsentManager,
    chromeSessionProvider: ChromeSessionProvider,
    videoOverlayChannel: VideoOverlayChannel,
    navController: NavController,
    remoteConfigHelper: RemoteConfigHelper,
    isContentPremium: Boolean?,
    premiumManager: PremiumManager,
    scope: CoroutineScope,
    areAdsAllowed: Boolean
) {
    premiumManager.showPaywallOrPerformAction(
        isContentPremium = isContentPremium ?: false,
        paywallTrigger = "video",
        {
            // This branch waits for premium and then re-enters this method with the same
            // arguments.
            openUrlAfterPremium(
                premiumManager = premiumManager,
                newsId = newsId,
                scope = scope,
                context = context,
                newsLinkAd = newsLinkAd,
                newsLinkAdFree = newsLinkAdFree,
                color = color,
                providerName = provider,
                providerId = providerId,
                detailsType = detailsType,
                adjustService = adjustService,
                analytics = analytics,
                consentManager = consentManager,
                chromeSessionProvider = chromeSessionProvider,
                videoOverlayChannel = videoOverlayChannel,
                navController = navController,
                remoteConfigHelper = remoteConfigHelper,
                isContentPremium = isContentPremium,
                areAdsAllowed = areAdsAllowed
            )
        },
        {
            openUrlInCustomTab(
                areAdsAllowed = areAdsAllowed,
                newsLinkAdFree = newsLinkAdFree,
                newsLinkAd = newsLinkAd,
                remoteConfigHelper = remoteConfigHelper,
                providerId = providerId,
                consentManager = consentManager,
                adjustService = adjustService,
                isContentPremium = isContentPremium,
                analytics = analytics,
                detailsType = detailsType,
                chromeSessionProvider = chromeSessionProvider,
                context = context,
                premiumManager = premiumManager,
                color = color,
                newsId = newsId,
                providerName = provider,
                videoOverlayChannel = videoOverlayChannel,
                navController = navController
            )
        }
    )
}

/**
 * Uses the same waiting pattern as awaitPremiumThenOpenNews, but is keyed on separate fields
 * rather than a NewsArticle, because openUrlInChromeTab has no article object.
 */
private fun openUrlAfterPremium(
    premiumManager: PremiumManager,
    newsId: Int,
    scope: CoroutineScope,
    context: Context,
    newsLinkAd: String,
    newsLinkAdFree: String,
    color: String,
    providerName: String,
    providerId: Int,
    detailsType: Int,
    adjustService: AdjustService,
    analytics: CyreZaAnalytics,
    consentManager: SourcePointConsentManager,
    chromeSessionProvider: ChromeSessionProvider,
    videoOverlayChannel: VideoOverlayChannel,
    navController: NavController,
    remoteConfigHelper: RemoteConfigHelper,
    isContentPremium: Boolean?,
    areAdsAllowed: Boolean
) {
    // Overwrites any earlier pending id, so an older collector waiting on another article stops
    // matching.
    premiumManager.setPremiumNewsIdToOpen(newsId)
    scope.launch {
        premiumManager.premiumStateFlow.filter { it }
            .collect {
                if (it && premiumManager.newsIdToOpenFlow.value == newsId) {
                    premiumManager.setPremiumNewsIdToOpen(-1)
                    // Re-entering openUrlInChromeTab repeats the premium gate with the new state
                    // before opening.
                    openUrlInChromeTab(
                        context = context,
                        newsLinkAd = newsLinkAd,
                        newsLinkAdFree = newsLinkAdFree,
                        newsId = newsId,
                        color = color,
                        provider = providerName,
                        providerId = providerId,
                        detailsType = detailsType,
                        adjustService = adjustService,
                        analytics = analytics,
                        consentManager = consentManager,
                        chromeSessionProvider = chromeSessionProvider,
                        videoOverlayChannel = videoOverlayChannel,
                        navController = navController,
                        remoteConfigHelper = remoteConfigHelper,
                        isContentPremium = isContentPremium,
                        premiumManager = premiumManager,
                        scope = scope,
                        areAdsAllowed = areAdsAllowed
                    )
                }
            }
    }
}

/**
 * Builds the final URI and shows it in one of three places: a Custom Tab for most details types,
 * the video overlay for type 6, or the in-app article route when anything inside the try throws.
 */
private fun openUrlInCustomTab(
    areAdsAllowed: Boolean,
    newsLinkAdFree: String,
    newsLinkAd: String,
    remoteConfigHelper: RemoteConfigHelper,
    providerId: Int,
    consentManager: SourcePointConsentManager,
    adjustService: AdjustService,
    isContentPremium: Boolean?,
    analytics: CyreZaAnalytics,
    detailsType: Int,
    chromeSessionProvider: ChromeSessionProvider,
    context: Context,
    premiumManager: PremiumManager,
    color: String,
    newsId: Int,
    providerName: String,
    videoOverlayChannel: VideoOverlayChannel,
    navController: NavController,
) {
    // The ad link is used when ads are allowed or when no ad-free link exists. For example,
    // areAdsAllowed false with an empty newsLinkAdFree still opens newsLinkAd.
    val newsLink = if (areAdsAllowed || newsLinkAdFree == "") newsLinkAd else newsLinkAdFree
    val uriBuilder = Uri.parse(newsLink).buildUpon()
    // Consent, advertising-id, origin and device parameters are appended only for providers listed
    // in remote config; other providers get the link unchanged.
    if (remoteConfigHelper.newsProviderIdsToReceiveUrlParameters.contains(providerId)) {
        // gdpr is "1" only when vendor consents are present, and "0" otherwise.
        uriBuilder.appendQueryParameter( "gdpr",
            if (consentManager.hasVendorConsents()) "1" else "0"
        )
        uriBuilder.appendQueryParameter( "gdpr_consent", consentManager.tcString )
        uriBuilder.appendQueryParameter("idfa", adjustService.adid)
        // is_premium is omitted when the flag is null; otherwise it is the text "true" or "false".
        isContentPremium?.let {
            uriBuilder.appendQueryParameter( "is_premium", "${isContentPremium == true}" )
        }

        uriBuilder.appendQueryParameter("origin", analytics.previousOrigin)
        uriBuilder.appendQueryParameter("user_consent", consentManager.consentStatusString)
        uriBuilder.appendQueryParameter("external_device_id", analytics.externalDeviceIdManager.deviceId)
    }
    val uri = uriBuilder.build()
    try {
        // Details type 6 is shown in the video overlay instead of a browser tab
        if (detailsType != 6) {
            // The session is created from newsLink, the link without the appended parameters. Its
            // relaunch callback logs a refresh impression rather than a new opening.
            val customTabsSession = chromeSessionProvider.createCustomTabSession(
                context = context,
                newsLink = newsLink,
                onRelaunchedCallback = {
                    trackNewsRefresh(analytics, newsId, providerName)
                })
            val customTabsIntentBuilder = CustomTabsIntent.Builder(customTabsSession)


            // The summary toolbar action is added only for premium users with the remote-config
            // switch on.
            if(premiumManager.isPremium)
            {
                if (remoteConfigHelper.isAiNewsSummaryEnabled)
                {
                    addBottomToolbarAction(
                        builder = customTabsIntentBuilder,
                        context = context,
                        newsLinkAdFree = newsLinkAdFree,
                        color = color,
                        newsId = newsId
                    )
                }
            }

            // The color is set again here so every tab gets the provider color, whether or not the
            // toolbar action was added.
            customTabsIntentBuilder.setToolbarColor(
                if (color.isNotBlank()) Color.parseColor(color) else Color.BLACK
            )
            val customTabsIntent = customTabsIntentBuilder.build()
            customTabsIntent.launchUrl(context, uri)
            // Tracking runs only after launchUrl returns, so a launch that throws is never counted
            // as an opened article.
            trackNewsArticleOpened(analytics, providerName, newsId, pauseAfterTracking = true)
            analytics.backNavigation = true
        } else {
            videoOverlayChannel.openVideo(uri.toString())
        }
    } catch (e: Throwable) {
        // Throwable covers failures from session creation, color parsing, the toolbar icon and the
        // launch alike. Each one is logged and recorded in Crashlytics before the fallback.
        val crashlyticsInstance = FirebaseCrashlytics.getInstance()
        crashlyticsInstance.log("Chrome tab not available on this device. Defaulting to webview")
        crashlyticsInstance.recordException(e)

        // Type 6 retries the video overlay. Every other type opens the URI, with its appended
        // parameters, through the in-app news article route.
        if (detailsType == 6) {
            videoOverlayChannel.openVideo(uri.toString())
        } else {
            navController.navigate(
                ScreenRoutes.newsArticleRoute(
                    url = uri.toString(),
                    newsId = newsId,
                    provider = providerName,
                    color = color
                )
            )
        }
    }
}

/**
 * Logs an impression with origin "refresh" when the Custom Tab session reports that the article
 * was relaunched.
 */
private fun trackNewsRefresh(analytics: CyreZaAnalytics, newsId: Int, providerName: String) {
    analytics.logPageImpression(
        screenName = "news_article",
        origin = "refresh",
        detailsId = newsId, provider = providerName)
}
