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

  // Resolves all three providers on every call. The arguments are in constructor order: remote
  // config, analytics, then Adjust.
  @Override
  public NewsArticleWebViewViewModel get() {
    return newInstance(remoteConfigServiceProvider.get(), cyreZaAnalyticsProvider.get(), adjustServiceProvider.get());
  }

  // Lets code that already holds the three services build the ViewModel directly, without going
  // through providers.
  public static NewsArticleWebViewViewModel newInstance(RemoteConfigService remoteConfigService,
      CyreZaAnalytics cyreZaAnalytics, AdjustService adjustService) {
    return new NewsArticleWebViewViewModel(remoteConfigService, cyreZaAnalytics, adjustService);
  }
}
