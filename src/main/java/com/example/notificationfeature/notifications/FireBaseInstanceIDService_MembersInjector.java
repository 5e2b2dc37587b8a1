package com.example.notificationfeature.notifications;

import com.belderex.core.NotificationService;
import com.belderex.core.PermissionManager;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.premium.PremiumManager;
import com.belderex.newsfeature.video.NativePIPHandler;
import com.example.notificationfeature.notifications.history.NotificationHistoryRepository;
import com.example.notificationfeature.notifications.utils.NotificationHandler;
import com.example.notificationfeature.notifications.utils.RefreshWidgetOnNotificationUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import kotlinx.coroutines.CoroutineScope;

/**
 * Writes each dependency straight into a field of the service. Those fields must therefore stay
 * reachable from this package and keep these names and types.
 */
@QualifierMetadata
@DaggerGenerated
public final class FireBaseInstanceIDService_MembersInjector implements MembersInjector<FireBaseInstanceIDService> {
  /**
   * Each setter assigns exactly one field and overwrites any earlier value. None of them checks
   * for null, so a null argument is stored as is.
   */
  public static void injectCoroutineScope(FireBaseInstanceIDService instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  public static void injectInAppNotificationHandler(FireBaseInstanceIDService instance,
      InAppNotificationHandler inAppNotificationHandler) {
    instance.inAppNotificationHandler = inAppNotificationHandler;
  }

  public static void injectNotificationService(FireBaseInstanceIDService instance,
      NotificationService notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectNativePIPHandler(FireBaseInstanceIDService instance,
      NativePIPHandler nativePIPHandler) {
    instance.nativePIPHandler = nativePIPHandler;
  }

  public static void injectNotificationHandler(FireBaseInstanceIDService instance,
      NotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }

  public static void injectNotificationHistoryRepository(FireBaseInstanceIDService instance,
      NotificationHistoryRepository notificationHistoryRepository) {
    instance.notificationHistoryRepository = notificationHistoryRepository;
  }

  public static void injectPermissionManager(FireBaseInstanceIDService instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectPremiumManager(FireBaseInstanceIDService instance,
      PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  public static void injectRemoteConfigHelper(FireBaseInstanceIDService instance,
      RemoteConfigHelper remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  public static void injectRefreshWidgetOnNotificationUseCase(FireBaseInstanceIDService instance,
      RefreshWidgetOnNotificationUseCase refreshWidgetOnNotificationUseCase) {
    instance.refreshWidgetOnNotificationUseCase = refreshWidgetOnNotificationUseCase;
  }

  /**
   * Like InAppNotificationHandler, TopicNotificationFilter is a same-package type, so moving it
   * out of this package needs an import here.
   */
  public static void injectTopicNotificationFilter(FireBaseInstanceIDService instance,
      TopicNotificationFilter topicNotificationFilter) {
    instance.topicNotificationFilter = topicNotificationFilter;
  }
}
