/*
 * Exposes NotificationSoundsViewModel_HiltModules.KeyModule.provide() as an injectable Boolean.
 * get() boxes the primitive that the static provide() delegate returns.
 */
package com.belderex.homefeature.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationSoundsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return NotificationSoundsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built lazily, the first time this holder class is touched, and only once.
   */
  private static final class InstanceHolder {
    private static final NotificationSoundsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationSoundsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
