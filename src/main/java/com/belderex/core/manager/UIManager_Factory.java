/*
 * Supplies a new UIManager on each get(), built from a single coroutine scope. The scope comes
 * from the stored provider at call time, or from the argument when newInstance() is called
 * directly.
 */
package com.belderex.core.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation",
        "nullness:initialization.field.uninitialized"
})
public final class UIManager_Factory implements Factory<UIManager> {
  // Final, so the scope provider is fixed for the factory's lifetime.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public UIManager_Factory(Provider<CoroutineScope> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static UIManager_Factory create(Provider<CoroutineScope> coroutineScopeProvider) {
    return new UIManager_Factory(coroutineScopeProvider);
  }

  @Override
  public UIManager get() {
    // The provider is asked on every get(), so each UIManager gets the scope that the provider
    // returns at that moment.
    return newInstance(coroutineScopeProvider.get());
  }

  public static UIManager newInstance(CoroutineScope coroutineScope) {
    return new UIManager(coroutineScope);
  }
}
