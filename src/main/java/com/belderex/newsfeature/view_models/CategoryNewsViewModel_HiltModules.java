/*
 * Holds the Hilt module pair for CategoryNewsViewModel: an empty BindsModule installed in the
 * ViewModelComponent, and a KeyModule installed in the SingletonComponent whose provide method
 * returns true.
 */
package com.belderex.newsfeature.view_models;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = CategoryNewsViewModel.class
)
public final class CategoryNewsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    /**
     * Called by the matching key-module provide factory, which boxes this constant as its only
     * output.
     */
    public static boolean provide() {
      return true;
    }
  }
}
