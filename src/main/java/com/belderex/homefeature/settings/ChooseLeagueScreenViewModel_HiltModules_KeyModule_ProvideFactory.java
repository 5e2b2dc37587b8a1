/*
 * Returns the boolean from ChooseLeagueScreenViewModel_HiltModules.KeyModule.provide(), as a
 * primitive through the static provideFlag() or as a boxed Boolean through get().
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
public final class ChooseLeagueScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive is autoboxed with Boolean.valueOf, so get() returns one of the two cached
    // constants, Boolean.TRUE or Boolean.FALSE.
    return provideFlag();
  }

  public static boolean provideFlag() {
    return ChooseLeagueScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ChooseLeagueScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseLeagueScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
