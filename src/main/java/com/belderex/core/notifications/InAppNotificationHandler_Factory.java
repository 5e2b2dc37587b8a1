package com.belderex.core.notifications;

import com.belderex.core.analytics.CyreZaAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds InAppNotificationHandler objects from an analytics object and a coroutine scope. create()
 * or the constructor stores both providers. get() resolves them and passes the values to
 * newInstance(), which forwards them to the handler's constructor.
 */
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
public final class InAppNotificationHandler_Factory implements Factory<InAppNotificationHandler> {
  private Provider<CyreZaAnalytics> analyticsProvider;

  private Provider<CoroutineScope> coroutineScopeProvider;

  public InAppNotificationHandler_Factory(Provider<CyreZaAnalytics> analyticsProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.analyticsProvider = analyticsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  // Only forwards to the constructor; neither provider is called here.
  public static InAppNotificationHandler_Factory create(
      Provider<CyreZaAnalytics> analyticsProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new InAppNotificationHandler_Factory(analyticsProvider, coroutineScopeProvider);
  }

  @Override
  public InAppNotificationHandler get() {
    // Analytics is resolved before the scope; each get() asks both providers again and returns a
    // new handler.
    return newInstance(analyticsProvider.get(), coroutineScopeProvider.get());
  }

  // Static, so a handler can be built from ready values with no providers; argument order matches
  // the constructor.
  public static InAppNotificationHandler newInstance(CyreZaAnalytics analytics,
      CoroutineScope coroutineScope) {
    return new InAppNotificationHandler(analytics, coroutineScope);
  }
}
