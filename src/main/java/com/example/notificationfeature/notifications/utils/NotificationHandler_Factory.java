/*
 * Assembles a NotificationHandler from twelve providers. They cover the Android Context, the
 * Firebase messaging service, analytics, the notification builder, premium status,
 * SharedPreferences, a coroutine scope, the group-notification handler, two remote-config helpers,
 * a notification cache DAO and environment profiles. The constructor only records the providers.
 * get() resolves all twelve on each call and passes them to newInstance, which calls the
 * NotificationHandler constructor. The providers decide lifetimes, such as whether the scope or
 * preferences are shared, because the factory keeps no instance of its own.
 */
package com.example.notificationfeature.notifications.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belderex.core.FirebaseMessagingService;
import com.belderex.core.RemoteConfigService;
import com.belderex.core.a_newstructure.data.local.room.dao.NotificationCacheDao;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.premium.PremiumManager;
import com.belderex.core.repositories.EnvironmentProfilesRepository;
import com.example.notificationfeature.notifications.CyreZaNotificationBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationHandler_Factory implements Factory<NotificationHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseMessagingService> firebaseMessagingServiceProvider;

  private final Provider<CyreZaAnalytics> analyticsProvider;

  private final Provider<CyreZaNotificationBuilder> notificationBuilderProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Coroutine scope handed to the handler; its dispatcher and cancellation are set by whatever
   * binds this provider.
   */
  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Provides a GroupNotificationsHandler, which itself needs a RemoteConfigService and
   * SharedPreferences, as GroupNotificationsHandler_Factory in this package shows.
   */
  private final Provider<GroupNotificationsHandler> groupNotificationsHandlerProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<NotificationCacheDao> cacheDaoProvider;

  private final Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  /**
   * This parameter order fixes the order in which callers must pass providers. Adding a dependency
   * means changing this signature, the fields, get() and newInstance together.
   */
  public NotificationHandler_Factory(Provider<Context> contextProvider,
      Provider<FirebaseMessagingService> firebaseMessagingServiceProvider,
      Provider<CyreZaAnalytics> analyticsProvider,
      Provider<CyreZaNotificationBuilder> notificationBuilderProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<CoroutineScope> scopeProvider,
      Provider<GroupNotificationsHandler> groupNotificationsHandlerProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<NotificationCacheDao> cacheDaoProvider,
      Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider) {
    this.contextProvider = contextProvider;
    this.firebaseMessagingServiceProvider = firebaseMessagingServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.notificationBuilderProvider = notificationBuilderProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.scopeProvider = scopeProvider;
    this.groupNotificationsHandlerProvider = groupNotificationsHandlerProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.cacheDaoProvider = cacheDaoProvider;
    this.environmentProfilesRepositoryProvider = environmentProfilesRepositoryProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
  }

  @Override
  public NotificationHandler get() {
    // All twelve providers are invoked in sequence here. If any provider throws, no
    // NotificationHandler is created and the exception reaches the caller of get().
    return newInstance(contextProvider.get(), firebaseMessagingServiceProvider.get(), analyticsProvider.get(), notificationBuilderProvider.get(), premiumManagerProvider.get(), preferencesProvider.get(), scopeProvider.get(), groupNotificationsHandlerProvider.get(), remoteConfigHelperProvider.get(), cacheDaoProvider.get(), environmentProfilesRepositoryProvider.get(), remoteConfigServiceProvider.get());
  }

  /**
   * Static path for building the handler from values already in hand, with arguments in the same
   * order as the constructor.
   */
  public static NotificationHandler newInstance(Context context,
      FirebaseMessagingService firebaseMessagingService, CyreZaAnalytics analytics,
      CyreZaNotificationBuilder notificationBuilder, PremiumManager premiumManager,
      SharedPreferences preferences, CoroutineScope scope,
      GroupNotificationsHandler groupNotificationsHandler,
      RemoteConfigHelper remoteConfigHelper, NotificationCacheDao cacheDao,
      EnvironmentProfilesRepository environmentProfilesRepository,
      RemoteConfigService remoteConfigService) {
    return new NotificationHandler(context, firebaseMessagingService, analytics, notificationBuilder, premiumManager, preferences, scope, groupNotificationsHandler, remoteConfigHelper, cacheDao, environmentProfilesRepository, remoteConfigService);
  }
}
