/*
 * Registers TableViewModel with Hilt's view model lookup. BindsModule, installed in the view-model
 * component, puts the view model into a class-keyed map of ViewModel bindings. KeyModule,
 * installed in the singleton component, adds a true entry under the same TableViewModel.class key,
 * so both modules must keep the same key.
 */
package com.belderex.competitionfeature.view_models;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = TableViewModel.class
)
public final class TableViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(TableViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TableViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    /**
     * The returned true is only a marker. Having TableViewModel's key in the key set is what tells
     * Hilt that the class is one of its view models.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TableViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
