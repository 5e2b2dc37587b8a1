/*
 * Registers NewsWidgetConfigurationViewModel with Hilt through two nested modules. BindsModule, in
 * the view model component, adds the view model to the Hilt view model map under its class key.
 * KeyModule, in the singleton component, adds the same key to an application-wide key set, so the
 * factory can recognise the class before any view model component exists.
 */
package com.belderex.ui.main;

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
    topLevelClass = NewsWidgetConfigurationViewModel.class
)
public final class NewsWidgetConfigurationViewModel_HiltModules {
  private NewsWidgetConfigurationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewsWidgetConfigurationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewsWidgetConfigurationViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewsWidgetConfigurationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters here; the value is a fixed marker.
      return true;
    }
  }
}
