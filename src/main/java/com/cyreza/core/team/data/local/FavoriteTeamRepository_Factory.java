/*
 * Builds FavoriteTeamRepository instances for Dagger from four providers: a remote service, query
 * parameters, an environment profiles repository and SharedPreferences. The providers are stored
 * once at construction and only read inside get. get resolves all four and passes them to
 * newInstance in constructor order. create and the public constructor are interchangeable ways to
 * obtain the factory.
 */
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
  private final Provider<CyreZaRemoteService> serviceProvider;

  private final Provider<DataAPIQueryParamsProvider> queryParamsProvider;

  private final Provider<EnvironmentProfilesRepository> repositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public FavoriteTeamRepository_Factory(Provider<CyreZaRemoteService> serviceProvider,
      Provider<DataAPIQueryParamsProvider> queryParamsProvider,
      Provider<EnvironmentProfilesRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.serviceProvider = serviceProvider;
    this.queryParamsProvider = queryParamsProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FavoriteTeamRepository get() {
    // Each call resolves all four providers again and builds a new repository. Any sharing of the
    // repository or its inputs depends on what the providers themselves return.
    return newInstance(serviceProvider.get(), queryParamsProvider.get(), repositoryProvider.get(), preferencesProvider.get());
  }

  public static FavoriteTeamRepository_Factory create(
      Provider<CyreZaRemoteService> serviceProvider,
      Provider<DataAPIQueryParamsProvider> queryParamsProvider,
      Provider<EnvironmentProfilesRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new FavoriteTeamRepository_Factory(serviceProvider, queryParamsProvider, repositoryProvider, preferencesProvider);
  }

  // Static entry point that skips the providers, so callers that already hold the dependencies can
  // build the repository directly. The argument order must match the repository constructor.
  public static FavoriteTeamRepository newInstance(CyreZaRemoteService service,
      DataAPIQueryParamsProvider queryParams, EnvironmentProfilesRepository repository,
      SharedPreferences preferences) {
    return new FavoriteTeamRepository(service, queryParams, repository, preferences);
  }
}
