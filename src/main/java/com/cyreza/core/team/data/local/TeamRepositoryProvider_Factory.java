/*
 * Creates TeamRepositoryProvider objects from a RepositoryFactory, an ITeamRemoteSource and a team
 * id, each held behind its own provider. get resolves the three in that order and forwards them to
 * newInstance, the only place the constructor is called.
 */
package com.cyreza.core.team.data.local;

import com.belderex.core.data.local.repository.RepositoryFactory;
import com.cyreza.core.team.data.remote.ITeamRemoteSource;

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
public final class TeamRepositoryProvider_Factory implements Factory<TeamRepositoryProvider> {
  private Provider<RepositoryFactory> factoryProvider;

  private Provider<ITeamRemoteSource> sourceProvider;

  // The id is boxed here but unboxed to a primitive long when passed to newInstance. A provider
  // that returns null therefore makes get throw NullPointerException.
  private Provider<Long> teamIdProvider;

  public TeamRepositoryProvider_Factory(Provider<RepositoryFactory> factoryProvider,
      Provider<ITeamRemoteSource> sourceProvider, Provider<Long> teamIdProvider) {
    this.factoryProvider = factoryProvider;
    this.sourceProvider = sourceProvider;
    this.teamIdProvider = teamIdProvider;
  }

  @Override
  public TeamRepositoryProvider get() {
    return newInstance(factoryProvider.get(), sourceProvider.get(), teamIdProvider.get());
  }

  // Takes the id as a primitive long, so by this point it can never be null.
  public static TeamRepositoryProvider newInstance(RepositoryFactory factory,
      ITeamRemoteSource source, long teamId) {
    return new TeamRepositoryProvider(factory, source, teamId);
  }
}
