/*
 * Exposes DebugSettingsViewModel_HiltModules.KeyModule.provide() as an injectable Boolean factory.
 * get() boxes the primitive result of the static provide() delegate.
 */
package com.belderex.homefeature.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DebugSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return DebugSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java class initialisation makes INSTANCE lazy and creates it at most once.
   */
  private static final class InstanceHolder {
    private static final DebugSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DebugSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
