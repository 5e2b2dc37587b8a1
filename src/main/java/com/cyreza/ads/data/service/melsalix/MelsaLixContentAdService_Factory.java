package com.cyreza.ads.data.service.melsalix;

import com.belderex.core.analytics.CyreZaAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Each get() creates a new MelsaLixContentAdService. Sharing of the analytics object is decided
 * by its provider's scoping, not here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MelsaLixContentAdService_Factory implements Factory<MelsaLixContentAdService> {
  private final Provider<CyreZaAnalytics> analyticsProvider;

  public MelsaLixContentAdService_Factory(Provider<CyreZaAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MelsaLixContentAdService get() {
    return newInstance(analyticsProvider.get());
  }

  public static MelsaLixContentAdService newInstance(CyreZaAnalytics analytics) {
    return new MelsaLixContentAdService(analytics);
  }
}
