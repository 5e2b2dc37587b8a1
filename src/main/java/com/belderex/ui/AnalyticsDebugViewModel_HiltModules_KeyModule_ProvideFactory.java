/*
 * Turns the analytics debug view model's Hilt key-module boolean into an injectable Factory; the
 * class keeps no fields, so every get() calls the static module method again.
 */
package com.belderex.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Exposes AnalyticsDebugViewModel_HiltModules.KeyModule.provide() as a binding. Each get() boxes
 * the primitive result into a Boolean.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AnalyticsDebugViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the primitive as given, for callers that don't need the boxed form.
   */
  public static boolean provide() {
    return AnalyticsDebugViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AnalyticsDebugViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnalyticsDebugViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
