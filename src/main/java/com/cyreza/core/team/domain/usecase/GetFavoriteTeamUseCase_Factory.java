/*
 * Supplies GetFavoriteTeamUseCase objects backed by a FavoriteTeamRepository. The repository
 * provider is stored at construction, through either the constructor or create, and is only
 * resolved when get runs. get then builds the use case through newInstance.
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
public final class GetFavoriteTeamUseCase_Factory implements Factory<GetFavoriteTeamUseCase> {
  private Provider<FavoriteTeamRepository> repositoryProvider;

  public GetFavoriteTeamUseCase_Factory(Provider<FavoriteTeamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetFavoriteTeamUseCase_Factory create(
      Provider<FavoriteTeamRepository> repositoryProvider) {
    return new GetFavoriteTeamUseCase_Factory(repositoryProvider);
  }

  @Override
  public GetFavoriteTeamUseCase get() {
    // Resolves the repository again on each call. Whether successive use cases share one
    // repository depends on that provider.
    return newInstance(repositoryProvider.get());
  }

  public static GetFavoriteTeamUseCase newInstance(FavoriteTeamRepository repository) {
    return new GetFavoriteTeamUseCase(repository);
  }
}
