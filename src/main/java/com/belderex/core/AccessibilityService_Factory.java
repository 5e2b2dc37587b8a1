/*
 * Creates AccessibilityService for Dagger from an Application provider and a CoroutineScope
 * provider. Both are resolved only when get() runs and are passed to newInstance, which calls the
 * constructor.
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
public final class AccessibilityService_Factory implements Factory<AccessibilityService> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public AccessibilityService_Factory(Provider<Application> applicationProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.applicationProvider = applicationProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public AccessibilityService get() {
    // The application is resolved before the scope. No instance is kept here, so each call builds
    // a new service.
    return newInstance(applicationProvider.get(), scopeProvider.get());
  }

  public static AccessibilityService newInstance(Application application, CoroutineScope scope) {
    return new AccessibilityService(application, scope);
  }
}
