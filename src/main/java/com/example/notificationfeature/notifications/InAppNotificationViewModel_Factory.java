/*
 * Builds InAppNotificationViewModel from eight dependencies. get() resolves, in this order, the
 * handler, analytics, AdjustService, RemoteConfigService, the consent manager, the navigator, the
 * ChromeSessionProvider and the VideoOverlayChannel. It forwards them to newInstance, which passes
 * them unchanged to the view model's constructor.
 */
package com.example.notificationfeature.notifications;

import com.belderex.core.AdjustService;
import com.belderex.core.RemoteConfigService;
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.chromesession.ChromeSessionProvider;
import com.belderex.ui.list_items.news.VideoOverlayChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InAppNotificationViewModel_Factory implements Factory<InAppNotificationViewModel> {
  private Provider<InAppNotificationHandler> handlerProvider;

  private Provider<CyreZaAnalytics> analyticsProvider;

  private Provider<AdjustService> adjustServiceProvider;

  private Provider<RemoteConfigService> remoteConfigServiceProvider;

  private Provider<SourcePointConsentManager> consentManagerProvider;

  /**
   * The view model receives a resolved NotificationNavigator, not this provider.
   */
  private Provider<NotificationNavigator> navigatorProvider;

  private Provider<ChromeSessionProvider> chromeSessionProvider;

  private Provider<VideoOverlayChannel> channelProvider;

  @Override
  public InAppNotificationViewModel get() {
    // Java evaluates arguments left to right, so the handler provider runs first and the channel
    // provider last. If one provider throws, the providers after it are not called and no view
    // model is built.
    return newInstance(handlerProvider.get(), analyticsProvider.get(), adjustServiceProvider.get(), remoteConfigServiceProvider.get(), consentManagerProvider.get(), navigatorProvider.get(), chromeSessionProvider.get(), channelProvider.get());
  }

  /**
   * A static path that needs no providers. Its parameter order has to stay in step with get() and
   * with the view model's constructor.
   */
  public static InAppNotificationViewModel newInstance(InAppNotificationHandler handler,
      CyreZaAnalytics analytics, AdjustService adjustService,
      RemoteConfigService remoteConfigService, SourcePointConsentManager consentManager,
      NotificationNavigator navigator, ChromeSessionProvider chromeSessionProvider,
      VideoOverlayChannel channel) {
    return new InAppNotificationViewModel(handler, analytics, adjustService, remoteConfigService, consentManager, navigator, chromeSessionProvider, channel);
  }
}
