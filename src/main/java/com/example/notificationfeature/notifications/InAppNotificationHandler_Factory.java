/*
 * Creates InAppNotificationHandler instances from an analytics provider and a coroutine scope
 * provider. get() resolves both, analytics first, and passes them to newInstance, which calls the
 * constructor.
 */
package com.example.notificationfeature.notifications;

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
public final class InAppNotificationHandler_Factory implements Factory<InAppNotificationHandler> {
  private Provider<CyreZaAnalytics> analyticsProvider;

  private Provider<CoroutineScope> scopeProvider;

  public InAppNotificationHandler_Factory(Provider<CyreZaAnalytics> analyticsProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.analyticsProvider = analyticsProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public InAppNotificationHandler get() {
    // Nothing is cached here, so each call returns a new handler. Any sharing has to come from how
    // this factory is scoped in the component that uses it.
    return newInstance(analyticsProvider.get(), scopeProvider.get());
  }

  public static InAppNotificationHandler_Factory create(
      Provider<CyreZaAnalytics> analyticsProvider, Provider<CoroutineScope> scopeProvider) {
    return new InAppNotificationHandler_Factory(analyticsProvider, scopeProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static InAppNotificationHandler newInstance(CyreZaAnalytics analytics,
      CoroutineScope scope) {
    return new InAppNotificationHandler(analytics, scope);
  }
}
