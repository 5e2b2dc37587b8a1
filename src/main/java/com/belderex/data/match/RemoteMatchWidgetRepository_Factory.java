/*
 * Provides RemoteMatchWidgetRepository objects for injection by combining the remote service with
 * the query-params provider, both taken from stored providers. get resolves both at call time and
 * forwards them to the static newInstance, which holds the only call to the repository
 * constructor.
 */
package com.belderex.data.match;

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
public final class RemoteMatchWidgetRepository_Factory implements Factory<RemoteMatchWidgetRepository> {
  private final Provider<CyreZaRemoteService> serviceProvider;

  /**
   * This javax.inject Provider is what get unwraps. The DataAPIQueryParamsProvider it yields is
   * then passed to the repository unchanged and is never called here.
   */
  private final Provider<DataAPIQueryParamsProvider> queryParamsProvider;

  public RemoteMatchWidgetRepository_Factory(Provider<CyreZaRemoteService> serviceProvider,
      Provider<DataAPIQueryParamsProvider> queryParamsProvider) {
    this.serviceProvider = serviceProvider;
    this.queryParamsProvider = queryParamsProvider;
  }

  @Override
  public RemoteMatchWidgetRepository get() {
    return newInstance(serviceProvider.get(), queryParamsProvider.get());
  }

  public static RemoteMatchWidgetRepository newInstance(CyreZaRemoteService service,
      DataAPIQueryParamsProvider queryParamsProvider) {
    return new RemoteMatchWidgetRepository(service, queryParamsProvider);
  }
}
