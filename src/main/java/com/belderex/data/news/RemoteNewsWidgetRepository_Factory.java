/*
 * Provides RemoteNewsWidgetRepository objects through Factory, drawing a Context, the remote
 * service and the query-params provider from three stored providers. get resolves all three at
 * call time and passes them to newInstance, which holds the only constructor call. A change to the
 * repository's constructor therefore has to be mirrored in both the fields here and newInstance's
 * parameter list.
 */
package com.belderex.data.news;

import android.content.Context;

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
public final class RemoteNewsWidgetRepository_Factory implements Factory<RemoteNewsWidgetRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CyreZaRemoteService> serviceProvider;

  private final Provider<DataAPIQueryParamsProvider> queryParamsProvider;

  public RemoteNewsWidgetRepository_Factory(Provider<Context> contextProvider,
      Provider<CyreZaRemoteService> serviceProvider,
      Provider<DataAPIQueryParamsProvider> queryParamsProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.queryParamsProvider = queryParamsProvider;
  }

  @Override
  public RemoteNewsWidgetRepository get() {
    // The resolution order is context, then service, then query params, which matches the
    // constructor.
    return newInstance(contextProvider.get(), serviceProvider.get(), queryParamsProvider.get());
  }

  public static RemoteNewsWidgetRepository newInstance(Context context,
      CyreZaRemoteService service, DataAPIQueryParamsProvider queryParamsProvider) {
    return new RemoteNewsWidgetRepository(context, service, queryParamsProvider);
  }
}
