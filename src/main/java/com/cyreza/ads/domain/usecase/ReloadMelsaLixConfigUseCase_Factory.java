/*
 * Builds ReloadMelsaLixConfigUseCase objects for Dagger from providers for the AATKit, MelsaLix
 * and fake ad services and the AdsManager. The constructor only records the providers. Each get()
 * resolves all four and creates a new use case through newInstance, so reuse of the underlying
 * objects is decided by each provider's binding.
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
public final class ReloadMelsaLixConfigUseCase_Factory implements Factory<ReloadMelsaLixConfigUseCase> {
  private final Provider<AATKitAdService> aatKitAdServiceProvider;

  private final Provider<MelsaLixAdService> melsaLixAdServiceProvider;

  private final Provider<FakeAdService> fakeAdServiceProvider;

  /**
   * The AdsManager provider is the last argument, so it is resolved only after all three services
   * have been obtained.
   */
  private final Provider<AdsManager> adsManagerProvider;

  public ReloadMelsaLixConfigUseCase_Factory(Provider<AATKitAdService> aatKitAdServiceProvider,
      Provider<MelsaLixAdService> melsaLixAdServiceProvider,
      Provider<FakeAdService> fakeAdServiceProvider, Provider<AdsManager> adsManagerProvider) {
    this.aatKitAdServiceProvider = aatKitAdServiceProvider;
    this.melsaLixAdServiceProvider = melsaLixAdServiceProvider;
    this.fakeAdServiceProvider = fakeAdServiceProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  @Override
  public ReloadMelsaLixConfigUseCase get() {
    // Providers resolve left to right, so the AATKit service is obtained before the MelsaLix and
    // fake services and the AdsManager.
    return newInstance(aatKitAdServiceProvider.get(), melsaLixAdServiceProvider.get(), fakeAdServiceProvider.get(), adsManagerProvider.get());
  }

  /**
   * This method is static, so it can be called with services that are already built. It applies no
   * checks and passes the four arguments to the constructor in the same order.
   */
  public static ReloadMelsaLixConfigUseCase newInstance(AATKitAdService aatKitAdService,
      MelsaLixAdService melsaLixAdService, FakeAdService fakeAdService, AdsManager adsManager) {
    return new ReloadMelsaLixConfigUseCase(aatKitAdService, melsaLixAdService, fakeAdService, adsManager);
  }
}
