/*
 * Exposes the scroll-to-top view model's key-module value as an injectable Factory of Boolean; the
 * class has no fields, and each get() calls the static provide() again.
 */
package com.belderex.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Wraps KeyModule.provide(), which always returns true, so get() always yields Boolean.TRUE
 * through autoboxing.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ScrollToTopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Primitive form of the same constant, without boxing.
   */
  public static boolean provide() {
    return ScrollToTopViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ScrollToTopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScrollToTopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
