/*
 * Lets a static boolean from the onboarding view model's Hilt key module be requested through the
 * Factory interface; the value is decided entirely by KeyModule.provide(), and this class adds no
 * state.
 */
package com.belderex.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Exposes OnboardingViewModel_HiltModules.KeyModule.provide() as a binding. Each get() boxes the
 * primitive result into a Boolean.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the raw boolean for callers that don't need the boxed form.
   */
  public static boolean provide() {
    return OnboardingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final OnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
