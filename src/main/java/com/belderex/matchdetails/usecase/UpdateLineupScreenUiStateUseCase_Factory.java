/*
 * Builds an UpdateLineupScreenUiStateUseCase from a lineup-fetching use case and a list mapper.
 * get() resolves both providers and passes the values to newInstance, which constructs the use
 * case. Each get() therefore returns a new instance.
 */
package com.belderex.matchdetails.usecase;

import com.cyreza.core.match.domain.usecase.FetchMatchLineupUseCase;
import com.cyreza.core.universallist.domain.model.UniversalListDomainModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateLineupScreenUiStateUseCase_Factory implements Factory<UpdateLineupScreenUiStateUseCase> {
  private Provider<FetchMatchLineupUseCase> fetchMatchLineupUseCaseProvider;

  private Provider<UniversalListDomainModelMapper> mapperProvider;

  /**
   * Resolves the fetch use case first and the mapper second, which matches newInstance's parameter
   * order.
   */
  @Override
  public UpdateLineupScreenUiStateUseCase get() {
    return newInstance(fetchMatchLineupUseCaseProvider.get(), mapperProvider.get());
  }

  /**
   * Callers that already hold both objects can use this to skip the providers; the arguments are
   * passed unchanged.
   */
  public static UpdateLineupScreenUiStateUseCase newInstance(
      FetchMatchLineupUseCase fetchMatchLineupUseCase, UniversalListDomainModelMapper mapper) {
    return new UpdateLineupScreenUiStateUseCase(fetchMatchLineupUseCase, mapper);
  }
}
