/*
 * Supplies the Boolean returned by CyreZaActivityViewModel_HiltModules.KeyModule.provide().
 * Neither method keeps state, so every call asks KeyModule again.
 */
package com.belderex;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A creation functor for instances of {@code Boolean}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CyreZaActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive from provide() into a Boolean here.
    return provide();
  }

  public static boolean provide() {
    return CyreZaActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CyreZaActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CyreZaActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
