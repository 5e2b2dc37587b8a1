package com.belderex.matchdetails.view_models;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = LineUpViewModel.class
)
public final class LineUpViewModel_HiltModules {
  /**
   * Holds bindings for this view model inside the view model component. It is empty here.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * This always returns true, and there is no other value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
