/*
 * Builds PermissionManager for Dagger from an Application, analytics and a CoroutineScope. The
 * constructor stores the three providers, and get() resolves them and passes them to newInstance,
 * which calls the constructor.
 */
package com.belderex.core;

import android.app.Application;

import com.belderex.core.analytics.CyreZaAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PermissionManager_Factory implements Factory<PermissionManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<CyreZaAnalytics> analyticsProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public PermissionManager_Factory(Provider<Application> applicationProvider,
      Provider<CyreZaAnalytics> analyticsProvider, Provider<CoroutineScope> scopeProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsProvider = analyticsProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public PermissionManager get() {
    // The order is application, analytics, scope. Each call asks every provider again and returns
    // a new PermissionManager; this factory keeps no state besides its providers.
    return newInstance(applicationProvider.get(), analyticsProvider.get(), scopeProvider.get());
  }

  public static PermissionManager newInstance(Application application, CyreZaAnalytics analytics,
      CoroutineScope scope) {
    return new PermissionManager(application, analytics, scope);
  }
}
