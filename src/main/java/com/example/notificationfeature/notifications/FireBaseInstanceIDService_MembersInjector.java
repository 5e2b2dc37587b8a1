/*
 * Fills the injectable fields of a FireBaseInstanceIDService after the service already exists,
 * because Android creates the service itself. One injector holds eleven providers. injectMembers
 * resolves each provider once per call and writes the result into the matching field through a
 * static inject method. The static methods can also be called one at a time with objects that are
 * already built. They write the fields directly, so those fields cannot be private on the service.
 * A repeated call overwrites every field with newly resolved values.
 */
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

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata
@DaggerGenerated
public final class FireBaseInstanceIDService_MembersInjector implements MembersInjector<FireBaseInstanceIDService> {
  /**
   * All eleven providers are final and fixed at construction. Their order here mirrors the
   * constructor, create and injectMembers. The static setters below follow no such order, which
   * has no effect because each one is called by name.
   */
  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<NotificationHandler> notificationHandlerProvider;

  private final Provider<InAppNotificationHandler> inAppNotificationHandlerProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<NativePIPHandler> nativePIPHandlerProvider;

  /**
   * This scope lands in the service's coroutineScope field. The service keeps the value resolved
   * at injection time unless it is injected again.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<TopicNotificationFilter> topicNotificationFilterProvider;

  private final Provider<NotificationHistoryRepository> notificationHistoryRepositoryProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<RefreshWidgetOnNotificationUseCase> refreshWidgetOnNotificationUseCaseProvider;

  /**
   * Only stores the providers. No dependency is created until injectMembers runs.
   */
  public FireBaseInstanceIDService_MembersInjector(
      Provider<NotificationService> notificationServiceProvider,
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<InAppNotificationHandler> inAppNotificationHandlerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<NativePIPHandler> nativePIPHandlerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<TopicNotificationFilter> topicNotificationFilterProvider,
      Provider<NotificationHistoryRepository> notificationHistoryRepositoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<RefreshWidgetOnNotificationUseCase> refreshWidgetOnNotificationUseCaseProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
    this.inAppNotificationHandlerProvider = inAppNotificationHandlerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.nativePIPHandlerProvider = nativePIPHandlerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.topicNotificationFilterProvider = topicNotificationFilterProvider;
    this.notificationHistoryRepositoryProvider = notificationHistoryRepositoryProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.refreshWidgetOnNotificationUseCaseProvider = refreshWidgetOnNotificationUseCaseProvider;
  }

  /**
   * Returns the injector through the MembersInjector interface, so callers see only injectMembers.
   * The static setters stay reachable through the class name.
   */
  public static MembersInjector<FireBaseInstanceIDService> create(
      Provider<NotificationService> notificationServiceProvider,
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<InAppNotificationHandler> inAppNotificationHandlerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<NativePIPHandler> nativePIPHandlerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<TopicNotificationFilter> topicNotificationFilterProvider,
      Provider<NotificationHistoryRepository> notificationHistoryRepositoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<RefreshWidgetOnNotificationUseCase> refreshWidgetOnNotificationUseCaseProvider) {
    return new FireBaseInstanceIDService_MembersInjector(notificationServiceProvider, notificationHandlerProvider, inAppNotificationHandlerProvider, premiumManagerProvider, nativePIPHandlerProvider, coroutineScopeProvider, permissionManagerProvider, topicNotificationFilterProvider, notificationHistoryRepositoryProvider, remoteConfigHelperProvider, refreshWidgetOnNotificationUseCaseProvider);
  }

  /**
   * Resolves and assigns in a fixed order, notification service first and widget refresh use case
   * last. If a provider throws partway, the fields before it are already set and the fields after
   * it keep their old values.
   */
  @Override
  public void injectMembers(FireBaseInstanceIDService instance) {
    injectNotificationService(instance, notificationServiceProvider.get());
    injectNotificationHandler(instance, notificationHandlerProvider.get());
    injectInAppNotificationHandler(instance, inAppNotificationHandlerProvider.get());
    injectPremiumManager(instance, premiumManagerProvider.get());
    injectNativePIPHandler(instance, nativePIPHandlerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectTopicNotificationFilter(instance, topicNotificationFilterProvider.get());
    injectNotificationHistoryRepository(instance, notificationHistoryRepositoryProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    injectRefreshWidgetOnNotificationUseCase(instance, refreshWidgetOnNotificationUseCaseProvider.get());
  }

  /**
   * Each static setter is a single field write with no check, so passing null stores null in that
   * field.
   */
  public static void injectCoroutineScope(FireBaseInstanceIDService instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  /**
   * The setters appear here in no particular order; only injectMembers fixes the assignment
   * sequence.
   */
  public static void injectInAppNotificationHandler(FireBaseInstanceIDService instance,
      InAppNotificationHandler inAppNotificationHandler) {
    instance.inAppNotificationHandler = inAppNotificationHandler;
  }

  /**
   * injectMembers calls this setter first, so the notification service field is written before any
   * other.
   */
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
    // Takes the NotificationHandler from the utils package, which is a different type from the
    // InAppNotificationHandler set above. The two fields are filled from separate providers.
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
    // RemoteConfigHelper is also injected into UniversalListViewModel and TopicNotificationFilter.
    // Whether these share one helper depends on its binding's scope.
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  public static void injectRefreshWidgetOnNotificationUseCase(FireBaseInstanceIDService instance,
      RefreshWidgetOnNotificationUseCase refreshWidgetOnNotificationUseCase) {
    // injectMembers calls this setter last. Once it has run there, the ten earlier fields have
    // already been written.
    instance.refreshWidgetOnNotificationUseCase = refreshWidgetOnNotificationUseCase;
  }

  public static void injectTopicNotificationFilter(FireBaseInstanceIDService instance,
      TopicNotificationFilter topicNotificationFilter) {
    instance.topicNotificationFilter = topicNotificationFilter;
  }
}
