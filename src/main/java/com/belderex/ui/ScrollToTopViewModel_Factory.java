/*
 * Dagger factory that builds ScrollToTopViewModel from its single CyreZaAnalytics dependency. The
 * constructor and create() only store the provider. newInstance() is the construction step that
 * get() uses.
 */
package com.belderex.ui;

import com.belderex.core.analytics.CyreZaAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Each get() reads CyreZaAnalytics from its provider and wraps it in a new ScrollToTopViewModel.
 * Nothing is cached.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ScrollToTopViewModel_Factory implements Factory<ScrollToTopViewModel> {
  private Provider<CyreZaAnalytics> cyreZaAnalyticsProvider;

  public ScrollToTopViewModel_Factory(Provider<CyreZaAnalytics> cyreZaAnalyticsProvider) {
    this.cyreZaAnalyticsProvider = cyreZaAnalyticsProvider;
  }

  @Override
  public ScrollToTopViewModel get() {
    return newInstance(cyreZaAnalyticsProvider.get());
  }

  /**
   * Holds the provider unresolved; the analytics object is fetched only when get() runs.
   */
  public static ScrollToTopViewModel_Factory create(
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider) {
    return new ScrollToTopViewModel_Factory(cyreZaAnalyticsProvider);
  }

  /**
   * Builds directly from a ready CyreZaAnalytics value, bypassing providers.
   */
  public static ScrollToTopViewModel newInstance(CyreZaAnalytics cyreZaAnalytics) {
    return new ScrollToTopViewModel(cyreZaAnalytics);
  }
}
