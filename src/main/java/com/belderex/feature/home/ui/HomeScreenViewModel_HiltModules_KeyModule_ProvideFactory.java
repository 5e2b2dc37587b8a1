/*
 * Supplies the boolean returned by HomeScreenViewModel_HiltModules.KeyModule.provide(), as a
 * primitive through the static provideFlag() or boxed through get().
 */
package com.belderex.feature.home.ui;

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
    "cast"
})
public final class HomeScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive from provideFlag is autoboxed with Boolean.valueOf, so get() returns one of
    // the two shared Boolean constants and never a new object.
    return provideFlag();
  }

  public static boolean provideFlag() {
    return HomeScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final HomeScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
