/*
 * Creates AATKitBannerAdService objects for Dagger, each wrapping an analytics object. The
 * constructor only keeps the provider. Each get() asks the provider for a value and passes it
 * through newInstance, so every get() returns a separate service.
 */
package com.cyreza.ads.data.service.aatkit;

import com.belderex.core.analytics.CyreZaAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AATKitBannerAdService_Factory implements Factory<AATKitBannerAdService> {
  private final Provider<CyreZaAnalytics> analyticsProvider;

  public AATKitBannerAdService_Factory(Provider<CyreZaAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AATKitBannerAdService get() {
    return newInstance(analyticsProvider.get());
  }

  public static AATKitBannerAdService newInstance(CyreZaAnalytics analytics) {
    return new AATKitBannerAdService(analytics);
  }
}
