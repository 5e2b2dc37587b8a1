/*
 * Creates LegalScreenViewModel objects from a RemoteConfigService provider and a CyreZaAnalytics
 * provider. create() and the constructor only keep the providers. get() asks each provider for a
 * value and forwards both to newInstance, so every call returns a separate view model.
 */
package com.belderex.homefeature.settings;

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
    "rawtypes"
})
public final class LegalScreenViewModel_Factory implements Factory<LegalScreenViewModel> {
  private Provider<RemoteConfigService> remoteConfigServiceProvider;

  private Provider<CyreZaAnalytics> cyreZaAnalyticsProvider;

  public LegalScreenViewModel_Factory(Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider) {
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.cyreZaAnalyticsProvider = cyreZaAnalyticsProvider;
  }

  public static LegalScreenViewModel_Factory create(
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider) {
    // Only forwards to the constructor, so the two ways of getting a factory behave identically.
    return new LegalScreenViewModel_Factory(remoteConfigServiceProvider, cyreZaAnalyticsProvider);
  }

  @Override
  public LegalScreenViewModel get() {
    // Remote config is requested before analytics. If the first provider throws, the second is
    // never asked.
    return newInstance(remoteConfigServiceProvider.get(), cyreZaAnalyticsProvider.get());
  }

  // Static path for callers that already hold both values; it always builds a fresh view model.
  public static LegalScreenViewModel newInstance(RemoteConfigService remoteConfigService,
      CyreZaAnalytics cyreZaAnalytics) {
    return new LegalScreenViewModel(remoteConfigService, cyreZaAnalytics);
  }
}
