/*
 * Supplies CupMatchesRepository, built from the remote service, a FilesProvider, a
 * RemoteConfigHelper and the query-params object. The constructor stores the Providers, and they
 * are resolved only in get(), one after another in argument order. get() forwards the four values
 * to newInstance, which calls the repository constructor.
 */
package com.belderex.core.repositories;

import com.belderex.core.base.remote.CyreZaRemoteService;
import com.belderex.core.base.storages.files.FilesProvider;
import com.belderex.core.helpers.RemoteConfigHelper;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CupMatchesRepository_Factory implements Factory<CupMatchesRepository> {
  private final Provider<CyreZaRemoteService> remoteServiceProvider;

  // Named filesProvider but holds a Provider of FilesProvider. Its get() yields the FilesProvider
  // object that is passed to the repository.
  private final Provider<FilesProvider> filesProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<DataAPIQueryParamsProvider> queryParamsProvider;

  public CupMatchesRepository_Factory(Provider<CyreZaRemoteService> remoteServiceProvider,
      Provider<FilesProvider> filesProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<DataAPIQueryParamsProvider> queryParamsProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
    this.filesProvider = filesProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.queryParamsProvider = queryParamsProvider;
  }

  @Override
  public CupMatchesRepository get() {
    // Returns a new repository on every call. An exception from any provider aborts construction,
    // and the providers after it are not queried.
    return newInstance(remoteServiceProvider.get(), filesProvider.get(), remoteConfigHelperProvider.get(), queryParamsProvider.get());
  }

  // Parameters must stay in the constructor's order; all four types differ, so a wrong order fails
  // to compile.
  public static CupMatchesRepository newInstance(CyreZaRemoteService remoteService,
      FilesProvider filesProvider, RemoteConfigHelper remoteConfigHelper,
      DataAPIQueryParamsProvider queryParamsProvider) {
    return new CupMatchesRepository(remoteService, filesProvider, remoteConfigHelper, queryParamsProvider);
  }
}
