/*
 * Registers LineUpViewModel with Hilt in two maps keyed by its class. BindsModule puts the
 * instance into the view model map of the view model component. KeyModule puts a true entry into
 * the key set of the activity-retained component, which marks the class as a Hilt view model.
 */
package com.belderex.matchdetails.view_models;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import androidx.lifecycle.ViewModel;

@OriginatingElement(
    topLevelClass = LineUpViewModel.class
)
public final class LineUpViewModel_HiltModules {
  /**
   * Holds bindings for this view model inside the view model component.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Needs no body: Dagger supplies the map value by constructing LineUpViewModel itself.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LineUpViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LineUpViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(LineUpViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value never varies; only the presence of the class key in the key set matters.
      return true;
    }
  }
}
