/*
 * Fills the thirteen injected fields of FireBaseInstanceIDService. Each dependency arrives as a
 * Provider held in a field; injectMembers calls get() on every provider, in declaration order, and
 * hands the result to a static inject method that writes exactly one field of the service. The
 * static inject methods can also be called alone to set a single field. One instance, built
 * through create, can inject any number of services, and since get() runs on every injectMembers
 * call, whether two services share an object depends on how the binding is scoped, not on this
 * class.
 */
package com.belderex.notifications;

import com.belderex.core.NotificationService;
import com.belderex.core.PermissionManager;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.notifications.InAppNotificationHandler;
import com.belderex.core.premium.PremiumManager;
import com.belderex.newsfeature.ui.video.NativePIPHandler;
import com.belderex.notifications.history.NotificationHistoryRepository;
import com.belderex.notifications.utils.NotificationHandler;
import com.belderex.notifications.utils.RefreshWidgetOnNotificationUseCase;
import com.cyreza.core.match.domain.usecase.StorePushNotificationUseCase;
import com.cyreza.core.news.ui.VideoOverlayChannel;
import kotlinx.coroutines.CoroutineScope;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FireBaseInstanceIDService_MembersInjector implements MembersInjector<FireBaseInstanceIDService> {
  /**
   * One final provider per injected field; they never change after construction, so one injector
   * can serve many service instances.
   */
  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<NotificationHandler> notificationHandlerProvider;

  private final Provider<InAppNotificationHandler> inAppNotificationHandlerProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<NativePIPHandler> nativePIPHandlerProvider;

  private final Provider<VideoOverlayChannel> videoOverlayChannelProvider;

  /**
   * The scope object is handed over as is; this class neither starts nor cancels it.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  /**
   * TopicNotificationFilter has no import, so it resolves to this same package,
   * com.belderex.notifications.
   */
  private final Provider<TopicNotificationFilter> topicNotificationFilterProvider;

  private final Provider<NotificationHistoryRepository> notificationHistoryRepositoryProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<RefreshWidgetOnNotificationUseCase> refreshWidgetOnNotificationUseCaseProvider;

  private final Provider<StorePushNotificationUseCase> storePushNotificationUseCaseProvider;

  /**
   * Takes the thirteen providers in the same order as the fields; every parameter type differs, so
   * a swapped argument fails to compile rather than wiring the wrong object.
   */
  public FireBaseInstanceIDService_MembersInjector(
      Provider<NotificationService> notificationServiceProvider,
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<InAppNotificationHandler> inAppNotificationHandlerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<NativePIPHandler> nativePIPHandlerProvider,
      Provider<VideoOverlayChannel> videoOverlayChannelProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<TopicNotificationFilter> topicNotificationFilterProvider,
      Provider<NotificationHistoryRepository> notificationHistoryRepositoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<RefreshWidgetOnNotificationUseCase> refreshWidgetOnNotificationUseCaseProvider,
      Provider<StorePushNotificationUseCase> storePushNotificationUseCaseProvider) {
    // Assignment only; no provider is queried here, so creating the injector builds none of the
    // dependencies.
    this.notificationServiceProvider = notificationServiceProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
    this.inAppNotificationHandlerProvider = inAppNotificationHandlerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.nativePIPHandlerProvider = nativePIPHandlerProvider;
    this.videoOverlayChannelProvider = videoOverlayChannelProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.topicNotificationFilterProvider = topicNotificationFilterProvider;
    this.notificationHistoryRepositoryProvider = notificationHistoryRepositoryProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.refreshWidgetOnNotificationUseCaseProvider = refreshWidgetOnNotificationUseCaseProvider;
    this.storePushNotificationUseCaseProvider = storePushNotificationUseCaseProvider;
  }

  /**
   * Static factory with the same parameter list as the constructor, returning the injector through
   * the MembersInjector interface.
   */
  public static MembersInjector<FireBaseInstanceIDService> create(
      Provider<NotificationService> notificationServiceProvider,
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<InAppNotificationHandler> inAppNotificationHandlerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<NativePIPHandler> nativePIPHandlerProvider,
      Provider<VideoOverlayChannel> videoOverlayChannelProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<TopicNotificationFilter> topicNotificationFilterProvider,
      Provider<NotificationHistoryRepository> notificationHistoryRepositoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<RefreshWidgetOnNotificationUseCase> refreshWidgetOnNotificationUseCaseProvider,
      Provider<StorePushNotificationUseCase> storePushNotificationUseCaseProvider) {
    // Passes each provider straight through in order; a change to the field list must be made
    // here, in the constructor and in injectMembers alike.
    return new FireBaseInstanceIDService_MembersInjector(notificationServiceProvider, notificationHandlerProvider, inAppNotificationHandlerProvider, premiumManagerProvider, nativePIPHandlerProvider, videoOverlayChannelProvider, coroutineScopeProvider, permissionManagerProvider, topicNotificationFilterProvider, notificationHistoryRepositoryProvider, remoteConfigHelperProvider, refreshWidgetOnNotificationUseCaseProvider, storePushNotificationUseCaseProvider);
  }

  /**
   * Runs the thirteen assignments in a fixed order; if a provider throws, the fields before it are
   * already set and those after it are left untouched.
   */
  @Override
  public void injectMembers(FireBaseInstanceIDService instance) {
    // get() is called on each injection, so an unscoped binding yields a new NotificationService
    // for each service instance injected.
    injectNotificationService(instance, notificationServiceProvider.get());
    injectNotificationHandler(instance, notificationHandlerProvider.get());
    injectInAppNotificationHandler(instance, inAppNotificationHandlerProvider.get());
    injectPremiumManager(instance, premiumManagerProvider.get());
    injectNativePIPHandler(instance, nativePIPHandlerProvider.get());
    injectVideoOverlayChannel(instance, videoOverlayChannelProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectTopicNotificationFilter(instance, topicNotificationFilterProvider.get());
    injectNotificationHistoryRepository(instance, notificationHistoryRepositoryProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    injectRefreshWidgetOnNotificationUseCase(instance, refreshWidgetOnNotificationUseCaseProvider.get());
    // Last assignment; a field added to the service needs its own provider, get() call and inject
    // method here.
    injectStorePushNotificationUseCase(instance, storePushNotificationUseCaseProvider.get());
  }

  @InjectedFieldSignature("com.belderex.notifications.FireBaseInstanceIDService.notificationService")
  public static void injectNotificationService(FireBaseInstanceIDService instance, NotificationService notificationService) {
    // Direct field write: the field must be visible from this package and not final, or this line
    // does not compile.
    instance.notificationService = notificationService;
  }

  @InjectedFieldSignature("com.belderex.notifications.FireBaseInstanceIDService.notificationHandler")
  public static void injectNotificationHandler(FireBaseInstanceIDService instance, NotificationHandler notificationHandler) {
    // Overwrites any value already in the field; calling the method twice leaves the last value.
    instance.notificationHandler = notificationHandler;
  }

  @InjectedFieldSignature("com.belderex.notifications.FireBaseInstanceIDService.inAppNotificationHandler")
  public static void injectInAppNotificationHandler(FireBaseInstanceIDService instance, InAppNotificationHandler inAppNotificationHandler) {
    instance.inAppNotificationHandler = inAppNotificationHandler;
  }

  @InjectedFieldSignature("com.belderex.notifications.FireBaseInstanceIDService.premiumManager")
  public static void injectPremiumManager(FireBaseInstanceIDService instance, PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  @InjectedFieldSignature("com.belderex.notifications.FireBaseInstanceIDService.nativePIPHandler")
  public static void injectNativePIPHandler(FireBaseInstanceIDService instance, NativePIPHandler nativePIPHandler) {
    // Writes only nativePIPHandler; the other twelve fields are left as they are.
    instance.nativePIPHandler = nativePIPHandler;
  }

  @InjectedFieldSignature("com.belderex.notifications.FireBaseInstanceIDService.videoOverlayChannel")
  public static void injectVideoOverlayChannel(FireBaseInstanceIDService instance, VideoOverlayChannel videoOverlayChannel) {
    // Sets videoOverlayChannel alone, the slot injectMembers fills sixth.
    instance.videoOverlayChannel = videoOverlayChannel;
  }

  @InjectedFieldSignature("com.belderex.notifications.FireBaseInstanceIDService.coroutineScope")
  public static void injectCoroutineScope(FireBaseInstanceIDService instance, CoroutineScope coroutineScope) {
    // No null check: whatever the provider returned, null included, lands in the field.
    instance.coroutineScope = coroutineScope;
  }

  @InjectedFieldSignature("com.belderex.notifications.FireBaseInstanceIDService.permissionManager")
  public static void injectPermissionManager(FireBaseInstanceIDService instance, PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  @InjectedFieldSignature("com.belderex.notifications.FireBaseInstanceIDService.topicNotificationFilter")
  public static void injectTopicNotificationFilter(FireBaseInstanceIDService instance, TopicNotificationFilter topicNotificationFilter) {
    // Same single-field pattern; the static form lets a caller set this filter without going
    // through injectMembers.
    instance.topicNotificationFilter = topicNotificationFilter;
  }

  @InjectedFieldSignature("com.belderex.notifications.FireBaseInstanceIDService.notificationHistoryRepository")
  public static void injectNotificationHistoryRepository(FireBaseInstanceIDService instance, NotificationHistoryRepository notificationHistoryRepository) {
    instance.notificationHistoryRepository = notificationHistoryRepository;
  }

  @InjectedFieldSignature("com.belderex.notifications.FireBaseInstanceIDService.remoteConfigHelper")
  public static void injectRemoteConfigHelper(FireBaseInstanceIDService instance, RemoteConfigHelper remoteConfigHelper) {
    // Stores the RemoteConfigHelper instance it is given; no value is read from it here.
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  @InjectedFieldSignature("com.belderex.notifications.FireBaseInstanceIDService.refreshWidgetOnNotificationUseCase")
  public static void injectRefreshWidgetOnNotificationUseCase(FireBaseInstanceIDService instance, RefreshWidgetOnNotificationUseCase refreshWidgetOnNotificationUseCase) {
    // Hands over the use case object; no widget refresh is started here.
    instance.refreshWidgetOnNotificationUseCase = refreshWidgetOnNotificationUseCase;
  }

  @InjectedFieldSignature("com.belderex.notifications.FireBaseInstanceIDService.storePushNotificationUseCase")
  public static void injectStorePushNotificationUseCase(FireBaseInstanceIDService instance, StorePushNotificationUseCase storePushNotificationUseCase) {
    // Final setter; like the others it returns nothing and has no effect beyond this one field.
    instance.storePushNotificationUseCase = storePushNotificationUseCase;
  }
}
