/*
 * Wraps TableViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>. get() boxes the true
 * returned by the static provide(), which forwards to KeyModule. It holds no providers and no
 * state.
 */
package com.belderex.competitionfeature.view_models;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TableViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing the constant true returns the shared Boolean.TRUE instance each time.
    return provide();
  }

  public static boolean provide() {
    return TableViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TableViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TableViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
