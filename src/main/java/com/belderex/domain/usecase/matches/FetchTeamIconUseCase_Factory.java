/*
 * Creates FetchTeamIconUseCase instances, each built around the RemoteMatchWidgetRepository that a
 * Provider returns at request time.
 */
package com.belderex.domain.usecase.matches;

import com.belderex.data.match.RemoteMatchWidgetRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchTeamIconUseCase_Factory implements Factory<FetchTeamIconUseCase> {
  private final Provider<RemoteMatchWidgetRepository> repositoryProvider;

  public FetchTeamIconUseCase_Factory(Provider<RemoteMatchWidgetRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchTeamIconUseCase get() {
    // Asks the provider once per call, so two calls give two distinct use cases that may still
    // share one repository.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Lets a caller that already has the repository build the use case without going through the
   * provider.
   */
  public static FetchTeamIconUseCase newInstance(RemoteMatchWidgetRepository repository) {
    return new FetchTeamIconUseCase(repository);
  }
}
