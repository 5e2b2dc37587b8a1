/*
 * Dagger factory for GetValidContentAdIfAvailableUseCase, which combines a global ads repository
 * with a ShouldShowContentAds check. The constructor only stores the two providers, so building
 * the factory creates no dependency. get() resolves both providers and delegates to newInstance,
 * which calls the use case constructor.
 */
package com.cyreza.core.universallist.old_universal_list;

import com.belderex.core.GlobalAdsRepository;
import com.cyreza.ads.domain.usecase.contentads.ShouldShowContentAds;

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
    "KotlinInternalInJava",
    "cast"
})
public final class GetValidContentAdIfAvailableUseCase_Factory implements Factory<GetValidContentAdIfAvailableUseCase> {
  private Provider<GlobalAdsRepository> repositoryProvider;

  private Provider<ShouldShowContentAds> adsProvider;

  public GetValidContentAdIfAvailableUseCase_Factory(
      Provider<GlobalAdsRepository> repositoryProvider,
      Provider<ShouldShowContentAds> adsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.adsProvider = adsProvider;
  }

  // Static equivalent of the constructor with the same two providers in the same order. It lets
  // callers obtain the factory without using new.
  public static GetValidContentAdIfAvailableUseCase_Factory create(
      Provider<GlobalAdsRepository> repositoryProvider,
      Provider<ShouldShowContentAds> adsProvider) {
    return new GetValidContentAdIfAvailableUseCase_Factory(repositoryProvider, adsProvider);
  }

  @Override
  public GetValidContentAdIfAvailableUseCase get() {
    // The repository is resolved before the ads check, matching the parameter order of newInstance
    // and of the use case constructor.
    return newInstance(repositoryProvider.get(), adsProvider.get());
  }

  public static GetValidContentAdIfAvailableUseCase newInstance(GlobalAdsRepository repository,
      ShouldShowContentAds ads) {
    return new GetValidContentAdIfAvailableUseCase(repository, ads);
  }
}
