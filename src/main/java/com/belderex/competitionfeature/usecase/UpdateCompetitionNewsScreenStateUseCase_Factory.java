/*
 * Builds an UpdateCompetitionNewsScreenStateUseCase for Dagger from three providers: a news
 * fetcher, a highlights fetcher and a list-model mapper. The constructor only stores the
 * providers. get() resolves all three and hands them to the static newInstance, which calls the
 * use case constructor.
 */
package com.belderex.competitionfeature.usecase;

import com.cyreza.core.competition.domain.usecase.FetchCompetitionHighlightsUseCase;
import com.cyreza.core.competition.domain.usecase.FetchCompetitionNewsUseCase;
import com.cyreza.core.universallist.domain.model.UniversalListDomainModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateCompetitionNewsScreenStateUseCase_Factory implements Factory<UpdateCompetitionNewsScreenStateUseCase> {
  private final Provider<FetchCompetitionNewsUseCase> newsUseCaseProvider;

  private final Provider<FetchCompetitionHighlightsUseCase> highlightsUseCaseProvider;

  private final Provider<UniversalListDomainModelMapper> mapperProvider;

  public UpdateCompetitionNewsScreenStateUseCase_Factory(
      Provider<FetchCompetitionNewsUseCase> newsUseCaseProvider,
      Provider<FetchCompetitionHighlightsUseCase> highlightsUseCaseProvider,
      Provider<UniversalListDomainModelMapper> mapperProvider) {
    // The providers are kept unresolved here, so none of the three dependencies is built until
    // get() runs.
    this.newsUseCaseProvider = newsUseCaseProvider;
    this.highlightsUseCaseProvider = highlightsUseCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UpdateCompetitionNewsScreenStateUseCase get() {
    // Java evaluates arguments left to right, so the news, highlights and mapper providers are
    // resolved in that order. If one provider throws, the later ones are never called and no use
    // case is built.
    return newInstance(newsUseCaseProvider.get(), highlightsUseCaseProvider.get(), mapperProvider.get());
  }

  public static UpdateCompetitionNewsScreenStateUseCase newInstance(
      FetchCompetitionNewsUseCase newsUseCase, FetchCompetitionHighlightsUseCase highlightsUseCase,
      UniversalListDomainModelMapper mapper) {
    return new UpdateCompetitionNewsScreenStateUseCase(newsUseCase, highlightsUseCase, mapper);
  }
}
