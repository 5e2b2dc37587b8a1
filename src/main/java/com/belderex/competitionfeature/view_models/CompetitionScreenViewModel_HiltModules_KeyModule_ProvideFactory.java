/*
 * Supplies the Boolean from CompetitionScreenViewModel_HiltModules.KeyModule.provide() to Dagger.
 * get() delegates to the static provideKey, which returns that call's primitive boolean.
 */
package com.belderex.competitionfeature.view_models;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompetitionScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the boolean. Each call invokes provide() again, and no value is stored.
    return provideKey();
  }

  public static boolean provideKey() {
    return CompetitionScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CompetitionScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompetitionScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
