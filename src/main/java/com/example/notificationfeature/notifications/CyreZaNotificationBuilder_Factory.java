/*
 * Creates CyreZaNotificationBuilder instances from a Context, a CoroutineScope and a
 * GroupNotificationsHandler. The three providers are stored at construction and only queried in
 * get(). get() resolves them in that order and hands them to newInstance for a direct constructor
 * call.
 */
package com.example.notificationfeature.notifications;

import android.content.Context;

import com.example.notificationfeature.notifications.utils.GroupNotificationsHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CyreZaNotificationBuilder_Factory implements Factory<CyreZaNotificationBuilder> {
  private Provider<Context> contextProvider;

  /**
   * The builder receives a resolved scope, not this provider, so it cannot ask for a new scope
   * later.
   */
  private Provider<CoroutineScope> scopeProvider;

  private Provider<GroupNotificationsHandler> handlerProvider;

  public CyreZaNotificationBuilder_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider, Provider<GroupNotificationsHandler> handlerProvider) {
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
    this.handlerProvider = handlerProvider;
  }

  public static CyreZaNotificationBuilder_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider, Provider<GroupNotificationsHandler> handlerProvider) {
    return new CyreZaNotificationBuilder_Factory(contextProvider, scopeProvider, handlerProvider);
  }

  @Override
  public CyreZaNotificationBuilder get() {
    // Each call resolves all three providers again and returns a new builder. This factory keeps
    // none of the results.
    return newInstance(contextProvider.get(), scopeProvider.get(), handlerProvider.get());
  }

  /**
   * Takes dependencies that are already built, so the builder can be created without any provider
   * in place.
   */
  public static CyreZaNotificationBuilder newInstance(Context context, CoroutineScope scope,
      GroupNotificationsHandler handler) {
    return new CyreZaNotificationBuilder(context, scope, handler);
  }
}
