/*
 * Creates GetGlobalAdsForScreenOrNullUseCase objects for Dagger from a single GlobalAdsRepository
 * provider. get() resolves the repository and newInstance wraps it in a new use case on each call.
 */
package com.cyreza.ads.domain.usecase.globalads;

import com.belderex.core.GlobalAdsRepository;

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
public final class GetGlobalAdsForScreenOrNullUseCase_Factory implements Factory<GetGlobalAdsForScreenOrNullUseCase> {
  private final Provider<GlobalAdsRepository> globalAdsRepositoryProvider;

  public GetGlobalAdsForScreenOrNullUseCase_Factory(
      Provider<GlobalAdsRepository> globalAdsRepositoryProvider) {
    this.globalAdsRepositoryProvider = globalAdsRepositoryProvider;
  }

  @Override
  public GetGlobalAdsForScreenOrNullUseCase get() {
    // The repository provider is asked again on every call; whether it returns a shared repository
    // depends on its binding.
    return newInstance(globalAdsRepositoryProvider.get());
  }

  // Skips the provider and builds the use case from a repository the caller supplies.
  public static GetGlobalAdsForScreenOrNullUseCase newInstance(
      GlobalAdsRepository globalAdsRepository) {
    return new GetGlobalAdsForScreenOrNullUseCase(globalAdsRepository);
  }
}
