/*
 * Dagger modules tied to FentenoFrameViewModel through OriginatingElement, both installed in the
 * ViewModelComponent. Private constructors stop the outer class and both modules from being
 * instantiated outside them, which leaves the static provide, returning true, as their only
 * callable member.
 */
package com.fentalix.inapppurchase.ui;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = FentenoFrameViewModel.class
)
public final class FentenoFrameViewModel_HiltModules {
  private FentenoFrameViewModel_HiltModules() {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
