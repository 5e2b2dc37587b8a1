/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. get() boxes the constant true, which the
 * static provide() obtains by forwarding to CompetitionScreenViewModel_HiltModules.KeyModule. No
 * dependencies are needed, so the class has no provider fields.
 */
package com.belderex.competitionfeature.compose;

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
    // Autoboxing turns the primitive true into Boolean.TRUE, so every call returns the same cached
    // object.
    return provide();
  }

  public static boolean provide() {
    return CompetitionScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CompetitionScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompetitionScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
