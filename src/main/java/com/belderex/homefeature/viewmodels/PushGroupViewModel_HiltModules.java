/*
 * Makes PushGroupViewModel available to Hilt's view-model factory through two parts: a class-keyed
 * binding in ViewModelComponent and a matching key in SingletonComponent's key set.
 */
package com.belderex.homefeature.viewmodels;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = PushGroupViewModel.class
)
public final class PushGroupViewModel_HiltModules {
  private PushGroupViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model to its ViewModel supertype inside the multibound map. Hilt
     * supplies the argument from the view model's injectable constructor.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PushGroupViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PushGroupViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @IntoMap
    @LazyClassKey(PushGroupViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // This is the marker value for the key set entry.
      return true;
    }
  }
}
