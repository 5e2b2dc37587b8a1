/*
 * Builds RatePopUpService for Dagger from a Play Core ReviewManager, a RemoteConfigService and
 * SharedPreferences. get() resolves the three providers and newInstance passes them to the
 * constructor.
 */
package com.belderex.core;

import android.content.SharedPreferences;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RatePopUpService_Factory implements Factory<RatePopUpService> {
  private final Provider<ReviewManager> reviewManagerProvider;

  /**
   * RemoteConfigService is the same type that is also injected into GlobalAdsRepository through
   * its factory.
   */
  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public RatePopUpService_Factory(Provider<ReviewManager> reviewManagerProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.reviewManagerProvider = reviewManagerProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RatePopUpService get() {
    // The review manager is resolved first, then remote config, then preferences. No instance is
    // stored, so every call yields a new service, and an exception from an earlier provider skips
    // the later ones.
    return newInstance(reviewManagerProvider.get(), remoteConfigServiceProvider.get(), preferencesProvider.get());
  }

  public static RatePopUpService newInstance(ReviewManager reviewManager,
      RemoteConfigService remoteConfigService, SharedPreferences preferences) {
    return new RatePopUpService(reviewManager, remoteConfigService, preferences);
  }
}
