/*
 * Links CyreZaAppBarViewModel to two Dagger modules, installed in ViewModelComponent and
 * ActivityRetainedComponent. Both are empty of bindings, and KeyModule's provide() is a plain
 * static method returning true.
 */
package com.belderex.ui.appbar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CyreZaAppBarViewModel.class
)
public final class CyreZaAppBarViewModel_HiltModules {
  private CyreZaAppBarViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
