/*
 * Exposes the Boolean returned by CyreZaAppBarViewModel_HiltModules.KeyModule.provide() as a
 * Dagger Factory. get() calls provideKeyEnabled, which forwards to that static method, and then
 * boxes the primitive result into a Boolean.
 */
package com.belderex.ui.appbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CyreZaAppBarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeyEnabled();
  }

  public static boolean provideKeyEnabled() {
    return CyreZaAppBarViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CyreZaAppBarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CyreZaAppBarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
