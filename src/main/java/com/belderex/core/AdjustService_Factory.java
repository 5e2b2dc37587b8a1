/*
 * Creates AdjustService for Dagger from an Application provider and a CoroutineScope provider.
 * get() resolves both and newInstance passes them to the constructor.
 */
package com.belderex.core;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdjustService_Factory implements Factory<AdjustService> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public AdjustService_Factory(Provider<Application> applicationProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.applicationProvider = applicationProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public AdjustService get() {
    // Takes the same two inputs as AccessibilityService_Factory, application first and then scope.
    // The factory keeps no instance, so every call returns a new AdjustService.
    return newInstance(applicationProvider.get(), scopeProvider.get());
  }

  public static AdjustService newInstance(Application application, CoroutineScope scope) {
    return new AdjustService(application, scope);
  }
}
