/*
 * Supplies InAppNotificationViewModel instances. It keeps eight providers, and on each get() it
 * takes one value from each and passes them through newInstance to the view model constructor. The
 * constructor only stores the providers, so they are resolved at get() time, and any exception a
 * provider throws surfaces there.
 */
package com.belderex.notifications;

import com.belderex.core.AdjustService;
import com.belderex.core.RemoteConfigService;
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.chromesession.ChromeSessionProvider;
import com.belderex.core.notifications.InAppNotificationHandler;
import com.cyreza.core.news.ui.VideoOverlayChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InAppNotificationViewModel_Factory implements Factory<InAppNotificationViewModel> {
    /**
     * There is one provider per view model constructor argument, declared in the order newInstance
     * takes them.
     */
    private Provider<InAppNotificationHandler> handlerProvider;
    private Provider<CyreZaAnalytics> analyticsProvider;
    private Provider<AdjustService> adjustServiceProvider;
    private Provider<RemoteConfigService> remoteConfigServiceProvider;
    private Provider<SourcePointConsentManager> consentManagerProvider;
    private Provider<NotificationNavigator> navigatorProvider;
    private Provider<ChromeSessionProvider> chromeSessionProvider;
    private Provider<VideoOverlayChannel> channelProvider;

    /**
     * Only stores the providers and calls get() on none of them, so building the factory resolves
     * no dependency.
     */
    public InAppNotificationViewModel_Factory(Provider<InAppNotificationHandler> handlerProvider, Provider<CyreZaAnalytics> analyticsProvider, Provider<AdjustService> adjustServiceProvider, Provider<RemoteConfigService> remoteConfigServiceProvider, Provider<SourcePointConsentManager> consentManagerProvider, Provider<NotificationNavigator> navigatorProvider, Provider<ChromeSessionProvider> chromeSessionProvider, Provider<VideoOverlayChannel> channelProvider) {
        this.handlerProvider = handlerProvider;
        this.analyticsProvider = analyticsProvider;
        this.adjustServiceProvider = adjustServiceProvider;
        this.remoteConfigServiceProvider = remoteConfigServiceProvider;
        this.consentManagerProvider = consentManagerProvider;
        this.navigatorProvider = navigatorProvider;
        this.chromeSessionProvider = chromeSessionProvider;
        this.channelProvider = channelProvider;
    }

    @Override // javax.inject.Provider
    public InAppNotificationViewModel get() {
        // Each call resolves all eight providers afresh, handler first and channel last, and
        // builds a new view model. Whether the dependencies themselves are shared depends on how
        // each provider is bound.
        return newInstance(handlerProvider.get(), analyticsProvider.get(), adjustServiceProvider.get(), remoteConfigServiceProvider.get(), consentManagerProvider.get(), navigatorProvider.get(), chromeSessionProvider.get(), channelProvider.get());
    }

    /**
     * Builds the view model from values that are already resolved, for callers that bypass the
     * providers.
     */
    public static InAppNotificationViewModel newInstance(InAppNotificationHandler handler, CyreZaAnalytics analytics, AdjustService adjustService, RemoteConfigService remoteConfigService, SourcePointConsentManager consentManager, NotificationNavigator navigator, ChromeSessionProvider chromeSessionProvider, VideoOverlayChannel channel) {
        return new InAppNotificationViewModel(handler, analytics, adjustService, remoteConfigService, consentManager, navigator, chromeSessionProvider, channel);
    }
}
