/*
 * Builds a FirebaseAnalyticsReporter around a FirebaseAnalytics instance, resolving that instance
 * on every get() and constructing a new reporter each time.
 */
package com.belderex.core.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class FirebaseAnalyticsReporter_Factory implements Factory<FirebaseAnalyticsReporter> {
  // The single dependency, left unresolved until a reporter is requested.
  private final Provider<FirebaseAnalytics> analyticsProvider;

  public FirebaseAnalyticsReporter_Factory(Provider<FirebaseAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FirebaseAnalyticsReporter get() {
    // One provider lookup per call, followed by one constructor call.
    return newInstance(analyticsProvider.get());
  }

  public static FirebaseAnalyticsReporter newInstance(FirebaseAnalytics analytics) {
    // Skips the provider for callers that already hold a FirebaseAnalytics, and does no null
    // check.
    return new FirebaseAnalyticsReporter(analytics);
  }
}
