/*
 * Adapts KeyModule.provide() to Dagger's Factory interface. The static provide() forwards to
 * DebugNotificationHistoryViewModel_HiltModules.KeyModule, and get() autoboxes its true result
 * into a Boolean. The class holds no state of its own.
 */
package com.example.notificationfeature.notifications.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DebugNotificationHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return DebugNotificationHistoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only when InstanceHolder is first accessed.
   */
  private static final class InstanceHolder {
    private static final DebugNotificationHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DebugNotificationHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
