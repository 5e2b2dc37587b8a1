/*
 * Supplies NotificationSettingsRepository from a FilesProvider, the remote service and the
 * query-params object. It has the same three dependencies, in the same order, as
 * PushGroupRepository. The constructor keeps the Providers, and get() resolves them and forwards
 * them to newInstance.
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
public final class NotificationSettingsRepository_Factory implements Factory<NotificationSettingsRepository> {
  // A Provider wrapping the FilesProvider type, resolved once per get() call.
  private final Provider<FilesProvider> filesProvider;

  private final Provider<CyreZaRemoteService> remoteServiceProvider;

  private final Provider<DataAPIQueryParamsProvider> queryParamsProvider;

  public NotificationSettingsRepository_Factory(Provider<FilesProvider> filesProvider,
      Provider<CyreZaRemoteService> remoteServiceProvider,
      Provider<DataAPIQueryParamsProvider> queryParamsProvider) {
    this.filesProvider = filesProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.queryParamsProvider = queryParamsProvider;
  }

  @Override
  public NotificationSettingsRepository get() {
    // Resolves the files provider, the remote service and the query params in that order, then
    // builds a new repository.
    return newInstance(filesProvider.get(), remoteServiceProvider.get(), queryParamsProvider.get());
  }

  // Parameters are passed by position and must follow the constructor's order.
  public static NotificationSettingsRepository newInstance(FilesProvider filesProvider,
      CyreZaRemoteService remoteService, DataAPIQueryParamsProvider queryParamsProvider) {
    return new NotificationSettingsRepository(filesProvider, remoteService, queryParamsProvider);
  }
}
