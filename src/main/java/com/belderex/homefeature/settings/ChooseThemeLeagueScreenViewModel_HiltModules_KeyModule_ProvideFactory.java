/*
 * Exposes ChooseThemeLeagueScreenViewModel_HiltModules.KeyModule.provide() in two forms: as a
 * primitive boolean through the static provideFlag() and as a boxed Boolean through get().
 */
package com.belderex.homefeature.settings;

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
public final class ChooseThemeLeagueScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing here uses Boolean.valueOf, which returns the shared TRUE or FALSE constant
    // instead of a new Boolean.
    return provideFlag();
  }

  public static boolean provideFlag() {
    return ChooseThemeLeagueScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ChooseThemeLeagueScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseThemeLeagueScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
