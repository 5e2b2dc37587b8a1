/*
 * Creates CompetitionNewsRepository objects from a remote service, the news DAO and a
 * query-parameter provider. Providers are captured by create() or the constructor and resolved
 * only when get() runs. get() then delegates to newInstance, which calls the repository
 * constructor, so each call yields a separate repository.
 */
package com.belderex.competitionfeature.repository;

import com.belderex.core.a_newstructure.data.local.room.dao.CompetitionNewsDao;
import com.belderex.core.base.remote.CyreZaRemoteService;
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompetitionNewsRepository_Factory implements Factory<CompetitionNewsRepository> {
  private Provider<CyreZaRemoteService> remoteServiceProvider;

  private Provider<CompetitionNewsDao> daoProvider;

  private Provider<DataAPIQueryParamsProvider> queryParamsProvider;

  /**
   * Only keeps references to the providers. A provider that would fail does so on the first get(),
   * not here.
   */
  public CompetitionNewsRepository_Factory(Provider<CyreZaRemoteService> remoteServiceProvider,
      Provider<CompetitionNewsDao> daoProvider,
      Provider<DataAPIQueryParamsProvider> queryParamsProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
    this.daoProvider = daoProvider;
    this.queryParamsProvider = queryParamsProvider;
  }

  /**
   * Static factory method equal to calling the constructor. It performs no validation of the
   * providers.
   */
  public static CompetitionNewsRepository_Factory create(
      Provider<CyreZaRemoteService> remoteServiceProvider,
      Provider<CompetitionNewsDao> daoProvider,
      Provider<DataAPIQueryParamsProvider> queryParamsProvider) {
    return new CompetitionNewsRepository_Factory(remoteServiceProvider, daoProvider, queryParamsProvider);
  }

  /**
   * The three providers are asked in declaration order. A new repository is returned each time,
   * even if the providers hand back shared instances.
   */
  @Override
  public CompetitionNewsRepository get() {
    return newInstance(remoteServiceProvider.get(), daoProvider.get(), queryParamsProvider.get());
  }

  /**
   * Same wiring as get() but with concrete arguments, usable without any injection graph.
   */
  public static CompetitionNewsRepository newInstance(CyreZaRemoteService remoteService,
      CompetitionNewsDao dao, DataAPIQueryParamsProvider queryParamsProvider) {
    return new CompetitionNewsRepository(remoteService, dao, queryParamsProvider);
  }
}
