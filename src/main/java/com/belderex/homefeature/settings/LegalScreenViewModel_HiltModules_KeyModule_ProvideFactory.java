/*
 * Exposes LegalScreenViewModel_HiltModules.KeyModule.provide() as a primitive boolean through the
 * static provideFlag() and as a boxed Boolean through get().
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
public final class LegalScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing calls Boolean.valueOf, so get() hands back one of the two shared constants.
    return provideFlag();
  }

  public static boolean provideFlag() {
    return LegalScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LegalScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LegalScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
