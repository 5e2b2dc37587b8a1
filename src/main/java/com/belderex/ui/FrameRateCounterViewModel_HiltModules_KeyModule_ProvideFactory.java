/*
 * Makes the frame-rate counter view model's Hilt key-module boolean available through the Factory
 * interface; the factory holds no state and recomputes the value on every get().
 */
package com.belderex.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Exposes FrameRateCounterViewModel_HiltModules.KeyModule.provide() as a binding. Each get()
 * boxes the primitive result into a Boolean.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FrameRateCounterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Unboxed variant that forwards directly to the module's static method.
   */
  public static boolean provide() {
    return FrameRateCounterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FrameRateCounterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FrameRateCounterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
