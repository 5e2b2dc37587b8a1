/*
 * Dagger modules linked to UniversalListViewModel through OriginatingElement: BindsModule,
 * installed in the ViewModelComponent, declares nothing, and KeyModule, installed in the
 * SingletonComponent, holds one static method.
 */
package com.cyreza.core.universallist.old_universal_list;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = UniversalListViewModel.class
)
public final class UniversalListViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    /**
     * Takes no input and returns the constant true.
     */
    public static boolean provide() {
      return true;
    }
  }
}
