/*
 * Dagger factory for the Boolean key entry of the widget configuration view model. get boxes the
 * result of provide, which forwards to KeyModule.provide in the matching HiltModules class.
 */
package com.belderex.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class NewsWidgetConfigurationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result into a Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static boolean provide() {
    return NewsWidgetConfigurationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holds one shared factory, created when the holder class is first loaded.
     */
    private static final NewsWidgetConfigurationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsWidgetConfigurationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
