/*
 * Supplies FirebaseAnalytics by resolving a Context and asking FirebaseAnalyticsProvider for the
 * instance. The null check on the result means the graph never injects a null FirebaseAnalytics.
 */
package com.belderex.core.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class FirebaseAnalyticsProvider_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  // Read only inside get(); creating the factory touches neither the Context nor Firebase.
  private final Provider<Context> contextProvider;

  public FirebaseAnalyticsProvider_ProvideFirebaseAnalyticsFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // Each call re-resolves the Context and delegates, so any reuse of the instance comes from
    // FirebaseAnalyticsProvider or graph scoping.
    return provideFirebaseAnalytics(contextProvider.get());
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
    // A null from FirebaseAnalyticsProvider raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(FirebaseAnalyticsProvider.INSTANCE.provideFirebaseAnalytics(context));
  }
}
