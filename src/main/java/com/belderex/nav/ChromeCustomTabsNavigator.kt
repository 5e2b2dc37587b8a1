/*
 * A Navigation component navigator that opens news links rather than showing screens. A navigate
 * call rebuilds a news provider and article from the string arguments in the Bundle. It then hands
 * them, with its injected services, to handleNewsClick. Because navigate returns null, the
 * NavController's back stack never changes. The navigator must be registered under its "chrome"
 * name before any graph uses its destinations.
 */
package com.belderex.nav

import android.content.Context
import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

import com.belderex.core.AdjustService
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.chromesession.ChromeSessionProvider
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.models.news.NewsArticle
import com.belderex.core.models.news.NewsProvider
import com.belderex.core.premium.PremiumManager
import com.cyreza.ads.domain.usecase.AreAdsAllowedUseCase
import com.cyreza.core.news.ui.VideoOverlayChannel
import com.cyreza.core.universallist.old_universal_list.news.handleNewsClick

import kotlinx.coroutines.CoroutineScope

/**
 * This name is the key the NavigatorProvider stores the navigator under, and destinations built
 * for it are matched to it.
 */
@Navigator.Name("chrome")
class ChromeCustomTabsNavigator(
    private val context: Context,
    private val scope: CoroutineScope,
    private val navController: NavController,
    private val analytics: CyreZaAnalytics,
    private val adjustService: AdjustService,
    private val chromeSessionProvider: ChromeSessionProvider,
    private val sourcePointConsentManager: SourcePointConsentManager,
    private val videoOverlayChannel: VideoOverlayChannel,
    private val premiumManager: PremiumManager,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val areAdsAllowedUseCase: AreAdsAllowedUseCase
) : Navigator<ChromeCustomTabsNavigator.Destination>() {

    class Destination(navigator: Navigator<out NavDestination>) :
        NavDestination(navigator)

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Extras?
    ): NavDestination? {

        "DEST: $destination"
        "ARGS: $args"

        /**
         * Every argument arrives as a String. A missing key or a null Bundle gives "" for text, -1
         * for ids and false for the premium flag.
         */
        val url = args?.getString("url") ?: ""
        val urlAdfree = args?.getString("urlAdfree") ?: ""
        /**
         * A present but non-numeric value makes toInt throw NumberFormatException instead of
         * falling back to -1.
         */
        val newsId = args?.getString("newsId")?.toInt() ?: -1
        val detailsType = args?.getString("detailsType")?.toInt() ?: -1
        val providerId = args?.getString("providerId")?.toInt() ?: -1
        val provider = args?.getString("provider") ?: ""
        val color = args?.getString("color") ?: ""
        /**
         * toBoolean gives true only for "true" in any letter case. "yes" or "1" become false.
         */
        val isPremium = args?.getString("isPremium")?.toBoolean() ?: false
        val trigger = args?.getString("trigger") ?: ""

        val newsProvider = NewsProvider(
            detailsType = detailsType,
            id = providerId,
            providerColor = color,
            name = provider,
        )

        val newsArticle = NewsArticle(
            id = newsId,
            provider = newsProvider,
            newsLinkAd = url,
            newsLinkAdFree = urlAdfree,
            isPremium = isPremium
        )

        /**
         * areAdsAllowedUseCase is invoked here, so ad permission is read fresh on each navigation
         * rather than once at construction.
         */
        handleNewsClick(
            newsArticle = newsArticle,
            pageName = "",
            dataType = trigger,
            navController = navController,
            adjustService = adjustService,
            analytics = analytics,
            sourcePointConsentManager = sourcePointConsentManager,
            chromeSessionProvider = chromeSessionProvider,
            videoOverlayChannel = videoOverlayChannel,
            premiumManager = premiumManager,
            scope = scope,
            context = context,
            remoteConfigHelper = remoteConfigHelper,
            areAdsAllowedAfterConsent = areAdsAllowedUseCase()
        )

        /**
         * Returning null tells the NavController that no destination was added, so it pushes no
         * back stack entry.
         */
        return null
    }

    override fun createDestination() = Destination(this)

    /**
     * Nothing is ever pushed, so there is nothing to pop. Reporting true lets the controller
     * proceed as if the pop succeeded.
     */
    override fun popBackStack(): Boolean = true
}
