/*
 * Builds NewsArticleWebViewViewModel instances for the dependency graph. The three providers are
 * stored at construction, and each get() call takes one value from every provider and passes them
 * to newInstance, which calls the view model's constructor in that order.
 */
package com.belderex.newsfeature.ui;

import com.belderex.core.AdjustService;
import com.belderex.core.RemoteConfigService;
import com.belderex.core.analytics.CyreZaAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsArticleWebViewViewModel_Factory implements Factory<NewsArticleWebViewViewModel> {
  private Provider<RemoteConfigService> remoteConfigServiceProvider;

  private Provider<CyreZaAnalytics> cyreZaAnalyticsProvider;

  private Provider<AdjustService> adjustServiceProvider;

  public NewsArticleWebViewViewModel_Factory(Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider, Provider<AdjustService> adjustServiceProvider) {
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.cyreZaAnalyticsProvider = cyreZaAnalyticsProvider;
    this.adjustServiceProvider = adjustServiceProvider;
  }

  public static NewsArticleWebViewViewModel_Factory create(
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider, Provider<AdjustService> adjustServiceProvider) {
    return new NewsArticleWebViewViewModel_Factory(remoteConfigServiceProvider, cyreZaAnalyticsProvider, adjustServiceProvider);
  }

  @Override
  public NewsArticleWebViewViewModel get() {
    // Providers are asked on every call, so whether two view models share a service depends on how
    // those providers are scoped, not on this class.
    return newInstance(remoteConfigServiceProvider.get(), cyreZaAnalyticsProvider.get(), adjustServiceProvider.get());
  }

  /**
   * Static path for callers that already hold the three services; the argument order must match
   * the constructor.
   */
  public static NewsArticleWebViewViewModel newInstance(RemoteConfigService remoteConfigService,
      CyreZaAnalytics cyreZaAnalytics, AdjustService adjustService) {
    return new NewsArticleWebViewViewModel(remoteConfigService, cyreZaAnalytics, adjustService);
  }
}
