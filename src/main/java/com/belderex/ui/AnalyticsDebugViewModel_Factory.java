/*
 * Dagger factory for the analytics debug view model. create() stores the three providers without
 * reading them. Only get() or a direct newInstance() call produces a view model, and each call
 * produces a new one.
 */
package com.belderex.ui;

import android.content.SharedPreferences;

import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.base.util.AnalyticsHistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds AnalyticsDebugViewModel from CyreZaAnalytics, AnalyticsHistory and SharedPreferences.
 * Each get() reads all three providers and returns a new view model.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AnalyticsDebugViewModel_Factory implements Factory<AnalyticsDebugViewModel> {
  /**
   * Providers are stored, not resolved, so a failing dependency surfaces when get() runs rather
   * than when the factory is built.
   */
  private Provider<CyreZaAnalytics> cyreZaAnalyticsProvider;

  private Provider<AnalyticsHistory> analyticsHistoryProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  public AnalyticsDebugViewModel_Factory(Provider<CyreZaAnalytics> cyreZaAnalyticsProvider,
      Provider<AnalyticsHistory> analyticsHistoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.cyreZaAnalyticsProvider = cyreZaAnalyticsProvider;
    this.analyticsHistoryProvider = analyticsHistoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Same as the constructor; the argument order is analytics, history, preferences.
   */
  public static AnalyticsDebugViewModel_Factory create(
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider,
      Provider<AnalyticsHistory> analyticsHistoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AnalyticsDebugViewModel_Factory(cyreZaAnalyticsProvider, analyticsHistoryProvider, sharedPreferencesProvider);
  }

  @Override
  public AnalyticsDebugViewModel get() {
    // Each provider is read once per call, in constructor order, so a provider that returns fresh
    // objects gives each new view model its own instances.
    return newInstance(cyreZaAnalyticsProvider.get(), analyticsHistoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static AnalyticsDebugViewModel newInstance(CyreZaAnalytics cyreZaAnalytics,
      AnalyticsHistory analyticsHistory, SharedPreferences sharedPreferences) {
    return new AnalyticsDebugViewModel(cyreZaAnalytics, analyticsHistory, sharedPreferences);
  }
}
