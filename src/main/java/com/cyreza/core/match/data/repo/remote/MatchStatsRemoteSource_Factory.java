/*
 * Supplies MatchStatsRemoteSource objects for Dagger by reading a remote service and query
 * parameters from two providers and passing them to the constructor through newInstance.
 */
package com.cyreza.core.match.data.repo.remote;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchStatsRemoteSource_Factory implements Factory<MatchStatsRemoteSource> {
  private Provider<CyreZaRemoteService> remoteServiceProvider;

  private Provider<DataAPIQueryParamsProvider> queryParamsProvider;

  @Override
  public MatchStatsRemoteSource get() {
    // Each call fetches both dependencies anew and returns a separate source, reading the remote
    // service before the query parameters.
    return newInstance(remoteServiceProvider.get(), queryParamsProvider.get());
  }

  public static MatchStatsRemoteSource newInstance(CyreZaRemoteService remoteService,
      DataAPIQueryParamsProvider queryParams) {
    return new MatchStatsRemoteSource(remoteService, queryParams);
  }
}
