/*
 * Exposes the boolean from ThemeSettingsViewModel_HiltModules.KeyModule.provide() as a
 * Factory<Boolean>; get() boxes the primitive returned by the static provide(), which only
 * delegates.
 */
package com.belderex.homefeature.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThemeSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ThemeSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared factory instance, which is created when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    private static final ThemeSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThemeSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
