/*
 * Provides a Boolean binding by reading NewsViewModel_HiltModules.KeyModule.provide(); get() boxes
 * the primitive that provideFlag returns.
 */
package com.belderex.newsfeature.ui.view_models;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideFlag();
  }

  public static boolean provideFlag() {
    return NewsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Nested holder class: the JVM creates INSTANCE only when InstanceHolder is first initialized.
   */
  private static final class InstanceHolder {
    private static final NewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
