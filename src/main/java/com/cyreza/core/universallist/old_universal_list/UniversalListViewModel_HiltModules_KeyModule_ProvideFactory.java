/*
 * Hilt key-module factory that supplies a Boolean by delegating to
 * UniversalListViewModel_HiltModules.KeyModule.provide(). get() boxes the primitive boolean
 * returned by the static provide into a Boolean.
 */
package com.cyreza.core.universallist.old_universal_list;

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
public final class UniversalListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return UniversalListViewModel_HiltModules.KeyModule.provide();
  }

  // Initialization-on-demand holder: the JVM builds INSTANCE only when InstanceHolder is first
  // accessed. Class initialization guarantees that INSTANCE is created exactly once, even under
  // concurrent access.
  private static final class InstanceHolder {
    private static final UniversalListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UniversalListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
