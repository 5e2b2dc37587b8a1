/*
 * Creates AreAdsAllowedWithoutPremiumUseCase objects for Dagger. The only dependency is an
 * AdsManager, which is resolved from its provider each time get() runs. A fresh use case is built
 * around it, and newInstance offers the same construction without a provider.
 */
package com.cyreza.ads.domain.usecase;

import com.cyreza.ads.data.repository.AdsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AreAdsAllowedWithoutPremiumUseCase_Factory implements Factory<AreAdsAllowedWithoutPremiumUseCase> {
  private final Provider<AdsManager> managerProvider;

  public AreAdsAllowedWithoutPremiumUseCase_Factory(Provider<AdsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public AreAdsAllowedWithoutPremiumUseCase get() {
    return newInstance(managerProvider.get());
  }

  public static AreAdsAllowedWithoutPremiumUseCase newInstance(AdsManager manager) {
    return new AreAdsAllowedWithoutPremiumUseCase(manager);
  }
}
