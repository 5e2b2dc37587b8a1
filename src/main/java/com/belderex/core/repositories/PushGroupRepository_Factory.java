/*
 * Supplies PushGroupRepository from a FilesProvider, the remote service and the query-params
 * object. The constructor captures the Providers, and get() resolves them and hands them to
 * newInstance. UserPushSettingsRepository takes this repository as one of its inputs.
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushGroupRepository_Factory implements Factory<PushGroupRepository> {
  // Its get() returns the FilesProvider object handed to the repository, not another Provider.
  private final Provider<FilesProvider> filesProvider;

  private final Provider<CyreZaRemoteService> remoteServiceProvider;

  private final Provider<DataAPIQueryParamsProvider> queryParamsProvider;

  public PushGroupRepository_Factory(Provider<FilesProvider> filesProvider,
      Provider<CyreZaRemoteService> remoteServiceProvider,
      Provider<DataAPIQueryParamsProvider> queryParamsProvider) {
    this.filesProvider = filesProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.queryParamsProvider = queryParamsProvider;
  }

  @Override
  public PushGroupRepository get() {
    // Three providers are queried left to right, and a new repository results each call.
    return newInstance(filesProvider.get(), remoteServiceProvider.get(), queryParamsProvider.get());
  }

  // Static construction path, kept in constructor parameter order.
  public static PushGroupRepository newInstance(FilesProvider filesProvider,
      CyreZaRemoteService remoteService, DataAPIQueryParamsProvider queryParamsProvider) {
    return new PushGroupRepository(filesProvider, remoteService, queryParamsProvider);
  }
}
