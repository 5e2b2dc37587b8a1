/*
 * Builds a GetInMatchContentAdUseCase for Dagger from three ad use cases that filter, cache and
 * show content ads. The constructor stores one provider for each, get() resolves all three on
 * every request, and newInstance passes them straight to the use case constructor, so each call
 * yields a new instance wired with freshly resolved dependencies.
 */
package com.belderex.feature.home.domain.usecase;

import com.cyreza.ads.domain.usecase.contentads.FilterContentAdsUseCase;
import com.cyreza.ads.domain.usecase.contentads.ShowContentAdUseCase;
import com.cyreza.ads.ui.CacheContentAdsUseCase;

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
    "rawtypes"
})
public final class GetInMatchContentAdUseCase_Factory implements Factory<GetInMatchContentAdUseCase> {
  private final Provider<FilterContentAdsUseCase> filterAdsProvider;

  private final Provider<CacheContentAdsUseCase> cacheAdsProvider;

  private final Provider<ShowContentAdUseCase> showAdProvider;

  public GetInMatchContentAdUseCase_Factory(Provider<FilterContentAdsUseCase> filterAdsProvider,
      Provider<CacheContentAdsUseCase> cacheAdsProvider,
      Provider<ShowContentAdUseCase> showAdProvider) {
    this.filterAdsProvider = filterAdsProvider;
    this.cacheAdsProvider = cacheAdsProvider;
    this.showAdProvider = showAdProvider;
  }

  @Override
  public GetInMatchContentAdUseCase get() {
    // Arguments are evaluated left to right, so the filter, cache and show use cases are resolved
    // in that order.
    return newInstance(filterAdsProvider.get(), cacheAdsProvider.get(), showAdProvider.get());
  }

  // Despite their Provider suffix, these parameters are already-resolved use case instances rather
  // than javax.inject Providers.
  public static GetInMatchContentAdUseCase newInstance(
      FilterContentAdsUseCase filterAdsProvider, CacheContentAdsUseCase cacheAdsProvider,
      ShowContentAdUseCase showAdProvider) {
    // Argument order filter, cache, show must match GetInMatchContentAdUseCase's constructor; the
    // three types differ, so a swap would not compile.
    return new GetInMatchContentAdUseCase(filterAdsProvider, cacheAdsProvider, showAdProvider);
  }
}
