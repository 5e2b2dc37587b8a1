/*
 * Wraps ScorersViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>. get() returns the
 * boxed result of the static provide(), which simply forwards. It has no dependencies and no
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
public final class ScorersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxing the constant true yields the cached Boolean.TRUE on every call.
    return provide();
  }

  public static boolean provide() {
    return ScorersViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ScorersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScorersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
