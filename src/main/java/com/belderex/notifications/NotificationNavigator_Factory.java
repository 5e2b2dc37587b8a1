/*
 * Creates NotificationNavigator objects from ten providers: analytics, the Adjust service,
 * consent, the video overlay channel, Chrome sessions, a coroutine scope, the notification cache
 * DAO, the remote config helper, premium state and the ads-allowed use case. get() resolves each
 * provider in that order and passes the results to newInstance, which calls the navigator
 * constructor.
 */
package com.belderex.notifications;

import com.belderex.core.AdjustService;
import com.belderex.core.a_newstructure.data.local.room.dao.NotificationCacheDao;
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.chromesession.ChromeSessionProvider;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.premium.PremiumManager;
import com.cyreza.ads.domain.usecase.AreAdsAllowedUseCase;
import com.cyreza.core.news.ui.VideoOverlayChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationNavigator_Factory implements Factory<NotificationNavigator> {
    /**
     * There is one provider per navigator constructor argument, in the same order newInstance
     * takes them.
     */
    private Provider<CyreZaAnalytics> analyticsProvider;
    private Provider<AdjustService> adjustServiceProvider;
    private Provider<SourcePointConsentManager> consentManagerProvider;
    private Provider<VideoOverlayChannel> channelProvider;
    private Provider<ChromeSessionProvider> chromeSessionProvider;
    private Provider<CoroutineScope> scopeProvider;
    private Provider<NotificationCacheDao> daoProvider;
    private Provider<RemoteConfigHelper> remoteConfigHelperProvider;
    private Provider<PremiumManager> premiumManagerProvider;
    private Provider<AreAdsAllowedUseCase> adsAllowedUseCaseProvider;

    @Override // javax.inject.Provider
    public NotificationNavigator get() {
        // Every call resolves all ten providers and builds a new navigator, so two calls give two
        // distinct navigators even if the dependencies behind them are shared.
        return newInstance(analyticsProvider.get(), adjustServiceProvider.get(), consentManagerProvider.get(), channelProvider.get(), chromeSessionProvider.get(), scopeProvider.get(), daoProvider.get(), remoteConfigHelperProvider.get(), premiumManagerProvider.get(), adsAllowedUseCaseProvider.get());
    }

    /**
     * Builds the navigator from values the caller already holds; the argument order matches the
     * constructor exactly.
     */
    public static NotificationNavigator newInstance(CyreZaAnalytics analytics, AdjustService adjustService, SourcePointConsentManager consentManager, VideoOverlayChannel channel, ChromeSessionProvider chromeSessionProvider, CoroutineScope scope, NotificationCacheDao dao, RemoteConfigHelper remoteConfigHelper, PremiumManager premiumManager, AreAdsAllowedUseCase adsAllowedUseCase) {
        return new NotificationNavigator(analytics, adjustService, consentManager, channel, chromeSessionProvider, scope, dao, remoteConfigHelper, premiumManager, adsAllowedUseCase);
    }
}
