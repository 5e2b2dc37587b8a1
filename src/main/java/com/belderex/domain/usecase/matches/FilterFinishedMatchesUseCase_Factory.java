/*
 * Creates FilterFinishedMatchesUseCase instances from the LocalMatchWidgetRepository that a
 * Provider supplies when get is called.
 */
package com.belderex.domain.usecase.matches;

import com.belderex.data.match.LocalMatchWidgetRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterFinishedMatchesUseCase_Factory implements Factory<FilterFinishedMatchesUseCase> {
  /**
   * Holds the provider rather than a repository, so each get call resolves the repository again.
   */
  private final Provider<LocalMatchWidgetRepository> repositoryProvider;

  public FilterFinishedMatchesUseCase_Factory(
      Provider<LocalMatchWidgetRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FilterFinishedMatchesUseCase get() {
    // Sends every call through newInstance, so both ways of building this object reach the
    // constructor in the same way and no instance is reused.
    return newInstance(repositoryProvider.get());
  }

  public static FilterFinishedMatchesUseCase newInstance(LocalMatchWidgetRepository repository) {
    return new FilterFinishedMatchesUseCase(repository);
  }
}
