/*
 * Supplies ConfigRepository, which takes eight dependencies: the remote, cache and initial config
 * data sources, two coroutine scopes, the remote config service, a core data adapter and a
 * Context. The constructor captures the Providers. get() resolves all eight in field order, and
 * newInstance passes them by position to the repository constructor. Each call produces a new
 * repository.
 */
package com.belderex.core.repositories;

import android.content.Context;

import com.belderex.core.RemoteConfigService;
import com.belderex.core.base.remote.CoreDataAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  private final Provider<ConfigRemoteDataSource> remoteDataSourceProvider;

  private final Provider<ConfigCacheDataSource> cacheDataSourceProvider;

  private final Provider<ConfigInitialDataSource> initialDataSourceProvider;

  // First of the two scopes; it fills the fourth constructor argument.
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  private final Provider<CoreDataAdapter> coreDataAdapterProvider;

  private final Provider<Context> contextProvider;

  // Both scope Providers have the same CoroutineScope type and are told apart only by position.
  // The compiler cannot catch a swap, so exchanging scopeProvider and otherScopeProvider in the
  // constructor, get() or newInstance would silently hand the repository the wrong scope.
  private final Provider<CoroutineScope> otherScopeProvider;

  public ConfigRepository_Factory(Provider<ConfigRemoteDataSource> remoteDataSourceProvider,
      Provider<ConfigCacheDataSource> cacheDataSourceProvider,
      Provider<ConfigInitialDataSource> initialDataSourceProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<CoreDataAdapter> coreDataAdapterProvider, Provider<Context> contextProvider,
      Provider<CoroutineScope> otherScopeProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.cacheDataSourceProvider = cacheDataSourceProvider;
    this.initialDataSourceProvider = initialDataSourceProvider;
    this.scopeProvider = scopeProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.coreDataAdapterProvider = coreDataAdapterProvider;
    this.contextProvider = contextProvider;
    this.otherScopeProvider = otherScopeProvider;
  }

  @Override
  public ConfigRepository get() {
    // Arguments are evaluated left to right, so the providers are queried in field order. If one
    // throws, the rest are not queried and no repository is built.
    return newInstance(remoteDataSourceProvider.get(), cacheDataSourceProvider.get(), initialDataSourceProvider.get(), scopeProvider.get(), remoteConfigServiceProvider.get(), coreDataAdapterProvider.get(), contextProvider.get(), otherScopeProvider.get());
  }

  // Static path for building the repository from ready objects. Keep the parameter order identical
  // to the constructor's, especially for the two scopes, which share a type.
  public static ConfigRepository newInstance(ConfigRemoteDataSource remoteDataSource,
      ConfigCacheDataSource cacheDataSource, ConfigInitialDataSource initialDataSource,
      CoroutineScope scope, RemoteConfigService remoteConfigService,
      CoreDataAdapter coreDataAdapter, Context context, CoroutineScope otherScope) {
    return new ConfigRepository(remoteDataSource, cacheDataSource, initialDataSource, scope, remoteConfigService, coreDataAdapter, context, otherScope);
  }
}
