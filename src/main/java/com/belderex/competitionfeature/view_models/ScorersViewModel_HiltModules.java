/*
 * Registers ScorersViewModel with Hilt's view model lookup. BindsModule, in the view-model
 * component, adds the view model to a class-keyed map of ViewModel bindings. KeyModule, in the
 * singleton component, adds a true entry under the same class key. Both use ScorersViewModel.class
 * as the key, so they must change together.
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
    topLevelClass = ScorersViewModel.class
)
public final class ScorersViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ScorersViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScorersViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    /**
     * The boolean carries no data. The class key's presence in the key set is what marks
     * ScorersViewModel as a Hilt view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ScorersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
