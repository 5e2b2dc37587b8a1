/*
 * Lets Dagger build the service while resolving both providers only inside get(). newInstance is
 * the plain constructor call that get() delegates to, and other code can call it directly with
 * objects it already has.
 */
package com.cyreza.ads.data.service.melsalix;

import com.belderex.core.analytics.CyreZaAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Each get() creates a new MelsaLixInterstitialAdService from an analytics object and a coroutine
 * scope, both fetched fresh from their providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MelsaLixInterstitialAdService_Factory implements Factory<MelsaLixInterstitialAdService> {
  private final Provider<CyreZaAnalytics> analyticsProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public MelsaLixInterstitialAdService_Factory(Provider<CyreZaAnalytics> analyticsProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.analyticsProvider = analyticsProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public MelsaLixInterstitialAdService get() {
    // The analytics provider is called before the scope provider. If either one throws, the
    // exception propagates and no service is created.
    return newInstance(analyticsProvider.get(), scopeProvider.get());
  }

  public static MelsaLixInterstitialAdService newInstance(CyreZaAnalytics analytics,
      CoroutineScope scope) {
    return new MelsaLixInterstitialAdService(analytics, scope);
  }
}
