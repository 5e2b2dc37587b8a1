/*
 * Builds an UpdateMatchTickerScreenUiStateUseCase from a ticker-fetching use case and a list
 * mapper. get() resolves both providers and passes the values to newInstance, which constructs the
 * use case. Each get() therefore returns a new instance.
 */
package com.belderex.matchdetails.usecase;

import com.cyreza.core.match.domain.usecase.FetchMatchTickerUseCase;
import com.cyreza.core.universallist.domain.model.UniversalListDomainModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateMatchTickerScreenUiStateUseCase_Factory implements Factory<UpdateMatchTickerScreenUiStateUseCase> {
  private Provider<FetchMatchTickerUseCase> fetchMatchTickerUseCaseProvider;

  private Provider<UniversalListDomainModelMapper> mapperProvider;

  /**
   * Resolves the ticker use case first and the mapper second, which matches newInstance's
   * parameter order.
   */
  @Override
  public UpdateMatchTickerScreenUiStateUseCase get() {
    return newInstance(fetchMatchTickerUseCaseProvider.get(), mapperProvider.get());
  }

  /**
   * Callers that already hold both objects can use this to skip the providers; the arguments are
   * passed unchanged.
   */
  public static UpdateMatchTickerScreenUiStateUseCase newInstance(
      FetchMatchTickerUseCase fetchMatchTickerUseCase, UniversalListDomainModelMapper mapper) {
    return new UpdateMatchTickerScreenUiStateUseCase(fetchMatchTickerUseCase, mapper);
  }
}
