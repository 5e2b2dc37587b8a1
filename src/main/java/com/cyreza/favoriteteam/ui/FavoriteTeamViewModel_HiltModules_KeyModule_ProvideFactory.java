/*
 * Exposes the key module's constant through Dagger's Factory of Boolean. The static provide()
 * forwards to FavoriteTeamViewModel_HiltModules.KeyModule.provide() and so returns true, and get()
 * boxes that result.
 */
package com.cyreza.favoriteteam.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteTeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return FavoriteTeamViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building the shared factory instance until the holder class is first
   * accessed.
   */
  private static final class InstanceHolder {
    private static final FavoriteTeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteTeamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
