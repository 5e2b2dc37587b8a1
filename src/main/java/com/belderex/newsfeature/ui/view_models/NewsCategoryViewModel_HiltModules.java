/*
 * Registers NewsCategoryViewModel with Hilt's ViewModel lookup. BindsModule places the injected
 * ViewModel in the ViewModel component's map under its class key, and KeyModule places the same
 * class key in the singleton component's key set, so the Hilt ViewModel factory knows the class
 * and can build it.
 */
package com.belderex.newsfeature.ui.view_models;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import androidx.lifecycle.ViewModel;

@OriginatingElement(
    topLevelClass = NewsCategoryViewModel.class
)
public final class NewsCategoryViewModel_HiltModules {
  private NewsCategoryViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewsCategoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewsCategoryViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true only fills the set entry; what counts is the class key attached to it.
     */
    @IntoMap
    @LazyClassKey(NewsCategoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
