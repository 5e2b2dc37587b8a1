/*
 * Supplies TeamRepository instances from four providers held in final fields: a remote service,
 * query parameters, environment profiles and SharedPreferences. Every get() pulls a value from
 * each provider and hands the four to newInstance. Any caching or sharing of those dependencies is
 * therefore decided by the providers, not by this factory.
 */
package com.cyreza.core.team.data;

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
public final class TeamRepository_Factory implements Factory<TeamRepository> {
  private final Provider<CyreZaRemoteService> serviceProvider;

  private final Provider<DataAPIQueryParamsProvider> queryParamsProvider;

  private final Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Keeps the four providers unresolved, so creating the factory does not create the remote
   * service or read preferences.
   */
  public TeamRepository_Factory(Provider<CyreZaRemoteService> serviceProvider,
      Provider<DataAPIQueryParamsProvider> queryParamsProvider,
      Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.serviceProvider = serviceProvider;
    this.queryParamsProvider = queryParamsProvider;
    this.environmentProfilesRepositoryProvider = environmentProfilesRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TeamRepository get() {
    // Arguments are read in the constructor's parameter order. The four types all differ, so a
    // swap would fail to compile, but this order must follow any change to the TeamRepository
    // constructor.
    return newInstance(serviceProvider.get(), queryParamsProvider.get(), environmentProfilesRepositoryProvider.get(), preferencesProvider.get());
  }

  public static TeamRepository newInstance(CyreZaRemoteService service,
      DataAPIQueryParamsProvider queryParamsProvider,
      EnvironmentProfilesRepository environmentProfilesRepository,
      SharedPreferences preferences) {
    return new TeamRepository(service, queryParamsProvider, environmentProfilesRepository, preferences);
  }
}
