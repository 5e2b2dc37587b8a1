/*
 * Builds NotificationNavigator objects from ten dependencies. get() resolves every provider in
 * field order, from analytics through AreAdsAllowedUseCase. It passes the results to newInstance,
 * which calls the navigator's constructor with them unchanged. Each call yields a new navigator
 * built from whatever the providers return at that moment.
 */
package com.example.notificationfeature.notifications;

import com.belderex.core.AdjustService;
import com.belderex.core.a_newstructure.data.local.room.dao.NotificationCacheDao;
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.chromesession.ChromeSessionProvider;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.premium.PremiumManager;
import com.belderex.ui.list_items.news.VideoOverlayChannel;
import com.cyreza.ads.domain.usecase.AreAdsAllowedUseCase;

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
  private Provider<CyreZaAnalytics> analyticsProvider;

  private Provider<AdjustService> adjustServiceProvider;

  private Provider<SourcePointConsentManager> consentManagerProvider;

  /**
   * The in-app view model and the universal list view model receive this same VideoOverlayChannel
   * type. Whether they share one channel depends on the channel's binding scope.
   */
  private Provider<VideoOverlayChannel> channelProvider;

  private Provider<ChromeSessionProvider> chromeSessionProvider;

  private Provider<CoroutineScope> scopeProvider;

  private Provider<NotificationCacheDao> daoProvider;

  private Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private Provider<PremiumManager> premiumManagerProvider;

  private Provider<AreAdsAllowedUseCase> areAdsAllowedUseCaseProvider;

  @Override
  public NotificationNavigator get() {
    // Left-to-right argument evaluation fixes the provider order. A provider that throws stops the
    // call before the later providers run and before any navigator exists.
    return newInstance(analyticsProvider.get(), adjustServiceProvider.get(), consentManagerProvider.get(), channelProvider.get(), chromeSessionProvider.get(), scopeProvider.get(), daoProvider.get(), remoteConfigHelperProvider.get(), premiumManagerProvider.get(), areAdsAllowedUseCaseProvider.get());
  }

  /**
   * The static path for callers that already hold all ten objects. Its parameter order must match
   * get() and the navigator's constructor.
   */
  public static NotificationNavigator newInstance(CyreZaAnalytics analytics,
      AdjustService adjustService, SourcePointConsentManager consentManager,
      VideoOverlayChannel channel, ChromeSessionProvider chromeSessionProvider,
      CoroutineScope scope, NotificationCacheDao dao, RemoteConfigHelper remoteConfigHelper,
      PremiumManager premiumManager, AreAdsAllowedUseCase areAdsAllowedUseCase) {
    return new NotificationNavigator(analytics, adjustService, consentManager, channel, chromeSessionProvider, scope, dao, remoteConfigHelper, premiumManager, areAdsAllowedUseCase);
  }
}
