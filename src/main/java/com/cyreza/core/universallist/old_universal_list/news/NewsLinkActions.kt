/*
 * Two thin adapters that only rename arguments and forward them: openNewsLinkOrAd passes its loose
 * link fields to openUrlInChromeTab, and handleNewsClick passes a whole NewsArticle to
 * onNewsClick. Neither reads, checks or changes any value, keeps state, or does anything after the
 * call. All behaviour, including what happens with a null isPremium or an empty link, lies in the
 * callee.
 */
package com.cyreza.core.universallist.old_universal_list.news

import android.content.Context
import androidx.navigation.NavController
import com.belderex.core.AdjustService
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.chromesession.ChromeSessionProvider
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.models.news.NewsArticle
import com.belderex.core.premium.PremiumManager
import com.cyreza.core.news.ui.VideoOverlayChannel
import kotlinx.coroutines.CoroutineScope

/**
 * Opens a news link that is known only by its fields (a push, a deep link): the ad or ad-free
 * link in a custom tab, behind the premium check of the article.
 */
fun openNewsLinkOrAd(
    context: Context,
    link: String,
    adFreeLink: String,
    tagID: Int,
    providerColor: String,
    providerName: String,
    providerID: Int,
    type: Int,
    adjustService: AdjustService,
    analytics: CyreZaAnalytics,
    consentManager: SourcePointConsentManager,
    chromeSessionProvider: ChromeSessionProvider,
    videoOverlayChannel: VideoOverlayChannel,
    navController: NavController,
    remoteConfigHelper: RemoteConfigHelper,
    isPremium: Boolean?,
    premiumManager: PremiumManager,
    scope: CoroutineScope,
    adsAllowed: Boolean,
) {
    // Mapping: link goes to newsLinkAd, adFreeLink to newsLinkAdFree, tagID to newsId and type to
    // detailsType. providerColor, providerName and providerID become color, provider and
    // providerId. isPremium goes to isContentPremium and stays nullable. Swapping link and
    // adFreeLink here would swap the two links passed on.
    openUrlInChromeTab(
        context = context,
        newsLinkAd = link,
        newsLinkAdFree = adFreeLink,
        newsId = tagID,
        color = providerColor,
        provider = providerName,
        providerId = providerID,
        detailsType = type,
        adjustService = adjustService,
        analytics = analytics,
        consentManager = consentManager,
        chromeSessionProvider = chromeSessionProvider,
        videoOverlayChannel = videoOverlayChannel,
        navController = navController,
        remoteConfigHelper = remoteConfigHelper,
        isContentPremium = isPremium,
        premiumManager = premiumManager,
        scope = scope,
        areAdsAllowed = adsAllowed
    )
}

/**
 * Opens a news article clicked on a page: the page name becomes the analytics origin and the data
 * type the trigger, as in onNewsClick.
 */
fun handleNewsClick(
    newsArticle: NewsArticle,
    pageName: String,
    dataType: String,
    navController: NavController,
    adjustService: AdjustService,
    analytics: CyreZaAnalytics,
    sourcePointConsentManager: SourcePointConsentManager,
    chromeSessionProvider: ChromeSessionProvider,
    videoOverlayChannel: VideoOverlayChannel,
    premiumManager: PremiumManager,
    scope: CoroutineScope,
    context: Context,
    remoteConfigHelper: RemoteConfigHelper,
    areAdsAllowedAfterConsent: Boolean,
) {
    // pageName is passed as screen and dataType as trigger. sourcePointConsentManager becomes
    // consentManager, and areAdsAllowedAfterConsent becomes areAdsAllowed. The article,
    // navigation, analytics and scope objects are handed over as received.
    onNewsClick(
        news = newsArticle,
        screen = pageName,
        trigger = dataType,
        navController = navController,
        adjustService = adjustService,
        analytics = analytics,
        consentManager = sourcePointConsentManager,
        chromeSessionProvider = chromeSessionProvider,
        videoOverlayChannel = videoOverlayChannel,
        premiumManager = premiumManager,
        scope = scope,
        context = context,
        remoteConfigHelper = remoteConfigHelper,
        areAdsAllowed = areAdsAllowedAfterConsent
    )
}
