/*
 * Builds NewsArticleWebViewViewModel objects under Dagger's Factory contract from three providers:
 * remote config, analytics and the Adjust service. The constructor and the static create both
 * store the providers in fields. Each get asks every provider for a value and passes the three
 * values to newInstance, which calls the view model constructor with the arguments in the same
 * order.
 */
package com.belderex.newsfeature;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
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

  // Static shorthand for the constructor; it wraps the same three providers in a new factory and
  // adds no other logic.
  public static NewsArticleWebViewViewModel_Factory create(
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider, Provider<AdjustService> adjustServiceProvider) {
    return new NewsArticleWebViewViewModel_Factory(remoteConfigServiceProvider, cyreZaAnalyticsProvider, adjustServiceProvider);
  }

  @Override
  public NewsArticleWebViewViewModel get() {
    // Providers are resolved left to right, so remote config is fetched first and Adjust last; if
    // any provider throws, the view model constructor never runs.
    return newInstance(remoteConfigServiceProvider.get(), cyreZaAnalyticsProvider.get(), adjustServiceProvider.get());
  }

  // Lets a caller that already holds all three dependencies build the view model without
  // providers; the values go to the constructor unchanged.
  public static NewsArticleWebViewViewModel newInstance(RemoteConfigService remoteConfigService,
      CyreZaAnalytics cyreZaAnalytics, AdjustService adjustService) {
    return new NewsArticleWebViewViewModel(remoteConfigService, cyreZaAnalytics, adjustService);
  }
}
