package com.belderex.competitionfeature.view_models;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ScorersViewModel.class
)
public final class ScorersViewModel_HiltModules {
  /**
   * No bindings are declared. It is installed in ViewModelComponent.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      // Constant true, so only its being provided can matter.
      return true;
    }
  }
}
