/*
 * Supplies RemoveFavoriteTeamUseCase objects backed by a FavoriteTeamRepository provider. The
 * constructor stores the provider; get resolves it and builds the use case through newInstance.
 */
package com.cyreza.core.team.domain.usecase;

import com.cyreza.core.team.data.local.FavoriteTeamRepository;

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
public final class RemoveFavoriteTeamUseCase_Factory implements Factory<RemoveFavoriteTeamUseCase> {
  private Provider<FavoriteTeamRepository> repositoryProvider;

  public RemoveFavoriteTeamUseCase_Factory(Provider<FavoriteTeamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveFavoriteTeamUseCase get() {
    // A new use case is built on every call, around whatever repository the provider returns at
    // that moment.
    return newInstance(repositoryProvider.get());
  }

  public static RemoveFavoriteTeamUseCase newInstance(FavoriteTeamRepository repository) {
    return new RemoveFavoriteTeamUseCase(repository);
  }
}
