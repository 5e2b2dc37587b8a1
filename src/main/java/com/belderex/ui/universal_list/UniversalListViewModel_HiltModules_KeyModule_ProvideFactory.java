/*
 * Exposes the key module's constant flag as a Factory of Boolean. get() boxes the result of
 * provideEnabled, which delegates to UniversalListViewModel_HiltModules.KeyModule and so always
 * yields true.
 */
package com.belderex.ui.universal_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UniversalListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive true into Boolean.TRUE.
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return UniversalListViewModel_HiltModules.KeyModule.provideEnabled();
  }

  private static final class InstanceHolder {
    private static final UniversalListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UniversalListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
