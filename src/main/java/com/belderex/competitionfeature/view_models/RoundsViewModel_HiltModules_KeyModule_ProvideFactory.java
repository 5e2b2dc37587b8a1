/*
 * Supplies the Boolean from RoundsViewModel_HiltModules.KeyModule.provide() to Dagger. get() calls
 * the static provideKey, which forwards that call's result as a primitive boolean that get() then
 * boxes.
 */
package com.belderex.competitionfeature.view_models;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoundsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return RoundsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RoundsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoundsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
