/*
 * Hilt module pair for FavoriteTeamAppBarActionViewModel. BindsModule is empty and installed in
 * ViewModelComponent. KeyModule is installed in ActivityRetainedComponent, and its provide()
 * always returns true.
 */
package com.belderex.ui.appbar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = FavoriteTeamAppBarActionViewModel.class
)
public final class FavoriteTeamAppBarActionViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
