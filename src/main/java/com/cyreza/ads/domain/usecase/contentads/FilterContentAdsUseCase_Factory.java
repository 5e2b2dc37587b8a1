/*
 * Assembles FilterContentAdsUseCase objects for Dagger from an Android Context and three other use
 * cases: ShouldShowContentAds, ShouldShowOddsUseCase and AreAdsAllowedWithoutPremiumUseCase. get()
 * fetches one value from each provider in that order, and newInstance hands them to the
 * constructor, so each call returns a new filter use case. Resolving a use case provider may in
 * turn resolve that use case's own dependencies.
 */
package com.cyreza.ads.domain.usecase.contentads;

import android.content.Context;

import com.cyreza.ads.domain.usecase.AreAdsAllowedWithoutPremiumUseCase;
import com.cyreza.ads.domain.usecase.odds.ShouldShowOddsUseCase;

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
public final class FilterContentAdsUseCase_Factory implements Factory<FilterContentAdsUseCase> {
  // The factory never holds a Context itself, only this provider, which is asked again on each
  // get().
  private final Provider<Context> contextProvider;

  // ShouldShowContentAds is in this same package, which is why there is no import for it.
  // ShouldShowContentAds_Factory builds it from GetAdsStateUseCase.
  private final Provider<ShouldShowContentAds> shouldShowContentAdsProvider;

  private final Provider<ShouldShowOddsUseCase> shouldShowOddsUseCaseProvider;

  private final Provider<AreAdsAllowedWithoutPremiumUseCase> areAdsAllowedWithoutPremiumUseCaseProvider;

  public FilterContentAdsUseCase_Factory(Provider<Context> contextProvider,
      Provider<ShouldShowContentAds> shouldShowContentAdsProvider,
      Provider<ShouldShowOddsUseCase> shouldShowOddsUseCaseProvider,
      Provider<AreAdsAllowedWithoutPremiumUseCase> areAdsAllowedWithoutPremiumUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.shouldShowContentAdsProvider = shouldShowContentAdsProvider;
    this.shouldShowOddsUseCaseProvider = shouldShowOddsUseCaseProvider;
    this.areAdsAllowedWithoutPremiumUseCaseProvider = areAdsAllowedWithoutPremiumUseCaseProvider;
  }

  @Override
  public FilterContentAdsUseCase get() {
    // The Context is resolved first and AreAdsAllowedWithoutPremiumUseCase last. An exception from
    // any provider stops the ones after it, and no filter use case is created.
    return newInstance(contextProvider.get(), shouldShowContentAdsProvider.get(), shouldShowOddsUseCaseProvider.get(), areAdsAllowedWithoutPremiumUseCaseProvider.get());
  }

  // Static path that takes already-built dependencies and forwards them unchanged, in the
  // constructor's parameter order.
  public static FilterContentAdsUseCase newInstance(Context context,
      ShouldShowContentAds shouldShowContentAds, ShouldShowOddsUseCase shouldShowOddsUseCase,
      AreAdsAllowedWithoutPremiumUseCase areAdsAllowedWithoutPremiumUseCase) {
    return new FilterContentAdsUseCase(context, shouldShowContentAds, shouldShowOddsUseCase, areAdsAllowedWithoutPremiumUseCase);
  }
}
