/*
 * Creates PushNotificationCacheRepository, which has no constructor arguments; get() simply
 * forwards to newInstance.
 */
package com.belderex.core.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushNotificationCacheRepository_Factory implements Factory<PushNotificationCacheRepository> {
  @Override
  public PushNotificationCacheRepository get() {
    // Returns a new repository on every call. The factory keeps no repository instance, so any
    // sharing has to be arranged by whoever wraps it.
    return newInstance();
  }

  public static PushNotificationCacheRepository newInstance() {
    return new PushNotificationCacheRepository();
  }

  private static final class InstanceHolder {
    private static final PushNotificationCacheRepository_Factory INSTANCE = new PushNotificationCacheRepository_Factory();
  }
}
