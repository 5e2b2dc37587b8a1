/*
 * Adapts BottomBannerAdViewModel_HiltModules.KeyModule.provide() to Dagger's Factory of Boolean.
 * get() forwards to the static provide() and boxes its primitive result.
 */
package com.belderex.nav.bottombannerad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BottomBannerAdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return BottomBannerAdViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single shared instance is created when this nested class is first
   * initialized.
   */
  private static final class InstanceHolder {
    private static final BottomBannerAdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BottomBannerAdViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
