/*
 * Registers AdSettingsScreenViewModel with Hilt's view model factory in two parts. BindsModule
 * maps the class to its injected instance inside each ViewModelComponent. KeyModule adds the class
 * to the app-wide key set that the factory checks to decide whether Hilt builds the view model.
 */
package com.belderex.homefeature.settings;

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
    topLevelClass = AdSettingsScreenViewModel.class
)
public final class AdSettingsScreenViewModel_HiltModules {
  /**
   * The private constructors keep these holders from being instantiated, since Dagger only reads
   * their annotations.
   */
  private AdSettingsScreenViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AdSettingsScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AdSettingsScreenViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @IntoMap
    @LazyClassKey(AdSettingsScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
