/*
 * Creates PopulateHomeDataByDay, whose only dependency is BuildUniversalListUseCase. The
 * constructor or create stores the provider, and get resolves it and then delegates to
 * newInstance. GetHomeDataUseCase_Factory takes a Provider of this same type.
 */
package com.belderex.feature.home.domain.usecase;

import com.cyreza.core.universallist.domain.usecase.BuildUniversalListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopulateHomeDataByDay_Factory implements Factory<PopulateHomeDataByDay> {
  private Provider<BuildUniversalListUseCase> buildUniversalListUseCase;

  public PopulateHomeDataByDay_Factory(
      Provider<BuildUniversalListUseCase> buildUniversalListUseCase) {
    this.buildUniversalListUseCase = buildUniversalListUseCase;
  }

  /**
   * Resolving the provider here instead of in the constructor defers building
   * BuildUniversalListUseCase until a PopulateHomeDataByDay is actually requested.
   */
  @Override
  public PopulateHomeDataByDay get() {
    return newInstance(buildUniversalListUseCase.get());
  }

  public static PopulateHomeDataByDay_Factory create(
      Provider<BuildUniversalListUseCase> buildUniversalListUseCase) {
    return new PopulateHomeDataByDay_Factory(buildUniversalListUseCase);
  }

  public static PopulateHomeDataByDay newInstance(
      BuildUniversalListUseCase buildUniversalListUseCase) {
    return new PopulateHomeDataByDay(buildUniversalListUseCase);
  }
}
