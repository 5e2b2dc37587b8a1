/*
 * Supplies AATKitContentAdService objects to Dagger around an analytics object. The analytics
 * provider is called only inside get(), never at construction. Its result goes to newInstance,
 * which calls the constructor, so each call produces a new service.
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
public final class AATKitContentAdService_Factory implements Factory<AATKitContentAdService> {
  private final Provider<CyreZaAnalytics> analyticsProvider;

  public AATKitContentAdService_Factory(Provider<CyreZaAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AATKitContentAdService get() {
    return newInstance(analyticsProvider.get());
  }

  public static AATKitContentAdService newInstance(CyreZaAnalytics analytics) {
    return new AATKitContentAdService(analytics);
  }
}
