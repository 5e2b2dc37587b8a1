/*
 * Turns five dependencies into a PrivacyPolicyViewModel. get() asks each of the five provider
 * fields for a value and passes the results to newInstance, which calls the view model's
 * constructor. No view model is cached, so each get() call yields a new one.
 */
package com.belderex.homefeature.settings;

import com.belderex.core.RemoteConfigService;
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.premium.PremiumManager;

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
public final class PrivacyPolicyViewModel_Factory implements Factory<PrivacyPolicyViewModel> {
  // There is one provider field per constructor argument of PrivacyPolicyViewModel, in the same
  // order, and get() reads all five on every call.
  private Provider<RemoteConfigService> remoteConfigServiceProvider;

  private Provider<CyreZaAnalytics> cyreZaAnalyticsProvider;

  private Provider<SourcePointConsentManager> sourcePointConsentManagerProvider;

  private Provider<PremiumManager> premiumManagerProvider;

  private Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  @Override
  public PrivacyPolicyViewModel get() {
    // The providers are asked left to right in field order, remote config service first and remote
    // config helper last. An exception from any one of them stops the call before the remaining
    // providers run.
    return newInstance(remoteConfigServiceProvider.get(), cyreZaAnalyticsProvider.get(), sourcePointConsentManagerProvider.get(), premiumManagerProvider.get(), remoteConfigHelperProvider.get());
  }

  // Static construction from ready values, with no providers involved. The five parameters must
  // keep the view model constructor's order, because they are passed by position.
  public static PrivacyPolicyViewModel newInstance(RemoteConfigService remoteConfigService,
      CyreZaAnalytics cyreZaAnalytics, SourcePointConsentManager sourcePointConsentManager,
      PremiumManager premiumManager, RemoteConfigHelper remoteConfigHelper) {
    return new PrivacyPolicyViewModel(remoteConfigService, cyreZaAnalytics, sourcePointConsentManager, premiumManager, remoteConfigHelper);
  }
}
