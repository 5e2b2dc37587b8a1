/*
 * Builds a FavoriteMatchesRepository for Dagger from three providers: the remote service, the
 * files provider and the query-params provider. The constructor only stores the providers, get()
 * resolves all three at the moment of the request, and newInstance does nothing but call the
 * repository constructor, so every get() yields a new repository.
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
public final class FavoriteMatchesRepository_Factory implements Factory<FavoriteMatchesRepository> {
  private final Provider<CyreZaRemoteService> serviceProvider;

  private final Provider<FilesProvider> filesProvider;

  private final Provider<DataAPIQueryParamsProvider> queryParamsProvider;

  public FavoriteMatchesRepository_Factory(Provider<CyreZaRemoteService> serviceProvider,
      Provider<FilesProvider> filesProvider,
      Provider<DataAPIQueryParamsProvider> queryParamsProvider) {
    this.serviceProvider = serviceProvider;
    this.filesProvider = filesProvider;
    this.queryParamsProvider = queryParamsProvider;
  }

  @Override
  public FavoriteMatchesRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in the order service,
    // files, query params; if one throws, the ones after it are never asked and no repository is
    // built.
    return newInstance(serviceProvider.get(), filesProvider.get(), queryParamsProvider.get());
  }

  public static FavoriteMatchesRepository newInstance(CyreZaRemoteService service,
      FilesProvider filesProvider, DataAPIQueryParamsProvider queryParamsProvider) {
    // The argument order must follow FavoriteMatchesRepository's constructor, with service first
    // and files second.
    return new FavoriteMatchesRepository(service, filesProvider, queryParamsProvider);
  }
}
