/*
 * Pair of Hilt modules tied to ScrollToTopViewModel and installed in ViewModelComponent: an empty
 * bindings module and a key module whose provide() returns the constant true.
 */
package com.belderex.ui;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ScrollToTopViewModel.class
)
public final class ScrollToTopViewModel_HiltModules {
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
