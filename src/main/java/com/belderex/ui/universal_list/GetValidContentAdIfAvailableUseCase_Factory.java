/*
 * Supplies GetValidContentAdIfAvailableUseCase instances. The constructor, or create, stores one
 * provider for the GlobalAdsRepository and one for ShouldShowContentAds. get() resolves both and
 * hands them to newInstance, which only calls the use case's constructor.
 */
package com.belderex.ui.universal_list;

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
public final class GetValidContentAdIfAvailableUseCase_Factory implements Factory<GetValidContentAdIfAvailableUseCase> {
  private Provider<GlobalAdsRepository> repositoryProvider;

  private Provider<ShouldShowContentAds> adsProvider;

  public GetValidContentAdIfAvailableUseCase_Factory(
      Provider<GlobalAdsRepository> repositoryProvider,
      Provider<ShouldShowContentAds> adsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.adsProvider = adsProvider;
  }

  public static GetValidContentAdIfAvailableUseCase_Factory create(
      Provider<GlobalAdsRepository> repositoryProvider,
      Provider<ShouldShowContentAds> adsProvider) {
    return new GetValidContentAdIfAvailableUseCase_Factory(repositoryProvider, adsProvider);
  }

  @Override
  public GetValidContentAdIfAvailableUseCase get() {
    // Java evaluates arguments left to right, so on every call the repository provider is asked
    // before the ads provider.
    return newInstance(repositoryProvider.get(), adsProvider.get());
  }

  /**
   * Lets a caller that already holds both dependencies build the use case without any providers.
   */
  public static GetValidContentAdIfAvailableUseCase newInstance(GlobalAdsRepository repository,
      ShouldShowContentAds ads) {
    return new GetValidContentAdIfAvailableUseCase(repository, ads);
  }
}
