/*
 * Creates GetAdsStateUseCase objects for Dagger around an AdsManager. The manager is resolved from
 * its provider on every get(). newInstance then builds a new use case, and it can also be called
 * directly with an existing manager.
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
public final class GetAdsStateUseCase_Factory implements Factory<GetAdsStateUseCase> {
  private final Provider<AdsManager> managerProvider;

  public GetAdsStateUseCase_Factory(Provider<AdsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public GetAdsStateUseCase get() {
    return newInstance(managerProvider.get());
  }

  public static GetAdsStateUseCase newInstance(AdsManager manager) {
    return new GetAdsStateUseCase(manager);
  }
}
