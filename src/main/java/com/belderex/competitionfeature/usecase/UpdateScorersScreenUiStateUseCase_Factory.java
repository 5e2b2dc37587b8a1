/*
 * Supplies UpdateScorersScreenUiStateUseCase instances to Dagger from providers of a scorers
 * fetcher, a scorer-flattening use case and a list-model mapper. Each get() call resolves the
 * providers and passes the results to newInstance, which only calls the constructor.
 */
package com.belderex.competitionfeature.usecase;

import com.cyreza.core.competition.domain.usecase.FetchCompetitionScorersUseCase;
import com.cyreza.core.competition.domain.usecase.FlattenScorersUseCase;
import com.cyreza.core.universallist.domain.model.UniversalListDomainModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateScorersScreenUiStateUseCase_Factory implements Factory<UpdateScorersScreenUiStateUseCase> {
  private final Provider<FetchCompetitionScorersUseCase> scorersUseCaseProvider;

  private final Provider<FlattenScorersUseCase> flattenUseCaseProvider;

  private final Provider<UniversalListDomainModelMapper> mapperProvider;

  public UpdateScorersScreenUiStateUseCase_Factory(
      Provider<FetchCompetitionScorersUseCase> scorersUseCaseProvider,
      Provider<FlattenScorersUseCase> flattenUseCaseProvider,
      Provider<UniversalListDomainModelMapper> mapperProvider) {
    this.scorersUseCaseProvider = scorersUseCaseProvider;
    this.flattenUseCaseProvider = flattenUseCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UpdateScorersScreenUiStateUseCase get() {
    // This factory caches nothing: every get() asks each provider again and returns a new use
    // case, so any sharing depends only on what the providers themselves return.
    return newInstance(scorersUseCaseProvider.get(), flattenUseCaseProvider.get(), mapperProvider.get());
  }

  public static UpdateScorersScreenUiStateUseCase newInstance(
      FetchCompetitionScorersUseCase scorersUseCase, FlattenScorersUseCase flattenUseCase,
      UniversalListDomainModelMapper mapper) {
    // Arguments are passed by position, so this order must stay in step with the use case
    // constructor's parameter order.
    return new UpdateScorersScreenUiStateUseCase(scorersUseCase, flattenUseCase, mapper);
  }
}
