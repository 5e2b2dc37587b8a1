/*
 * Exposes NewsWidgetConfigurationViewModel_HiltModules.KeyModule.provide() as a Dagger
 * Factory<Boolean>. get() calls provideKeyEnabled, which forwards to that static method and
 * returns its primitive result, then boxes that result into a Boolean.
 */
package com.belderex.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsWidgetConfigurationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeyEnabled();
  }

  public static boolean provideKeyEnabled() {
    return NewsWidgetConfigurationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NewsWidgetConfigurationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsWidgetConfigurationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
