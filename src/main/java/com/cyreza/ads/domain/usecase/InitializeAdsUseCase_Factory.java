/*
 * Builds InitializeAdsUseCase objects for Dagger from eight providers. These cover the three ad
 * services (AATKit, MelsaLix, fake), the remote config helper, use cases for banner caching,
 * content ad caching and interstitial initialisation, and the UI manager. The constructor only
 * stores the providers. get() resolves each one in order and hands the results to newInstance,
 * which calls the use case constructor, so every get() returns a new use case.
 */
package com.cyreza.ads.domain.usecase;

import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.manager.UIManager;
import com.cyreza.ads.data.service.aatkit.AATKitAdService;
import com.cyreza.ads.data.service.test.FakeAdService;
import com.cyreza.ads.data.service.melsalix.MelsaLixAdService;
import com.cyreza.ads.domain.usecase.banner.LoadBannerCacheAdUseCase;
import com.cyreza.ads.domain.usecase.contentads.LoadContentAdsCacheAdUseCase;
import com.cyreza.ads.domain.usecase.interstitial.InitializeInterstitialAdUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InitializeAdsUseCase_Factory implements Factory<InitializeAdsUseCase> {
  /**
   * Each of the three ad services arrives through its own provider, so the use case is given an
   * object of every service type.
   */
  private final Provider<AATKitAdService> aatKitAdServiceProvider;

  private final Provider<MelsaLixAdService> melsaLixAdServiceProvider;

  private final Provider<FakeAdService> fakeAdServiceProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  /**
   * The banner, content ad and interstitial use cases are also supplied through providers. Each is
   * resolved once per get() and handed over as a finished object, so their own factories run at
   * that moment.
   */
  private final Provider<LoadBannerCacheAdUseCase> loadBannerCacheAdUseCaseProvider;

  private final Provider<LoadContentAdsCacheAdUseCase> loadContentAdsCacheAdUseCaseProvider;

  private final Provider<InitializeInterstitialAdUseCase> initializeInterstitialAdUseCaseProvider;

  private final Provider<UIManager> uiManagerProvider;

  public InitializeAdsUseCase_Factory(Provider<AATKitAdService> aatKitAdServiceProvider,
      Provider<MelsaLixAdService> melsaLixAdServiceProvider,
      Provider<FakeAdService> fakeAdServiceProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<LoadBannerCacheAdUseCase> loadBannerCacheAdUseCaseProvider,
      Provider<LoadContentAdsCacheAdUseCase> loadContentAdsCacheAdUseCaseProvider,
      Provider<InitializeInterstitialAdUseCase> initializeInterstitialAdUseCaseProvider,
      Provider<UIManager> uiManagerProvider) {
    this.aatKitAdServiceProvider = aatKitAdServiceProvider;
    this.melsaLixAdServiceProvider = melsaLixAdServiceProvider;
    this.fakeAdServiceProvider = fakeAdServiceProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.loadBannerCacheAdUseCaseProvider = loadBannerCacheAdUseCaseProvider;
    this.loadContentAdsCacheAdUseCaseProvider = loadContentAdsCacheAdUseCaseProvider;
    this.initializeInterstitialAdUseCaseProvider = initializeInterstitialAdUseCaseProvider;
    this.uiManagerProvider = uiManagerProvider;
  }

  @Override
  public InitializeAdsUseCase get() {
    // The eight providers are called in parameter order. An exception from any of them propagates
    // at once, so later providers are not called and no InitializeAdsUseCase is built.
    return newInstance(aatKitAdServiceProvider.get(), melsaLixAdServiceProvider.get(), fakeAdServiceProvider.get(), remoteConfigHelperProvider.get(), loadBannerCacheAdUseCaseProvider.get(), loadContentAdsCacheAdUseCaseProvider.get(), initializeInterstitialAdUseCaseProvider.get(), uiManagerProvider.get());
  }

  /**
   * This method takes resolved objects rather than providers, so code can build the use case
   * without Dagger. get() is this call preceded by eight provider lookups.
   */
  public static InitializeAdsUseCase newInstance(AATKitAdService aatKitAdService,
      MelsaLixAdService melsaLixAdService, FakeAdService fakeAdService,
      RemoteConfigHelper remoteConfigHelper, LoadBannerCacheAdUseCase loadBannerCacheAdUseCase,
      LoadContentAdsCacheAdUseCase loadContentAdsCacheAdUseCase,
      InitializeInterstitialAdUseCase initializeInterstitialAdUseCase, UIManager uiManager) {
    return new InitializeAdsUseCase(aatKitAdService, melsaLixAdService, fakeAdService, remoteConfigHelper, loadBannerCacheAdUseCase, loadContentAdsCacheAdUseCase, initializeInterstitialAdUseCase, uiManager);
  }
}
