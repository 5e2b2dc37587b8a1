/*
 * Pairs two Hilt modules with FavoriteTeamViewModel. BindsModule is an empty abstract module
 * installed in ViewModelComponent. KeyModule is installed in SingletonComponent, and its provide()
 * always returns true.
 */
package com.cyreza.favoriteteam.ui;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = FavoriteTeamViewModel.class
)
public final class FavoriteTeamViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
