/*
 * Opens news articles either in a Custom Tab or in an in-app web activity, and reports a
 * per-provider revenue event. shouldUseChromeTabs decides between the two paths from a remote flag
 * and the installed browsers; callers then use openArticleInChromeTab or openArticleInWebView.
 * Both paths choose the ad-free link only when ads are off and that link is non-empty. They also
 * put the consent string in place of "#TCCONSENT#". The Custom Tab path logs the revenue event
 * before launching, while the web view path starts the activity first and then calls
 * loadInterstitial.
 */
package com.belderex.newsfeature.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.net.Uri
import android.util.Log

import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService

import com.belderex.AppModule
import com.belderex.R
import com.belderex.adlibrary.AdLibraryService
import com.belderex.models.news.NewsArticle
import com.belderex.newsfeature.NewsArticleWebActivity
import com.belderex.newsfeature.ShareBroadcastReceiver

import java.util.Locale

object NewsUtil {
    const val NATIVE_NEWS = 1
    const val INTERNAL_NEWS = 2
    const val EXTERNAL_NEWS = 3

    /**
     * Returns false as soon as the remote flag "use_chrome_tabs_for_news" reads false. Otherwise
     * it lists every activity that handles a browsable http VIEW intent and keeps those whose
     * package also resolves the Custom Tabs connection service.
     */
    fun shouldUseChromeTabs(pm: PackageManager): Boolean {
        if (!AppModule.firebase.getBoolean("use_chrome_tabs_for_news", true)) {
            return false
        }
        // Get default VIEW intent handler.
        val activityIntent = Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.fromParts("http", "", null))

        // Get all apps that can handle VIEW intents.
        val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
        val packagesSupportingCustomTabs: MutableList<ResolveInfo> = ArrayList()
        for (resolveInfo in resolvedActivityList) {
            val serviceIntent = Intent()
                .setAction(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
                .setPackage(resolveInfo.activityInfo.packageName)
            // Check if this package also resolves the Custom Tabs service.
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(resolveInfo)
            }
        }

        return packagesSupportingCustomTabs.isNotEmpty()
    }

    /**
     * Passes the provider's color and name on so the toolbar can be tinted and the revenue event
     * can be keyed by provider.
     */
    fun openArticleInChromeTab(context: Context, newsArticle: NewsArticle) {
        openUrlInChromeTab(
            context,
            newsArticle.newsLinkAd,
            newsArticle.newsLinkAdFree,
            newsArticle.provider.providerColor,
            newsArticle.provider.name
        )
    }

    fun openArticleInWebView(context: Context, newsArticle: NewsArticle) {
        // Extras are read back by their exact key strings, so renaming one here breaks the
        // receiving side. "newsLinkShare" always carries the ad link, even when the page shown
        // uses the ad-free link.
        val activityIntent = Intent(context, NewsArticleWebActivity::class.java)
            .addFlags(PendingIntent.FLAG_UPDATE_CURRENT)
            .putExtra("articleId", newsArticle.id)
            .putExtra("articleProviderId", newsArticle.provider.id)
            .putExtra("acrticleProviderColor", newsArticle.provider.providerColor)
            .putExtra("acrticleProviderTitle", newsArticle.title)
            .putExtra("acrticleProviderName", newsArticle.provider.name)
            .putExtra("newsLinkShare", newsArticle.newsLinkAd)

        // With ads off and newsLinkAdFree set, the ad-free link is used; with ads on, or with
        // newsLinkAdFree empty, newsLinkAd is used.
        val newsLink = if (!AdLibraryService.showAds() && newsArticle.newsLinkAdFree != "") {
            newsArticle.newsLinkAdFree
        } else {
            newsArticle.newsLinkAd
        }
        // Insert the consent string into links that carry the placeholder.
        val tcString = AppModule.consentManager.getTCString()
        // replace swaps every occurrence of the placeholder, and links without it pass through
        // unchanged; a blank consent string leaves the placeholder in the link.
        activityIntent.putExtra(
            "newsLink",
            if (tcString.isNotBlank()) newsLink.replace("#TCCONSENT#", tcString) else newsLink
        )

        context.startActivity(activityIntent)
        AppModule.firebase.loadInterstitial("open-news-article")
    }

    fun openUrlInChromeTab(context: Context, newsLinkAd: String, newsLinkAdFree: String, color: String, provider: String) {
        // The revenue event is logged, with pausing requested, before the link is even chosen, so
        // it is sent whether or not the launch succeeds.
        logNewsEventToAdjust(provider, true)
        val newsLinkTest = if (!AdLibraryService.showAds() && newsLinkAdFree != "") {
            newsLinkAdFree
        } else {
            newsLinkAd
        }
        // Insert the consent string into links that carry the placeholder.
        val tcString = AppModule.consentManager.getTCString()
        val newsLink = if (tcString.isNotBlank()) newsLinkTest.replace("#TCCONSENT#", tcString) else newsLinkTest

        // A blank color falls back to black; a value such as "#FF0000" parses to red, while a
        // string that Color.parseColor cannot read throws IllegalArgumentException.
        val artileProviderColor = if (color.isNotBlank()) Color.parseColor(color) else Color.BLACK
        // The share menu item shares the raw ad link, not the consent-filled or ad-free link that
        // is opened.
        val shareIntent = Intent(context, ShareBroadcastReceiver::class.java)
        shareIntent.putExtra("share_url", newsLinkAd)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every call, so each
        // launch overwrites the share URL of the previous one.
        val actionIntent = PendingIntent.getBroadcast(
            context,
            0,
            shareIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // open news in chrome tab
        val builder: CustomTabsIntent.Builder = CustomTabsIntent.Builder()
            .setToolbarColor(artileProviderColor)
            .addMenuItem(
                context.resources.getString(R.string.chrome_tabs_share),
                actionIntent
            )

        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(context, Uri.parse(newsLink))
    }

    /**
     * The remote key uses the provider name lowercased in the root locale, e.g. "Sample" reads
     * "adjust_cpm_news_loaded_sample".
     */
    fun logNewsEventToAdjust(provider: String, pauseAfterTracking: Boolean = false) {
        val formattedProviderName = provider.lowercase(Locale.ROOT)
        val revenue = AppModule.firebase.getDouble("adjust_cpm_news_loaded_#PROVIDER_NAME#".replace("#PROVIDER_NAME#", formattedProviderName))
        Log.d("ADJUST", "[NEWS] Exact revenue from firebase is $revenue")
        // pauseAfterTracking is passed through unchanged, so only the Custom Tab path asks for a
        // pause.
        AppModule.adjust.trackEvent("sr35pt", revenue, pauseAfterTracking)
    }
}
