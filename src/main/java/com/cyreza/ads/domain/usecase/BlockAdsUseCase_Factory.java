/*
 * Creates BlockAdsUseCase objects for Dagger from an AdsManager provider. Each get() resolves the
 * manager and builds a new use case through newInstance. Whether successive use cases share one
 * manager depends on that provider's binding.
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
public final class BlockAdsUseCase_Factory implements Factory<BlockAdsUseCase> {
  private final Provider<AdsManager> managerProvider;

  public BlockAdsUseCase_Factory(Provider<AdsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public BlockAdsUseCase get() {
    return newInstance(managerProvider.get());
  }

  public static BlockAdsUseCase newInstance(AdsManager manager) {
    return new BlockAdsUseCase(manager);
  }
}
