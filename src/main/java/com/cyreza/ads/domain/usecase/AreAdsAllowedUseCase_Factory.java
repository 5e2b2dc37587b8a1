/*
 * Creates AreAdsAllowedUseCase objects for Dagger around an AdsManager. The manager is fetched
 * from its provider inside each get(), not when the factory is built. It is then passed to
 * newInstance, which calls the use case constructor.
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
public final class AreAdsAllowedUseCase_Factory implements Factory<AreAdsAllowedUseCase> {
  private final Provider<AdsManager> managerProvider;

  public AreAdsAllowedUseCase_Factory(Provider<AdsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public AreAdsAllowedUseCase get() {
    return newInstance(managerProvider.get());
  }

  public static AreAdsAllowedUseCase newInstance(AdsManager manager) {
    return new AreAdsAllowedUseCase(manager);
  }
}
