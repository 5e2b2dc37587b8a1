/*
 * Sets the analytics field of a NewsWidgetConfigurationActivity from a provider. create or the
 * constructor stores the provider, and each injectMembers call asks it for an instance and passes
 * that to the static injectAnalytics, which other generated code can also call directly with an
 * instance it already holds.
 */
package com.belderex.ui.main;

import com.belderex.core.analytics.CyreZaAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Injects the analytics field of NewsWidgetConfigurationActivity.
 */
@DaggerGenerated
@QualifierMetadata
public final class NewsWidgetConfigurationActivity_MembersInjector implements MembersInjector<NewsWidgetConfigurationActivity> {
  private Provider<CyreZaAnalytics> analyticsProvider;

  public NewsWidgetConfigurationActivity_MembersInjector(
      Provider<CyreZaAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<NewsWidgetConfigurationActivity> create(
      Provider<CyreZaAnalytics> analyticsProvider) {
    return new NewsWidgetConfigurationActivity_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(NewsWidgetConfigurationActivity instance) {
    // get is called on every injection, and the provider decides whether that yields a new or a
    // shared instance.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(NewsWidgetConfigurationActivity instance,
      CyreZaAnalytics analytics) {
    // The field is written directly, so it must not be private in NewsWidgetConfigurationActivity.
    instance.analytics = analytics;
  }
}
