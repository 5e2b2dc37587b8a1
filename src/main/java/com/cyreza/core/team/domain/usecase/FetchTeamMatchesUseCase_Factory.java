/*
 * Supplies FetchTeamMatchesUseCase objects by resolving a single TeamRepositoryProvider provider
 * on each get call and passing the result to newInstance. Both create and the constructor only
 * store the provider, so nothing is resolved until get runs.
 */
package com.cyreza.core.team.domain.usecase;

import com.cyreza.core.team.data.local.TeamRepositoryProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class FetchTeamMatchesUseCase_Factory implements Factory<FetchTeamMatchesUseCase> {
  // A provider of a TeamRepositoryProvider, not of a repository. The use case receives the
  // TeamRepositoryProvider object as it is resolved at get time.
  private Provider<TeamRepositoryProvider> providerProvider;

  public FetchTeamMatchesUseCase_Factory(Provider<TeamRepositoryProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public FetchTeamMatchesUseCase get() {
    return newInstance(providerProvider.get());
  }

  public static FetchTeamMatchesUseCase_Factory create(
      Provider<TeamRepositoryProvider> providerProvider) {
    return new FetchTeamMatchesUseCase_Factory(providerProvider);
  }

  public static FetchTeamMatchesUseCase newInstance(TeamRepositoryProvider provider) {
    return new FetchTeamMatchesUseCase(provider);
  }
}
