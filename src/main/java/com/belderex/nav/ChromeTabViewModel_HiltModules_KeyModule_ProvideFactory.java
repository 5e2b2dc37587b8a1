/*
 * Supplies the Boolean from ChromeTabViewModel_HiltModules.KeyModule.provide() through Dagger's
 * Factory interface, autoboxing it in get().
 */
package com.belderex.nav;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChromeTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ChromeTabViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared factory instance, created when this nested class is first initialized.
   */
  private static final class InstanceHolder {
    private static final ChromeTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChromeTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
