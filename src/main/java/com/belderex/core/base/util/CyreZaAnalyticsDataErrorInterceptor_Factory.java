/*
 * Builds a CyreZaAnalyticsDataErrorInterceptor from a Context and an Application. get resolves
 * both providers on every call and passes them, in that order, to the static creator.
 */
package com.belderex.core.base.util;

import android.app.Application;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CyreZaAnalyticsDataErrorInterceptor_Factory implements Factory<CyreZaAnalyticsDataErrorInterceptor> {
  private Provider<Context> contextProvider;

  private Provider<Application> applicationProvider;

  @Override
  public CyreZaAnalyticsDataErrorInterceptor get() {
    // Both providers are queried on each call and a new interceptor is returned every time, so the
    // factory itself does no caching.
    return createCyreZaAnalyticsDataErrorInterceptor(contextProvider.get(), applicationProvider.get());
  }

  public static CyreZaAnalyticsDataErrorInterceptor createCyreZaAnalyticsDataErrorInterceptor(
      Context context, Application application) {
    // Argument order matters: the constructor takes the Context first and the Application second.
    return new CyreZaAnalyticsDataErrorInterceptor(context, application);
  }
}
