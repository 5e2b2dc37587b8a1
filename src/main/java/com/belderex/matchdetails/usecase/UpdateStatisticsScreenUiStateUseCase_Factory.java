/*
 * Builds an UpdateStatisticsScreenUiStateUseCase from a stats-fetching use case and a list mapper.
 * get() resolves both providers and passes the values to newInstance, which constructs the use
 * case. Each get() therefore returns a new instance.
 */
package com.belderex.matchdetails.usecase;

import com.cyreza.core.match.domain.usecase.FetchMatchStatsUseCase;
import com.cyreza.core.universallist.domain.model.UniversalListDomainModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateStatisticsScreenUiStateUseCase_Factory implements Factory<UpdateStatisticsScreenUiStateUseCase> {
  private Provider<FetchMatchStatsUseCase> fetchMatchStatsUseCaseProvider;

  private Provider<UniversalListDomainModelMapper> mapperProvider;

  /**
   * Resolves the stats use case first and the mapper second, which matches newInstance's parameter
   * order.
   */
  @Override
  public UpdateStatisticsScreenUiStateUseCase get() {
    return newInstance(fetchMatchStatsUseCaseProvider.get(), mapperProvider.get());
  }

  /**
   * Callers that already hold both objects can use this to skip the providers; the arguments are
   * passed unchanged.
   */
  public static UpdateStatisticsScreenUiStateUseCase newInstance(
      FetchMatchStatsUseCase fetchMatchStatsUseCase, UniversalListDomainModelMapper mapper) {
    return new UpdateStatisticsScreenUiStateUseCase(fetchMatchStatsUseCase, mapper);
  }
}
