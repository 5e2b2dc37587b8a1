/*
 * Builds a TableInfoRepository for Dagger from the remote service, a files provider, a numeric id
 * and the query-params provider. The constructor only keeps the providers, and get() resolves them
 * on every request and passes them to newInstance, which calls the constructor, so each call
 * returns a separate repository for the id supplied at that time.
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
public final class TableInfoRepository_Factory implements Factory<TableInfoRepository> {
  private final Provider<CyreZaRemoteService> serviceProvider;

  private final Provider<FilesProvider> filesProvider;

  // The boxed Long id is unboxed to long when passed on, so the provider must not yield null.
  private final Provider<Long> idProvider;

  private final Provider<DataAPIQueryParamsProvider> queryParamsProvider;

  public TableInfoRepository_Factory(Provider<CyreZaRemoteService> serviceProvider,
      Provider<FilesProvider> filesProvider, Provider<Long> idProvider,
      Provider<DataAPIQueryParamsProvider> queryParamsProvider) {
    this.serviceProvider = serviceProvider;
    this.filesProvider = filesProvider;
    this.idProvider = idProvider;
    this.queryParamsProvider = queryParamsProvider;
  }

  @Override
  public TableInfoRepository get() {
    // The service is resolved first here, unlike in RoundInfoRepository and ScorersRepository; the
    // idProvider value is unboxed as it goes in, so a null throws a NullPointerException.
    return newInstance(serviceProvider.get(), filesProvider.get(), idProvider.get(), queryParamsProvider.get());
  }

  public static TableInfoRepository newInstance(CyreZaRemoteService service,
      FilesProvider filesProvider, long id, DataAPIQueryParamsProvider queryParamsProvider) {
    // Service comes before files here, which matches TableInfoRepository's constructor rather than
    // the order used by the other repositories with an id.
    return new TableInfoRepository(service, filesProvider, id, queryParamsProvider);
  }
}
