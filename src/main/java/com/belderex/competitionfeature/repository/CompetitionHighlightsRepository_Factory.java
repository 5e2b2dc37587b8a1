/*
 * Creates CompetitionHighlightsRepository objects from three injected dependencies: a remote
 * service, the highlights DAO and a query-parameter provider. create() or the constructor captures
 * the providers. get() resolves them when called and passes the results to newInstance, which
 * invokes the repository constructor. Nothing is cached between calls.
 */
package com.belderex.competitionfeature.repository;

import com.belderex.core.a_newstructure.data.local.room.dao.CompetitionHighlightsDao;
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
public final class CompetitionHighlightsRepository_Factory implements Factory<CompetitionHighlightsRepository> {
  private Provider<CyreZaRemoteService> remoteServiceProvider;

  private Provider<CompetitionHighlightsDao> daoProvider;

  private Provider<DataAPIQueryParamsProvider> queryParamsProvider;

  /**
   * Stores the three providers without calling them, so building the factory has no side effects
   * on the remote service or the database layer.
   */
  public CompetitionHighlightsRepository_Factory(
      Provider<CyreZaRemoteService> remoteServiceProvider,
      Provider<CompetitionHighlightsDao> daoProvider,
      Provider<DataAPIQueryParamsProvider> queryParamsProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
    this.daoProvider = daoProvider;
    this.queryParamsProvider = queryParamsProvider;
  }

  /**
   * Static equivalent of the constructor. It lets the injection graph build the factory and adds
   * no checks of its own.
   */
  public static CompetitionHighlightsRepository_Factory create(
      Provider<CyreZaRemoteService> remoteServiceProvider,
      Provider<CompetitionHighlightsDao> daoProvider,
      Provider<DataAPIQueryParamsProvider> queryParamsProvider) {
    return new CompetitionHighlightsRepository_Factory(remoteServiceProvider, daoProvider, queryParamsProvider);
  }

  /**
   * Resolves the remote service, the DAO and the query-parameter provider in that order, and
   * returns a new repository on every call.
   */
  @Override
  public CompetitionHighlightsRepository get() {
    return newInstance(remoteServiceProvider.get(), daoProvider.get(), queryParamsProvider.get());
  }

  /**
   * Builds the repository from already resolved objects and needs no providers, so hand-made fakes
   * can be passed straight in.
   */
  public static CompetitionHighlightsRepository newInstance(
      CyreZaRemoteService remoteService, CompetitionHighlightsDao dao,
      DataAPIQueryParamsProvider queryParamsProvider) {
    return new CompetitionHighlightsRepository(remoteService, dao, queryParamsProvider);
  }
}
