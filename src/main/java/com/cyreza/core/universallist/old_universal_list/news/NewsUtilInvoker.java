/*
 * Captures everything needed to handle a click on a news article and runs that handling later. The
 * constructor stores twelve values. invoke(), the single Kotlin Function0 method, forwards them
 * unchanged and in the same order to NewsUtilKt.onNewsClick and returns its result. The handling
 * can therefore be passed around as a no-argument function, with the article, coroutine scope,
 * navigation controller, context and services fixed when the invoker is created.
 */
package com.cyreza.core.universallist.old_universal_list.news;

import android.content.Context;

import androidx.navigation.NavController;

import com.belderex.core.AdjustService;
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.chromesession.ChromeSessionProvider;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.models.news.NewsArticle;
import com.belderex.core.premium.PremiumManager;
import com.cyreza.core.news.ui.VideoOverlayChannel;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Implements the raw Function0 type, so invoke() returns Object, and callers receive onNewsClick's
 * result without a static type.
 */
public final class NewsUtilInvoker implements Function0 {
    /**
     * All fields are final and set once in the constructor. Every invoke() uses the values
     * captured at construction, so a different article or screen needs a new invoker.
     */
    public final PremiumManager premiumManager;
    public final NewsArticle newsArticle;
    public final CoroutineScope scope;
    public final Context context;
    public final AdjustService adjustService;
    public final CyreZaAnalytics analytics;
    public final SourcePointConsentManager consentManager;
    public final ChromeSessionProvider chromeSessionProvider;
    public final VideoOverlayChannel videoOverlayChannel;
    public final NavController navController;
    public final RemoteConfigHelper remoteConfigHelper;
    /**
     * This class never reads enabled; it is only passed through as the last argument of
     * onNewsClick.
     */
    public final boolean enabled;

    public NewsUtilInvoker(PremiumManager premiumManager, NewsArticle newsArticle, CoroutineScope scope, Context context, AdjustService adjustService, CyreZaAnalytics analytics, SourcePointConsentManager consentManager, ChromeSessionProvider chromeSessionProvider, VideoOverlayChannel videoOverlayChannel, NavController navController, RemoteConfigHelper remoteConfigHelper, boolean enabled) {
        this.premiumManager = premiumManager;
        this.newsArticle = newsArticle;
        this.scope = scope;
        this.context = context;
        this.adjustService = adjustService;
        this.analytics = analytics;
        this.consentManager = consentManager;
        this.chromeSessionProvider = chromeSessionProvider;
        this.videoOverlayChannel = videoOverlayChannel;
        this.navController = navController;
        this.remoteConfigHelper = remoteConfigHelper;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // Each call runs onNewsClick again with the same arguments. Nothing in this class stops
        // the invoker from being called more than once.
        return NewsUtilKt.onNewsClick(this.premiumManager, this.newsArticle, this.scope, this.context, this.adjustService, this.analytics, this.consentManager, this.chromeSessionProvider, this.videoOverlayChannel, this.navController, this.remoteConfigHelper, this.enabled);
    }
}
