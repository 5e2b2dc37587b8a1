/*
 * Registers ChooseFavoriteTeamViewModel with Hilt through two modules. The first is an empty
 * bindings module in the view-model component. The second is a singleton-component key module
 * whose provide method always returns true.
 */
package com.cyreza.choosefavoriteteam.ui;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ChooseFavoriteTeamViewModel.class
)
public final class ChooseFavoriteTeamViewModel_HiltModules {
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
