/*
 * Builds a MatchDetailsRepository for Dagger from a files provider, the remote service and the
 * query-params provider. The constructor keeps the three providers, get() resolves them on each
 * request, and newInstance calls the constructor directly, so each get() returns a separate
 * repository instance.
 */
package com.belderex.core.repositories;

import com.belderex.core.base.remote.CyreZaRemoteService;
import com.belderex.core.base.storages.files.FilesProvider;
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
public final class MatchDetailsRepository_Factory implements Factory<MatchDetailsRepository> {
  private final Provider<FilesProvider> filesProvider;

  private final Provider<CyreZaRemoteService> serviceProvider;

  private final Provider<DataAPIQueryParamsProvider> queryParamsProvider;

  public MatchDetailsRepository_Factory(Provider<FilesProvider> filesProvider,
      Provider<CyreZaRemoteService> serviceProvider,
      Provider<DataAPIQueryParamsProvider> queryParamsProvider) {
    this.filesProvider = filesProvider;
    this.serviceProvider = serviceProvider;
    this.queryParamsProvider = queryParamsProvider;
  }

  @Override
  public MatchDetailsRepository get() {
    // Arguments are evaluated left to right, so the files provider is queried first, then the
    // service, then query params; an exception from any of them ends construction.
    return newInstance(filesProvider.get(), serviceProvider.get(), queryParamsProvider.get());
  }

  public static MatchDetailsRepository newInstance(FilesProvider filesProvider,
      CyreZaRemoteService service, DataAPIQueryParamsProvider queryParamsProvider) {
    // Files come before service here, the reverse of FavoriteMatchesRepository, and must match
    // MatchDetailsRepository's own constructor; because the two types differ, swapping them would
    // not compile.
    return new MatchDetailsRepository(filesProvider, service, queryParamsProvider);
  }
}
