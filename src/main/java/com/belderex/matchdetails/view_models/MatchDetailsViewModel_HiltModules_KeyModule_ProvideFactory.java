/*
 * Exposes the Boolean produced by the KeyModule nested in MatchDetailsViewModel_HiltModules as a
 * Dagger factory. get() boxes the primitive that provide() returns.
 */
package com.belderex.matchdetails.view_models;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return MatchDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Under Java class initialization rules, the shared factory instance is not created until this
   * holder class is first accessed.
   */
  private static final class InstanceHolder {
    private static final MatchDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
