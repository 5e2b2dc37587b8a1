/*
 * Supplies FirebaseMessagingService to Dagger from a SharedPreferences provider and a
 * NotificationService provider. get() resolves both and newInstance passes them to the
 * constructor.
 */
package com.belderex.core;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirebaseMessagingService_Factory implements Factory<FirebaseMessagingService> {
  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Typed as NotificationService rather than NotificationServiceImpl, so this factory does not fix
   * which implementation the messaging service receives.
   */
  private final Provider<NotificationService> serviceProvider;

  public FirebaseMessagingService_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<NotificationService> serviceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FirebaseMessagingService get() {
    // Preferences are resolved first, then the notification service.
    return newInstance(preferencesProvider.get(), serviceProvider.get());
  }

  public static FirebaseMessagingService newInstance(SharedPreferences preferences,
      NotificationService service) {
    return new FirebaseMessagingService(preferences, service);
  }
}
