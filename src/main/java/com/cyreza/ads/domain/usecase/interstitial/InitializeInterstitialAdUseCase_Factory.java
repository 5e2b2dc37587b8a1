/*
 * Produces InitializeInterstitialAdUseCase objects for Dagger from a RemoteConfigHelper provider
 * and an AATKitInterstitialAdService provider. get() resolves them in that order and newInstance
 * passes them to the constructor, so each call creates a new use case.
 */
package com.cyreza.ads.domain.usecase.interstitial;

import com.belderex.core.helpers.RemoteConfigHelper;
import com.cyreza.ads.data.service.aatkit.AATKitInterstitialAdService;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InitializeInterstitialAdUseCase_Factory implements Factory<InitializeInterstitialAdUseCase> {
  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  // The AATKit interstitial service is taken directly, and unlike the banner and content cache
  // loaders, no CoroutineScope is injected alongside it.
  private final Provider<AATKitInterstitialAdService> aatKitInterstitialAdServiceProvider;

  public InitializeInterstitialAdUseCase_Factory(
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<AATKitInterstitialAdService> aatKitInterstitialAdServiceProvider) {
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.aatKitInterstitialAdServiceProvider = aatKitInterstitialAdServiceProvider;
  }

  @Override
  public InitializeInterstitialAdUseCase get() {
    // The remote config helper is resolved before the service. If the first provider throws, the
    // service provider is never called.
    return newInstance(remoteConfigHelperProvider.get(), aatKitInterstitialAdServiceProvider.get());
  }

  // Forwards both ready dependencies, in constructor order, to a new use case.
  public static InitializeInterstitialAdUseCase newInstance(RemoteConfigHelper remoteConfigHelper,
      AATKitInterstitialAdService aatKitInterstitialAdService) {
    return new InitializeInterstitialAdUseCase(remoteConfigHelper, aatKitInterstitialAdService);
  }
}
