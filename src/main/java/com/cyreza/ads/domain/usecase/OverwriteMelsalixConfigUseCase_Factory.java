/*
 * Builds OverwriteMelsalixConfigUseCase objects for Dagger from a remote config helper and a
 * ClearAdConfigurationCacheUseCase. Both are stored as providers and resolved only when get()
 * runs, helper first. newInstance passes them to the constructor unchanged.
 */
package com.cyreza.ads.domain.usecase;

import com.belderex.core.helpers.RemoteConfigHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OverwriteMelsalixConfigUseCase_Factory implements Factory<OverwriteMelsalixConfigUseCase> {
  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  /**
   * This dependency is itself a use case, so calling this provider can set off its whole factory
   * chain, including all four services that ClearAdConfigurationCacheUseCase needs.
   */
  private final Provider<ClearAdConfigurationCacheUseCase> clearAdConfigurationCacheUseCaseProvider;

  public OverwriteMelsalixConfigUseCase_Factory(
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<ClearAdConfigurationCacheUseCase> clearAdConfigurationCacheUseCaseProvider) {
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.clearAdConfigurationCacheUseCaseProvider = clearAdConfigurationCacheUseCaseProvider;
  }

  @Override
  public OverwriteMelsalixConfigUseCase get() {
    return newInstance(remoteConfigHelperProvider.get(), clearAdConfigurationCacheUseCaseProvider.get());
  }

  public static OverwriteMelsalixConfigUseCase newInstance(RemoteConfigHelper remoteConfigHelper,
      ClearAdConfigurationCacheUseCase clearAdConfigurationCacheUseCase) {
    return new OverwriteMelsalixConfigUseCase(remoteConfigHelper, clearAdConfigurationCacheUseCase);
  }
}
