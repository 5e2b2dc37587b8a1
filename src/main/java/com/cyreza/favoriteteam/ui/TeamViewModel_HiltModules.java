/*
 * Dagger modules tied to TeamViewModel through OriginatingElement: an empty BindsModule installed
 * in the ViewModelComponent and a KeyModule installed in the SingletonComponent.
 */
package com.cyreza.favoriteteam.ui;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = TeamViewModel.class
)
public final class TeamViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    /**
     * Static and argument-free, so the result is always the constant true.
     */
    public static boolean provide() {
      return true;
    }
  }
}
