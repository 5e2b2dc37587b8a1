/*
 * Wraps FavoriteTeamAppBarActionViewModel_HiltModules.KeyModule.provide(), which always returns
 * true, in a Dagger Factory<Boolean>. get() boxes the result of provideKeyEnabled, so every call
 * yields Boolean.TRUE and no state is involved.
 */
package com.belderex.ui.appbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteTeamAppBarActionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeyEnabled();
  }

  public static boolean provideKeyEnabled() {
    return FavoriteTeamAppBarActionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FavoriteTeamAppBarActionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteTeamAppBarActionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
