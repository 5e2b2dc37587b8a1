/*
 * Builds GroupNotificationsHandler from a RemoteConfigService provider and a SharedPreferences
 * provider. get() pulls one value from each provider per call and passes them to newInstance,
 * which invokes the constructor with the service first. The factory caches no result, so each call
 * returns a new handler.
 */
package com.example.notificationfeature.notifications.utils;

import android.content.SharedPreferences;

import com.belderex.core.RemoteConfigService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GroupNotificationsHandler_Factory implements Factory<GroupNotificationsHandler> {
  private final Provider<RemoteConfigService> serviceProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Keeps only the providers, so remote config and preferences are not requested until get() runs.
   */
  public GroupNotificationsHandler_Factory(Provider<RemoteConfigService> serviceProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.serviceProvider = serviceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GroupNotificationsHandler get() {
    return newInstance(serviceProvider.get(), preferencesProvider.get());
  }

  public static GroupNotificationsHandler newInstance(RemoteConfigService service,
      SharedPreferences preferences) {
    return new GroupNotificationsHandler(service, preferences);
  }
}
