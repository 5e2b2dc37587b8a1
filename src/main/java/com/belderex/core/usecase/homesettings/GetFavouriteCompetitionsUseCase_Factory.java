/*
 * Assembles GetFavouriteCompetitionsUseCase from five providers: a ConfigRepository,
 * SharedPreferences, an EnvironmentProfilesRepository, and the two favourite-competition use
 * cases, one for core data and one for shared preferences. The two nested use cases are injected
 * like any other dependency, so their own dependencies are resolved when their providers run.
 * get() resolves the providers left to right in declaration order and passes the results to
 * newInstance, which mirrors the constructor's parameter list.
 */
package com.belderex.core.usecase.homesettings;

import android.content.SharedPreferences;

import com.belderex.core.repositories.ConfigRepository;
import com.belderex.core.repositories.EnvironmentProfilesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetFavouriteCompetitionsUseCase_Factory implements Factory<GetFavouriteCompetitionsUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

  private final Provider<FetchFavouriteCompetitionsFromCoreDataUseCase> coreDataCompetitionsUseCaseProvider;

  private final Provider<FetchFavouriteCompetitionsFromSharedPrefsUseCase> sharedPrefsCompetitionsUseCaseProvider;

  public GetFavouriteCompetitionsUseCase_Factory(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider,
      Provider<FetchFavouriteCompetitionsFromCoreDataUseCase> coreDataCompetitionsUseCaseProvider,
      Provider<FetchFavouriteCompetitionsFromSharedPrefsUseCase> sharedPrefsCompetitionsUseCaseProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.environmentProfilesRepositoryProvider = environmentProfilesRepositoryProvider;
    this.coreDataCompetitionsUseCaseProvider = coreDataCompetitionsUseCaseProvider;
    this.sharedPrefsCompetitionsUseCaseProvider = sharedPrefsCompetitionsUseCaseProvider;
  }

  @Override
  public GetFavouriteCompetitionsUseCase get() {
    // Every provider is called once per get() call. Dependency resolution happens here, so a
    // failing binding surfaces at this point rather than when the factory is built.
    return newInstance(configRepositoryProvider.get(), preferencesProvider.get(), environmentProfilesRepositoryProvider.get(), coreDataCompetitionsUseCaseProvider.get(), sharedPrefsCompetitionsUseCaseProvider.get());
  }

  public static GetFavouriteCompetitionsUseCase newInstance(ConfigRepository configRepository,
      SharedPreferences preferences, EnvironmentProfilesRepository environmentProfilesRepository,
      FetchFavouriteCompetitionsFromCoreDataUseCase coreDataCompetitionsUseCase,
      FetchFavouriteCompetitionsFromSharedPrefsUseCase sharedPrefsCompetitionsUseCase) {
    // Parameters keep the constructor's order. All five types differ, so a swapped argument would
    // not compile.
    return new GetFavouriteCompetitionsUseCase(configRepository, preferences, environmentProfilesRepository, coreDataCompetitionsUseCase, sharedPrefsCompetitionsUseCase);
  }
}
