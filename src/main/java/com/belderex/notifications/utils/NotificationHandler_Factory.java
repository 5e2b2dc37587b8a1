/*
 * Dagger factory for NotificationHandler, which takes twelve dependencies: an Android Context, a
 * messaging service, analytics, a notification builder, premium state, shared preferences, a
 * coroutine scope, the group handler, a remote-config helper, a notification cache DAO, an
 * environment-profiles repository and a remote-config service. get() reads one value from each of
 * the twelve providers and passes them positionally to newInstance(). newInstance() forwards them
 * unchanged to the constructor, so each call produces a new handler.
 */
package com.belderex.notifications.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belderex.core.FirebaseMessagingService;
import com.belderex.core.RemoteConfigService;
import com.belderex.core.a_newstructure.data.local.room.dao.NotificationCacheDao;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.premium.PremiumManager;
import com.belderex.core.repositories.EnvironmentProfilesRepository;
import com.belderex.notifications.CyreZaNotificationBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationHandler_Factory implements Factory<NotificationHandler> {
  private Provider<Context> contextProvider;

  private Provider<FirebaseMessagingService> firebaseMessagingServiceProvider;

  private Provider<CyreZaAnalytics> cyreZaAnalyticsProvider;

  private Provider<CyreZaNotificationBuilder> cyreZaNotificationBuilderProvider;

  private Provider<PremiumManager> premiumManagerProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Supplies the GroupNotificationsHandler; GroupNotificationsHandler_Factory in this package
   * builds that type from remote config and preferences.
   */
  private Provider<GroupNotificationsHandler> groupNotificationsHandlerProvider;

  private Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private Provider<NotificationCacheDao> notificationCacheDaoProvider;

  private Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

  private Provider<RemoteConfigService> remoteConfigServiceProvider;

  @Override
  public NotificationHandler get() {
    // Each provider is read once per call, in the same order as newInstance()'s parameters, so a
    // change to the NotificationHandler constructor signature has to be reflected both here and in
    // newInstance().
    return newInstance(contextProvider.get(), firebaseMessagingServiceProvider.get(), cyreZaAnalyticsProvider.get(), cyreZaNotificationBuilderProvider.get(), premiumManagerProvider.get(), sharedPreferencesProvider.get(), coroutineScopeProvider.get(), groupNotificationsHandlerProvider.get(), remoteConfigHelperProvider.get(), notificationCacheDaoProvider.get(), environmentProfilesRepositoryProvider.get(), remoteConfigServiceProvider.get());
  }

  /**
   * Builds the handler from values already in hand, without providers; note both remote-config
   * types appear, RemoteConfigHelper ninth and RemoteConfigService last.
   */
  public static NotificationHandler newInstance(Context context,
      FirebaseMessagingService firebaseMessagingService, CyreZaAnalytics cyreZaAnalytics,
      CyreZaNotificationBuilder cyreZaNotificationBuilder, PremiumManager premiumManager,
      SharedPreferences sharedPreferences, CoroutineScope coroutineScope,
      GroupNotificationsHandler groupNotificationsHandler, RemoteConfigHelper remoteConfigHelper,
      NotificationCacheDao notificationCacheDao,
      EnvironmentProfilesRepository environmentProfilesRepository,
      RemoteConfigService remoteConfigService) {
    return new NotificationHandler(context, firebaseMessagingService, cyreZaAnalytics, cyreZaNotificationBuilder, premiumManager, sharedPreferences, coroutineScope, groupNotificationsHandler, remoteConfigHelper, notificationCacheDao, environmentProfilesRepository, remoteConfigService);
  }
}
