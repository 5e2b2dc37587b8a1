/*
 * Exposes, as an injectable Boolean factory, the value returned by
 * SupportDialogViewModel_HiltModules.KeyModule.provide(). get() boxes the primitive result of the
 * static provide(), which only delegates.
 */
package com.belderex.homefeature.settings.support;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SupportDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SupportDialogViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java initialises INSTANCE only when this nested class is first used, so the single shared
   * factory is created lazily.
   */
  private static final class InstanceHolder {
    private static final SupportDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupportDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
