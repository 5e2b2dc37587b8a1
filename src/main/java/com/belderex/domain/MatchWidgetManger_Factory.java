/*
 * Builds MatchWidgetManger objects for injection by taking a LocalMatchWidgetRepository from a
 * supplied Provider and passing it to the manager's constructor.
 */
package com.belderex.domain;

import com.belderex.data.match.LocalMatchWidgetRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchWidgetManger_Factory implements Factory<MatchWidgetManger> {
  /**
   * Only the provider is stored, so the repository is not requested until get runs.
   */
  private final Provider<LocalMatchWidgetRepository> repositoryProvider;

  public MatchWidgetManger_Factory(Provider<LocalMatchWidgetRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MatchWidgetManger get() {
    // Asks the provider again on every call and builds a new manager each time, because this
    // factory keeps no instance.
    return newInstance(repositoryProvider.get());
  }

  public static MatchWidgetManger newInstance(LocalMatchWidgetRepository repository) {
    return new MatchWidgetManger(repository);
  }
}
