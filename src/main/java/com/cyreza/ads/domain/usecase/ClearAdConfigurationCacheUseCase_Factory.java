/*
 * Builds ClearAdConfigurationCacheUseCase objects for Dagger from four providers: the AATKit,
 * MelsaLix and fake ad services, plus the AdsManager. The providers are stored at construction and
 * resolved only in get(). Their results are handed to newInstance, so the use case receives one
 * object of each service type and the manager.
 */
package com.cyreza.ads.domain.usecase;

import com.cyreza.ads.data.repository.AdsManager;
import com.cyreza.ads.data.service.aatkit.AATKitAdService;
import com.cyreza.ads.data.service.test.FakeAdService;
import com.cyreza.ads.data.service.melsalix.MelsaLixAdService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClearAdConfigurationCacheUseCase_Factory implements Factory<ClearAdConfigurationCacheUseCase> {
  private final Provider<AATKitAdService> aatKitAdServiceProvider;

  private final Provider<MelsaLixAdService> melsaLixAdServiceProvider;

  private final Provider<FakeAdService> fakeAdServiceProvider;

  private final Provider<AdsManager> adsManagerProvider;

  public ClearAdConfigurationCacheUseCase_Factory(
      Provider<AATKitAdService> aatKitAdServiceProvider,
      Provider<MelsaLixAdService> melsaLixAdServiceProvider,
      Provider<FakeAdService> fakeAdServiceProvider, Provider<AdsManager> adsManagerProvider) {
    this.aatKitAdServiceProvider = aatKitAdServiceProvider;
    this.melsaLixAdServiceProvider = melsaLixAdServiceProvider;
    this.fakeAdServiceProvider = fakeAdServiceProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  @Override
  public ClearAdConfigurationCacheUseCase get() {
    // Providers are called in parameter order: AATKit, MelsaLix, the fake service, then the
    // AdsManager. A failure in any one skips the rest, and no use case is built.
    return newInstance(aatKitAdServiceProvider.get(), melsaLixAdServiceProvider.get(), fakeAdServiceProvider.get(), adsManagerProvider.get());
  }

  public static ClearAdConfigurationCacheUseCase newInstance(AATKitAdService aatKitAdService,
      MelsaLixAdService melsaLixAdService, FakeAdService fakeAdService, AdsManager adsManager) {
    return new ClearAdConfigurationCacheUseCase(aatKitAdService, melsaLixAdService, fakeAdService, adsManager);
  }
}
