/*
 * Builds a ScorersRepository for Dagger from a files provider, the remote service, a numeric id
 * and the query-params provider. The four providers are stored at construction and resolved only
 * inside get(), which hands the values to newInstance; that calls the constructor, so every
 * request produces a new repository tied to the current id.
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
public final class ScorersRepository_Factory implements Factory<ScorersRepository> {
  private final Provider<FilesProvider> filesProvider;

  private final Provider<CyreZaRemoteService> serviceProvider;

  // The id is supplied as a boxed Long and must be non-null, because newInstance takes a primitive
  // long.
  private final Provider<Long> idProvider;

  private final Provider<DataAPIQueryParamsProvider> queryParamsProvider;

  public ScorersRepository_Factory(Provider<FilesProvider> filesProvider,
      Provider<CyreZaRemoteService> serviceProvider, Provider<Long> idProvider,
      Provider<DataAPIQueryParamsProvider> queryParamsProvider) {
    this.filesProvider = filesProvider;
    this.serviceProvider = serviceProvider;
    this.idProvider = idProvider;
    this.queryParamsProvider = queryParamsProvider;
  }

  @Override
  public ScorersRepository get() {
    // The Long from idProvider is unboxed here: a value of 7 is passed on as 7L, and null throws a
    // NullPointerException. The other providers are queried left to right around it.
    return newInstance(filesProvider.get(), serviceProvider.get(), idProvider.get(), queryParamsProvider.get());
  }

  public static ScorersRepository newInstance(FilesProvider filesProvider,
      CyreZaRemoteService service, long id, DataAPIQueryParamsProvider queryParamsProvider) {
    // The parameter order files, service, id, query params must match ScorersRepository's
    // constructor.
    return new ScorersRepository(filesProvider, service, id, queryParamsProvider);
  }
}
