/*
 * Hilt modules tied to ChromeTabViewModel: BindsModule, in the ViewModel component, holds no
 * bindings, and KeyModule, in the activity-retained component, offers provide(), which returns
 * true.
 */
package com.belderex.nav;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ChromeTabViewModel.class
)
public final class ChromeTabViewModel_HiltModules {
  /**
   * Not instantiable; only its nested modules are used.
   */
  private ChromeTabViewModel_HiltModules() {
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
