/*
 * Builds RefreshHomeDataUseCase over HomeRepository; the repository provider stays unresolved
 * until get, which fetches it and calls newInstance.
 */
package com.belderex.feature.home.domain.usecase;

import com.belderex.feature.home.data.HomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RefreshHomeDataUseCase_Factory implements Factory<RefreshHomeDataUseCase> {
  private Provider<HomeRepository> homeRepository;

  public RefreshHomeDataUseCase_Factory(Provider<HomeRepository> homeRepository) {
    this.homeRepository = homeRepository;
  }

  @Override
  public RefreshHomeDataUseCase get() {
    return newInstance(homeRepository.get());
  }

  public static RefreshHomeDataUseCase_Factory create(Provider<HomeRepository> homeRepository) {
    return new RefreshHomeDataUseCase_Factory(homeRepository);
  }

  /**
   * The same HomeRepository type also feeds GetHomeDataUseCase_Factory, so the refresh and read
   * paths share a repository instance only when the HomeRepository provider returns the same one.
   */
  public static RefreshHomeDataUseCase newInstance(HomeRepository homeRepository) {
    return new RefreshHomeDataUseCase(homeRepository);
  }
}
