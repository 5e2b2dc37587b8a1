/*
 * Creates ShouldShowInterstitialsUseCase objects for Dagger from GetAdsStateUseCase and
 * RemoteConfigHelper providers. get() resolves them in that order, and newInstance hands them to
 * the constructor, so each call returns a new use case.
 */
package com.cyreza.ads.domain.usecase.interstitial;

import com.belderex.core.helpers.RemoteConfigHelper;
import com.cyreza.ads.domain.usecase.GetAdsStateUseCase;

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
public final class ShouldShowInterstitialsUseCase_Factory implements Factory<ShouldShowInterstitialsUseCase> {
  private final Provider<GetAdsStateUseCase> getAdsStateUseCaseProvider;

  // RemoteConfigHelper appears here and also in ShowInterstitialAdUseCase, so building that use
  // case can request the helper through two paths.
  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public ShouldShowInterstitialsUseCase_Factory(
      Provider<GetAdsStateUseCase> getAdsStateUseCaseProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.getAdsStateUseCaseProvider = getAdsStateUseCaseProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  @Override
  public ShouldShowInterstitialsUseCase get() {
    // Two providers are resolved per call. A failure in the ads-state provider prevents the config
    // provider from being called.
    return newInstance(getAdsStateUseCaseProvider.get(), remoteConfigHelperProvider.get());
  }

  // Builds the use case directly from the two values given, in the constructor's order.
  public static ShouldShowInterstitialsUseCase newInstance(GetAdsStateUseCase getAdsStateUseCase,
      RemoteConfigHelper remoteConfigHelper) {
    return new ShouldShowInterstitialsUseCase(getAdsStateUseCase, remoteConfigHelper);
  }
}
