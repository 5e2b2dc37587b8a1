package com.belderex.competitionfeature.view_models;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = TableViewModel.class
)
public final class TableViewModel_HiltModules {
  /**
   * Declares no bindings. It is installed in ViewModelComponent.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      // Always true, so the value itself tells callers nothing.
      return true;
    }
  }
}
