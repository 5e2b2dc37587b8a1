/*
 * Supplies SetFavoriteTeamUseCase objects, each wrapping a FavoriteTeamRepository obtained from a
 * provider. The factory can be made through its constructor or create. get resolves the provider
 * and leaves construction to newInstance.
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
public final class SetFavoriteTeamUseCase_Factory implements Factory<SetFavoriteTeamUseCase> {
  // Final, so the provider chosen at construction is the only one this factory ever uses.
  private final Provider<FavoriteTeamRepository> repositoryProvider;

  public SetFavoriteTeamUseCase_Factory(Provider<FavoriteTeamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetFavoriteTeamUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SetFavoriteTeamUseCase_Factory create(
      Provider<FavoriteTeamRepository> repositoryProvider) {
    return new SetFavoriteTeamUseCase_Factory(repositoryProvider);
  }

  // Static, so the use case can be built from an existing repository without going through a
  // provider.
  public static SetFavoriteTeamUseCase newInstance(FavoriteTeamRepository repository) {
    return new SetFavoriteTeamUseCase(repository);
  }
}
