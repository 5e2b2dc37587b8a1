/*
 * Builds a RoundInfoRepository for Dagger from a files provider, the remote service, a numeric id
 * and the query-params provider. The constructor stores the four providers, and get() resolves
 * them on each request and passes them to newInstance, which calls the constructor, so each call
 * yields a fresh repository bound to whatever id the provider returns at that moment.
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
public final class RoundInfoRepository_Factory implements Factory<RoundInfoRepository> {
  private final Provider<FilesProvider> filesProvider;

  private final Provider<CyreZaRemoteService> serviceProvider;

  // The id arrives boxed as a Long and is unboxed to a primitive long when passed to newInstance.
  private final Provider<Long> idProvider;

  private final Provider<DataAPIQueryParamsProvider> queryParamsProvider;

  public RoundInfoRepository_Factory(Provider<FilesProvider> filesProvider,
      Provider<CyreZaRemoteService> serviceProvider, Provider<Long> idProvider,
      Provider<DataAPIQueryParamsProvider> queryParamsProvider) {
    this.filesProvider = filesProvider;
    this.serviceProvider = serviceProvider;
    this.idProvider = idProvider;
    this.queryParamsProvider = queryParamsProvider;
  }

  @Override
  public RoundInfoRepository get() {
    // The idProvider result is unboxed on this line: a Long of 42 becomes the long 42 passed as
    // id, while a null Long throws a NullPointerException before the repository is built.
    return newInstance(filesProvider.get(), serviceProvider.get(), idProvider.get(), queryParamsProvider.get());
  }

  public static RoundInfoRepository newInstance(FilesProvider filesProvider,
      CyreZaRemoteService service, long id, DataAPIQueryParamsProvider queryParamsProvider) {
    // Argument order must follow RoundInfoRepository's constructor: files, service, id, query
    // params.
    return new RoundInfoRepository(filesProvider, service, id, queryParamsProvider);
  }
}
