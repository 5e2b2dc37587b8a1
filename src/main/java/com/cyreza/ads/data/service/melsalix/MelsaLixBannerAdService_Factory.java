package com.cyreza.ads.data.service.melsalix;

import com.belderex.core.analytics.CyreZaAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Each get() creates a new MelsaLixBannerAdService. Sharing of the analytics object is decided by
 * its provider's scoping, not here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MelsaLixBannerAdService_Factory implements Factory<MelsaLixBannerAdService> {
  private final Provider<CyreZaAnalytics> analyticsProvider;

  public MelsaLixBannerAdService_Factory(Provider<CyreZaAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MelsaLixBannerAdService get() {
    return newInstance(analyticsProvider.get());
  }

  public static MelsaLixBannerAdService newInstance(CyreZaAnalytics analytics) {
    return new MelsaLixBannerAdService(analytics);
  }
}
