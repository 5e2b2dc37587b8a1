/*
 * Registers InAppNotificationViewModel with Hilt's ViewModel lookup in two halves. BindsModule, in
 * ViewModelComponent, adds the view model to the map that Hilt's ViewModel factory reads, keyed by
 * its class. KeyModule, in SingletonComponent, adds the same class key to the key set, which marks
 * the class as one the factory builds.
 */
package com.belderex.notifications;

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
import androidx.lifecycle.ViewModel;

@OriginatingElement(
    topLevelClass = InAppNotificationViewModel.class
)
public final class InAppNotificationViewModel_HiltModules {
  private InAppNotificationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InAppNotificationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InAppNotificationViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InAppNotificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; lookups depend on the class key alone.
      return true;
    }
  }
}
