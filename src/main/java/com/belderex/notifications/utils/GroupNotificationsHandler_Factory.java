/*
 * Dagger factory that builds a GroupNotificationsHandler from a RemoteConfigService and a
 * SharedPreferences. create() wraps the two providers in a new factory. Each get() pulls one value
 * from each provider and hands them to newInstance(), which calls the constructor. Every call
 * therefore yields a new handler, though the dependencies may be shared objects if the providers
 * reuse them.
 */
package com.belderex.notifications.utils;

import android.content.SharedPreferences;

import com.belderex.core.RemoteConfigService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GroupNotificationsHandler_Factory implements Factory<GroupNotificationsHandler> {
  private Provider<RemoteConfigService> remoteConfigServiceProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  public GroupNotificationsHandler_Factory(Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static GroupNotificationsHandler_Factory create(
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GroupNotificationsHandler_Factory(remoteConfigServiceProvider, sharedPreferencesProvider);
  }

  @Override
  public GroupNotificationsHandler get() {
    // Providers are read on every call, in the constructor's argument order: remote config first,
    // then preferences.
    return newInstance(remoteConfigServiceProvider.get(), sharedPreferencesProvider.get());
  }

  public static GroupNotificationsHandler newInstance(RemoteConfigService remoteConfigService,
      SharedPreferences sharedPreferences) {
    return new GroupNotificationsHandler(remoteConfigService, sharedPreferences);
  }
}
