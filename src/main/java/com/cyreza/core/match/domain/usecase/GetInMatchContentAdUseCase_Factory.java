/*
 * Builds GetInMatchContentAdUseCase objects for Dagger from its FilterContentAdsUseCase,
 * CacheContentAdsUseCase and ShowContentAdUseCase dependencies. get reads each one from its own
 * provider, and newInstance passes them in that order to the constructor.
 */
package com.cyreza.core.match.domain.usecase;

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
  private Provider<FilterContentAdsUseCase> filterContentAdsUseCaseProvider;

  private Provider<CacheContentAdsUseCase> cacheContentAdsUseCaseProvider;

  private Provider<ShowContentAdUseCase> showContentAdUseCaseProvider;

  @Override
  public GetInMatchContentAdUseCase get() {
    // Providers are asked in argument order (filter, cache, then show), and a new use case is
    // returned on every call.
    return newInstance(filterContentAdsUseCaseProvider.get(), cacheContentAdsUseCaseProvider.get(), showContentAdUseCaseProvider.get());
  }

  public static GetInMatchContentAdUseCase newInstance(
      FilterContentAdsUseCase filterContentAdsUseCase,
      CacheContentAdsUseCase cacheContentAdsUseCase,
      ShowContentAdUseCase showContentAdUseCase) {
    return new GetInMatchContentAdUseCase(filterContentAdsUseCase, cacheContentAdsUseCase, showContentAdUseCase);
  }
}
