/*
 * Wraps MatchWidgetConfirmationViewModel_HiltModules.KeyModule.provide() in a Dagger Factory of
 * Boolean, boxing the primitive result on every get() call.
 */
package com.belderex.matchdetails.view_models;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchWidgetConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return MatchWidgetConfirmationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds a single factory instance, which the JVM creates only when this nested class is first
   * initialized.
   */
  private static final class InstanceHolder {
    private static final MatchWidgetConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchWidgetConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
