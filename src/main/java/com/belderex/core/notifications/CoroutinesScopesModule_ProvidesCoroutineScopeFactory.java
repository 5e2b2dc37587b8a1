/*
 * Exposes the coroutine scope made by CoroutinesScopesModule as a Factory. Both get() and the
 * static providesCoroutineScope() call the module's INSTANCE method on every request.
 */
package com.belderex.core.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class CoroutinesScopesModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return providesCoroutineScope();
  }

  public static CoroutineScope providesCoroutineScope() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null scope never reaches a dependent.
    return Preconditions.checkNotNullFromProvides(CoroutinesScopesModule.INSTANCE.providesCoroutineScope());
  }

  private static final class InstanceHolder {
    private static final CoroutinesScopesModule_ProvidesCoroutineScopeFactory INSTANCE = new CoroutinesScopesModule_ProvidesCoroutineScopeFactory();
  }
}
