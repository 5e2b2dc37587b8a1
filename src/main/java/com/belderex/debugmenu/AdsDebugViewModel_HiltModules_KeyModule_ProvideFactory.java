/*
 * Exposes, as a Factory<Boolean>, the boolean returned by
 * AdsDebugViewModel_HiltModules.KeyModule.provide. get boxes the primitive from the static
 * provide, and the class holds no state.
 */
package com.belderex.debugmenu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdsDebugViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return AdsDebugViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * One shared instance, created when this holder is first used.
   */
  private static final class InstanceHolder {
    private static final AdsDebugViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdsDebugViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
