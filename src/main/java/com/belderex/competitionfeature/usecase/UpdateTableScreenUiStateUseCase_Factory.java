/*
 * Creates UpdateTableScreenUiStateUseCase for Dagger from four providers: league table data, cup
 * group table data, a table-flattening use case and a list-model mapper. The providers are stored
 * at construction and resolved only in get(). get() forwards the four values to newInstance, which
 * passes them to the constructor.
 */
package com.belderex.competitionfeature.usecase;

import com.cyreza.core.competition.domain.usecase.FetchCupGroupTableDataUseCase;
import com.cyreza.core.competition.domain.usecase.FetchTableDataUseCase;
import com.cyreza.core.competition.domain.usecase.FlattenTableUseCase;
import com.cyreza.core.universallist.domain.model.UniversalListDomainModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateTableScreenUiStateUseCase_Factory implements Factory<UpdateTableScreenUiStateUseCase> {
  private final Provider<FetchTableDataUseCase> tableDataUseCaseProvider;

  private final Provider<FetchCupGroupTableDataUseCase> cupGroupTableUseCaseProvider;

  private final Provider<FlattenTableUseCase> flattenUseCaseProvider;

  private final Provider<UniversalListDomainModelMapper> mapperProvider;

  public UpdateTableScreenUiStateUseCase_Factory(
      Provider<FetchTableDataUseCase> tableDataUseCaseProvider,
      Provider<FetchCupGroupTableDataUseCase> cupGroupTableUseCaseProvider,
      Provider<FlattenTableUseCase> flattenUseCaseProvider,
      Provider<UniversalListDomainModelMapper> mapperProvider) {
    this.tableDataUseCaseProvider = tableDataUseCaseProvider;
    this.cupGroupTableUseCaseProvider = cupGroupTableUseCaseProvider;
    this.flattenUseCaseProvider = flattenUseCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UpdateTableScreenUiStateUseCase get() {
    // The providers are resolved in declared order: table data, cup group table, flatten, then
    // mapper. A throw from an earlier provider stops the later ones, and a null from any of them
    // is passed on unchecked.
    return newInstance(tableDataUseCaseProvider.get(), cupGroupTableUseCaseProvider.get(), flattenUseCaseProvider.get(), mapperProvider.get());
  }

  /**
   * Static, so code that already holds the four dependencies can build the use case without a
   * factory instance or providers.
   */
  public static UpdateTableScreenUiStateUseCase newInstance(FetchTableDataUseCase tableDataUseCase,
      FetchCupGroupTableDataUseCase cupGroupTableDataUseCase, FlattenTableUseCase flattenUseCase,
      UniversalListDomainModelMapper mapper) {
    return new UpdateTableScreenUiStateUseCase(tableDataUseCase, cupGroupTableDataUseCase, flattenUseCase, mapper);
  }
}
