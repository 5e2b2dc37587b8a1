package com.cyreza.core.team.data.local;

import android.content.SharedPreferences;

import com.belderex.core.base.remote.CyreZaRemoteService;
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider;
import com.belderex.core.repositories.EnvironmentProfilesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for FavoriteTeamRepository. Every get() call constructs a separate repository
 * object.
 */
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
public final class FavoriteTeamRepository_Factory implements Factory<FavoriteTeamRepository> {
  private Provider<CyreZaRemoteService> serviceProvider;

  private Provider<DataAPIQueryParamsProvider> queryParamsProvider;

  private Provider<EnvironmentProfilesRepository> repositoryProvider;

  private Provider<SharedPreferences> preferencesProvider;

  // Reads all four providers on each call, in constructor order: service, query params,
  // environment profiles, preferences.
  @Override
  public FavoriteTeamRepository get() {
    return newInstance(serviceProvider.get(), queryParamsProvider.get(), repositoryProvider.get(), preferencesProvider.get());
  }

  // Builds the repository straight from values already in hand and skips the providers.
  public static FavoriteTeamRepository newInstance(CyreZaRemoteService service,
      DataAPIQueryParamsProvider queryParams, EnvironmentProfilesRepository repository,
      SharedPreferences preferences) {
    return new FavoriteTeamRepository(service, queryParams, repository, preferences);
  }
}
