/*
 * Supplies a CoroutineScope taken from CoroutinesScopesModule.INSTANCE. get() forwards to the
 * static provideCoroutineScope, which passes the module's scope through Preconditions.d and casts
 * the result.
 */
package com.example.notificationfeature.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoroutinesScopesModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    // This factory keeps nothing, so whether callers share a scope depends on what the module's
    // provideCoroutineScope returns.
    return provideCoroutineScope();
  }

  public static CoroutineScope provideCoroutineScope() {
    return (CoroutineScope) Preconditions.d(CoroutinesScopesModule.INSTANCE.provideCoroutineScope());
  }

  private static final class InstanceHolder {
    private static final CoroutinesScopesModule_ProvidesCoroutineScopeFactory INSTANCE = new CoroutinesScopesModule_ProvidesCoroutineScopeFactory();
  }
}
