/*
 * Creates ShouldShowContentAds objects for Dagger from a single GetAdsStateUseCase provider. get()
 * resolves it and newInstance wraps it in a new ShouldShowContentAds on every call.
 */
package com.cyreza.ads.domain.usecase.contentads;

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
public final class ShouldShowContentAds_Factory implements Factory<ShouldShowContentAds> {
  private final Provider<GetAdsStateUseCase> getAdsStateUseCaseProvider;

  public ShouldShowContentAds_Factory(Provider<GetAdsStateUseCase> getAdsStateUseCaseProvider) {
    this.getAdsStateUseCaseProvider = getAdsStateUseCaseProvider;
  }

  @Override
  public ShouldShowContentAds get() {
    // The ads-state use case is the only dependency, so a failure in its provider is the only way
    // this call can fail before construction.
    return newInstance(getAdsStateUseCaseProvider.get());
  }

  public static ShouldShowContentAds newInstance(GetAdsStateUseCase getAdsStateUseCase) {
    return new ShouldShowContentAds(getAdsStateUseCase);
  }
}
